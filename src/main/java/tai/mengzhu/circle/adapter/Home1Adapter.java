/*
 * Shows a list of drawable resource ids, setting each as the image of R.id.iv inside the row
 * layout the caller passes. That layout must therefore contain an R.id.iv view.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import java.util.List;

public class Home1Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public Home1Adapter(final Integer layoutId, final List<Integer> imgs) {
        super(layoutId, imgs);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           Integer img) {
        baseViewHolder.setImageResource(R.id.iv, img);
    }
}
