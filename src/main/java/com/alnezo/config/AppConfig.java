/*
 * Holds app-wide string constants: a user identifier, WeChat app id and secret, a default
 * interface parameter, and keys for server data, sharing and client login. As compile-time
 * constants their values are copied into any code that reads them.
 */
package com.alnezo.config;

public class AppConfig {

    public static final String UUID = "YOUR_UUID";                                        //用户标示
    public static final String WX_APPID = "YOUR_WX_APPID";                                //微信
    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";                        //微信
    public static final String V = "1";                                                   //默认接口参数
    public static final String THREEDSKEY = "YOUR_THREEDSKEY";                            //向服务器传递数据密钥
    public static final String SHARE_KEY = "YOUR_SHARE_KEY";                              //分享认证秘钥
    public static final String SKEY = "YOUR_SKEY";                                        //客户端登陆密钥
}
