package tai.mengzhu.circle.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaHelper {

    /** Has the media scanner add the saved file to the gallery. */
    public static void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
