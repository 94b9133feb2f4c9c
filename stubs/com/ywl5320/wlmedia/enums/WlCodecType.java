// Stand-in for the WlMedia player (com.ywl5320.wlmedia): decoder choice.
package com.ywl5320.wlmedia.enums;

public enum WlCodecType {
    CODEC_MEDIACODEC
}
