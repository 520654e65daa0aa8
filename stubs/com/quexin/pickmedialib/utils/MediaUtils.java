/*
 * Stand-in for com.quexin.pickmedialib.utils.MediaUtils, which the registry doesn't serve: keeps
 * the media store in step with files that are added or deleted.
 */
package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MediaUtils {

    /** Drops the media store's row for the file at path, where the media store lets this app. */
    public static void deleteMedia(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (SecurityException e) {
            // A row that another app owns stays
        }
    }

    /** Asks the media scanner to read the file at path. */
    public static void refreshMedia(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
