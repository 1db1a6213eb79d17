/*
 * Wraps one club in a data part that extends SearchIndex's shared club entity and adds place,
 * contact and equipment text, a collected marker and a list of courses. The course type extends
 * SearchIndex's course entity without adding fields, so any method that takes that entity also
 * takes these courses. Unlike the order and card replies, this one has no status part.
 */
package com.alnezo.model;

import java.util.List;

/**
 * club_details: a club, its courses and whether the user collected it.
 */
public class ClubDetail {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends SearchIndex.DataEntity.ClubEntity {
        /**
         * Latitude and longitude are kept as text, so parse them before any map or distance use;
         * nothing here checks their form.
         */
        private String latitude;
        private String longitude;
        private String address;
        private String contact;
        private String freeDevices;
        private String chargeDevices;
        /**
         * An int rather than a boolean, so any value can arrive; it is zero when never set.
         */
        private int is_collect;
        /**
         * Null until setProduce runs, and stored without copying.
         */
        private List<ProduceEntity> produce;

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setFreeDevices(String freeDevices) {
            this.freeDevices = freeDevices;
        }

        public void setChargeDevices(String chargeDevices) {
            this.chargeDevices = chargeDevices;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setProduce(List<ProduceEntity> produce) {
            this.produce = produce;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getFreeDevices() {
            return freeDevices;
        }

        public String getChargeDevices() {
            return chargeDevices;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public List<ProduceEntity> getProduce() {
            return produce;
        }

        /**
         * Empty subclass that only gives the course list its own element type.
         */
        public static class ProduceEntity extends SearchIndex.DataEntity.ProduceEntity {
        }
    }
}
