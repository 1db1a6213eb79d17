/*
 * Holds a flat list of entries that each carry one name, with no status part; the list stays null
 * until setData runs.
 */
package com.alnezo.model;

import java.util.List;

/**
 * Getcategory: the hot search words.
 */
public class GetCategory {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
