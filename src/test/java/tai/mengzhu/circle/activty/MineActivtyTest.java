/*
 * Tests the settings screen MineActivty. The recommendation toggle flips its icon, shows a toast
 * and persists through RecommendSetting, so a second instance reads the stored value. Each row
 * opens its screen with the expected extras, and the privacy, about and feedback screens built
 * from those intents show the expected texts. Feedback refuses empty input.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.ad.RecommendSetting;

@RunWith(RobolectricTestRunner.class)
public class MineActivtyTest {

    /**
     * Returns the resource id the drawable was created from, which tells the open icon from the
     * closed one.
     */
    private static int icon(MineActivty activity) {
        return shadowOf(activity.qib_user_notice.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the view `row`, idles so posted work runs, then returns the intent that was started.
     */
    private static Intent open(MineActivty activity, int row) {
        activity.findViewById(row).performClick();
        Ui.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recommendationToggleOutlivesTheScreen() {
        MineActivty activity = Robolectric.buildActivity(MineActivty.class).setup().get();
        assertEquals(View.VISIBLE, activity.qib_user_notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(activity));
        // One tap turns recommendations off, shows a toast and stores the change in
        // RecommendSetting.
        activity.qib_user_notice.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(RecommendSetting.isEnabled());

        // A new instance reads the stored setting, so it starts with the closed icon.
        MineActivty again = Robolectric.buildActivity(MineActivty.class).setup().get();
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
    }

    @Test
    public void rowsOpenTheirScreens() {
        MineActivty activity = Robolectric.buildActivity(MineActivty.class).setup().get();
        Intent policy = open(activity, R.id.policy);
        // The policy row sends type 1 and the privacy row sends type 0; PrivacyActivity with type
        // 0 shows the text 隐私政策.
        assertEquals(1, policy.getIntExtra("type", -1));
        Intent privacy = open(activity, R.id.layoutPrivacy);
        assertEquals(0, privacy.getIntExtra("type", -1));
        PrivacyActivity privacyScreen = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertNotNull(Ui.find(privacyScreen.getWindow().getDecorView(), "隐私政策"));

        Intent about = open(activity, R.id.layoutAbout);
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The about text holds the app name and the version on two lines.
        assertNotNull(Ui.find(aboutScreen.getWindow().getDecorView(), "私密保险箱\n版本 1.0"));

        Intent feedback = open(activity, R.id.feedback);
        FeedbackActivity feedbackScreen = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        View root = feedbackScreen.getWindow().getDecorView();
        // With the content empty, the button labelled 提交 only shows a toast. Once text is entered,
        // it starts a chooser whose inner intent carries that text as EXTRA_TEXT.
        Ui.click(root, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedbackScreen.findViewById(R.id.content)).setText("很好用");
        Ui.click(root, "提交");
        Intent send = shadowOf(feedbackScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
