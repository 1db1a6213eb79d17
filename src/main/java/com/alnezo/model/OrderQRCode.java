/*
 * Holds a status, typed as UserInfo's, and a data part with one picture address for an activation
 * code. Both parts stay null until their setters run.
 */
package com.alnezo.model;

/**
 * order/qrcode.json: the picture of an activation code.
 */
public class OrderQRCode {
    private UserInfo.StatusEntity status;
    private DataEntity data;

    public void setStatus(UserInfo.StatusEntity status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public UserInfo.StatusEntity getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Stored as given; nothing here checks its form.
         */
        private String picurl;

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
