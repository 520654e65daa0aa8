/*
 * Tests that PswRecord refuses to save while the password field is empty, then saves one Password
 * row and finishes once all three fields are filled.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.Password;

@RunWith(RobolectricTestRunner.class)
public class PswRecordTest {

    @Test
    public void refusesEmptyFieldsThenSaves() {
        PswRecord activity = Robolectric.buildActivity(PswRecord.class).setup().get();
        View root = activity.getWindow().getDecorView();
        activity.title.setText("微博");
        activity.name.setText("me");
        // With only the title and the name filled in, saving shows a toast and the screen stays
        // open.
        Ui.click(root, "保存");
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.psw.setText("secret");
        // With the password filled in, saving finishes the screen and stores the title, name and
        // password as typed.
        Ui.click(root, "保存");
        assertTrue(activity.isFinishing());
        Password saved = LitePal.findAll(Password.class).get(0);
        assertEquals("微博", saved.title);
        assertEquals("me", saved.name);
        assertEquals("secret", saved.psw);
    }
}
