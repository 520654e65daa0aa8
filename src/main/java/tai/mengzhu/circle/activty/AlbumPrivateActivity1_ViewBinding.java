/*
 * Butter Knife binding for AlbumPrivateActivity1: the constructor looks up topBar and list in
 * source and casts them, and findRequiredViewAsType throws if either id is missing or has another
 * type. unbind clears nothing, so both fields stay set.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

public class AlbumPrivateActivity1_ViewBinding implements Unbinder {
    @UiThread
    public AlbumPrivateActivity1_ViewBinding(AlbumPrivateActivity1 target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
