/*
 * Part of the stand-in for the Umeng share SDK; see UMSocialService.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { SINA, WEIXIN, WEIXIN_CIRCLE }
