/*
 * Shows icon entries as an image plus a label. The image is the model's bitmap when present,
 * otherwise the ic_qs placeholder. The label is the title, or the name when the title is empty.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import java.util.List;

import tai.mengzhu.circle.entity.IconModel;

public class IconsAdapter extends BaseQuickAdapter<IconModel, BaseViewHolder> {

    public IconsAdapter(final List<IconModel> iconModels) {
        super(R.layout.item_icons, iconModels);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final IconModel iconModel) {
            // Both branches set the image, so a recycled row never keeps a previous item's bitmap.
            if (iconModel.getIcon() != null) {
                baseViewHolder.setImageBitmap(R.id.iv_item, iconModel.getIcon());
            }else {
                baseViewHolder.setImageResource(R.id.iv_item, R.mipmap.ic_qs);
            }
        // Logs the name of each bound item at info level.
        Log.i("8899", "convert: "+iconModel.getName());
        baseViewHolder.setText(R.id.tv_item, TextUtils.isEmpty(iconModel.getTitle())?
                iconModel.getName(): iconModel.getTitle());
    }
}
