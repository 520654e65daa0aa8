/*
 * Starts the app's database and keeps the running Application in a static field, so static helpers
 * can reach a Context. It also hands out the storage folders the screens use, creating each one
 * when asked, and copies text to the clipboard.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    /**
     * Set in onCreate. getContext, getVideoPath and copyText all read it, so they need the
     * Application to have started first.
     */
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static App getContext() {
        return context;
    }

    /** Hidden images, stored as <name>.p */
    public String getPrivatePath() {
        return folder(new File(getFilesDir(), "private")).getPath();
    }

    /** The public picture folder that images are restored to and saved in */
    public String getImgPath() {
        return folder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "ruanj")).getPath();
    }

    /** The private video folder, ending with a separator */
    public static String getVideoPath() {
        return folder(new File(context.getFilesDir(), "video")).getPath() + File.separator;
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Creates the folder and any missing parents before its path is handed out; the File comes
     * back whether it was just made or already existed.
     */
    private static File folder(File folder) {
        folder.mkdirs();
        return folder;
    }
}
