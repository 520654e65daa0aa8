/*
 * Builds its three children in code: a spinner, a white message, and a button with a 2-pixel
 * border. It switches between a loading state, a permission prompt and hidden. A new view starts
 * in the loading state, and callers set the button's click listener and colors.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers a list while it loads, or asks for the permission that it needs. */
public class LoadingView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView message;
    private final Button button;
    /**
     * Kept as a field so the border color can change later without building a new background.
     */
    private final GradientDrawable buttonBackground = new GradientDrawable();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setText("需要存储权限才能查看私密相册");
        message.setTextColor(Color.WHITE);
        button = new Button(context);
        button.setText("授予权限");
        buttonBackground.setStroke(2, Color.WHITE);
        button.setBackground(buttonBackground);
        addView(progress);
        addView(message);
        addView(button);
        showLoading();
    }

    /**
     * Makes the whole view visible again, in case hide ran before, and shows only the spinner.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        message.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    public void showNoPermission() {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        message.setVisibility(VISIBLE);
        button.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setPermissionBtnColor(int color) {
        button.setTextColor(color);
    }

    public void setPermissionBtnBorderColor(int color) {
        // Replaces the stroke with the same 2-pixel width in the new color.
        buttonBackground.setStroke(2, color);
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
