// Stand-in for the WlMedia player (com.ywl5320.wlmedia): what is played.
package com.ywl5320.wlmedia.enums;

public enum WlPlayModel {
    PLAYMODEL_AUDIO_VIDEO, PLAYMODEL_ONLY_AUDIO
}
