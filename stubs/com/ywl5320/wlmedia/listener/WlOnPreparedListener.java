// Stand-in for the WlMedia player (com.ywl5320.wlmedia): the source is ready to play.
package com.ywl5320.wlmedia.listener;

public interface WlOnPreparedListener {
    void onPrepared();
}
