/*
 * Stores one on/off flag in the private "setting" preferences file, reached through the static App
 * context.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.mengzhu.circle.App;

/** Whether personalised recommendations are on, kept across starts. */
public class RecommendSetting {
    private static final String KEY = "recommend_enabled";

    public static boolean isEnabled() {
        // Reads true until setEnabled has stored a value.
        return preferences().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply writes to disk in the background, while the new value reads back at once.
        preferences().edit().putBoolean(KEY, enabled).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
