/*
 * Nests the sport category names two levels deep: a data part holding a list of category entries,
 * each with only a name. Either level stays null until its setter runs.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getallsports_type: the sport categories.
 */
public class GetAllSportsType {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null until set, so check it before looping over the categories.
         */
        private List<CategorysEntity> categorys;

        public void setCategorys(List<CategorysEntity> categorys) {
            this.categorys = categorys;
        }

        public List<CategorysEntity> getCategorys() {
            return categorys;
        }

        public static class CategorysEntity {
            private String name;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
