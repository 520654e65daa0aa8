/*
 * Looks up PswRecord's top bar and its three text fields by id in the inflated view and writes
 * them into the target's fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

/**
 *
 * 记录账号密码的界面
 */

public class PswRecord_ViewBinding implements Unbinder {
  @UiThread
  public PswRecord_ViewBinding(PswRecord target, View source) {
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
