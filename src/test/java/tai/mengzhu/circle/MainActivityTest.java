/*
 * A Robolectric test of the home screen. It clicks entries by their label and checks which screen
 * each one would start. It then saves a record and checks that the list shows it once the screen
 * resumes.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tai.mengzhu.circle.activty.AlbumPrivateActivity;
import tai.mengzhu.circle.activty.MineActivty;
import tai.mengzhu.circle.activty.PassActivity;
import tai.mengzhu.circle.activty.PswRecord;
import tai.mengzhu.circle.entity.Password;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensEntriesAndListsSavedRecords() {
        // setup takes the activity through create, start and resume, so init has already built the
        // buttons and the list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        Ui.click(root, "游戏");
        // Each call pops the oldest started intent, so every click is checked against its own
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("游戏", intent.getStringExtra("title"));
        Ui.click(root, "私密相册");
        assertEquals(AlbumPrivateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Ui.click(root, "设置");
        assertEquals(MineActivty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Ui.click(root, "记录账号");
        assertEquals(PswRecord.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Password password = new Password();
        password.title = "微博";
        password.name = "me";
        password.psw = "secret";
        password.save();
        // Pausing and resuming runs onResume again, which reloads the list from the database.
        controller.pause().resume();
        Ui.idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // One row, from a database that holds only the record saved above.
        assertEquals(1, rv.getAdapter().getItemCount());
        // The list rows show their fields behind labels such as "平台：" and "密码：".
        assertNotNull(Ui.find(rv, "平台：微博"));
        assertNotNull(Ui.find(rv, "密码：secret"));
    }
}
