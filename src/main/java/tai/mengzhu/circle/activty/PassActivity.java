/*
 * Lists the saved account records of one category. The category name arrives as the 'title' extra
 * and serves as both the bar title and the type filter of the LitePal query. The 游戏 (games)
 * category shows in a two-column grid through YxAdapter; any other category shows in a one-column
 * list through PtAdapter. Each tap handler first writes an action code into pendingAction (and,
 * for item taps, selectedPosition), then calls triggerAction. The runnable posted in initViews
 * reads these fields and passTitle to open AddActivity or a share chooser, then sets pendingAction
 * back to -1.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.data.IconRepository;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.PtAdapter;
import tai.mengzhu.circle.adapter.YxAdapter;
import tai.mengzhu.circle.entity.PassMododel;

/**
 *
 * 存放密码的界面
 */

public final class PassActivity extends AdActivity {
    /**
     * Raw map from view id to found view, filled lazily by getCachedView.
     */
    private HashMap viewCache;
    private String passTitle = "";
    /**
     * Adapter position of the last tapped item, -1 until an item is tapped; the posted runnable
     * reads it for codes 0 and 2.
     */
    private int selectedPosition = -1;
    /**
     * Action code: 0 edit plain item, 1 add plain item, 2 edit game item, 3 add game item, 4 share
     * game item, -1 none.
     */
    private int pendingAction = -1;
    private PtAdapter ptAdapter = new PtAdapter();
    private YxAdapter yxAdapter = new YxAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The runnable runs once, after the list view processes its queued work. Codes not in the
        // switch, including -1, do nothing.
        getCachedView(tai.mengzhu.circle.R.id.rv).post(new Runnable() {
            @Override
            public final void run() {
                switch (pendingAction) {
                    case 0:
                        // The edit paths pass the tapped record's id along with the category, so
                        // selectedPosition must still point into the adapter that was tapped.
                        AddActivity.companion.startWithId(activity, ptAdapter.getItem(selectedPosition).id, passTitle);
                        break;
                    case 2:
                        AddActivity.companion.startWithId(activity, yxAdapter.getItem(selectedPosition).id, passTitle);
                        break;
                    case 1:
                    case 3:
                        // Adding needs only the category, so codes 1 and 3 make the same call.
                        AddActivity.companion.startWithTitle(activity, passTitle);
                        break;
                    case 4:
                        // Sends the text that the game item's child-click handler stored in
                        // IconRepository.shareText, through the system chooser.
                        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, IconRepository.shareText);
                        startActivity(Intent.createChooser(share, "分享"));
                        break;
                }
                // Resetting to -1 leaves no code behind, so any later run of this block takes none
                // of the branches.
                pendingAction = -1;
            }
        });
    }

    /**
     * Returns the view for an id, searching the layout only on the first request. A null result is
     * stored but looked up again next time, because get then returns null.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final PtAdapter getPtAdapter() {
        return ptAdapter;
    }

    public final YxAdapter getYxAdapter() {
        return yxAdapter;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final String getPassTitle() {
        return passTitle;
    }

    public final int getPendingAction() {
        return pendingAction;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    protected void init() {
        // String.valueOf turns a missing extra into the text "null", so passTitle is never null
        // and the string switches on it cannot throw.
        passTitle = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) getCachedView(tai.mengzhu.circle.R.id.topbar)).setTitle(passTitle);
        ((QMUITopBarLayout) getCachedView(tai.mengzhu.circle.R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PassActivity.this.finish();
            }
        });
        // Tapping a plain row records code 0 and its position before calling triggerAction, so
        // both fields hold the edit request.
        ptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                pendingAction = 0;
                selectedPosition = i;
                triggerAction();
            }
        });
        // Only these two child ids raise child clicks; they pass the row's zh or pass value to
        // App.copyText.
        ptAdapter.addChildClickViewIds(R.id.qibcopy, R.id.qibcopy2);
        ptAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.qibcopy:
                        App.copyText(ptAdapter.getItem(i).zh);
                        break;
                    case R.id.qibcopy2:
                        App.copyText(ptAdapter.getItem(i).pass);
                        break;
                }
            }
        });
        yxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                pendingAction = 2;
                selectedPosition = i;
                triggerAction();
            }
        });
        yxAdapter.addChildClickViewIds(R.id.zewm);
        yxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                PassMododel model = yxAdapter.getItem(i);
                // For a game with title A, account B and password C, the text reads
                // 游戏名称：A，游戏账号：B，游戏密码：C. It is stored before code 4 is set so that the share step
                // finds it.
                IconRepository.shareText = "游戏名称：" + model.title + "，游戏账号：" + model.zh + "，游戏密码：" + model.pass;
                pendingAction = 4;
                triggerAction();
            }
        });
        ((QMUIAlphaImageButton) getCachedView(tai.mengzhu.circle.R.id.add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The add button picks code 3 in the games category and code 1 elsewhere.
                switch (passTitle) {
                    case "游戏":
                        pendingAction = 3;
                        break;
                    default:
                        pendingAction = 1;
                        break;
                }
                triggerAction();
            }
        });
    }

    /**
     * Runs on first show and again on every return to this screen. Each time it re-reads the title
     * and reloads the list from the database, so changes made in AddActivity appear when the user
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        passTitle = String.valueOf(getIntent().getStringExtra("title"));
        List list = LitePal.where("type = ?", passTitle).find(PassMododel.class);
        RecyclerView recyclerView = (RecyclerView) getCachedView(tai.mengzhu.circle.R.id.rv);
        switch (passTitle) {
            case "游戏":
                // Games use a two-column grid. Each adapter shows the empty layout when the query
                // returns no rows.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                recyclerView.setAdapter(yxAdapter);
                yxAdapter.setList(list);
                yxAdapter.setEmptyView(R.layout.empty);
                return;
            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(ptAdapter);
                ptAdapter.setList(list);
                ptAdapter.setEmptyView(R.layout.empty);
                return;
        }
    }
}
