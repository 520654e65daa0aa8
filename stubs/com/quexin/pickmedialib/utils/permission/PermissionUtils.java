/*
 * Stand-in for com.quexin.pickmedialib's PermissionUtils, which the registry doesn't serve: asks
 * for the permissions that are not granted yet, through the activity's result registry.
 */
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lib.permission.core.PermissionChecker;

public class PermissionUtils {

    public interface Callback {
        void onGranted();

        default void onDenied() {
        }
    }

    /** Calls onGranted when every permission is granted, at once or once asked; else shows reason and calls onDenied. */
    public static void requestPermission(Activity activity, String reason, Callback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission#" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    if (result.containsValue(false) || result.isEmpty()) {
                        Toast.makeText(activity, reason + "，需要授予权限", Toast.LENGTH_SHORT).show();
                        callback.onDenied();
                    } else {
                        callback.onGranted();
                    }
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }
}
