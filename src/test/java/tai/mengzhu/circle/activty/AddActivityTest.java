/*
 * Robolectric tests of the form that adds or edits one category record. They check the labels and
 * rows set by the "title" extra and the order in which empty fields are refused. They also check
 * that opening with an "id" extra edits the stored row instead of adding one.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.PassMododel;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    private static AddActivity open(Intent intent) {
        return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
    }

    /**
     * edit1 holds the account, edit2 the password and edit3 the name, matching the order of the
     * refusal messages.
     */
    private static void fill(AddActivity activity, String account, String password, String name) {
        ((EditText) activity.findViewById(R.id.edit1)).setText(account);
        ((EditText) activity.findViewById(R.id.edit2)).setText(password);
        ((EditText) activity.findViewById(R.id.edit3)).setText(name);
    }

    /**
     * Clicks the save button, runs pending looper work, and returns the latest toast text for
     * comparison.
     */
    private static String save(AddActivity activity) {
        activity.findViewById(R.id.qib_sure).performClick();
        Ui.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pageSetsLabelsAndHidesPasswordRow() {
        // The passport page relabels the first and third rows and hides the whole password row,
        // while the site page keeps it.
        AddActivity passport = open(new Intent().putExtra("title", "护照"));
        assertEquals("护照ID", ((TextView) passport.findViewById(R.id.tv1)).getText().toString());
        assertEquals("护照名称", ((TextView) passport.findViewById(R.id.tv3)).getText().toString());
        assertEquals(View.GONE, passport.findViewById(R.id.edit2).getVisibility());
        assertEquals(View.GONE, passport.findViewById(R.id.tv2).getVisibility());

        AddActivity site = open(new Intent().putExtra("title", "网站"));
        assertEquals("网址名称", ((TextView) site.findViewById(R.id.tv3)).getText().toString());
        assertEquals(View.VISIBLE, site.findViewById(R.id.edit2).getVisibility());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() {
        AddActivity site = open(new Intent().putExtra("title", "网站"));
        // Each save shows only the first refusal, in account, password, name order, and a refused
        // save stores nothing.
        fill(site, "", "", "");
        assertEquals("账号不能为空", save(site));
        fill(site, "me", "", "");
        assertEquals("密码不能为空", save(site));
        fill(site, "me", "pw", "");
        assertEquals("名称不能为空", save(site));
        assertTrue(LitePal.findAll(PassMododel.class).isEmpty());

        // The bank card page hides the password row, so it is not asked for
        AddActivity card = open(new Intent().putExtra("title", "银行卡"));
        fill(card, "6222", "", "工行");
        assertEquals("保存成功", save(card));
    }

    @Test
    public void savesThenUpdatesTheSameRecord() {
        AddActivity form = open(new Intent().putExtra("title", "邮箱"));
        fill(form, "me@mail", "pw", "邮件");
        assertEquals("保存成功", save(form));
        // A successful save closes the form.
        assertTrue(form.isFinishing());
        // The type column holds the page title, here 邮箱.
        PassMododel saved = LitePal.where("type = ?", "邮箱").findFirst(PassMododel.class);
        assertEquals("me@mail", saved.zh);

        // The id extra opens the saved record for editing, so the fields start filled with its
        // values.
        AddActivity edit = open(new Intent().putExtra("title", "邮箱").putExtra("id", saved.id));
        assertEquals("pw", ((EditText) edit.findViewById(R.id.edit2)).getText().toString());
        fill(edit, "me@mail", "new", "邮件");
        save(edit);
        List<PassMododel> all = LitePal.findAll(PassMododel.class);
        // Still one row with the same id: the second save updated the record instead of inserting
        // a new one.
        assertEquals(1, all.size());
        assertEquals("new", all.get(0).pass);
        assertEquals(saved.id, all.get(0).id);
    }
}
