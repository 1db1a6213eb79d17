/*
 * Part of the stand-in for the Umeng share SDK; see UMSocialService.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
