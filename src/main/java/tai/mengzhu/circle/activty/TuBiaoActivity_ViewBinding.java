/*
 * Fills TuBiaoActivity's eight view fields from the inflated layout by id: the top bar, four image
 * views and the three lists that hold the icon grids. Each lookup fails with an error naming the
 * quoted field if the id is missing or the view is not of the requested type, so the layout must
 * provide all eight.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

/**
 *
 * 图标替换界面的ViewBinding
 */

public class TuBiaoActivity_ViewBinding implements Unbinder {
  @UiThread
  public TuBiaoActivity_ViewBinding(TuBiaoActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // rv1, rv2 and rv3 receive the head grid, the second grid and the third grid in
    // TuBiaoActivity.init.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.ivjx = Utils.findRequiredViewAsType(source, R.id.ivjx, "field 'ivjx'", ImageView.class);
    target.ivjd = Utils.findRequiredViewAsType(source, R.id.ivjd, "field 'ivjd'", ImageView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }

}
