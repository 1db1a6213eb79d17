/*
 * Builds every server URL the client calls as static strings, all fixed once when the class loads,
 * from the alnezo.server system property or a built-in default host. Endpoints under /v1/ end in
 * '?', so a caller such as NetworkUrl appends query parameters straight after them. Endpoints
 * under /API/ and /API2/ are complete paths with no query start. When the property is set, the
 * /v1/, /API/ and /API2/ paths all hang off that one server. Without it, /v1/ goes to the default
 * host with :7086 appended, while /API/ and /API2/ use the host as is. A script snippet for
 * resizing images in a web view sits alongside the URLs.
 */
package com.alnezo.network;

/**
 * Holds only static constants, so it is used by name and never needs an instance. Each value is
 * computed once during class initialisation, so changing alnezo.server after this class has loaded
 * has no effect on any URL.
 */
public class NetworkAPI
{
    /**
     * 服务器地址的设置: the system property alnezo.server (such as http://127.0.0.1:8086) points
     * every address below at that one server.
     */
    private static final String SERVER = System.getProperty("alnezo.server");

    private static final String HOST = SERVER != null ? SERVER : "http://203.0.113.10";

    /** 新的域名地址 */
    public static final String NETWORK_HOST_NEW = HOST + "/API/";

    /** 旧的域名地址 */
    public static final String NETWORK_HOST_OLD = (SERVER != null ? SERVER : HOST + ":7086") + "/v1/";

    /** 用户登录 */
    public static final String USERS_LOGIN =
            NETWORK_HOST_OLD + "users/login.json?";

    /** 用户注册 */
    public static final String USERS_REGISTER =
            NETWORK_HOST_OLD + "users/register.json?";

    /** 获取用户信息 || 修改用户信息 */
    public static final String USERS_USERINFO =
            NETWORK_HOST_OLD + "users/userinfo.json?";

    /** 发送注册验证码 */
    public static final String REGISTER_VERIFICATION =
            NETWORK_HOST_OLD + "users/register/verification.json?";

    /** 发送找回密码类别的验证码 */
    public static final String VERIFICATION_SEND =
            NETWORK_HOST_OLD + "verification/send.json?";

    /** 判断验证码是否正确 */
    public static final String VERIFICATION_JUDGE =
            NETWORK_HOST_OLD + "verification/judge.json?";

    /** 修改密码 */
    public static final String PASSWORD_CHANGE =
            NETWORK_HOST_OLD + "users/password/change.json?";

    /** ping++ 消费获取支付凭证接口 */
    public static final String PINGPP_CHARGE =
            NETWORK_HOST_OLD + "order/pingpp/charge.json?";

    /** 生成订单接口 */
    public static final String ORDER_ADD =
            NETWORK_HOST_OLD + "order/add.json?";

    /** 获取订单的二维码 */
    public static final String ORDER_QRCODE =
            NETWORK_HOST_OLD + "order/qrcode.json?";

    /** 账单记录列表 */
    public static final String ORDER_LIST =
            NETWORK_HOST_OLD + "order/list.json?";

    /** 订单详情 */
    public static final String ORDER_PAYMENT =
            NETWORK_HOST_OLD + "order/payment.json?";

    /** kiklink特殊页面 */
    public static final String ALNEZO_SPECIAL =
            NETWORK_HOST_OLD + "alnezo/special.html?";

    /** 文件Post接口 */
    public static final String FILE_POST =
            NETWORK_HOST_OLD + "file/post.json?";

    /** 获取消费记录列表 */
    public static final String CARD_RECORD =
            NETWORK_HOST_OLD + "card/record.json?";

    /** 获取会员卡可用余额. */
    public static final String CARD_BALANCE =
            NETWORK_HOST_OLD + "card/balance.json?";

    /** 充值密码激活接口. */
    public static final String CARD_ACTIVATION =
            NETWORK_HOST_OLD + "card/password/activation.json?";

    /** 充值接口 */
    public static final String CARD_RECHARGE =
            NETWORK_HOST_OLD + "card/recharge.json?";


    /** 获取当前卡等级下的 卡种、卡面 */
    public static final String GET_CATEGORY = NETWORK_HOST_NEW
            + "getcategory/Getcategory";
    /** 获取当前的版本信息 */
    public static final String GET_VERSION = NETWORK_HOST_NEW + "getversion/get_version";

    /** 通过本人KIKID 获取所属学校信息 */
    public static final String GET_COMPANY = NETWORK_HOST_NEW + "getcompany/get_company";

    /** 获取常用和新增的学校或者公司 */
    public static final String UPDATE_COMPANY = NETWORK_HOST_NEW + "uptcompany/Uptcompany";

    /** 获取商品列表 */
    public static final String GET_INDEX_PRODUCT = NETWORK_HOST_NEW + "getindexproduct/getproduct";

    /** 获取课程列表 */
    public static final String GET_CURRICULUM = NETWORK_HOST_NEW + "getcurriculum/get_curriculum";

    /** 搜索 索引 */
    public static final String SEARCH_INDEX = NETWORK_HOST_NEW + "searchindex/Searchindex";

    /** 获取机构详情 */
    public static final String CLUB_DETAILS = NETWORK_HOST_NEW
            + "clubdetails/club_details";

    /** 获取相似课程 */
    public static final String GET_SIMILAR_CLUB = NETWORK_HOST_NEW
            + "getsimilarclub/getsimilar_club";

    /** 获取系列课图片列表 */
    public static final String GET_MATCH_IMAGES = NETWORK_HOST_NEW
            + "getmatchimages/getmatch_images";

    /** 获取课程列表 */
    public static final String GET_PRODUCT_LIST = NETWORK_HOST_NEW
            + "getproductlist/getproduct_list";

    /** 获取机构列表 */
    public static final String CLUB_LIST = NETWORK_HOST_NEW
            + "clublist/club_list";

    /** 收藏机构 */
    public static final String COLLECT_CLUB = NETWORK_HOST_NEW
            + "collectclub/collect_club";

    /** 取消收藏机构 */
    public static final String DECOLLECT_CLUB = NETWORK_HOST_NEW
            + "delcollectclub/delcollect_club";

    /** 收藏课程商品 */
    public static final String COLLECT_PRODUCE = NETWORK_HOST_NEW
            + "collectproduce/collect_produce";

    /** 取消收藏课程商品 */
    public static final String DECOLLECT_PRODUCE = NETWORK_HOST_NEW
            + "delcollectproduce/delcollect_produce";

    /** 获取收藏机构 */
    public static final String GET_COLLECT_CLUB = NETWORK_HOST_NEW
            + "getcollectclub/getcollect_club";
    /** 获取收藏课程商品 */
    public static final String GET_COLLECT_PRODUCE = NETWORK_HOST_NEW
            + "getcollectproduce/getcollect_produce";
    /** 获取推荐机构 */
    public static final String  RECOMMEND_CLUB = NETWORK_HOST_NEW
            + "recommendclub/recommend_club";
    /** 获取用户兴趣爱好 */
    public static final String USER_INTERSET = NETWORK_HOST_NEW
            + "favorites/user_interset";
    /** 获取所有的运动类型 */
    public static final String GET_ALL_SPORTS_TYPE = NETWORK_HOST_NEW
            + "getallsportstype/getallsports_type";
    /** 绑定用户卡 */
    public static final String USER_KIKCARD = NETWORK_HOST_NEW
            + "userkikcard/user_kikcard";

    /** 获取课程详情 */
    public static final String GET_PRODUCE_DETAILS = HOST + "/API2/producedetails/getproduce_details";
    /** 检查用户订单 */
    public static final String CHECK_ORDER   = HOST + "/API2/getbackend/checkorder";
    /** 获取book数据列表 */
    public static final String BOOK_DATA     = HOST + "/API2/getbackend/planlist";

    /** 获取机构详情 */
    public static final String CLUB_DETAIL   = HOST + "/API2/getbackend/clubdetail";

    /**
     * Meant to be inserted as HTML text, not requested as a URL. When it runs, it walks the img
     * elements present at that moment, setting each width to maxwidth and its height attribute to
     * auto. Images added to the page afterwards are left unchanged. SCREEN_WIDTH is literal text
     * inside the string, not a Java constant, so the width each image gets depends on what that
     * name means when the script executes.
     */
    public static final String WEBVIEW_JS =
            "<script type='text/javascript'>" + "var images = document.getElementsByTagName('img');"
                    + "var i, myimg;"
                      + "var maxwidth=SCREEN_WIDTH;"
                    + "for(i=0;i <images.length;i++)"
                    + "{myimg = images[i];myimg.width = maxwidth;myimg.setAttribute('height', 'auto');}" + "</script>";
}
