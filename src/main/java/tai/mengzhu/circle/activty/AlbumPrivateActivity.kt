/*
 * Shows a three-column grid of private images, kept as files ending in ".p" in the app's private
 * folder, with an empty-string entry first that serves as the add cell. Picked images are copied
 * into that folder on a worker thread. The folder is then rescanned into imagePaths, sorted by
 * sortType, and handed to AlbumAdapter on the UI thread behind a new "" entry. imagePaths is
 * shared state: worker threads fill and sort it, while delete and move-out actions prune it
 * together with the adapter so later re-sorts do not bring removed paths back. A top-bar menu
 * switches to select mode, adds images or changes the sort order, and select mode drives the share
 * and delete bar through onSelectedCountChanged.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.MediaUtils
import com.quexin.pickmedialib.utils.permission.PermissionUtils

import com.tubiaoyc.ruanj.R

import kotlinx.android.synthetic.main.activity_album_private.*

import lib.permission.core.PermissionChecker

import java.io.File
import java.util.ArrayList
import java.util.Comparator

import kotlin.concurrent.thread

import kotlinx.coroutines.launch

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.AlbumAdapter
import tai.mengzhu.circle.adapter.SelectionListener
import tai.mengzhu.circle.util.MediaScanner

/**
 * Receives selection and item-click callbacks from AlbumAdapter through SelectionListener; every
 * adapter list it builds puts "" at index 0, so adapter positions are one higher than indices in
 * imagePaths.
 */
class AlbumPrivateActivity : AdActivity(), SelectionListener {
    override fun getLayoutId(): Int = R.layout.activity_album_private
    /**
     * Registered in init; any launch before that registration throws, because an unset lateinit
     * property throws when read.
     */
    private lateinit var mPickerImg: ActivityResultLauncher<MediaPickerParameter>
    private lateinit var mTurnPreview: ActivityResultLauncher<Intent>
    private lateinit var mAdapter: AlbumAdapter
    /**
     * Holds only the ".p" paths, never the "" add-cell entry, and is read and rewritten from both
     * worker threads and the UI thread.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Sort order used by sortImages: 1 is newest first, 2 oldest first, 3 smallest first, 4
     * largest first; it changes only in changeSort.
     */
    private var sortType = 1
    override fun initViews() {
        super.initViews()
        // The launch is posted to the top bar's queue, so it runs after initViews returns and
        // relies on mPickerImg having been registered by then.
        topBarLayout.post {
            mPickerImg.launch(MediaPickerParameter().apply {
                showGif()
                // Caps a single pick at 50 images.
                maxSelectNum = 50
            })
        }
    }

    override fun onSelectedCountChanged(count: Int) {
        // The share and delete bar is visible only while at least one image is selected.
        ll_album_op.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(position: Int) {
        if (position == 0) triggerAction() else {
            // The preview gets the list without the add cell, so positions shift down by one:
            // tapping position 3 opens the preview at index 2.
            val allData = ArrayList(mAdapter.data.subList(1, mAdapter.data.size))
            mTurnPreview.launch(ImgPreviewActivity.companion.createIntent(context, allData, position - 1))
        }
    }

    override fun init() {
        topBarLayout.setTitle("私密相册")
        topBarLayout.addLeftBackImageButton().setOnClickListener { finish() }
        bindMoreButton()
        // A picker result with nothing picked is ignored; otherwise the copy, rescan and list
        // refresh all run on one worker thread.
        mPickerImg = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicked()) {
                showLoading("正在添加")
                // Copy the picked images into the private folder and drop them from the gallery
                thread {
                    val path: String = App.getContext().getPrivatePath()

                    for (media in result.getResultData()) {
                        // The private copy is named after the picked name plus ".p", the suffix
                        // the rescans filter on; the picked file leaves the media store only if
                        // copyFile reported success.
                        val copied = FileUtils.copyFile(media.getPath(), "$path/${media.getName()}.p")
                        if (copied) {
                            MediaUtils.deleteMedia(context, media.getPath())
                        }
                        // Once the copy succeeded, the file in the image folder with the picked
                        // name is deleted from disk and from the media store. This includes copies
                        // earlier restored by movePrivate.
                        FileUtils.getFilePaths(App.getContext().getImgPath()).forEach {
                            if (copied && File(it).name == media.getName()) {
                                FileUtils.deleteFile(it)
                                MediaUtils.deleteMedia(context, it)
                                Log.i("8989", "init: "+media.getName()+"path:"+it)
                            }
                        }
                    }
                    // Same rescan as loadData, done inline so that hideLoading, rather than the
                    // loading view, closes the progress shown for adding.
                    imagePaths.clear()
                    File(path).list()?.forEach {
                        if (it.endsWith(".p")) {
                            imagePaths.add("$path/$it")
                        }
                    }
                    sortImages()
                    // Adapter changes must happen on the UI thread, so the rebuilt list is handed
                    // over through runOnUiThread.
                    runOnUiThread {
                        hideLoading()
                        mAdapter.setList(ArrayList<String>().apply {
                            add("")
                            addAll(imagePaths)
                        })
                    }
                }
            }
        }
        // Reloads from disk only when the preview finishes with RESULT_OK, so the grid shows any
        // changes made while previewing.
        mTurnPreview =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    loadData()
                }
            }

        mAdapter = AlbumAdapter(this)
        // The long-press menu offers moving the image out of the private album or deleting it for
        // good; the first item goes to movePrivate, the second to showDeleteDialog.
        mAdapter.setOnItemLongClickListener(OnItemLongClickListener { _, _, position ->
            // The add cell at position 0 has nothing to move or delete.
            if (position == 0) return@OnItemLongClickListener true
            val path: String = mAdapter.getItem(position)
            QMUIDialog.MenuDialogBuilder(context)
                .addItems(arrayOf("移出私密相册", "彻底删除图片")) { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) {
                        movePrivate(path)
                    } else {
                        showDeleteDialog(path)
                    }
                }
                .show()
            // Returning true consumes the long press so it does not also count as a click.
            true
        })

        recycler_album.layoutManager = GridLayoutManager(context, 3)
        (recycler_album.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_album.adapter = mAdapter

        // Without write-storage permission nothing is loaded and the loading view shows its
        // no-permission state instead.
        if (PermissionChecker.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadData()
        } else {
            loadingView.showNoPermission()
        }
        loadingView.setPermissionBtnColor(Color.WHITE)
        loadingView.setPermissionBtnBorderColor(Color.WHITE)
        // The no-permission button asks for the permission, and only a grant reloads; a refusal
        // leaves the no-permission view in place.
        loadingView.setBtnClickListener {
            PermissionUtils.requestPermission(
                activity,
                "获取私密相册图片",
                object : PermissionUtils.Callback {
                    override fun onGranted() {
                        loadingView.showLoading()
                        loadData()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        bottom_share.setOnClickListener {
            // Exactly one selection goes to shareImage; any other count, zero included, goes to
            // shareImages.
            if (mAdapter.getSelectedItems().size == 1){
                MediaScanner.shareImage(context, mAdapter.getSelectedItems()[0])
            }else {
                MediaScanner.shareImages(context, mAdapter.getSelectedItems(), "分享多张图片")
            }
            exitSelectMode()
        }
        bottom_delete.setOnClickListener {
            // The confirmation text embeds the current selection count.
            QMUIDialog.MessageDialogBuilder(context)
                .setMessage("确定删除选中的" + mAdapter.getSelectedCount() + "张图片吗？")
                .addAction("取消", dismissListener)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()

                    // The bar is hidden right away rather than waiting for exitSelectMode, which
                    // does not hide it itself.
                    ll_album_op.visibility = View.GONE
                    // lifecycleScope runs this on the main thread, so the adapter can be changed
                    // directly; each selected path is deleted from disk, the grid and imagePaths.
                    lifecycleScope.launch {
                        showLoading("")
                        mAdapter.getSelectedItems().forEach {
                            FileUtils.deleteFile(it)
                            mAdapter.remove(it)
                            imagePaths.remove(it)
                        }
                        hideLoading()
                        exitSelectMode()
                    }
                }.show()
        }
    }


    /**
     * Shared cancel action for the bulk-delete and single-delete dialogs; it only closes the
     * dialog.
     */
    private val dismissListener = QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() }

    /**
     * Adds the top bar's more button; exitSelectMode calls this again after clearing the bar, so
     * the button is not lost.
     */
    private fun bindMoreButton() {
        topBarLayout.addRightImageButton(
            R.mipmap.ic_album_more,
            R.id.topbar_right_btn
        ).setOnClickListener { v: View -> showMoreMenu(v) }
    }


    @SuppressLint("InflateParams")
    private fun showMoreMenu(view: View) {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.menu_album_more, null)
        val popup =
            QMUIPopups.popup(context, QMUIDisplayHelper.dp2px(context, 140))
        popup.radius(0)
        popup.borderWidth(0)
        popup.arrow(false)
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
        popup.view(layout)
        popup.skinManager(QMUISkinManager.defaultInstance(context))
        popup.edgeProtection(QMUIDisplayHelper.dp2px(context, 12))
        popup.offsetYIfBottom(-QMUIDisplayHelper.dp2px(context, 10))
        popup.animStyle(3)

        layout.findViewById<TextView>(R.id.popup_menu_select).setOnClickListener {
            popup.dismiss()
            // Each menu action waits 200 ms after the popup is dismissed before it runs.
            view.postDelayed({ enterSelectMode() }, 200)
        }
        layout.findViewById<TextView>(R.id.popup_menu_add).setOnClickListener {
            popup.dismiss()
            view.postDelayed({ triggerAction() }, 200)
        }
        layout.findViewById<TextView>(R.id.byTimeDesc).setOnClickListener {
            popup.dismiss()
            view.postDelayed({ changeSort(1) }, 200)
        }
        layout.findViewById<TextView>(R.id.byTimeAsc).setOnClickListener {
            popup.dismiss()
            view.postDelayed({ changeSort(2) }, 200)
        }
        layout.findViewById<TextView>(R.id.bySizeAsc).setOnClickListener {
            popup.dismiss()
            view.postDelayed({ changeSort(3) }, 200)
        }
        layout.findViewById<TextView>(R.id.bySizeDesc).setOnClickListener {
            popup.dismiss()
            view.postDelayed({ changeSort(4) }, 200)
        }
        // All four check marks start hidden, and the when block below then shows only the one that
        // matches sortType.
        val single_time_desc = layout.findViewById<ImageView>(R.id.iv_menu_time_desc)
        single_time_desc.visibility = View.GONE
        val single_time_asc = layout.findViewById<ImageView>(R.id.iv_menu_time_asc)
        single_time_asc.visibility = View.GONE
        val single_size_asc = layout.findViewById<ImageView>(R.id.iv_menu_size_asc)
        single_size_asc.visibility = View.GONE
        val single_size_desc = layout.findViewById<ImageView>(R.id.iv_menu_size_desc)
        single_size_desc.visibility = View.GONE
        when (sortType) {
            1 -> single_time_desc.visibility = View.VISIBLE
            2 -> single_time_asc.visibility = View.VISIBLE
            3 -> single_size_asc.visibility = View.VISIBLE
            4 -> single_size_desc.visibility = View.VISIBLE
        }

        popup.show(view)
    }

    /**
     * Leaves select mode and rebuilds the default top bar: a back button that finishes the
     * activity and the more button.
     */
    private fun exitSelectMode() {
        mAdapter.setSelectMode(false)
        topBarLayout.removeAllLeftViews()
        topBarLayout.removeAllRightViews()
        topBarLayout.addLeftBackImageButton().setOnClickListener { finish() }
        bindMoreButton()
    }

    private fun enterSelectMode() {
        // An item count of 1 means the grid holds only the add cell, so there is nothing to select
        // and only a tip is shown.
        if (mAdapter.itemCount == 1) {
            showNormalTip(topBarLayout, "暂无可选择图片")
            return
        }
        mAdapter.setSelectMode(true)
        topBarLayout.removeAllLeftViews()
        topBarLayout.removeAllRightViews()
        // Replaces the back button with a select-all text button that selects every item in the
        // adapter.
        topBarLayout.addLeftTextButton("全选", R.id.qmui_topbar_item_left_back).apply {
            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.topbar_btn_color_light
                )
            )
            setOnClickListener {
                mAdapter.selectAll()
            }
        }
        topBarLayout.addRightTextButton("取消", R.id.topbar_right_btn)
            .setOnClickListener {
                // exitSelectMode already restores the default top bar, and the lines after it
                // clear the bar and add the same two buttons again.
                exitSelectMode()
                topBarLayout.removeAllLeftViews()
                topBarLayout.removeAllRightViews()
                topBarLayout.addLeftBackImageButton().apply {
                    setOnClickListener { finish() }
                }
                topBarLayout.addRightImageButton(
                    R.mipmap.ic_album_more,
                    R.id.topbar_right_btn
                ).setOnClickListener { v: View ->
                    showMoreMenu(v)
                }
            }
    }

    /**
     * Deletes one image after confirmation, removing it from disk, the grid and imagePaths, and
     * then shows a success tip.
     */
    private fun showDeleteDialog(path: String) {
        QMUIDialog.MessageDialogBuilder(context)
            .setMessage("确定删除？")
            .addAction("取消", dismissListener)
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                FileUtils.deleteFile(path)
                mAdapter.remove(path)
                imagePaths.remove(path)
                showTopBarTip(topBarLayout, "删除成功")
            }.show()
    }

    private fun changeSort(sortType: Int) {
        // Choosing the current order does nothing, so no thread is started and the list is not
        // rebuilt.
        if (this.sortType == sortType) {
            return
        }
        this.sortType = sortType
        // Sorting reads modification times or file lengths from disk, so it runs on a worker
        // thread, and the list with a new "" header is set on the UI thread.
        thread {
            sortImages()
            runOnUiThread {
                mAdapter.setList(ArrayList<String>().apply {
                    add("")
                    addAll(imagePaths)
                })
            }
        }
    }

    private class TimeDescComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            // The arguments are swapped for descending order: a file modified at 200 and one at
            // 100 compare as compareValues(100, 200), which is negative, so the file modified at
            // 200 comes first.
            return compareValues(File(s2).lastModified(), File(s1).lastModified())
        }
    }

    private class TimeAscComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            return compareValues(File(s1).lastModified(), File(s2).lastModified())
        }
    }

    private class SizeDescComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            // For a 10-byte file s1 and a 20-byte file s2 this gives compareValues(20, 10), which
            // is positive, so the 20-byte file comes first.
            return compareValues(File(s2).length(), File(s1).length())
        }
    }

    private class SizeAscComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            return compareValues(File(s1).length(), File(s2).length())
        }
    }

    private fun sortImages() {
        // A sortType outside 1 to 4 leaves imagePaths in directory-listing order.
        val comparator = when (sortType) {
            1 -> TimeDescComparator()
            2 -> TimeAscComparator()
            3 -> SizeAscComparator()
            4 -> SizeDescComparator()
            else -> return
        }
        // Lists with zero or one path are already in order, so the comparator is never built into
        // a sort call for them.
        if (imagePaths.size <= 1) return
        imagePaths.sortWith(comparator)
    }

    private fun loadData() {
        // The list is cleared on the calling thread before the worker fills it again.
        imagePaths.clear()
        thread {
            val path: String = App.getContext().getPrivatePath()
            // Private images are stored with a ".p" suffix
            File(path).list()?.forEach {
                if (it.endsWith(".p")) {
                    imagePaths.add("$path/$it")
                }
            }
            sortImages()
            runOnUiThread {
                loadingView.hide()
                // The empty first item is the add-image cell
                mAdapter.setList(ArrayList<String>().apply {
                    add("")
                    addAll(imagePaths)
                })
            }
        }
    }

    /**
     * Moves one private image back to the image folder; the coroutine runs on the main thread, so
     * the adapter is changed directly.
     */
    private fun movePrivate(path: String) {
        lifecycleScope.launch {
            showLoading("正在移出")
            try {
                // The target name is taken from the text between the last "/" and the last ".",
                // which drops the ".p": "/priv/cat.jpg.p" becomes "<img>/cat.jpg".
                val target = "${App.getContext().getImgPath()}/${
                    path.substring(
                        path.lastIndexOf("/") + 1,
                        path.lastIndexOf(".")
                    )
                }"
                // The private copy is deleted only once the copy succeeded, and the new file is
                // then registered with the media store so the gallery shows it again.
                check(FileUtils.copyFile(path, target))
                FileUtils.deleteFile(path)
                MediaUtils.refreshMedia(context, target)
                hideLoading()

                // The grid and imagePaths are updated only after the copy, delete and media
                // refresh have all finished.
                mAdapter.remove(path)
                imagePaths.remove(path)
                showTopBarTip(topBarLayout, "移出成功")
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
                showTopBarTip(topBarLayout, "移出失败")
            }

        }
    }
}
