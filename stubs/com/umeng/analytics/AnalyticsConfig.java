/*
 * Stand-in for the Umeng analytics SDK, which cannot be had here: its calls have no effect.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
