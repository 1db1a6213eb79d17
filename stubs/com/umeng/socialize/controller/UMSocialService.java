/*
 * Stand-in for the Umeng share SDK: the share platforms cannot be had here, so every share ends
 * with a failure code, as a share that cannot reach its platform does.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {

    /** the platform could not be reached */
    public static final int SHARE_UNAVAILABLE = 503;

    public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, SHARE_UNAVAILABLE, new SocializeEntity());
    }
}
