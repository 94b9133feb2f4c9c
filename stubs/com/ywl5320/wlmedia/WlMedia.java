// Stand-in for the WlMedia player (com.ywl5320.wlmedia): decodes nothing; reads the source's length and runs a playback clock that reports time and completion.
package com.ywl5320.wlmedia;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ywl5320.wlmedia.enums.WlCodecType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.listener.WlOnCompleteListener;
import com.ywl5320.wlmedia.listener.WlOnPreparedListener;
import com.ywl5320.wlmedia.listener.WlOnTimeInfoListener;

public class WlMedia {
    private static final long TIME_INFO_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String source;
    private WlOnPreparedListener onPreparedListener;
    private WlOnTimeInfoListener onTimeInfoListener;
    private WlOnCompleteListener onCompleteListener;

    /** Seconds; 0 when the length could not be read. */
    private double duration = 0;
    private double currentTime = 0;
    private long lastTick;
    private boolean playing = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            // With an unknown length the clock runs until paused or exited.
            if (duration > 0 && currentTime >= duration) {
                currentTime = duration;
                playing = false;
                if (onTimeInfoListener != null) onTimeInfoListener.onTimeInfo(currentTime, duration);
                if (onCompleteListener != null) onCompleteListener.onComplete(WlComplete.WL_COMPLETE_EOF);
                return;
            }
            if (onTimeInfoListener != null) onTimeInfoListener.onTimeInfo(currentTime, duration);
            handler.postDelayed(this, TIME_INFO_INTERVAL);
        }
    };

    /**
     * The play model is ignored here and nothing is decoded, so audio-only and audio-with-video
     * sources run the same clock; only the duration is read from the source.
     */
    public void setPlayModel(WlPlayModel playModel) {
    }

    public void setCodecType(WlCodecType codecType) {
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOnPreparedListener(WlOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnTimeInfoListener(WlOnTimeInfoListener listener) {
        this.onTimeInfoListener = listener;
    }

    public void setOnCompleteListener(WlOnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public double getDuration() {
        return duration;
    }

    public void prepared() {
        duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) duration = Long.parseLong(ms) / 1000.0;
        } catch (Exception e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        currentTime = 0;
        handler.post(() -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
    }

    public void start() {
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        if (!playing) return;
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (playing) return;
        start();
    }

    public void seek(double seconds) {
        advance();
        currentTime = seconds;
    }

    public void exit() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) currentTime += (now - lastTick) / 1000.0;
        lastTick = now;
    }
}
