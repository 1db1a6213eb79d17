/*
 * Wraps a reply made of a status block (code, message, list total) and an untyped data value. In
 * the sample above the data is an empty array, which is why it is kept as Object.
 */
package com.alnezo.model;

public class UserInfo {

    /**
     * status : {"code":"0000","msg":"正常","totalOnList":11}
     * data : []
     */

    private StatusEntity status;
    /**
     * Holds any type; callers must check what it is before casting.
     */
    private Object data;

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public StatusEntity getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public static class StatusEntity {
        /**
         * code : 0000
         * msg : 正常
         * totalOnList : 11
         */

        private String code;
        private String msg;
        /**
         * An int, so it is 0 both when the total is zero and when it was never set.
         */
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
}
