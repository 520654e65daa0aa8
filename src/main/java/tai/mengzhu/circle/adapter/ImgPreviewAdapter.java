/*
 * Feeds a preview list of image strings, loading each with Glide into the photo_view of
 * item_img_preview. Glide accepts the string as either a file path or a URL, and the adapter
 * starts with no data.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

public final class ImgPreviewAdapter
        extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgPreviewAdapter() {
        super(R.layout.item_img_preview);
    }

    @Override
    protected void convert(
            final BaseViewHolder baseViewHolder,
            final String s) {
        Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.photo_view));
    }
}
