/*
 * Stand-in for the Umeng analytics SDK, which cannot be had here: its calls have no effect.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onProfileSignOff() {
    }
}
