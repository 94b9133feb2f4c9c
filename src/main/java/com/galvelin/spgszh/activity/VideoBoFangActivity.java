/*
 * Plays the media at the "urlPath" extra with WlMedia on a WlSurfaceView, with a seek bar, a time
 * label and pause and play buttons. initView only sets up the player and its listeners. Playback
 * starts in a chain: the surface reports it is ready, the player is prepared, and onPrepared
 * stores the duration and starts playing. Time ticks update the label and the seek bar, and
 * releasing the bar seeks. When playback completes, the wancheng flag is set, so the next tap on
 * play prepares the media again instead of resuming. The player is shut down in onDestroy.
 */
package com.galvelin.spgszh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlCodecType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.listener.WlOnCompleteListener;
import com.ywl5320.wlmedia.listener.WlOnPreparedListener;
import com.ywl5320.wlmedia.listener.WlOnTimeInfoListener;
import com.ywl5320.wlmedia.listener.WlOnVideoViewListener;
import com.ywl5320.wlmedia.surface.WlSurfaceView;
import com.ywl5320.wlmedia.util.WlTimeUtil;

public class VideoBoFangActivity extends BaseActivity {

    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_view_1)
    LinearLayout myView1;
    @BindView(R.id.wlsurfaceview)
    WlSurfaceView wlsurfaceview;
    /**
     * Created once in initView and used by every listener and click handler, up to exit in
     * onDestroy.
     */
    private WlMedia wlMedia;
    /**
     * Total length, in the same units as the tick times. It stays 0 until onPrepared sets it.
     */
    private double duration;
    private String url;
    @BindView(R.id.my_anting_iv)
    ImageView myAntingIv;
    @BindView(R.id.my_bofang_iv)
    ImageView myBofangIv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Seek target in the same units as duration. Each progress change updates it, and it is used
     * when the bar is released.
     */
    private int seek_per = 0;
    /**
     * True while the user holds the seek bar; the time ticks then leave the bar where it is held.
     */
    private boolean tuodong = false;
    /**
     * True once playback has ended; play then prepares the media again instead of resuming.
     */
    private boolean wancheng = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_video_bo_fang;
    }

    @Override
    protected void initView() {
        initStatusBar(VideoBoFangActivity.this,false,false);
        // The title and the extra layout are hidden, and the left icon is swapped for this
        // screen's icon.
        myTitleTv.setVisibility(View.GONE);
        myView1.setVisibility(View.GONE);
        myLeftIv.setImageResource(R.drawable.jiantou_icon_touying);
        Intent intent = getIntent();
        url =  intent.getStringExtra("urlPath");
        wlMedia = new WlMedia();
        wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_AUDIO_VIDEO);
        // Playback decodes both audio and video through MediaCodec.
        wlMedia.setCodecType(WlCodecType.CODEC_MEDIACODEC);
        wlMedia.setSource(url);
        // The surface is given the player here; preparing waits for its initSuccess callback
        // below.
        wlsurfaceview.setWlMedia(wlMedia);
        wlMedia.setOnPreparedListener(new WlOnPreparedListener() {
            @Override
            public void onPrepared() {
                // The duration is read before start, so the first tick already has the length it
                // divides by.
                duration = wlMedia.getDuration();
                wlMedia.start();
            }
        });
        wlMedia.setOnTimeInfoListener(new WlOnTimeInfoListener() {
            @Override
            public void onTimeInfo(double currentTime, double bufferTime) {
                // The label shows elapsed and total time, both truncated to whole seconds before
                // formatting.
                tvTime.setText(WlTimeUtil.secdsToDateFormat((int)currentTime) + "/" + WlTimeUtil.secdsToDateFormat((int)duration));
                // Progress is the percent played. For example, currentTime=30 with duration=120 gives 25.
                // The 0–100 scale relies on the seek bar's max being 100.
                int percent = (int)((currentTime * 100) / duration);
                if (!tuodong) {
                    seekBar.setProgress(percent);
                }
            }
        });
        wlMedia.setOnCompleteListener(new WlOnCompleteListener() {
            @Override
            public void onComplete(WlComplete wlComplete) {
                try {
                    // On completion the play button replaces the pause button, and the time label
                    // and bar are reset to zero.
                    myAntingIv.setVisibility(View.GONE);
                    myBofangIv.setVisibility(View.VISIBLE);
                    tvTime.setText("00:00/00:00");
                    seekBar.setProgress(0);
                    wancheng = true;
                }catch (Exception e){
                    // Any exception thrown while resetting the views is only logged, so the
                    // callback does not throw.
                    Log.e("111111111111222",e.getMessage());
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for setProgress from onTimeInfo, since fromUser is ignored. So seek_per
                // follows playback too, except while the bar is held. For example, progress 25
                // with duration 120 gives 30.
                seek_per = (int)(seekBar.getProgress() * duration / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this is true, playback ticks stop moving the bar under the user's finger.
                tuodong = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the bar is released, using the last seek_per computed
                // from the bar. For example, releasing at 50 with a duration of 120 seeks to 60.
                tuodong = false;
                wlMedia.seek(seek_per);
            }
        });
        // Playback is prepared once the surface is ready
        wlsurfaceview.setOnVideoViewListener(new WlOnVideoViewListener() {
            @Override
            public void initSuccess() {
                wlMedia.prepared();
            }

            @Override
            public void moveX(double per, int type) {

            }

            @Override
            public void moveLeft(double per, int type) {

            }

            @Override
            public void moveRight(double per, int type) {

            }

            @Override
            public void onSingleClick() {

            }

            @Override
            public void onDoubleClick() {

            }
        });
    }

    @Override
    protected void setDatalogic() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, this shuts down the player whether or not playback ever
        // started.
        wlMedia.exit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * A single handler serves the back arrow, pause and play. Pause and play swap which of the two
     * buttons is visible.
     */
    @OnClick({R.id.my_left_iv, R.id.my_anting_iv, R.id.my_bofang_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_anting_iv:
                // Pausing hides the pause button and shows the play button, the same state that
                // completion leaves.
                wlMedia.pause();
                myAntingIv.setVisibility(View.GONE);
                myBofangIv.setVisibility(View.VISIBLE);
                break;
            case R.id.my_left_iv:
                finish();
                break;
            case R.id.my_bofang_iv:
                if (wancheng) {
                    // A finished player does not resume; preparing again plays from the start.
                    wancheng = false;
                    wlMedia.prepared();
                } else {
                    wlMedia.resume();
                }
                // Both play branches end with the pause button showing.
                myAntingIv.setVisibility(View.VISIBLE);
                myBofangIv.setVisibility(View.GONE);
                break;
        }
    }
}
