/*
 * Holds a status, typed as UserInfo's, and a list of order entries. Each entry carries the order
 * number, names, a picture, two prices, two times, a code with its used flag, an int status and a
 * map from codes to booleans. Several entries can share one orderID when an order has many codes,
 * so group them by orderID to show one line per order.
 */
package com.alnezo.model;

import java.util.HashMap;
import java.util.List;

/**
 * order/list.json: one entry per activation code of an order.
 */
public class OrderList {
    private UserInfo.StatusEntity status;
    private List<DataEntity> data;

    public void setStatus(UserInfo.StatusEntity status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public UserInfo.StatusEntity getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Shared by every entry taken from the same order, so it is not a unique key within the
         * list.
         */
        private int orderID;
        private String tname;
        private String cname;
        private String shopAvatar;
        /**
         * Both prices are ints with no unit stated here, and nothing in this class relates the
         * per-code price to the final one.
         */
        private int perPrice;
        private int finalPrice;
        /**
         * An int, unlike courseTime, which is text, so the two times are held in different forms.
         */
        private int createdTime;
        private String courseTime;
        private String activationCode;
        /**
         * Its getter is isIsUsed and its setter setIsUsed, following the field name as it stands.
         */
        private boolean isUsed;
        private int status;
        /**
         * Not set by any constructor; it stays null until setCodeMap runs, and the map is stored
         * and returned without copying.
         */
        private HashMap<String, Boolean> codeMap;

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setShopAvatar(String shopAvatar) {
            this.shopAvatar = shopAvatar;
        }

        public void setPerPrice(int perPrice) {
            this.perPrice = perPrice;
        }

        public void setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }

        public void setIsUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCodeMap(HashMap<String, Boolean> codeMap) {
            this.codeMap = codeMap;
        }

        public int getOrderID() {
            return orderID;
        }

        public String getTname() {
            return tname;
        }

        public String getCname() {
            return cname;
        }

        public String getShopAvatar() {
            return shopAvatar;
        }

        public int getPerPrice() {
            return perPrice;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public String getActivationCode() {
            return activationCode;
        }

        public boolean isIsUsed() {
            return isUsed;
        }

        public int getStatus() {
            return status;
        }

        public HashMap<String, Boolean> getCodeMap() {
            return codeMap;
        }
    }
}
