/*
 * Pairs a status, typed as UserInfo's, with a data part whose one int is the card's coin balance.
 * Each part stays null until its setter runs.
 */
package com.alnezo.model;

/**
 * card/balance.json: the coins on the card.
 */
public class CardBalance {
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
         * Zero when never set, which reads the same as an empty card.
         */
        private int balance;

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getBalance() {
            return balance;
        }
    }
}
