/*
 * Walks the icon-replacement flow. A fake launcher app is registered with the package manager, an
 * icon is picked in TuBiaoActivity, and ThActivity names it and binds it to the app. The test then
 * checks the saved IconModel and the single pinned shortcut. Last, it replays the shortcut intent
 * through TransparentActivity, first with the stored uid and then with an unknown one.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tai.mengzhu.circle.MainActivity;
import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.IconModel;

@RunWith(RobolectricTestRunner.class)
public class IconReplaceTest {

    /**
     * Builds TransparentActivity with the given intent and returns whatever activity it starts
     * next.
     */
    private static Intent startedBy(Intent intent) {
        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pinsAShortcutThatStartsTheChosenApp() {
        // The ResolveInfo needs activityInfo with applicationInfo for the package and class.
        // nonLocalizedLabel supplies the label "Notes" that is clicked later.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.notes";
        app.activityInfo.name = "com.example.notes.Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.example.notes";
        app.nonLocalizedLabel = "Notes";
        // Registering under MAIN with LAUNCHER is what makes this app show up in ThActivity's app
        // list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);

        TuBiaoActivity icons = Robolectric.buildActivity(TuBiaoActivity.class).setup().get();
        ((RecyclerView) icons.findViewById(R.id.rv2)).getChildAt(1).performClick();
        // Tapping child 1 of rv2 passes the drawable id icon_qt2 to the next screen in the "path"
        // extra.
        Intent chosen = shadowOf(icons).getNextStartedActivity();
        assertEquals(R.drawable.icon_qt2, chosen.getIntExtra("path", 0));

        ThActivity th = Robolectric.buildActivity(ThActivity.class, chosen).setup().get();
        ((EditText) th.findViewById(R.id.title)).setText("记事");
        ((View) Ui.find(th.getWindow().getDecorView(), "Notes").getParent()).performClick();

        // Picking the app stores the package, main activity class and the typed title in an
        // IconModel.
        IconModel model = LitePal.findAll(IconModel.class).get(0);
        assertEquals("com.example.notes", model.getPackage());
        assertEquals("com.example.notes.Main", model.getMainAct());
        assertEquals("记事", model.getTitle());
        List<ShortcutInfo> pinned = th.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("记事", pinned.get(0).getShortLabel().toString());

        Intent shortcut = pinned.get(0).getIntent();
        // The shortcut carries the model's uid as "id", and TransparentActivity resolves the
        // target app from it.
        assertEquals(model.getUid(), shortcut.getStringExtra("id"));
        Intent started = startedBy(shortcut);
        assertEquals("com.example.notes", started.getComponent().getPackageName());
        assertEquals("com.example.notes.Main", started.getComponent().getClassName());

        // An id with no matching model falls back to starting MainActivity.
        Intent unknown = new Intent(shortcut).putExtra("id", "no such uid");
        assertEquals(MainActivity.class.getName(), startedBy(unknown).getComponent().getClassName());
    }
}
