/*
 * Wraps an order-check reply whose data carries three strings: goods_flag, refresh and msg. The
 * sample above shows a sold-out case with both flags "1" and a message to pick another time.
 */
package com.alnezo.model;

public class CheckOrder {


    /**
     * data : {"goods_flag":"1","refresh":"1","msg":"已售罄，请购买其他时间"}
     */

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * goods_flag : 1
         * refresh : 1
         * msg : 已售罄，请购买其他时间
         */

        private String goods_flag;
        /**
         * Stored as received; the flags are the strings shown in the sample, not booleans, so
         * callers compare text.
         */
        private String refresh;
        private String msg;

        public void setGoods_flag(String goods_flag) {
            this.goods_flag = goods_flag;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getGoods_flag() {
            return goods_flag;
        }

        public String getRefresh() {
            return refresh;
        }

        public String getMsg() {
            return msg;
        }
    }
}
