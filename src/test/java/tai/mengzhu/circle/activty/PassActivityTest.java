/*
 * Tests PassActivity, which lists saved PassMododel records of the type named by its "title"
 * extra. For ordinary types, a row offers buttons that copy the account and the password to the
 * clipboard. For the 游戏 type, a different adapter lists rows, and a share button sends a formatted
 * text. Tapping a row opens AddActivity with the record id, while the add button opens it with
 * only the type.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.PassMododel;

@RunWith(RobolectricTestRunner.class)
public class PassActivityTest {

    /**
     * Saves a PassMododel through its own save call and returns it so tests can compare its
     * database id.
     */
    static PassMododel save(String type, String title, String zh, String pass) {
        PassMododel model = new PassMododel();
        model.type = type;
        model.title = title;
        model.zh = zh;
        model.pass = pass;
        model.save();
        return model;
    }

    /**
     * The "title" extra picks which type is listed. Idling lets the list load before rows are
     * read.
     */
    private static PassActivity open(String title) {
        PassActivity activity = Robolectric.buildActivity(PassActivity.class, new Intent().putExtra("title", title)).setup().get();
        Ui.idle();
        return activity;
    }

    /**
     * The next started intent is read from the application shadow and must target `className`.
     */
    private static Intent next(PassActivity activity, String className) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsItsTypeOpensAddsAndCopies() {
        // Two records of different types are saved, and only the 网站 record may be listed, hence a
        // size of 1.
        PassMododel site = save("网站", "论坛", "me@site", "pw1");
        save("邮箱", "邮件", "me@mail", "pw2");
        PassActivity activity = open("网站");
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(1, activity.getPtAdapter().getData().size());
        View row = rv.getChildAt(0);

        // qibcopy copies the account `zh`, and qibcopy2 copies the password `pass`, each replacing
        // the primary clip.
        row.findViewById(R.id.qibcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("me@site", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.qibcopy2).performClick();
        assertEquals("pw1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.performClick();
        Ui.idle();
        Intent edit = next(activity, AddActivity.class.getName());
        // Editing passes the record id and its type, while the add button below passes the type
        // with no id at all.
        assertEquals(site.id, edit.getLongExtra("id", -1));
        assertEquals("网站", edit.getStringExtra("title"));
        activity.findViewById(R.id.add).performClick();
        Ui.idle();
        Intent add = next(activity, AddActivity.class.getName());
        assertEquals("网站", add.getStringExtra("title"));
        assertEquals(false, add.hasExtra("id"));
    }

    @Test
    public void gameListOpensAddsAndShares() {
        PassMododel game = save("游戏", "王者", "player", "pw3");
        PassActivity activity = open("游戏");
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The 游戏 type is shown through getYxAdapter rather than getPtAdapter.
        assertEquals(1, activity.getYxAdapter().getData().size());

        rv.getChildAt(0).performClick();
        Ui.idle();
        assertEquals(game.id, next(activity, AddActivity.class.getName()).getLongExtra("id", -1));
        activity.findViewById(R.id.add).performClick();
        Ui.idle();
        assertEquals("游戏", next(activity, AddActivity.class.getName()).getStringExtra("title"));

        // The zewm button shares a chooser-wrapped text built from title, account and password in
        // a fixed format.
        rv.getChildAt(0).findViewById(R.id.zewm).performClick();
        Ui.idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("游戏名称：王者，游戏账号：player，游戏密码：pw3", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
