/*
 * Full-screen pager over image paths passed in a BigBinder: init checks the extras, shows the list
 * one page at a time and scrolls to the start position. Save reads the current page into path,
 * asks for storage permission and then goes through saveImage; initViews copies path into the
 * app's image folder and records each copy in paths. Delete removes the current file, its media
 * entry and its adapter item, reports RESULT_OK, and closes the screen when nothing is left.
 * onDestroy deletes every copy listed in paths.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;
import com.tubiaoyc.ruanj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ImgPreviewAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.BigBinder;
import tai.mengzhu.circle.util.MediaHelper;

public final class ImgPreviewActivity extends AdActivity {
    public static final Companion companion = new Companion();
    /**
     * Holds the shown paths; delete removes items from it.
     */
    private ImgPreviewAdapter adapter;
    /**
     * File of the current page, set on a save click; it stays empty until then, which makes
     * initViews do nothing.
     */
    private String path = "";
    /**
     * Copies written by saves that exist on disk; onDestroy deletes each one.
     */
    private final ArrayList<String> paths = new ArrayList();
    private HashMap viewCache;

    /**
     * Static accessors that the anonymous listeners use to reach private and inherited fields;
     * saveImage only calls triggerAction.
     */
    public static final BaseActivity getBaseActivity(ImgPreviewActivity previewActivity) {
        return previewActivity.activity;
    }

    public static final ImgPreviewAdapter getAdapter(ImgPreviewActivity previewActivity) {
        return previewActivity.adapter;
    }

    public static final Context getHostContext(ImgPreviewActivity previewActivity) {
        return previewActivity.context;
    }

    public static final String getPath(ImgPreviewActivity previewActivity) {
        return previewActivity.path;
    }

    public static final ArrayList getPaths(ImgPreviewActivity previewActivity) {
        return previewActivity.paths;
    }

    public static final void setPath(ImgPreviewActivity previewActivity, String path) {
        previewActivity.path = path;
    }

    public static final void saveImage(ImgPreviewActivity previewActivity) {
        previewActivity.triggerAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (this.path.length() == 0) {
            return;
        }
        // Posted on the top bar, so the copy runs on the UI thread after the current message.
        this.findCachedView(R.id.topBar).post(new Runnable() {
            @Override
            public final void run() {
                String sourcePath = ImgPreviewActivity.getPath(ImgPreviewActivity.this);
                // Drops the last two characters, the ".p" of a private album file, then keeps the
                // part after the last "/". For "/d/pic12.jpg.p" this gives "/d/pic12.jpg", and
                // newPath becomes imgPath + "/pic12.jpg". path needs at least two characters, or
                // subSequence throws.
                CharSequence trimmed = sourcePath.subSequence(0, sourcePath.length() - 2);
                App app = App.getContext();
                // Keep only the file name and put it into the app's image folder
                String newPath = app.getImgPath() + "/"
                        + trimmed.subSequence(trimmed.toString().lastIndexOf("/") + 1, trimmed.length()).toString();
                Log.d("-----", "newPath: " + newPath);
                FileUtils.copyFile(ImgPreviewActivity.getPath(ImgPreviewActivity.this), newPath);
                // Only a copy that exists is recorded and announced to the media store; a failed
                // copy leaves paths unchanged.
                if ((new File(newPath)).exists()) {
                    ImgPreviewActivity.getPaths(ImgPreviewActivity.this).add(newPath);
                    MediaUtils.refreshMedia(ImgPreviewActivity.getHostContext(ImgPreviewActivity.this), newPath);
                    MediaHelper.refreshGallery(ImgPreviewActivity.getHostContext(ImgPreviewActivity.this), newPath);
                }
            }
        });
    }

    // Looks a view up once by its id and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void init() {
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // Three checks each close the screen: no extras; a "Paths" binder that is missing or is
        // not a BigBinder, since null fails instanceof; and an empty list. The first two end
        // through the else chain, the last through return.
        if (extras == null) {
            this.finish();
        } else {
            IBinder binder = extras.getBinder("Paths");
            if (!(binder instanceof BigBinder)) {
                this.finish();
            } else {
                final BigBinder paths = (BigBinder) binder;
                if (paths.getData() == null || paths.getData().isEmpty()) {
                    this.finish();
                    return;
                }

                ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ImgPreviewActivity.this.finish();
                    }
                });
                this.adapter = new ImgPreviewAdapter();
                // Horizontal and not reversed; with the PagerSnapHelper below, each fling settles
                // on a single image.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_img_preview);
                recyclerView.setAdapter(this.adapter);
                recyclerView.setLayoutManager(layoutManager);
                (new PagerSnapHelper()).attachToRecyclerView((RecyclerView) this.findCachedView(R.id.recycler_img_preview));
                this.adapter.setList(paths.getData());
                int position = extras.getInt("Position", 0);
                // Position 0 is the start anyway, and out-of-range values are ignored: with 4
                // paths, a position of 4 or -1 leaves the first image shown.
                if (position > 0 && position < paths.getData().size()) {
                    ((RecyclerView) this.findCachedView(R.id.recycler_img_preview)).scrollToPosition(position);
                }

                this.findCachedView(R.id.qib_save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The current page is read when the button is clicked, and path is what
                        // initViews works from. Between two pages no page is current.
                        int current = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (current == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ImgPreviewActivity.setPath(ImgPreviewActivity.this, ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).getItem(current));
                        BaseActivity baseActivity = ImgPreviewActivity.getBaseActivity(ImgPreviewActivity.this);
                        // The save goes ahead only through onGranted, which calls saveImage.
                        PermissionUtils.requestPermission(baseActivity, "用于保存图片", new PermissionUtils.Callback() {
                            @Override
                            public void onDenied() {
                                PermissionUtils.Callback.super.onDenied();
                            }

                            @Override
                            public void onGranted() {
                                ImgPreviewActivity.saveImage(ImgPreviewActivity.this);
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                });
                this.findCachedView(R.id.qib_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The delete acts on whichever page is fully visible when the confirm
                        // action is pressed, not the page shown when the dialog opened.
                        QMUIDialog.MessageDialogBuilder messageBuilder = new QMUIDialog.MessageDialogBuilder(ImgPreviewActivity.getHostContext(ImgPreviewActivity.this));
                        messageBuilder.setMessage("确定删除此图片？");
                        messageBuilder.addAction("取消", DismissListener.INSTANCE);
                        messageBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                String item = ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).getItem(layoutManager.findFirstCompletelyVisibleItemPosition());
                                FileUtils.deleteFile(item);
                                MediaUtils.deleteMedia(ImgPreviewActivity.getHostContext(ImgPreviewActivity.this), item);
                                // Removal is by value, so the adapter drops the item that matches
                                // this path.
                                ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).remove(item);
                                // Tells the caller that the list changed.
                                ImgPreviewActivity.this.setResult(RESULT_OK);
                                // The result is set before finishing, so the caller learns of the
                                // change even when the last image goes.
                                if (ImgPreviewActivity.getAdapter(ImgPreviewActivity.this).getItemCount() == 0) {
                                     ImgPreviewActivity.this.finish();
                                }

                            }
                        });
                        messageBuilder.show();

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and removes every saved copy from disk and from the media
        // store, so saves last only while this screen lives.
        for (String savedPath : this.paths) {
            FileUtils.deleteFile(savedPath);
            MediaUtils.deleteMedia(this.context, savedPath);
        }

        super.onDestroy();
    }

    public static final class Companion {
        /**
         * Pairs with init: the paths go under "Paths" as a BigBinder and the start page under
         * "Position", and init closes the screen if the paths are missing or empty.
         */
        public final Intent createIntent(Context context, ArrayList<String> paths, int position) {
            Intent intent = new Intent(context, ImgPreviewActivity.class);
            Bundle args = new Bundle();
            args.putBinder("Paths", new BigBinder(paths));
            args.putInt("Position", position);
            intent.putExtras(args);
            return intent;
        }

        private Companion() {
        }
    }
}
