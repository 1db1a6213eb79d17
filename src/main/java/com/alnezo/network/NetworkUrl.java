package com.alnezo.network;

import android.net.Uri;

import com.alnezo.util.EncryptUtil;

public class NetworkUrl
{
    /** 接入环境 */
    public static final String USEASTORE = "useastore";
    public static final String ANDROID = "android";

    /**
     * 用户登录.
     *
     * @param user 用户名.
     * @param pwd 密码.
     * @return String.
     */
    public static String usersLogin(String user, String pwd)
    {
        return NetworkAPI.USERS_LOGIN + "user=" + user
                + EncryptUtil.getMD5(user + "YOUR_SIGN_SALT") + "&pwd="
                + EncryptUtil.getMD5(pwd) + "&source=" + USEASTORE;
    }

    public static String usersLoginSNS(String source, String sns_id)
    {
        return NetworkAPI.USERS_LOGIN + "&source=" + source + "&sns_id="
                + sns_id;
    }

    /**
     * 用户注册
     *
     * @param deviceuuid
     * @param timestamp
     * @param longitude
     * @param latitude
     * @param user
     * @param nickname
     * @param pwd
     * @param companycode
     * @return 注册请求地址
     */
    public static String usersRegister(String deviceuuid, String timestamp,
            String longitude, String latitude, String user, String nickname,
            String pwd,
            String companycode)
    {
        return NetworkAPI.USERS_REGISTER + "device=" + ANDROID + "&deviceuuid="
                + deviceuuid
                + "&timestamp=" + timestamp + EncryptUtil.getMD5(
                timestamp + "YOUR_SIGN_SALT")
                + "&longitude="
                + longitude + "&latitude=" + latitude + "&username=" + user
                + EncryptUtil.getMD5(user + "YOUR_SIGN_SALT") + "&nickname="
                + Uri.encode(nickname) + "&password=" + EncryptUtil.getMD5(pwd) + "&source="
                + USEASTORE + "&mobile=" + user + "&companycode="
                + companycode;
    }

    public static String usersRegisterSNS(String deviceuuid, String timestamp,
            String longitude,
            String latitude, String nickname, String avatar, String sex,
            String source,
            String sns_id)
    {
        return NetworkAPI.USERS_REGISTER + "device=" + ANDROID + "&deviceuuid="
                + deviceuuid
                + "&timestamp=" + timestamp + EncryptUtil.getMD5(
                timestamp + "YOUR_SIGN_SALT")
                + "&longitude="
                + longitude + "&latitude=" + latitude + "&nickname="
                + nickname + "&avatar=" + avatar + "&gender=" + sex
                + "&source=" + source + "&sns_id=" + sns_id;
    }

    /**
     * 账单记录列表
     *
     * @param mid 用户id
     * @param offset 页数
     * @param count 一页多少条
     */
    public static String orderList(int mid, int offset, int count)
    {
        return NetworkAPI.ORDER_LIST + "mid=" + mid + "&offset=" + offset
                + "&count=" + count;
    }

    /**
     * 获取消费记录列表
     *
     * @param mid 用户id
     * @param offset 页数
     * @param count 一页多少条
     */
    public static String cardRecord(int mid, int offset, int count)
    {
        String key = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.CARD_RECORD + "key=" + key + "&offset=" + offset
                + "&count=" + count;
    }

    /**
     * 获取二维码
     *
     * @param vcode 二维码
     */
    public static String orderQrcode(String vcode)
    {
        return NetworkAPI.ORDER_QRCODE + "vcode=" + vcode;
    }

    /**
     * 充值密码激活
     *
     * @param mid 用户ID
     * @param password 充值密码
     */
    public static String cardActivation(int mid, String password)
    {
        String key = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.CARD_ACTIVATION + "key=" + key + "&password="
                + password;
    }

    /**
     * 生成支付凭证
     *
     * @param charge 支付凭证
     */
    public static String pingppCharge(String charge)
    {
        return NetworkAPI.PINGPP_CHARGE + "data=" + charge;
    }

    /**
     * 获取会员卡可用余额
     *
     * @param mid 用户ID
     */
    public static String cardBalance(int mid)
    {
        String key = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.CARD_BALANCE + "key=" + key;
    }

    /**
     * 充值接口
     *
     * @param mid 用户ID
     * @param recharge 充值金额
     */
    public static String cardRecharge(int mid, int recharge)
    {
        String key = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.CARD_RECHARGE + "key=" + key + "&money=" + recharge;
    }

    /**
     * 生成订单
     *
     * @param mid 用户ID
     * @param tid 课程ID
     * @param csid 学校ID
     * @param tname 课程名称
     * @param cname 学校名称
     * @param count 数量
     * @param rmb 金额
     * @param totalPrice 总金额
     * @param outTradeNo 订单号前缀
     */
    public static String orderAdd(int mid, int tid, int csid, String tname,
            String cname, int count, int rmb, int totalPrice, String outTradeNo)
    {
        return NetworkAPI.ORDER_ADD + "mid=" + mid + "&tid=" + tid + "&cid="
                + csid + "&tname=" + tname + "&cname=" + cname + "&count="+count+"&price=" + rmb
                + "&totalPrice=" + totalPrice + "&status=10&outTradeNo="
                + outTradeNo + System.currentTimeMillis();
    }

    /**
     * 查看订单详情
     *
     * @param oid 订单编号
     */
    public static String orderPayment(int oid)
    {
        return NetworkAPI.ORDER_PAYMENT + "orderid=" + oid + "&addition=0";
    }

    /**
     * 发送注册验证码
     *
     * @param mobile 手机号
     * @return String.
     */
    public static String registerVerification(String mobile)
    {
        return NetworkAPI.REGISTER_VERIFICATION + "username=" + mobile
                + EncryptUtil.getMD5(mobile + "YOUR_SIGN_SALT");
    }

    /**
     * 发送找回密码验证码
     *
     * @param mobile 手机号
     */
    public static String verificationSend(String mobile)
    {
        return NetworkAPI.VERIFICATION_SEND + "mobile=" + mobile + "&mid=0";
    }

    /**
     * 修改用户密码.
     *
     * @param vcode 验证码.
     * @param mobile 手机号.
     * @param password 密码.
     * @return String.
     */
    public static String passwordChange(String vcode, String mobile,
            String password)
    {
        return NetworkAPI.PASSWORD_CHANGE + "key=" + mobile
                + EncryptUtil.getMD5(mobile + "YOUR_SIGN_SALT") + "&vcode="
                + vcode + "&mobile=" + mobile + "&password="
                + EncryptUtil.getMD5(password);
    }

    /**
     * 判断验证码是否正确
     *
     * @param mobile 手机号
     * @param code 验证码
     * @return Sting.
     */
    public static String verificationJudge(String mobile, String code)
    {
        return NetworkAPI.VERIFICATION_JUDGE + "mobile=" + mobile + "&mid=" + 0
                + "&code=" + code;
    }

    /**
     * 判断验证码是否正确
     *
     * @param mobile 手机号
     * @param mid 用户mid
     * @param code 验证码
     * @return Sting.
     */
    public static String verificationJudge(String mobile, String mid,
            String code)
    {
        return NetworkAPI.VERIFICATION_JUDGE + "&code=" + code + "&mid=" + mid
                + "&mobile=" + mobile;
    }

    /**
     * 修改用户信息-昵称, 性别, 头像, 城市.
     *
     * @param mid 用户ID.
     * @param key 更新的KEY.
     * @param value 更新的value.
     * @return string.
     */
    public static String usersUserInfo(String mid, String key, String value)
    {
        String user = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.USERS_USERINFO + "user=" + user + "&" + key + "="
                + Uri.encode(value);
    }

    /**
     * 修改用户信息 - 用户密码.
     *
     * @param mid 用户ID.
     * @param oldpassword 旧密码.
     * @param newpassword 新密码.
     * @return string.
     */
    public static String usersUserInfoPassword(String mid, String oldpassword,
            String newpassword)
    {
        String user = mid + EncryptUtil.getMD5(mid + "YOUR_SIGN_SALT");
        return NetworkAPI.USERS_USERINFO + "user=" + user + "&oldpwd="
                + EncryptUtil.getMD5(oldpassword)
                + "&newpwd="
                + EncryptUtil.getMD5(newpassword);
    }

    /**
     * 利用URL修改用户信息--头像.
     *
     * @param mid 用户ID.
     * @return String.
     */
    public static String usersUserinfoAvatar(int mid)
    {
        return NetworkAPI.USERS_USERINFO + "user=" + mid + EncryptUtil.getMD5(
                mid + "YOUR_SIGN_SALT")
                + "&avatar=avatar_url";
    }

    /**
     * 上传服务端文件
     *
     * @param localUrl 文件URL.
     * @param localFileName 文件名.
     * @return String.
     */
    public static String filePost(String localUrl, String localFileName)
    {
        return NetworkAPI.FILE_POST + "key=" + localFileName + EncryptUtil.getMD5(
                localFileName + "YOUR_SIGN_SALT") + "&type=" + 6
                + "&local_file_url="
                + localUrl + "&local_file_name=" + localFileName;
    }

    /**
     * kiklink新闻页面
     *
     * @param id 新闻id
     */
    public static String alnezoSpecial(String id)
    {
        return NetworkAPI.ALNEZO_SPECIAL + "sid=" + id;
    }

    /**
     * 压缩图片（大）
     *
     * @param url 图片地址
     * @return 压缩后的图片地址
     */
    public static String compress_large_image(String url)
    {
        return url + "@750w_420h_1e_1c_1o_100Q.png";
    }

    /**
     * 压缩图片（中）
     *
     * @param url 图片地址
     * @return 压缩后的图片地址
     */
    public static String compress_medium_image(String url)
    {
        return url + "@330w_1e_1c_1o_100Q.png";
    }

    /**
     * 压缩图片（小）
     *
     * @param url 图片地址
     * @return 压缩后的图片地址
     */
    public static String compress_small_image(String url)
    {
        return url + "@210w_1e_1c_1o_100Q.png";
    }

    /**
     * 压缩图片（极小）
     *
     * @param url 图片地址
     * @return 压缩后的图片地址
     */
    public static String compress_icon_image(String url)
    {
        return url + "@120w_1e_1c_1o_100Q.png";
    }
}
