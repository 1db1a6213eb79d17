/*
 * Holds a list of club entries that extend SearchIndex's club entity without adding fields; the
 * list is null until set.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getsimilar_club: clubs like a club.
 */
public class GetSimilarClub {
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
