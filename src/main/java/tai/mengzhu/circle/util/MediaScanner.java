/*
 * Turns file paths into FileProvider content URIs and opens the system chooser with either a
 * single-image or a multi-image share.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shares images through the system's share sheet. */
public class MediaScanner {

    public static void shareImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri(context, path));
        share(context, intent, "分享图片");
    }

    public static void shareImages(Context context, List<String> paths, String title) {
        // One URI per path, in list order; an empty list still opens the chooser.
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(uri(context, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share(context, intent, title);
    }

    private static Uri uri(Context context, String path) {
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for this app. getUriForFile throws IllegalArgumentException when it doesn't, or
        // when the file lies outside the provider's paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    private static void share(Context context, Intent intent, String title) {
        intent.setType("image/*");
        // Without this flag the receiving app can't open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
