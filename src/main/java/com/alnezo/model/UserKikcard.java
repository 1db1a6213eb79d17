/*
 * Holds a data part with two strings for the user's card: a company and a vip marker.
 */
package com.alnezo.model;

/**
 * user_kikcard: the user's card.
 */
public class UserKikcard {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String company;
        /**
         * Text rather than a boolean, so compare it as a string; it is null when never set.
         */
        private String is_vip;

        public void setCompany(String company) {
            this.company = company;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getCompany() {
            return company;
        }

        public String getIs_vip() {
            return is_vip;
        }
    }
}
