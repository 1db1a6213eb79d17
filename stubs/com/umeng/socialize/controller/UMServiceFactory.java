/*
 * Part of the stand-in for the Umeng share SDK; see UMSocialService.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
