/*
 * Holds a list of club entries that extend SearchIndex's club entity with no new fields; the list
 * is null until setData runs.
 */
package com.alnezo.model;

import java.util.List;

/**
 * recommend_club: the hot clubs.
 */
public class RecommendClub {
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
