/*
 * Shows PassMododel entries using the item_yx layout. Each entry is a picture that Glide loads
 * from the model's img field into iv, plus its title in tv. The data arrives later through the
 * base adapter.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.entity.PassMododel;

public class YxAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {
    public YxAdapter() {
        super(R.layout.item_yx);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final PassMododel passMododel) {
        Glide.with(getContext()).load(passMododel.img).into((ImageView) baseViewHolder.getView(R.id.iv));
        baseViewHolder.setText(R.id.tv, passMododel.title);

    }
}
