/*
 * Lists each launcher activity and, on a tap, pins a home-screen shortcut that shows the icon
 * picked earlier and the typed label. Each tap saves an IconModel row with a new random uid. That
 * uid becomes both the shortcut id and the "id" extra of the shortcut's TransparentActivity
 * intent.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.IconsAdapter;
import tai.mengzhu.circle.entity.IconModel;

/**
 * 替换图标界面
 * 选一个已安装的应用，用选中的图标在桌面上放一个启动它的快捷方式
 */
public class ThActivity extends AdActivity {
    /**
     * A drawable resource id taken from the "path" extra, falling back to ic_qs; it is shown in
     * the preview and used as the shortcut icon.
     */
    private int iconRes;
    private EditText title;
    /**
     * Filled once in init and handed to the adapter, so a click position indexes straight into it.
     */
    private final List<IconModel> apps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_th;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("选择应用");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        iconRes = getIntent().getIntExtra("path", R.mipmap.ic_qs);
        ((ImageView) findViewById(R.id.iv)).setImageResource(iconRes);
        title = findViewById(R.id.title);

        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            IconModel app = new IconModel();
            app.setName(info.loadLabel(packageManager).toString());
            app.setPackage(info.activityInfo.packageName);
            app.setMainAct(info.activityInfo.name);
            app.setIcon(bitmap(info.loadIcon(packageManager)));
            apps.add(app);
        }
        IconsAdapter adapter = new IconsAdapter(apps);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> replaceIcon(apps.get(position)));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void replaceIcon(IconModel app) {
        IconModel model = new IconModel();
        // A fresh UUID on each tap, so tapping the same app twice saves two rows and asks for two
        // separate shortcuts.
        model.setUid(UUID.randomUUID().toString());
        model.setPackage(app.getPackage());
        model.setMainAct(app.getMainAct());
        model.setName(app.getName());
        model.setTitle(title.getText().toString());
        // Saved before the pin request, so the row stays even when the launcher refuses or the
        // user declines.
        model.save();

        Intent intent = new Intent(this, TransparentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("isShortcut", true);
        intent.putExtra("name", model.getName());
        intent.putExtra("id", model.getUid());
        // An empty title falls back to the app's label for the shortcut text.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, model.getUid())
                .setShortLabel(TextUtils.isEmpty(model.getTitle()) ? model.getName() : model.getTitle())
                .setIcon(IconCompat.createWithResource(this, iconRes))
                .setIntent(intent)
                .build();
        // False when the launcher can't pin shortcuts. True only means the request went out, and
        // the user may still decline it.
        boolean requested = ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
        Toast.makeText(this, requested ? "已添加到桌面" : "桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws any drawable into a bitmap of its intrinsic size. A size below 1, such as the -1 of a
     * drawable with no intrinsic size, is raised to 1, so -1 by 48 gives a 1 by 48 bitmap.
     */
    private static Bitmap bitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
