/*
 * Pairs a status, typed as UserInfo's, with a data part whose one int is the number of coins
 * credited. Each part stays null until its setter runs.
 */
package com.alnezo.model;

/**
 * card/password/activation.json: the coins the code gave.
 */
public class CardActivation {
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
         * Zero when never set, the same value as a code that gave nothing.
         */
        private int money;

        public void setMoney(int money) {
            this.money = money;
        }

        public int getMoney() {
            return money;
        }
    }
}
