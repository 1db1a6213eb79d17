/*
 * Holds a list of course entries typed as SearchIndex's course entity, with no status part and no
 * fields of its own.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getproduct_list: a page of courses.
 */
public class GetProductList {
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
