/*
 * Models a login reply: a status block with code, message and list total, and a data object with
 * the user's profile and account values. It has only accessors. int fields (mid, vip, age, height)
 * start at 0 and the rest start as null, so missing ints look like real zeros.
 */
package com.alnezo.model;

import java.util.List;

public class UserLogin {

    /**
     * status : {"code":"0000","msg":"正常","totalOnList":11}
     * data : {"background":"","height":0,"nickname":"示例用户","mid":13,"xingming":"null","vip":0,"sign":"","mobile":"","interest":"","extension":"0","company":"示例公司","constellation":"未填写","age":0,"address":"示例地址","pinyin":"SHILIYONGHU","ofusername":"130","gender":"","username":"10000000000","groups":["100000000000000000"],"leagues":"0","avatar":"","collect":"0"}
     */

    private StatusEntity status;
    private DataEntity data;

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public StatusEntity getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Same shape as UserInfo.StatusEntity but a separate type, so one cannot be assigned to the
     * other.
     */
    public static class StatusEntity {
        /**
         * code : 0000
         * msg : 正常
         * totalOnList : 11
         */

        private String code;
        private String msg;
        private int totalOnList;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTotalOnList(int totalOnList) {
            this.totalOnList = totalOnList;
        }

        /**
         * A String, so the sample value keeps its leading zeros and must be compared as text, not
         * as a number.
         */
        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public int getTotalOnList() {
            return totalOnList;
        }
    }

    /**
     * The user's profile data; numeric values are split between int fields and numeric-looking
     * Strings such as extension, leagues and collect.
     */
    public static class DataEntity {
        /**
         * background :
         * height : 0
         * nickname : 示例用户
         * mid : 13
         * xingming : null
         * vip : 0
         * sign :
         * mobile :
         * interest :
         * extension : 0
         * company : 示例公司
         * constellation : 未填写
         * age : 0
         * address : 示例地址
         * pinyin : SHILIYONGHU
         * ofusername : 130
         * gender :
         * username : 10000000000
         * groups : ["100000000000000000"]
         * leagues : 0
         * avatar :
         * collect : 0
         */

        private String background;
        private int height;
        private String nickname;
        /**
         * The user id is an int while ofusername is a String; the two are not linked here.
         */
        private int mid;
        /**
         * The sample shows the text "null" here, not a missing value, so a null check alone does
         * not catch it.
         */
        private String xingming;
        /**
         * An int flag that stays 0 when unset, so 0 cannot separate "not VIP" from "not sent".
         */
        private int vip;
        private String sign;
        private String mobile;
        private String interest;
        /**
         * extension, leagues and collect are Strings holding numbers such as "0"; parse them
         * before any arithmetic.
         */
        private String extension;
        private String company;
        private String constellation;
        /**
         * age and height are ints, so the sample's 0 means either zero or not filled in.
         */
        private int age;
        private String address;
        private String pinyin;
        private String ofusername;
        private String gender;
        private String username;
        private String leagues;
        private String avatar;
        private String collect;
        /**
         * A list of group ids kept as Strings; it may be null if never set.
         */
        private List<String> groups;

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setLeagues(String leagues) {
            this.leagues = leagues;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setOfusername(String ofusername) {
            this.ofusername = ofusername;
        }

        /**
         * Stores the given list directly without copying it.
         */
        public void setGroups(List<String> groups) {
            this.groups = groups;
        }

        public int getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getVip() {
            return vip;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getAddress() {
            return address;
        }

        public String getSign() {
            return sign;
        }

        public String getXingming() {
            return xingming;
        }

        public String getBackground() {
            return background;
        }

        public String getLeagues() {
            return leagues;
        }

        public int getHeight() {
            return height;
        }

        public String getExtension() {
            return extension;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInterest() {
            return interest;
        }

        public String getCompany() {
            return company;
        }

        public String getCollect() {
            return collect;
        }

        public String getOfusername() {
            return ofusername;
        }

        public List<String> getGroups() {
            return groups;
        }
    }
}
