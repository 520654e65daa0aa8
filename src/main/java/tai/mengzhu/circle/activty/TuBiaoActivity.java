/*
 * Icon replacement picker with three grids of icons from IconRepository, each shown through its
 * own Home1Adapter. Head icons show three per row; the other two groups show two per row. Tapping
 * any icon stores its position and opens ThActivity with the tapped item in the 'path' extra. The
 * three handlers differ only in which adapter they read.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.data.IconRepository;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Home1Adapter;

/**
 *
 * 图标替换界面
 * 主要通过adapter实现
 */

public class TuBiaoActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ivjx)
    ImageView ivjx;
    @BindView(R.id.ivjd)
    ImageView ivjd;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    /**
     * Reused for every tap; each handler replaces it with a fresh intent.
     */
    private Intent intent;
    /**
     * Position of the last tapped icon in whichever grid was tapped; -1 before any tap.
     */
    int selectedPosition = -1;
    //头像的adapter
    Home1Adapter headAdapter = new Home1Adapter(R.layout.item_head, IconRepository.getHeadIcons());
    /**
     * All three adapters get their lists from IconRepository when the activity object is
     * constructed, before init runs.
     */
    Home1Adapter qtAdapter = new Home1Adapter(R.layout.item_qt, IconRepository.getQtIcons());
    Home1Adapter otherAdapter = new Home1Adapter(R.layout.item_qt, IconRepository.getOtherIcons());

    //点击叉号返回
    private void onBackClick(View view) {
        finish();
    }

    //头像列表的每一个item的点击
    private void onHeadItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;

        intent = new Intent();
        intent.setClass(activity, ThActivity.class);
        // The item is read back from the head adapter by the stored position, so the position and
        // the adapter must belong to the same grid.
        intent.putExtra("path", headAdapter.getItem(selectedPosition));
        this.startActivity(intent);
    }

    private void onQtItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        intent = new Intent();
        intent.setClass(activity, ThActivity.class);
        intent.putExtra("path", qtAdapter.getItem(selectedPosition));
        this.startActivity(intent);
    }

    private void onOtherItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        intent = new Intent();
        intent.setClass(activity, ThActivity.class);
        intent.putExtra("path", otherAdapter.getItem(selectedPosition));
        this.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tubiao;
    }

    @Override
    protected void init() {
        topbar.setTitle("图标替换");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        // Column counts: head icons three per row, the other two grids two per row.
        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        rv1.setAdapter(headAdapter);
        rv2.setLayoutManager(new GridLayoutManager(activity, 2));
        rv2.setAdapter(qtAdapter);
        rv3.setLayoutManager(new GridLayoutManager(activity, 2));
        rv3.setAdapter(otherAdapter);

        // Each grid gets its own handler because each must read its item from its own adapter.
        headAdapter.setOnItemClickListener((adapter, view, position) -> onHeadItemClick(adapter, view, position));
        qtAdapter.setOnItemClickListener((adapter, view, position) -> onQtItemClick(adapter, view, position));
        otherAdapter.setOnItemClickListener((adapter, view, position) -> onOtherItemClick(adapter, view, position));
    }
}
