/*
 * Holds a list of slide entries, each a picture string and a toid string naming what the slide
 * opens. The list and both strings stay null until set.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getmatch_images: the home slides and the pages they open.
 */
public class GetMatchImages {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String image;
        /**
         * Text, not a number, so compare it as a string.
         */
        private String toid;

        public void setImage(String image) {
            this.image = image;
        }

        public void setToid(String toid) {
            this.toid = toid;
        }

        public String getImage() {
            return image;
        }

        public String getToid() {
            return toid;
        }
    }
}
