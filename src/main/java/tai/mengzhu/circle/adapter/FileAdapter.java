/*
 * Binds file rows with a name, a time, an icon or thumbnail, an optional count line and a check
 * icon whose drawable level marks selection. Each bind attaches new click, long-click and check
 * listeners that capture that row's model. Taps and long presses go to the ItemListener with the
 * model's current position. Taps on the check icon update selectedModels, which convert reads back
 * so recycled rows show the right state.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.FileModel;

public class FileAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {
    private boolean selectMode = false;
    /**
     * Models are matched with contains and remove, so selection relies on FileModel equality.
     */
    private final ArrayList<FileModel> selectedModels = new ArrayList<>();
    private ItemListener itemListener;

    public FileAdapter(
            final List<FileModel> fileModels) {
        super(R.layout.item_file, fileModels);

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final FileModel fileModel) {
        baseViewHolder.setText(R.id.tv_item_home_file_name, fileModel.getFileName());
        baseViewHolder.setText(R.id.tv_item_home_file_time, fileModel.getTime());
        ImageView imageIcon = baseViewHolder.getView(R.id.iv_item_home_file);
        // Flag 9 marks an image file, shown as a thumbnail instead of a type icon
        if (fileModel.getFlag() != 9) {
            imageIcon.setImageResource(fileModel.getIcon());
        } else {
            Glide.with(getContext()).load(fileModel.getFile()).placeholder(R.color.default_bg).apply(new RequestOptions().centerCrop()).into(imageIcon);
        }
        TextView tv_item_home_file_des = baseViewHolder.getView(R.id.tv_item_home_file_des);
        // An empty or null count hides the line. Visibility is set in both branches because rows
        // are recycled.
        if (TextUtils.isEmpty(fileModel.getCount())) {
            tv_item_home_file_des.setVisibility(View.GONE);
        } else {
            tv_item_home_file_des.setVisibility(View.VISIBLE);
            tv_item_home_file_des.setText(fileModel.getCount());
        }

        ImageView checkIcon = baseViewHolder.getView(R.id.iv_item_home_file_check);
        checkIcon.setVisibility(View.VISIBLE);
        // Level 2 draws the checked state and level 1 the unchecked one.
        checkIcon.setImageLevel(selectedModels.contains(fileModel) ? 2 : 1);
        baseViewHolder.getView(R.id.ll_item_home_file).setOnClickListener(v -> notifyItemClick(fileModel, v));
        baseViewHolder.getView(R.id.iv_item_home_file_check).setOnClickListener(v -> onCheckClick(fileModel, checkIcon, v));
        baseViewHolder.getView(R.id.ll_item_home_file).setOnLongClickListener(v -> notifyItemLongClick(fileModel, v));
    }

    private void notifyItemClick(final FileModel fileModel, final View view) {
        if (itemListener != null) {
            // The position is looked up from the model in the current data at click time, not
            // fixed at bind time.
            itemListener.onItemClick(fileModel, getItemPosition(fileModel));
        }
    }

    private void onCheckClick(final FileModel fileModel, final ImageView checkIcon, final View view) {
        // In select mode, a check tap replaces the whole selection with this one model and redraws
        // every row.
        if (selectMode) {
            selectedModels.clear();
            selectedModels.add(fileModel);
            notifyDataSetChanged();
        } else {

            // Without a listener, a check tap changes nothing.
            if (itemListener != null) {
                // Image level 1 is unchecked, level 2 is checked
                final int level = checkIcon.getDrawable().getLevel();
                final int newLevel = level == 1 ? 2 : 1;
                checkIcon.setImageLevel(newLevel);
                if (newLevel == 2) {
                    selectedModels.add(fileModel);
                } else {
                    selectedModels.remove(fileModel);
                }
            }
        }

    }

    private boolean notifyItemLongClick(final FileModel fileModel, final View view) {
        if (itemListener != null) {
            itemListener.onItemLongClick(fileModel, getItemPosition(fileModel));
        }
        // Returning false leaves the long press unconsumed, so Android also delivers the row's
        // click when the finger lifts.
        return false;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<FileModel> getSelectedModels() {
        return selectedModels;
    }

    public void setItemListener(final ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    public void clearSelection() {
        selectedModels.clear();
        // Redraws all rows so every bound check icon falls back to level 1.
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(FileModel fileModel, int position);

        void onItemLongClick(FileModel fileModel, int position);
    }
}
