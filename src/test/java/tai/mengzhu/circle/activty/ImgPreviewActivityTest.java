/*
 * Checks ImgPreviewActivity, built from its companion createIntent with a path list and a start
 * index. Saving copies the current page into the image folder, without the ".p" suffix. Deleting,
 * after confirmation, removes the file, sets RESULT_OK and finishes once no paths remain.
 * Destroying the screen removes the copies it saved.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Ui;

@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    /**
     * Taps delete and confirms in the dialog that appears, using the button labelled 确定.
     */
    private static void delete(ImgPreviewActivity activity) {
        activity.findViewById(R.id.qib_delete).performClick();
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void opensAtPositionSavesAndDeletesUntilEmpty() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String privatePath = App.getContext().getPrivatePath();
        File a = AlbumPrivateActivityTest.file(privatePath, "a.jpg.p", 10);
        File b = AlbumPrivateActivityTest.file(privatePath, "b.jpg.p", 10);
        // A start index of 1 means the preview opens on b.
        Intent intent = ImgPreviewActivity.companion.createIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(a.getPath(), b.getPath())), 1);
        ActivityController<ImgPreviewActivity> controller = Robolectric.buildActivity(ImgPreviewActivity.class, intent).setup();
        ImgPreviewActivity activity = controller.get();
        Ui.idle();
        RecyclerView pages = activity.findViewById(R.id.recycler_img_preview);
        // The pager list must be scrolled so that index 1 is fully visible.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        activity.findViewById(R.id.qib_save).performClick();
        Ui.idle();
        // The saved copy drops the ".p" suffix, so b.jpg.p becomes b.jpg.
        File saved = new File(App.getContext().getImgPath(), "b.jpg");
        assertTrue(saved.exists());

        // Deleting b sets RESULT_OK but keeps the screen open, because a still remains.
        delete(activity);
        assertFalse(b.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        // Deleting the last remaining path finishes the activity.
        delete(activity);
        assertFalse(a.exists());
        assertTrue(activity.isFinishing());
        // Closing the preview takes its saved copies away again
        controller.destroy();
        assertFalse(saved.exists());
    }

    @Test
    public void closesWithoutPaths() {
        // Both a missing path extra and an empty list finish the screen at once.
        assertTrue(Robolectric.buildActivity(ImgPreviewActivity.class).setup().get().isFinishing());
        Intent empty = ImgPreviewActivity.companion.createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), 0);
        assertTrue(Robolectric.buildActivity(ImgPreviewActivity.class, empty).setup().get().isFinishing());
    }
}
