/*
 * Stand-in for the ad step before an action: no ad service can be had here. The trigger runs the
 * hook at once, and the banner slot stays empty.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    /** Shows the ad, then runs initViews() */
    protected void triggerAction() {
        initViews();
    }

    /** The action that follows the ad */
    protected void initViews() {
    }

    protected void loadAd(FrameLayout container) {
        container.removeAllViews();
    }
}
