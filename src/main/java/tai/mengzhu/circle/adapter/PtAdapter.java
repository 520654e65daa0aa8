/*
 * Shows saved account entries as a title and an account line prefixed "账号：". When a password is
 * present, it also shows a password line prefixed "密码：" together with the qibcopy2 view.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.entity.PassMododel;

public class PtAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public PtAdapter() {
        super(R.layout.item_pass);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final PassMododel passMododel) {
        baseViewHolder.setText(androidx.media.R.id.title, passMododel.title);
        baseViewHolder.setText(R.id.zh, "账号：" + passMododel.zh);
        // An empty or null password hides both the password text and qibcopy2. The else branch
        // shows them again because a recycled row may have hidden them.
        if (TextUtils.isEmpty(passMododel.pass)) {
            baseViewHolder.setGone(R.id.pass, true);
            baseViewHolder.setGone(R.id.qibcopy2, true);
        } else {
            baseViewHolder.setText(R.id.pass, "密码：" + passMododel.pass);
            baseViewHolder.setGone(R.id.pass, false);
            baseViewHolder.setGone(R.id.qibcopy2, false);
        }
    }
}
