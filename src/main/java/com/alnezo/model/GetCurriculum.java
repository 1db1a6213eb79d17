/*
 * Holds a data part with a single image string for one timetable; nothing checks that the string
 * is a usable address, and it stays null until set.
 */
package com.alnezo.model;

/**
 * get_curriculum: the picture of a club's timetable.
 */
public class GetCurriculum {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String image;

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }
    }
}
