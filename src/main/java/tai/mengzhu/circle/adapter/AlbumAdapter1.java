/*
 * Lists local video entries, each with a name, a time or duration line, a formatted size and a
 * cover thumbnail that Glide loads from the entry's url.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaUtils;
import com.tubiaoyc.ruanj.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumAdapter1 extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public AlbumAdapter1(
           List<LocalVideoInfo> videoInfos) {
        super(R.layout.item_ablum,videoInfos);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final LocalVideoInfo videoInfo) {
        baseViewHolder.setText(androidx.media.R.id.title, videoInfo.getName());
        // When getShowCreateTime is true, the duration value is read as epoch milliseconds and
        // shown as a date-time in the device's default time zone. Otherwise MediaUtils formats it
        // as a playback length.
        baseViewHolder.setText(
                R.id.duration,
                videoInfo.getShowCreateTime()
                        ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(videoInfo.getDuration()))
                        : MediaUtils.formatDuration(videoInfo.getDuration()));
        baseViewHolder.setText(R.id.size, MediaUtils.formatSize(videoInfo.getSize()));

        Glide.with(getContext()).load(videoInfo.getUrl()).into((ImageView) baseViewHolder.getView(R.id.cover));
    }

}
