package com.alnezo.model;

import java.util.List;

/**
 * club_list: a page of clubs in one sort.
 */
public class ClubList {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends SearchIndex.DataEntity.ClubEntity {
    }
}
