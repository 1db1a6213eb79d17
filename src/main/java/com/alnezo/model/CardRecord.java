/*
 * Carries a status, typed as UserInfo's, and a list of record entries, each a flat set of text and
 * int fields with matching setters and getters. Nothing here sorts or filters the list, so the
 * order it arrives in is the order kept, and the list reference is stored and returned as it is.
 */
package com.alnezo.model;

import java.util.List;

/**
 * card/record.json: the card's records, newest first.
 */
public class CardRecord {
    private UserInfo.StatusEntity status;
    /**
     * Null until setData runs, so check it before looping.
     */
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

    /**
     * Has no defaults beyond Java's own: null for text and zero for the two ints.
     */
    public static class DataEntity {
        private String action;
        private String description;
        private String type;
        private int cost;
        private int time;

        public void setAction(String action) {
            this.action = action;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getAction() {
            return action;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public int getCost() {
            return cost;
        }

        public int getTime() {
            return time;
        }
    }
}
