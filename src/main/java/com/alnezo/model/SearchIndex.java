/*
 * Models a search result: an int flag, a status of any type and a data object holding two lists,
 * clubs and produce items. It has only accessors. Each entry type keeps its values as Strings or
 * lists of Strings, so callers parse numbers themselves and handle null for any field that was
 * never set.
 */
package com.alnezo.model;

import java.util.List;

public class SearchIndex {

    private int flag;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Declared as Object, so it holds whatever value is set and callers must check its type before
     * casting.
     */
    private Object status;

    private DataEntity data;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The two lists are independent; either can be null or empty without affecting the other.
     */
    public static class DataEntity {

        private List<ClubEntity> club;

        private List<ProduceEntity> produce;

        public void setClub(List<ClubEntity> club) {
            this.club = club;
        }

        public void setProduce(List<ProduceEntity> produce) {
            this.produce = produce;
        }

        public List<ClubEntity> getClub() {
            return club;
        }

        public List<ProduceEntity> getProduce() {
            return produce;
        }

        /**
         * A club hit with id, popularity, icon, name, description, region, sport type and two
         * image lists.
         */
        public static class ClubEntity {
            private String tid;
            private String heat;
            private String icon;
            private String name;
            private String description;
            private String region;
            private String sportType;
            /**
             * background and backgrounds are two separate lists; nothing here copies one into the
             * other or keeps them in step.
             */
            private List<String> background;
            private List<String> backgrounds;

            public void setTid(String tid) {
                this.tid = tid;
            }

            public void setHeat(String heat) {
                this.heat = heat;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setSportType(String sportType) {
                this.sportType = sportType;
            }

            public void setBackground(List<String> background) {
                this.background = background;
            }

            public void setBackgrounds(List<String> backgrounds) {
                this.backgrounds = backgrounds;
            }

            public String getTid() {
                return tid;
            }

            public String getHeat() {
                return heat;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getRegion() {
                return region;
            }

            public String getSportType() {
                return sportType;
            }

            public List<String> getBackground() {
                return background;
            }

            public List<String> getBackgrounds() {
                return backgrounds;
            }
        }

        /**
         * A product hit carrying a subset of the fields in the product detail model, plus pid,
         * pname and tid.
         */
        public static class ProduceEntity {
            /**
             * pid and product_id are distinct fields that are set independently; this class does
             * not say which one a lookup should use.
             */
            private String pid;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            private String pname;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            /**
             * Declared between accessors; the position changes nothing, since Java fields can be
             * declared anywhere in the class.
             */
            private String tid;

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            private String product_id;
            private String heat;
            private String description;
            private String region;
            private String sportType;
            private String startTime;
            private String thruTime;
            private String period;
            private List<String> images;
            /**
             * ordprice and vipprice are Strings and are not compared or checked here; either may
             * be null.
             */
            private String ordprice;

            public String getVipprice() {
                return vipprice;
            }

            public void setVipprice(String vipprice) {
                this.vipprice = vipprice;
            }

            private String vipprice;

            public String getOrdprice() {
                return ordprice;
            }

            public void setOrdprice(String ordprice) {
                this.ordprice = ordprice;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setHeat(String heat) {
                this.heat = heat;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setSportType(String sportType) {
                this.sportType = sportType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setThruTime(String thruTime) {
                this.thruTime = thruTime;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getHeat() {
                return heat;
            }

            public String getDescription() {
                return description;
            }

            public String getRegion() {
                return region;
            }

            public String getSportType() {
                return sportType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getThruTime() {
                return thruTime;
            }

            public String getPeriod() {
                return period;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
