/*
 * Stand-in for QMUI's QMUITopBarLayout (com.qmuiteam:qmui), which Debian's aapt can't build: a bar
 * with a centred title, buttons added from the left and from the right.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tubiaoyc.ruanj.R;

public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;
    private final LinearLayout left;
    private final LinearLayout right;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The blue background, white 18sp title and 56dp height are fixed here, while QMUI reads
        // the bar's colours and sizes from theme attributes.
        setBackgroundColor(Color.rgb(33, 150, 243));
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        left = bar(Gravity.START | Gravity.CENTER_VERTICAL);
        right = bar(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return bar;
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        // Uses the app's back_icon mipmap, where QMUI uses its own back drawable.
        return addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        return imageButton(left, drawableResId, viewId);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        // Each new right button lands right of earlier ones here, while QMUI puts it left of the
        // last right item.
        return imageButton(right, drawableResId, viewId);
    }

    public Button addLeftTextButton(String text, int viewId) {
        return textButton(left, text, viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        return textButton(right, text, viewId);
    }

    public void removeAllLeftViews() {
        left.removeAllViews();
    }

    public void removeAllRightViews() {
        right.removeAllViews();
    }

    private QMUIAlphaImageButton imageButton(LinearLayout side, int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackground(null);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        side.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    private Button textButton(LinearLayout side, String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackground(null);
        side.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }
}
