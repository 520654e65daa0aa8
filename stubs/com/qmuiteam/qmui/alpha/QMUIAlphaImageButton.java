/*
 * Stand-in for QMUI's QMUIAlphaImageButton (com.qmuiteam:qmui): QMUI's resources need appcompat,
 * material and constraintlayout, which Debian's aapt can't compile. An image button that dims
 * while pressed.
 */
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {

    public QMUIAlphaImageButton(Context context) {
        this(context, null);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
