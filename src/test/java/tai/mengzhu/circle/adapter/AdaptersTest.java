/*
 * Binds several list adapters to real RecyclerViews hosted in a plain Activity. The tests check
 * row contents, check-box levels and the selection list of FileAdapter, and how PtAdapter rebinds
 * a recycled row. They also check the order of callbacks from AlbumAdapter, whose empty-string add
 * cell opens but is never selected. Events are collected as strings so their order can be
 * compared.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tubiaoyc.ruanj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.FileModel;
import tai.mengzhu.circle.entity.ImgModel;
import tai.mengzhu.circle.entity.PassMododel;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Hosts the adapter in a vertical LinearLayoutManager as the activity's content. It idles so
     * rows are laid out before the tests call getChildAt.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        Ui.idle();
        return list;
    }

    @Test
    public void fileRowsShowTheirFileAndToggleTheirCheck() {
        // The image has icon 0 and an empty description, so its description view is hidden; the
        // folder shows its text "3项".
        FileModel image = new FileModel(new File("/x/a.jpg"), "2026-01-01", 9, 0, "");
        FileModel folder = new FileModel(new File("/x/docs"), "2026-01-02", 1, R.mipmap.ic_qs, "3项");
        FileAdapter adapter = new FileAdapter(new ArrayList<>(Arrays.asList(image, folder)));
        List<String> events = new ArrayList<>();
        RecyclerView list = show(adapter);
        View row = list.getChildAt(1);
        assertEquals("docs", ((TextView) row.findViewById(R.id.tv_item_home_file_name)).getText().toString());
        assertEquals("3项", ((TextView) row.findViewById(R.id.tv_item_home_file_des)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_item_home_file_des).getVisibility());

        ImageView check = row.findViewById(R.id.iv_item_home_file_check);
        // The first click, made before any listener is set, leaves level 1.
        check.performClick();
        assertEquals(1, check.getDrawable().getLevel());
        adapter.setItemListener(new FileAdapter.ItemListener() {
            public void onItemClick(FileModel fileModel, int position) {
                events.add("click " + position);
            }

            public void onItemLongClick(FileModel fileModel, int position) {
                events.add("long " + position);
            }
        });
        // With the listener set, the next click gives level 2 and puts the folder in the
        // selection, and a third click empties the selection again.
        check.performClick();
        assertEquals(2, check.getDrawable().getLevel());
        assertEquals(Arrays.asList(folder), adapter.getSelectedModels());
        check.performClick();
        assertTrue(adapter.getSelectedModels().isEmpty());
        // Row taps report the adapter position, 1, through the listener.
        row.performClick();
        row.performLongClick();
        assertEquals(Arrays.asList("click 1", "long 1"), events);
    }

    @Test
    public void imageRowsBind() {
        ImgModel image = new ImgModel();
        image.path = "/x/a.jpg";
        HomeAdapter2 adapter = new HomeAdapter2();
        // The second model has no path, yet both rows bind, and each row is an ImageView itself.
        adapter.setList(Arrays.asList(image, new ImgModel()));
        RecyclerView list = show(adapter);
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void recycledRowShowsThePasswordAgain() {
        PassMododel none = new PassMododel();
        PassMododel withPass = new PassMododel();
        withPass.pass = "pw";
        PtAdapter adapter = new PtAdapter();
        // The row is first bound with no password, then rebound to one that has a password, so the
        // reused row must show the password and its copy button again.
        adapter.setList(Arrays.asList(none));
        RecyclerView list = show(adapter);
        adapter.setList(Arrays.asList(withPass));
        Ui.idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.pass).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.qibcopy2).getVisibility());
    }

    @Test
    public void addCellNeverJoinsTheSelection() {
        List<String> events = new ArrayList<>();
        AlbumAdapter adapter = new AlbumAdapter(new SelectionListener() {
            public void onSelectedCountChanged(int count) {
                events.add("count " + count);
            }

            public void onItemClick(int position) {
                events.add("open " + position);
            }
        });
        // The empty string at index 0 is the add cell.
        adapter.setList(Arrays.asList("", "/p/a.jpg.p", "/p/b.jpg.p"));
        RecyclerView list = show(adapter);
        // Traced events: outside select mode, a tap gives "open 1"; enabling select mode gives
        // "count 0"; a tap on the add cell still gives "open 0". Two taps on row 2 give "count 1"
        // then "count 0", and selectAll gives "count 2" without the add cell.
        list.getChildAt(1).performClick();
        adapter.setSelectMode(true);
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(2).performClick();
        adapter.selectAll();
        assertEquals(Arrays.asList("/p/a.jpg.p", "/p/b.jpg.p"), adapter.getSelectedItems());
        assertEquals(Arrays.asList("open 1", "count 0", "open 0", "count 1", "count 0", "count 2"), events);
    }
}
