/*
 * Holds a list of course entries typed as SearchIndex's course entity and adds no fields, so code
 * written for that type takes them as well.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getcollect_produce: a page of the user's courses.
 */
public class GetCollectProduce {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends SearchIndex.DataEntity.ProduceEntity {
    }
}
