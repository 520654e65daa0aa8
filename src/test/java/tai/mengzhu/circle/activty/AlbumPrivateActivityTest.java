/*
 * Tests the private photo album screen under Robolectric by writing ".p" files into the private
 * folder before the activity starts. Each test then drives the real views: the permission prompt,
 * the add cell, long-press dialogs, the top-bar popup menu and select mode. Results are checked on
 * both the adapter data and the file system. The helpers open, rows, longClick and menu wrap the
 * recurring steps, and `file` is also used by other test classes.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.BigBinder;

@RunWith(RobolectricTestRunner.class)
public class AlbumPrivateActivityTest {

    /**
     * Writes `size` zero bytes, replacing any file of that name. It returns the File so callers
     * can chain setLastModified to control list order.
     */
    static File file(String folder, String name, int size) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Opens the album with its permission granted, once it has listed the images. */
    private static AlbumPrivateActivity open() throws InterruptedException {
        // Granting the permission before the activity is built skips the prompt, so the listing
        // starts at once. The first test covers the prompt path instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumPrivateActivity activity = Robolectric.buildActivity(AlbumPrivateActivity.class).setup().get();
        // The loading view turning GONE marks the end of the background listing. Reading rows
        // before that sees a list that is not ready.
        Ui.waitFor(() -> activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Returns the adapter data as the tests compare it. Index 0 is the empty-string add cell, so
     * images start at index 1.
     */
    private static List<?> rows(Activity activity) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_album)).getAdapter()).getData();
    }

    /**
     * `position` is a child index, so 0 is the add cell. The item is clicked in whatever dialog
     * was shown last.
     */
    private static void longClick(Activity activity, int position, String item) {
        ((RecyclerView) activity.findViewById(R.id.recycler_album)).getChildAt(position).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.click(dialog.getWindow().getDecorView(), item);
    }

    /**
     * Opens the top-bar popup and clicks the item labelled `item`. It returns the popup content so
     * callers can inspect its order markers afterwards.
     */
    private static View menu(Activity activity, String item) {
        activity.findViewById(R.id.topbar_right_btn).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.click(menu, item);
        return menu;
    }

    @Test
    public void asksForPermissionThenAddsPickedImagesHidden() throws Exception {
        String privatePath = App.getContext().getPrivatePath();
        // Only files carrying the ".p" suffix in the private folder are expected in the list.
        file(privatePath, "old.jpg.p", 10);
        AlbumPrivateActivity activity = Robolectric.buildActivity(AlbumPrivateActivity.class).setup().get();
        View loading = activity.findViewById(R.id.loadingView);
        // Without the permission, the loading view shows a button labelled 授予权限 that issues the
        // request.
        Ui.click(loading, "授予权限");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand after granting, because the shadow records the request
        // but never answers it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Ui.waitFor(() -> loading.getVisibility() == View.GONE);
        // The add cell comes first, followed by the full path of each private file.
        assertEquals(Arrays.asList("", privatePath + "/old.jpg.p"), rows(activity));

        File picked = file(RuntimeEnvironment.getApplication().getCacheDir().getPath(), "new.jpg", 20);
        // A file in the public image folder whose name contains the picked name must survive the
        // import untouched.
        File unrelated = file(App.getContext().getImgPath(), "renew.jpg", 5);
        ((RecyclerView) activity.findViewById(R.id.recycler_album)).getChildAt(0).performClick();
        // Idling lets the click's posted work start the picker before the started intent is read.
        Ui.idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Three rows means the add cell, old.jpg.p and the imported image.
        Ui.waitFor(() -> rows(activity).size() == 3);
        // The import appends ".p" to the picked name inside the private folder.
        assertTrue(new File(privatePath, "new.jpg.p").exists());
        assertTrue(rows(activity).contains(privatePath + "/new.jpg.p"));
        assertTrue(unrelated.exists());
    }

    @Test
    public void previewsMovesOutAndDeletes() throws Exception {
        String privatePath = App.getContext().getPrivatePath();
        file(privatePath, "a.jpg.p", 10);
        // Setting b to 1000 ms makes it older than a, which was just written, so a is listed
        // before b.
        file(privatePath, "b.jpg.p", 20).setLastModified(1000);
        AlbumPrivateActivity activity = open();
        // Newest first: a, then b
        ((RecyclerView) activity.findViewById(R.id.recycler_album)).getChildAt(2).performClick();
        Ui.idle();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Child 2 is b, and Position 1 is its index among images only: child index 2 minus the add
        // cell.
        assertEquals(1, preview.getExtras().getInt("Position"));
        // The paths go through a BigBinder extra and leave out the add cell's empty string.
        assertEquals(Arrays.asList(privatePath + "/a.jpg.p", privatePath + "/b.jpg.p"),
                ((BigBinder) preview.getExtras().getBinder("Paths")).getData());

        // The add cell has nothing to move or delete
        ((RecyclerView) activity.findViewById(R.id.recycler_album)).getChildAt(0).performLongClick();
        // No dialog is shown at all, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        // A copy that fails keeps the private image
        File blocked = new File(App.getContext().getImgPath(), "a.jpg");
        // A directory named like the target copy makes the copy into the image folder fail.
        blocked.mkdir();
        longClick(activity, 1, "移出私密相册");
        assertTrue(new File(privatePath, "a.jpg.p").exists());
        assertEquals("移出失败", ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed even when the move fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the blocker removed, the same move succeeds, deletes the private file and drops it
        // from the list.
        blocked.delete();
        longClick(activity, 1, "移出私密相册");
        Ui.idle();
        assertFalse(new File(privatePath, "a.jpg.p").exists());
        assertTrue(new File(App.getContext().getImgPath(), "a.jpg").exists());
        assertEquals(Arrays.asList("", privatePath + "/b.jpg.p"), rows(activity));

        longClick(activity, 1, "彻底删除图片");
        // Deleting asks for confirmation, and the file is removed only after the button labelled
        // 确定 is clicked.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(new File(privatePath, "b.jpg.p").exists());
        assertEquals(Arrays.asList(""), rows(activity));
    }

    @Test
    public void selectsAllToDeleteAndSharesOne() throws Exception {
        String privatePath = App.getContext().getPrivatePath();
        file(privatePath, "a.jpg.p", 10);
        file(privatePath, "b.jpg.p", 20);
        AlbumPrivateActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // Child 1 is the first image, and selecting it shows the bottom operation bar.
        menu(activity, "选择");
        RecyclerView recycler = activity.findViewById(R.id.recycler_album);
        recycler.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_album_op).getVisibility());
        activity.findViewById(R.id.bottom_share).performClick();
        // The share goes through a chooser wrapper, and its stream is a content URI rather than a
        // file URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        Ui.idle();

        menu(activity, "选择");
        // Selecting all counts only images, so the confirm text asks about 2 images.
        Ui.click(root, "全选");
        activity.findViewById(R.id.bottom_delete).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.find(dialog, "确定删除选中的2张图片吗？") != null);
        Ui.click(dialog, "确定");
        assertEquals(Arrays.asList(""), rows(activity));
        // Both private files are gone from disk, not only from the list.
        assertEquals(0, new File(privatePath).list().length);
    }

    @Test
    public void sortsBySizeAndMarksTheOrder() throws Exception {
        String privatePath = App.getContext().getPrivatePath();
        // Sizes 300, 10 and 50 give small, mid and big distinct orders.
        file(privatePath, "big.jpg.p", 300);
        file(privatePath, "small.jpg.p", 10);
        file(privatePath, "mid.jpg.p", 50);
        AlbumPrivateActivity activity = open();
        // A deleted image stays out of the resorted list
        longClick(activity, rows(activity).indexOf(privatePath + "/mid.jpg.p"), "彻底删除图片");
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        menu(activity, "最小在前");
        // Ascending puts small at row 1 and big at row 2, after the add cell.
        Ui.waitFor(() -> rows(activity).get(1).equals(privatePath + "/small.jpg.p"));
        assertEquals(privatePath + "/big.jpg.p", rows(activity).get(2));
        View menu = menu(activity, "最大在前");
        // This popup was opened while ascending order was active. Its ascending marker is visible
        // and its descending marker is gone.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_menu_size_asc).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.iv_menu_size_desc).getVisibility());
        Ui.waitFor(() -> rows(activity).get(1).equals(privatePath + "/big.jpg.p"));
        // Three rows means the add cell plus the two remaining images.
        assertEquals(3, rows(activity).size());
    }
}
