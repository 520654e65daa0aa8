/*
 * Shows one of two fixed texts, picked by the "type" extra, under a top bar with a back button.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 隐私政策（0）和用户协议（1）
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Opens this screen from any Context; pass 1 for the user agreement and any other number for
     * the privacy policy.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void init() {
        // True only for type 1; a missing extra reads as 0 and gives the privacy policy.
        boolean policy = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(policy ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy
                ? "使用本应用即表示您同意：本应用仅在您的设备上保存您记录的密码、图片和视频，请妥善保管您的设备。"
                : "本应用不收集、不上传您的任何个人信息。您记录的密码、私密图片和视频只保存在本机，卸载应用后一并删除。");
    }
}
