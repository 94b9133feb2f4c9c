// Stand-in for the WlMedia player (com.ywl5320.wlmedia): playback has ended.
package com.ywl5320.wlmedia.listener;

import com.ywl5320.wlmedia.enums.WlComplete;

public interface WlOnCompleteListener {
    void onComplete(WlComplete complete);
}
