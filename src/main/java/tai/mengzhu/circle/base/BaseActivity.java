/*
 * Subclasses supply a layout id and an init step. The base also keeps one reusable blocking
 * progress dialog and offers two toast helpers.
 */
package tai.mengzhu.circle.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import butterknife.ButterKnife;

/**
 * Every screen's base: sets the layout, binds its views, then calls init().
 */
public abstract class BaseActivity extends ComponentActivity {
    protected BaseActivity activity;
    protected Context context;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it; init runs
        // last, so it sees bound views and the activity and context fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        activity = this;
        context = this;
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void showLoading(String message) {
        // Created on first use and reused afterwards, so a later call only swaps the message. Back
        // presses and outside taps can't dismiss it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void showNormalTip(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A tip under the top bar */
    protected void showTopBarTip(View view, String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // The vertical offset is the given view's bottom edge, so the toast appears just below
        // that view.
        toast.setGravity(android.view.Gravity.TOP, 0, view.getBottom());
        toast.show();
    }
}
