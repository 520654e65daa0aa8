/*
 * Drives the private video list end to end under Robolectric. It seeds two videos with fixed
 * modification times and checks their order and size text. It then follows a row tap into
 * SimplePlayer and checks the title and the video path. Finally it feeds a two-item picker result
 * back to the list activity and checks that both clips were copied into the video folder and shown
 * at the top.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Ui;

@RunWith(RobolectricTestRunner.class)
public class AlbumPrivateActivity1Test {

    /**
     * Reads the title of an attached child row, so `row` is a child index and only rows already
     * laid out can be read.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsNewestFirstImportsAndPlays() throws Exception {
        // The modification times 1000 and 2000 set the expected order: new.mp4 is newer, so it
        // must be row 0.
        AlbumPrivateActivityTest.file(App.getVideoPath(), "old.mp4", 10).setLastModified(1000);
        AlbumPrivateActivityTest.file(App.getVideoPath(), "new.mp4", 2048).setLastModified(2000);
        AlbumPrivateActivity1 activity = Robolectric.buildActivity(AlbumPrivateActivity1.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        Ui.waitFor(() -> list.getChildCount() == 2);
        assertEquals("new.mp4", title(list, 0));
        // 2048 bytes are shown as 2048 / 1024 = 2 with two decimals, which gives "2.00KB".
        assertEquals("2.00KB", ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString());

        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        assertTrue(Ui.find(player.getWindow().getDecorView(), "new.mp4") != null);
        // The player's VideoView must point at the folder path plus the file name, not at a copy.
        assertEquals(App.getVideoPath() + "new.mp4", shadowOf((VideoView) player.findViewById(R.id.video)).getVideoPath());

        String cache = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        Uri one = Uri.fromFile(AlbumPrivateActivityTest.file(cache, "clip.mp4", 10));
        Uri two = Uri.fromFile(AlbumPrivateActivityTest.file(cache, "clip2.mp4", 20));
        // The button labelled 添加 must open a picker limited to video types.
        Ui.click(activity.getWindow().getDecorView(), "添加");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // A ClipData with two items stands for a multi-select result, and both URIs point into the
        // cache folder.
        ClipData clips = ClipData.newRawUri("", one);
        clips.addItem(new ClipData.Item(two));
        Intent picked = new Intent();
        picked.setClipData(clips);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        // Imported copies are named as digits, an underscore, one digit and ".mp4". Waiting on row
        // 1 and then checking row 0 shows that both imports are sorted ahead of the seeded files.
        Ui.waitFor(() -> title(list, 1).matches("\\d+_\\d\\.mp4"));
        assertTrue(title(list, 0).matches("\\d+_\\d\\.mp4"));
        // Four entries are the two seeded files plus two imported copies; the cache sources are
        // outside this folder.
        assertEquals(4, new File(App.getVideoPath()).list().length);
    }
}
