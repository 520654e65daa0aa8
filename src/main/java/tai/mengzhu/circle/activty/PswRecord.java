/*
 * Screen for entering a title, an account name and a password. The save button in the top bar
 * checks that all three are filled and stores them as a new Password record; the left button
 * closes the screen without saving.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.Password;

/**
 *
 * 记录账号密码的界面
 */

public class PswRecord extends AdActivity {

	@BindView(R.id.topbar)
	QMUITopBarLayout topbar;
	@BindView(R.id.name)
	EditText name;
	@BindView(R.id.psw)
	EditText psw;
	@BindView(R.id.title)
	EditText title;

	// 点击叉叉关闭法
	private void onBackClick(View view) {
		finish();

	}

	// 点击保存
	private void onSaveClick(View view) {
		// If any one of the three fields is empty, saving is blocked and a toast is shown; nothing
		// is stored and the screen stays open.
		if (name.getText().toString() == null || psw.getText().toString() == null || title.getText().toString() == null || title.getText().toString().isEmpty() || name.getText().toString().isEmpty() || psw.getText().toString().isEmpty()) {
			Toast.makeText(context, "账号密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// Each save creates a new Password object, so saving from two separate visits creates
			// two records rather than updating one.
			Password psw1 = new Password();
			psw1.title = title.getText().toString();
			psw1.name = name.getText().toString();
			psw1.psw = psw.getText().toString();
			psw1.save();
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_psw_record;
	}

	@Override
	protected void init() {
		topbar.setTitle("添加密码");
		topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
		// The right-side text button 保存 (save) runs onSaveClick.
		topbar.addRightTextButton("保存", R.id.topbar).setOnClickListener(view -> onSaveClick(view));

	}
}
