// Stand-in for the WlMedia player (com.ywl5320.wlmedia): time formatting.
package com.ywl5320.wlmedia.util;

import java.util.Locale;

public class WlTimeUtil {

    /**
     * 75 gives "01:15"; from an hour on the hours are shown too, 3725 gives "01:02:05".
     */
    public static String secdsToDateFormat(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
