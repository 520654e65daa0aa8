/*
 * Settings screen titled 我的. init fills an ad container, sets the notice icon from
 * RecommendSetting, decides from the channel string resource whether that icon is shown, and shows
 * a record number when one is configured. Every tappable row and the notice icon lead to
 * viewClick, which either opens another screen or flips the personalised-recommendation setting.
 * When it flips the setting it also swaps the icon, so the icon keeps matching the stored flag.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.ad.RecordNumberConfig;
import tai.mengzhu.circle.ad.RecommendSetting;

/**
 *
 * 设置界面
 */

public class MineActivty extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    // 点击叉叉关闭法
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        loadAd(fl);

        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        // The icon mirrors the stored flag when the screen opens; after that, viewClick keeps the
        // two in step by updating both on each toggle.
        if (RecommendSetting.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is shown only when the channel string resource equals one of the three names
        // listed here. With any other channel it is GONE, so it takes no space and cannot be
        // tapped.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(
                getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // When the record number is null or empty, the text view keeps whatever text its layout
        // gives it.
        if (!TextUtils.isEmpty(RecordNumberConfig.recordNumber)) {
            tvRecordNumber.setText(RecordNumberConfig.recordNumber);
        }
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Policy and privacy both open PrivacyActivity and are told apart by the mode argument
            // (1 for policy, 0 for privacy). Each returns at once, so the shared startActivity
            // below is skipped.
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                return;
            case R.id.layoutPrivacy: //隐私政策
                PrivacyActivity.start(activity, 0);
                return;
            // About and feedback only build an intent and break; the single startActivity after
            // the switch launches it.
            case R.id.layoutAbout:
                intent = new Intent(activity, AboutActivity.class);
                break;
            case R.id.feedback: //意见反馈
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            case R.id.qib_user_notice:

                // Flips the flag. If it was on, the closed icon is set, false is stored and a
                // 'closed' toast is shown; otherwise the reverse happens. Returning afterwards
                // keeps startActivity from running without an intent.
                if (RecommendSetting.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSetting.setEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSetting.setEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            // Every branch that leaves intent unassigned returns, as Java's definite-assignment
            // rule requires before intent can be used below.
            default:
                return;
        }
        startActivity(intent);
    }
}
