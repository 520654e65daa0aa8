/*
 * Builds the home screen: a grid of buttons above a list of saved account records. Seven buttons
 * open the same category screen with different titles, and five open other screens. The list
 * adapter is created once with the activity and refilled from the database on every resume, so it
 * shows rows added on other screens.
 */
package tai.mengzhu.circle;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import org.litepal.LitePal;

import tai.mengzhu.circle.activty.AlbumPrivateActivity;
import tai.mengzhu.circle.activty.AlbumPrivateActivity1;
import tai.mengzhu.circle.activty.MineActivty;
import tai.mengzhu.circle.activty.PassActivity;
import tai.mengzhu.circle.activty.PswRecord;
import tai.mengzhu.circle.activty.TuBiaoActivity;
import tai.mengzhu.circle.adapter.SecretAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.Password;

/**
 * 主界面
 * 各个密码分类、私密相册、视频私密箱、图标替换和设置的入口，下面是记录的账号密码
 */
public class MainActivity extends BaseActivity {
    /**
     * The order here is the order of the first seven buttons; each label is also passed on as the
     * "title" extra.
     */
    private static final String[] CATEGORIES = {"常用密码", "网站", "邮箱", "证件", "银行卡", "护照", "游戏"};

    private GridLayout entries;
    private final SecretAdapter secretAdapter = new SecretAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        entries = findViewById(R.id.entries);
        for (String category : CATEGORIES) {
            addEntry(category, new Intent(this, PassActivity.class).putExtra("title", category));
        }
        addEntry("记录账号", new Intent(this, PswRecord.class));
        addEntry("私密相册", new Intent(this, AlbumPrivateActivity.class));
        addEntry("视频私密箱", new Intent(this, AlbumPrivateActivity1.class));
        addEntry("图标替换", new Intent(this, TuBiaoActivity.class));
        addEntry("设置", new Intent(this, MineActivty.class));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(secretAdapter);
        // Shown in place of the list while it has no rows, as on a first start.
        secretAdapter.setEmptyView(R.layout.empty);
    }

    /**
     * A width of 0 with a column weight of 1 makes the buttons in a row share its width equally,
     * and UNDEFINED lets the grid put each button in the next free cell.
     */
    private void addEntry(String text, Intent intent) {
        Button entry = new Button(this);
        entry.setText(text);
        entry.setOnClickListener(view -> startActivity(intent));
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        entries.addView(entry, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records saved by PswRecord show up on return
        secretAdapter.setList(LitePal.findAll(Password.class));
    }
}
