/*
 * Holds the reply to an order request: a status, typed as UserInfo's, and a data part that carries
 * only the number of the new order.
 */
package com.alnezo.model;

/**
 * order/add.json: the new order.
 */
public class AddOrder {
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
         * Zero until set, since an int field cannot be null.
         */
        private int orderID;

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public int getOrderID() {
            return orderID;
        }
    }
}
