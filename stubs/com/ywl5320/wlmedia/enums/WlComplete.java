// Stand-in for the WlMedia player (com.ywl5320.wlmedia): why playback ended.
package com.ywl5320.wlmedia.enums;

public enum WlComplete {
    WL_COMPLETE_EOF
}
