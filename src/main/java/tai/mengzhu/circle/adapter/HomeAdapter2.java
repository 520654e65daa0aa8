/*
 * Binds ImgModel items in the item2_home layout by loading each model's path into the img view
 * with Glide. The adapter starts empty and gets its data later through the base adapter.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.entity.ImgModel;

public class HomeAdapter2 extends BaseQuickAdapter<ImgModel, BaseViewHolder> {
    public HomeAdapter2() {
        super(R.layout.item2_home);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder baseViewHolder,
                           final ImgModel imgModel) {
        // Glide loads asynchronously and replaces any earlier request on a recycled view, so a row
        // never ends up showing an older item's image.
        Glide.with(getContext()).load(imgModel.path).into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
