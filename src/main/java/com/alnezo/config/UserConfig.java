/*
 * Defines the key names for user and app state, such as login flags, profile fields, location and
 * search history. Each value is the same text as its constant's name.
 */
package com.alnezo.config;

public class UserConfig {

    /**
     * Code that records or reads a value matches it by this exact string, so changing a string
     * leaves anything recorded under the old one unreachable.
     */
    public static final String FIRST_OPEN = "FIRST_OPEN";              //是否是首次打开应用
    /**
     * Separate from SNS_LOGINED below; the two flags are independent strings, and nothing here
     * ties them together.
     */
    public static final String LOGINED = "LOGINED";                    //用户是否登陆
    public static final String USERNAME = "USERNAME";                  //用户的名称
    public static final String MOBILE = "MOBILE";                      //用户的手机
    public static final String CARD_NUMBER = "CARD_NUMBER";            //用户的卡号
    public static final String BALANCE = "BALANCE";                    //用户的余额
    public static final String AVATAR = "AVATAR";                      //用户的头图
    public static final String NICKNAME = "NICKNAME";                  //用户的昵称
    public static final String GENDER = "GENDER";                      //用户的性别
    public static final String MID = "MID";                            //用户的ID
    public static final String COMPANY = "COMPANY";                    //所在公司
    public static final String ADDRESS = "ADDRESS";                    //用户地址
    public static final String LONGITUDE = "LONGITUDE";                //经度
    public static final String LATITUDE = "LATITUDE";                  //纬度
    public static final String OFUSERNAME = "OFUSERNAME";              //用户的聊天账号
    public static final String INTEREST = "INTEREST";                  //用户的爱好
    public static final String AGE = "AGE";                            //用户年龄
    /**
     * Pairs with INTEREST above as its own key, so the count and the interest value are kept apart
     * and are not derived from each other.
     */
    public static final String INTEREST_NUMBER = "INTEREST_NUMBER";    //用户爱好的数量
    public static final String SNS_LOGINED = "SNS_LOGINED";            //第三方登陆
    public static final String LOCATION = "LOCATION";                  //用户的当前位置
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";      //用户搜索记录
    /**
     * The only key without a description; like the rest, its value equals its name.
     */
    public static final String VIP = "VIP";

}
