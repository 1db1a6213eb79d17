/*
 * Shows a bottom-sheet popup with three share targets plus a cancel image, and sends the share
 * through the Umeng social service. Building it dims the host activity's window, and the dismiss
 * listener restores it. A tap on a target closes the popup and calls performShare with that
 * platform. The share result is reported with a success or error message.
 */
package com.alnezo.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnezo.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import info.wangchen.simplehud.SimpleHUD;

/**
 * 分享的popupWindow
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity      mActivity;
    /**
     * Each popup gets its controller from UMServiceFactory under the key "com.umeng.share". Share
     * content must be set under that same key for postShare to use it.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * The activity is needed for inflating, dimming its window and as the share context. The
     * dimming starts here, before the popup is shown.
     */
    public SharePopupWindow(Activity context) {
        super(context);

        mActivity = context;

        initView(context);
    }

    private void initView(Context context) {
        View view      = mActivity.getLayoutInflater().inflate(R.layout.popup_window_share, null);
        TextView sinaText         = (TextView) view.findViewById(R.id.sinaText);
        TextView wechatText       = (TextView) view.findViewById(R.id.wechatText);
        TextView wechatFriendText = (TextView) view.findViewById(R.id.wechatFriendText);
        ImageView cancelImage      = (ImageView) view.findViewById(R.id.cancelImage);
        sinaText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        wechatFriendText.setOnClickListener(this);
        cancelImage.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The alpha of 0.6 dims the whole activity. Only mOnDismissListener resets it to 1.
        lp.alpha = 0.6f;
        ((Activity) context).getWindow().setAttributes(lp);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new mOnDismissListener());
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch lets the cancel image, which has no case, simply close the
        // popup.
        this.dismiss();
        switch (v.getId()) {
            case R.id.sinaText:
                performShare(SHARE_MEDIA.SINA);
                break;
            case R.id.wechatText:
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechatFriendText:
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    /**
     * Restores full window opacity however the popup is closed.
     */
    private class mOnDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The share runs asynchronously. The result arrives in onComplete, where eCode decides which
     * message is shown.
     */
    private void performShare(SHARE_MEDIA platform) {
        mController.postShare(mActivity, platform, new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                        String showText = "分享成功";
                        // Only code 200 counts as success. Any other code, such as a cancelled or
                        // failed post, shows the failure message.
                        if (eCode == 200) {
                            SimpleHUD.showSuccessMessage(mActivity, showText);
                        } else {
                            showText = "分享失败";
                            SimpleHUD.showErrorMessage(mActivity, showText);
                        }
                        // The popup was already dismissed in onClick before the share started, so
                        // this dismiss runs on a popup that is no longer showing.
                        dismiss();
                    }
                }
        );
    }

}
