/*
 * Stand-in for com.quexin.pickmedialib's MediaPickerContract, which the registry doesn't serve:
 * hands on to the system's picker (ACTION_GET_CONTENT) and reads the picked files' paths from the
 * media store.
 */
package com.quexin.pickmedialib.result.contract;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    private MediaPickerParameter parameter = new MediaPickerParameter();

    @Override
    public Intent createIntent(Context context, MediaPickerParameter parameter) {
        this.context = context;
        this.parameter = parameter;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(parameter.isVideo() ? "video/*" : "image/*");
        if (!parameter.isVideo() && !parameter.isShowGif()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, parameter.getMaxSelectNum() > 1);
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (intent != null && resultCode == android.app.Activity.RESULT_OK) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        ArrayList<MediaModel> models = new ArrayList<>();
        for (Uri uri : uris) {
            String path = path(uri);
            if (path != null && models.size() < parameter.getMaxSelectNum()) {
                models.add(new MediaModel(path, new File(path).getName()));
            }
        }
        return new MediaPickerResult(parameter.getRequestCode(), models);
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
