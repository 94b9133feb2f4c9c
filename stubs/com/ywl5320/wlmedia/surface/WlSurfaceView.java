// Stand-in for the WlMedia player (com.ywl5320.wlmedia): the video surface; it only tells the listener when it is ready, nothing is drawn.
package com.ywl5320.wlmedia.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.listener.WlOnVideoViewListener;

public class WlSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private WlMedia wlMedia;
    private WlOnVideoViewListener onVideoViewListener;
    private boolean initDone = false;

    public WlSurfaceView(Context context) {
        this(context, null);
    }

    public WlSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WlSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setWlMedia(WlMedia wlMedia) {
        this.wlMedia = wlMedia;
    }

    public void setOnVideoViewListener(WlOnVideoViewListener listener) {
        this.onVideoViewListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Where no surface is ever created (no display), being attached counts as ready.
        initSuccess();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initSuccess();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void initSuccess() {
        if (initDone || onVideoViewListener == null) return;
        initDone = true;
        onVideoViewListener.initSuccess();
    }
}
