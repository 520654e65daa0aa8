/*
 * Plays one video whose path comes in the "url" extra, shows its name as the title and adds
 * standard playback controls.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 播放私密箱里的视频
 */
public class SimplePlayer extends BaseActivity {

    /**
     * The url is handed straight to VideoView.setVideoPath, so it must be a path the player can
     * open.
     */
    public static void start(Context context, String name, String url) {
        context.startActivity(new Intent(context, SimplePlayer.class).putExtra("name", name).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("name"));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        VideoView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("url"));
        // VideoView holds the start until the file is prepared, so calling it right after setting
        // the path is enough.
        video.start();
    }
}
