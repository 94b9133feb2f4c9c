// Stand-in for the WlMedia player (com.ywl5320.wlmedia): events of the video surface.
package com.ywl5320.wlmedia.listener;

public interface WlOnVideoViewListener {
    void initSuccess();

    void moveX(double per, int type);

    void moveLeft(double per, int type);

    void moveRight(double per, int type);

    void onSingleClick();

    void onDoubleClick();
}
