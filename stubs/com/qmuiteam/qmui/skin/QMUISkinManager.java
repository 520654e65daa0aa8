/*
 * Stand-in for QMUI's QMUISkinManager (com.qmuiteam:qmui), which Debian's aapt can't build. One
 * skin, the default, kept per application.
 */
package com.qmuiteam.qmui.skin;

import android.content.Context;

public class QMUISkinManager {
    private static QMUISkinManager defaultInstance;

    public static synchronized QMUISkinManager defaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new QMUISkinManager();
        }
        return defaultInstance;
    }
}
