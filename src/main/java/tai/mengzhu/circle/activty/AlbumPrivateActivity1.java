/*
 * Private video box: it lists the files in App.getVideoPath() newest first, imports videos picked
 * with the media picker by copying them into that folder, and plays one on tap. videos is created
 * once in init and handed to the adapter, so loads refill that same list instead of replacing it.
 * Loading and importing each show a loading dialog on the UI thread and do the file work on a new
 * Thread. They then post the list refill, followed by the refresh that hides the dialog and
 * notifies the adapter.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.tubiaoyc.ruanj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.AlbumAdapter1;
import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumPrivateActivity1 extends AdActivity {

    private AlbumAdapter1 adapter;
    private List<LocalVideoInfo> videos;
    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;
    /**
     * Filled by AlbumPrivateActivity1_ViewBinding through Butter Knife.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Runs on a worker thread. videos is the same list the adapter holds, so it is refilled on the
     * UI thread, and the adapter is notified only afterwards.
     */
    private void loadLocalVideos() {
        File file = new File(App.getVideoPath());
        File[] files = file.listFiles();
        List<File> fileList = new ArrayList<>();
        for (File file1 : files) {
            fileList.add(file1);
        }
        //排序
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                if (lhs.lastModified() < rhs.lastModified()) {
                    return 1;
                } else if (lhs.lastModified() == rhs.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // Built off the UI thread in a separate list, so the shared list is touched only inside
        // the posted refill.
        List<LocalVideoInfo> loaded = new ArrayList<>();
        for (File file1 : fileList) {
            LocalVideoInfo localVideoInfo = new LocalVideoInfo();
            localVideoInfo.setShowCreateTime(true);
            localVideoInfo.setUrl(file1.getPath());
            localVideoInfo.setName(file1.getName());
            localVideoInfo.setSize(file1.length());
            localVideoInfo.setDuration(file1.lastModified());
            loaded.add(localVideoInfo);
        }
        runOnUiThread(() -> {
            videos.clear();
            videos.addAll(loaded);
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onAddClicked(View view) {
        MediaPickerParameter config = new MediaPickerParameter();
        config.setBackIcon(R.mipmap.media_picker_back);
        config.setStatusBarColor(R.color.black);
        config.setTopBarColor(R.color.black);
        // Up to nine videos per pick; request code 0 is the only one that onPickResult accepts.
        config.setMaxSelectNum(9);
        config.video();
        config.setRequestCode(0);
        pickLauncher.launch(config);
    }

    private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int position) {
        LocalVideoInfo item = adapter.getItem(position);
        //播放视频
        SimplePlayer.start(activity, item.getName(), item.getUrl());
    }

    /**
     * Hides the dialog shown by onPickResult; it takes the same steps as refreshAfterLoad.
     */
    private void refreshAfterImport() {
        hideLoading();
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the worker thread started by onPickResult. Each target is App.getVideoPath() +
     * current millis + "_" + its index in the pick + "." + the path's extension, so files of one
     * pick never share a name. The folder path is joined without a separator, so it must end with one.
     */
    private void importMedia(MediaPickerResult result) {
        int index = 0;
        for (MediaModel mediaBean : result.getResultData()) {
            String path = mediaBean.getPath();
            //直接复制到私有文件夹
            FileUtils.copyFile(path, App.getVideoPath() + System.currentTimeMillis() + "_" + index++ + "." + FileUtils.getFileExtension(path));
        }
        //加载
        loadLocalVideos();
        runOnUiThread(() -> refreshAfterImport());
    }

    private void onPickResult(MediaPickerResult result) {
        // A cancelled pick or another request code starts nothing, and no dialog is shown.
        if (result.isPicked() && result.getRequestCode() == 0) {
            showLoading("正在导入...");
            new Thread(() -> {
                importMedia(result);
            }).start();
        }
    }

    private void refreshAfterLoad() {
        hideLoading();
        adapter.notifyDataSetChanged();
    }

    private void loadVideos() {
        loadLocalVideos();
        // Posted from the same worker thread right after the refill, so the main queue runs the
        // refill first and the adapter is notified of the new contents.
        runOnUiThread(() -> refreshAfterLoad());
    }

    private void startLoading() {
        showLoading("加载中...");
        new Thread(() -> {
            loadVideos();
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_private1;
    }

    @Override
    protected void init() {
        topBar.setTitle("视频私密箱");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClicked(view));
        topBar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(view -> onAddClicked(view));

        list.setLayoutManager(new LinearLayoutManager(this));
        // Created only once; the adapter keeps this reference, which is why loads clear and refill
        // it.
        if (videos == null) {
            videos = new ArrayList<>();
        }
        adapter = new AlbumAdapter1(videos);
        list.setAdapter(adapter);
        // Shown while videos is empty, including before the first load arrives.
        adapter.setEmptyView(R.layout.empty_view);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClicked(quickAdapter, view, position));

        // androidx needs launchers registered before the activity is started; onAddClicked only
        // launches it later.
        pickLauncher = registerForActivityResult(new MediaPickerContract(), result -> onPickResult(result));
        startLoading();
    }
}
