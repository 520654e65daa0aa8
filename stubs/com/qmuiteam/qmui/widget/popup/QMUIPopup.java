/*
 * Stand-in for QMUI's QMUIPopup (com.qmuiteam:qmui), which Debian's aapt can't build: a
 * PopupWindow of the given width that shows a view under (or over) its anchor, drawn with no
 * arrow.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private final PopupWindow window;
    private final GradientDrawable background = new GradientDrawable();
    private int direction = DIRECTION_BOTTOM;
    private int edgeProtection;
    private int offsetYIfBottom;

    QMUIPopup(Context context, int width) {
        window = new PopupWindow(context);
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        background.setColor(Color.WHITE);
        window.setBackgroundDrawable(background);
    }

    public QMUIPopup radius(int radius) {
        background.setCornerRadius(radius);
        return this;
    }

    public QMUIPopup borderWidth(int width) {
        background.setStroke(width, Color.LTGRAY);
        return this;
    }

    public QMUIPopup arrow(boolean arrow) {
        // The stand-in draws no arrow either way
        return this;
    }

    public QMUIPopup preferredDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public QMUIPopup view(View view) {
        window.setContentView(view);
        return this;
    }

    public QMUIPopup skinManager(QMUISkinManager skinManager) {
        // One skin, the default: nothing to switch
        return this;
    }

    public QMUIPopup edgeProtection(int edgeProtection) {
        this.edgeProtection = edgeProtection;
        return this;
    }

    public QMUIPopup offsetYIfBottom(int offset) {
        this.offsetYIfBottom = offset;
        return this;
    }

    public QMUIPopup animStyle(int animStyle) {
        // Every nonzero value gives the platform dialog animation here, where QMUI picks a grow
        // direction or a given style by the value.
        window.setAnimationStyle(animStyle == 0 ? -1 : android.R.style.Animation_Dialog);
        return this;
    }

    public QMUIPopup show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // Kept edgeProtection away from both sides of the screen
        int x = Math.max(edgeProtection, Math.min(location[0], screenWidth - edgeProtection - window.getWidth()));
        View content = window.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The preferred direction is always used here, even when the popup does not fit there,
        // while QMUI turns to the other side.
        int y = direction == DIRECTION_TOP ? location[1] - content.getMeasuredHeight()
                : location[1] + anchor.getHeight() + offsetYIfBottom;
        window.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }
}
