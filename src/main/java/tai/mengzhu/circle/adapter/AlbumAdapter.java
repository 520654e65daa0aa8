/*
 * Shows a grid of image strings whose first entry is an "add" tile, and lets the other entries be
 * picked in select mode. A tap goes to the listener's onItemClick if it is on position 0 or select
 * mode is off. In select mode, a tap toggles that item in selectedItems, redraws the row and
 * reports the new count. setSelectMode and selectAll reset or fill the selection, redraw every row
 * so the check marks follow, and report the count too.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import java.util.ArrayList;

public final class AlbumAdapter
        extends BaseQuickAdapter<String, BaseViewHolder> {

    private final SelectionListener listener;
    private boolean selectMode;
    /**
     * Holds the selected image strings. The list is cleared on every mode switch and is handed out
     * as-is by getSelectedItems.
     */
    private final ArrayList<String> selectedItems;

    public AlbumAdapter(SelectionListener listener) {
        super(R.layout.item_album);

        this.listener = listener;
        this.selectedItems = new ArrayList<>();

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(
                    final BaseQuickAdapter<?, ?> baseQuickAdapter,
                    final View view,
                    final int position) {
                // Position 0 is the "add" entry and never takes part in selection
                if (position != 0 && selectMode) {
                    final String item = getItem(position);
                    // remove returns false when the item was not selected, so one call both
                    // unselects an item and tells when it must be added instead.
                    if (!selectedItems.remove(item)) {
                        selectedItems.add(item);
                    }
                    notifyItemChanged(position);
                    listener.onSelectedCountChanged(selectedItems.size());
                    return;
                }
                listener.onItemClick(position);
            }
        });
    }

    @Override
    protected void convert(
            final BaseViewHolder baseViewHolder,
            final String s) {
        // The position is found by looking the string up in the data. The first entry becomes the
        // add tile, with its check mark hidden.
        if (getItemPosition(s) == 0) {
            baseViewHolder.setImageResource(R.id.iv_item1, R.mipmap.ic_album_add);
            baseViewHolder.setVisible(R.id.iv_item2, false);
        } else {
            Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.iv_item1));

            // Visibility is set on every bind because row views are recycled and may still show
            // the previous item's state.
            baseViewHolder.setVisible(R.id.iv_item2, selectMode);
            baseViewHolder.setImageResource(
                    R.id.iv_item2,
                    selectedItems.contains(s) ? R.mipmap.ic_img_picker_sel : R.mipmap.ic_img_picker_nor);
        }
    }

    public final SelectionListener getListener() {
        return this.listener;
    }
    public final void selectAll() {
        selectedItems.clear();
        // Every image, without the add entry at position 0
        selectedItems.addAll(getData().subList(1, getData().size()));
        notifyItemRangeChanged(0, getItemCount());
        listener.onSelectedCountChanged(selectedItems.size());
    }

    /**
     * Returns the live list, so changes made by the caller alter the adapter's selection.
     */
    public final ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    public final int getSelectedCount() {
        return selectedItems.size();
    }
    public final void setSelectMode(final boolean z) {
        // Skipping an unchanged mode keeps the current selection and avoids a needless redraw and
        // callback.
        if (selectMode == z) {
            return;
        }
        selectMode = z;
        selectedItems.clear();
        notifyItemRangeChanged(0, getItemCount());
        listener.onSelectedCountChanged(selectedItems.size());
    }


}
