/*
 * Plays one audio track from the "urlPath" intent extra with WlMedia in audio-only mode, with a
 * spinning image, a time label and a seek bar. initView configures the player and every listener.
 * Playback starts in steps: the surface view's initSuccess calls prepared(), then onPrepared reads
 * the duration and starts the track. During playback, onTimeInfo drives the label and the bar, a
 * released drag seeks, and onComplete resets the screen and sets wancheng. While wancheng is set,
 * the play button prepares the track again rather than resuming it. onDestroy calls exit on the
 * player.
 */
package com.galvelin.spgszh.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MusicBoFangActivity extends BaseActivity {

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
    @BindView(R.id.my_anting_iv)
    ImageView myAntingIv;
    @BindView(R.id.my_bofang_iv)
    ImageView myBofangIv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.my_view_2)
    RelativeLayout myView2;
    @BindView(R.id.wlsurfaceview)
    WlSurfaceView wlsurfaceview;
    @BindView(R.id.my_zhuan_iv)
    ImageView myZhuanIv;
    /**
     * The string extra comes back null when it is missing, and it is passed to setSource
     * unchanged.
     */
    private String url;

    private WlMedia wlMedia;

    /**
     * Length in seconds from getDuration. It stays 0.0 until onPrepared runs and divides every
     * percent conversion below.
     */
    private double duration;

    /**
     * Spins myZhuanIv while the track plays. It is paused, resumed, ended and restarted together
     * with the player.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Target position in whole seconds, worked out on every progress change and used only when a
     * drag ends.
     */
    private int seek_per = 0;
    /**
     * True while the user holds the seek bar; the time ticks then leave the bar where it is held.
     */
    private boolean tuodong = false;
    /**
     * True once the track has ended; play then prepares it again instead of resuming.
     */
    private boolean wancheng = false;
    @Override
    protected void initView() {
        initStatusBar(this, false, false);
        myTitleTv.setVisibility(View.GONE);
        myView1.setVisibility(View.GONE);
        myLeftIv.setImageResource(R.drawable.jiantou_icon_touying);
        url = getIntent().getStringExtra("urlPath");
        wlMedia = new WlMedia();
        // The player is audio-only, but the surface view is still linked below because its
        // initSuccess is what starts preparing.
        wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
        wlMedia.setCodecType(WlCodecType.CODEC_MEDIACODEC);
        wlMedia.setSource(url);
        wlsurfaceview.setWlMedia(wlMedia);
        // One full turn every 1000 ms at an even speed, repeating forever. It starts right away,
        // before the track is prepared.
        objectAnimator = ObjectAnimator.ofFloat(myZhuanIv,"rotation",0f,360f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();



        // Runs for the first prepare and for each one after the track ends. The duration is read
        // again and playback starts with no tap.
        wlMedia.setOnPreparedListener(new WlOnPreparedListener() {
            @Override
            public void onPrepared() {
                duration = wlMedia.getDuration();
                wlMedia.start();
            }
        });

        wlMedia.setOnTimeInfoListener(new WlOnTimeInfoListener() {
            @Override
            public void onTimeInfo(double currentTime, double bufferTime) {
                // 当前时间，总时长
                tvTime.setText(WlTimeUtil.secdsToDateFormat((int)currentTime) + "/" + WlTimeUtil.secdsToDateFormat((int)duration));
                // 滑动条
                if (!tuodong) {
                    // Progress is the elapsed share of the track in percent: 30 s into a 120 s
                    // track sets 25.
                    seekBar.setProgress((int)(currentTime * 100 / duration));
                }
            }
        });

        wlMedia.setOnCompleteListener(new WlOnCompleteListener() {
            @Override
            public void onComplete(WlComplete wlComplete) {
                // Puts the screen back to its stopped state; any exception is logged by message.
                try {
                    myAntingIv.setVisibility(View.GONE);
                    myBofangIv.setVisibility(View.VISIBLE);
                    tvTime.setText("00:00/00:00");
                    seekBar.setProgress(0);
                    // end() rather than pause(), so that the next play calls start() and the spin
                    // begins again from 0 degrees.
                    objectAnimator.end();
                    wancheng = true;
                }catch (Exception e){
                    Log.e("111111111111222",e.getMessage());
                }

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts percent back to whole seconds: 25 on a 120 s track gives 30. This also
                // runs for progress set by onTimeInfo (not while the bar is held), but only a
                // release applies it.
                seek_per = (int)(seekBar.getProgress() * duration / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tuodong = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tuodong = false;
                // Seeks to the seconds value last computed in onProgressChanged. Clearing tuodong
                // first lets time ticks move the bar again.
                wlMedia.seek(seek_per);
            }
        });



        wlsurfaceview.setOnVideoViewListener(new WlOnVideoViewListener() {
            @Override
            public void initSuccess() {
                // The first prepare waits until the surface reports it is ready.
                wlMedia.prepared();
            }

            // The surface's gesture callbacks are left empty, so drags and taps on it do nothing.
            @Override
            public void moveLeft(double per, int type) {

            }

            @Override
            public void moveRight(double per, int type) {

            }

            @Override
            public void moveX(double per, int type) {

            }

            @Override
            public void onDoubleClick() {

            }

            @Override
            public void onSingleClick() {

            }
        });
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the player when the activity goes away, whether it was playing, paused or
        // finished.
        wlMedia.exit();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_music_bo_fang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base class's onCreate and fills the @BindView fields through
        // MusicBoFangActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.my_left_iv, R.id.my_anting_iv, R.id.my_bofang_iv})
    public void onViewClicked(View view) {
        // Pause and play swap which of the two buttons is visible. The spin pauses and resumes
        // from its current angle; after the track has ended, play starts the track and the spin
        // again.
        switch (view.getId()) {
            case R.id.my_left_iv:
                // Only closes the screen; the player is shut down later in onDestroy.
                finish();
                break;
            case R.id.my_anting_iv:
                // The UI switches to paused: the play button shows and the spin holds its current
                // angle.
                wlMedia.pause();
                myAntingIv.setVisibility(View.GONE);
                myBofangIv.setVisibility(View.VISIBLE);
                objectAnimator.pause();
                break;
            case R.id.my_bofang_iv:
                if (wancheng) {
                    // A finished player does not resume; preparing again plays from the start.
                    wancheng = false;
                    wlMedia.prepared();
                    objectAnimator.start();
                } else {
                    wlMedia.resume();
                    objectAnimator.resume();
                }
                // Both play branches end with the pause button visible.
                myAntingIv.setVisibility(View.VISIBLE);
                myBofangIv.setVisibility(View.GONE);
                break;
        }
    }
}
