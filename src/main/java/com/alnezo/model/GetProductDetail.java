/*
 * Models a product detail reply: an int flag, an untyped status list and a data object with the
 * product's identifiers, schedule, location, prices, purchase limits, images and detail sections.
 * It has only accessors. String and list fields start as null, and int fields start as 0, so an
 * unset int cannot be told apart from a real 0.
 */
package com.alnezo.model;

import java.util.List;

public class GetProductDetail {

    private DataEntity data;
    private int flag;
    /**
     * The wildcard type means elements can be read only as Object; nothing here fixes what the
     * status list contains.
     */
    private List<?> status;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(List<?> status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public DataEntity getData() {
        return data;
    }

    public List<?> getStatus() {
        return status;
    }

    /**
     * Fields are declared in mixed order among their accessors, but field order has no effect in
     * Java; every value except is_collect is a String or a list.
     */
    public static class DataEntity {
        private String tid;
        private String product_id;
        /**
         * Coordinates are Strings, so they must be parsed before any distance or map use.
         */
        private String latitude;
        private String thruTime;
        private String buyed;
        private String region;
        private String heat;
        private String longitude;
        private String ordered;
        private String description;
        private String sportType;
        private String nop;
        private String tname;
        /**
         * startTime, thruTime and period are kept as separate strings; nothing here checks that
         * the start is before the end or that period agrees with them.
         */
        private String startTime;
        private String period;
        /**
         * Top-level product images; each DetailEntity below has its own separate images list.
         */
        private List<String> images;
        private List<DetailEntity> detail;
        /**
         * A String like minNum and maxNum, so purchase quantity rules need parsing before any
         * comparison.
         */
        private String buylimit;
        private String ordprice;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String tag;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        private String pname;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        private String pid;

        public String getBuylimit() {
            return buylimit;
        }

        public void setBuylimit(String buylimit) {
            this.buylimit = buylimit;
        }

        /**
         * minNum and maxNum are not checked against each other or against buylimit.
         */
        public String getMinNum() {
            return minNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        private String minNum;
        private String maxNum;

        /**
         * ordprice and vipprice are both Strings; comparing or adding prices needs parsing first,
         * and either may be null.
         */
        public String getOrdprice() {
            return ordprice;
        }

        public void setOrdprice(String ordprice) {
            this.ordprice = ordprice;
        }

        public String getVipprice() {
            return vipprice;
        }

        public void setVipprice(String vipprice) {
            this.vipprice = vipprice;
        }

        private String vipprice;

        /**
         * An int that stays 0 when never set, so 0 also stands for a missing value.
         */
        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        private int is_collect;

        public String getNop() {
            return nop;
        }

        public void setNop(String nop) {
            this.nop = nop;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBuyed() {
            return buyed;
        }

        public void setBuyed(String buyed) {
            this.buyed = buyed;
        }

        public String getOrdered() {
            return ordered;
        }

        public void setOrdered(String ordered) {
            this.ordered = ordered;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSportType() {
            return sportType;
        }

        public void setSportType(String sportType) {
            this.sportType = sportType;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getThruTime() {
            return thruTime;
        }

        public void setThruTime(String thruTime) {
            this.thruTime = thruTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * One detail section with a title, text content and its own list of images.
         */
        public static class DetailEntity {
            private String title;
            private String content;
            private List<String> images;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
