/*
 * Takes feedback text and, if it isn't empty, hands it to the system chooser as a plain-text
 * share, then closes.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 意见反馈
 * 没有反馈服务器，内容交给系统的分享发送出去
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.send).setOnClickListener(view -> {
            String text = content.getText().toString();
            // Empty input only shows a toast and leaves the screen open for another try.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "发送反馈"));
            // Runs right after the chooser starts, so this screen closes whether or not the user
            // goes on to send.
            finish();
        });
    }
}
