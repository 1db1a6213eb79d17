/*
 * Holds a time-selection result: paging values (prev, next, totalcount), a list of title strings
 * and a list of per-day entries. It has only field accessors and no logic, so every field stays
 * null until its setter is called.
 */
package com.alnezo.model;

import java.util.List;

/**
 * 时间选择
 */
public class BookData {

    private String prev;
    private String next;
    /**
     * Kept as a String like prev and next; callers must parse it to get a number and handle a null
     * or non-numeric value.
     */
    private String totalcount;

    private List<DataEntity> data;
    private List<String> title;

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getPrev() {
        return prev;
    }

    public String getNext() {
        return next;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One selectable day; every value, including the counts, is a String.
     */
    public static class DataEntity {
        private String flag;
        private String id;
        private String totalnum;
        /**
         * Nothing relates restnum to totalnum, so a remaining count above the total is accepted as
         * is.
         */
        private String restnum;
        private String day;

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public void setRestnum(String restnum) {
            this.restnum = restnum;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public String getRestnum() {
            return restnum;
        }

        public String getDay() {
            return day;
        }
    }
}
