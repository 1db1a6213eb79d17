/*
 * Holds the home page reply: a data part with four course sections and a list of nearby clubs.
 * Each section class extends the generic Section with its own course type, and each course type
 * extends SearchIndex's course entity without adding fields. So the four sections share one shape
 * but keep distinct element types. The nearby clubs reuse SearchIndex's club entity in the same
 * way.
 */
package com.alnezo.model;

import java.util.List;

/**
 * getproduct: the four home sections and the nearby clubs.
 */
public class GetIndexProduct {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Any of the four sections can be null until its setter runs, and a section that is
         * present can still hold a null produce list.
         */
        private SuEntity su;
        private TuanEntity tuan;
        private BiaoEntity biao;
        private HuoEntity huo;
        private List<NearbyClubEntity> nearby_club;

        public void setSu(SuEntity su) {
            this.su = su;
        }

        public void setTuan(TuanEntity tuan) {
            this.tuan = tuan;
        }

        public void setBiao(BiaoEntity biao) {
            this.biao = biao;
        }

        public void setHuo(HuoEntity huo) {
            this.huo = huo;
        }

        public void setNearby_club(List<NearbyClubEntity> nearby_club) {
            this.nearby_club = nearby_club;
        }

        public SuEntity getSu() {
            return su;
        }

        public TuanEntity getTuan() {
            return tuan;
        }

        public BiaoEntity getBiao() {
            return biao;
        }

        public HuoEntity getHuo() {
            return huo;
        }

        public List<NearbyClubEntity> getNearby_club() {
            return nearby_club;
        }

        /**
         * Binds Section's type parameter to its own course class, so getProduce returns a list of
         * that class with no cast.
         */
        public static class SuEntity extends Section<SuEntity.ProduceEntity> {
            public static class ProduceEntity extends SearchIndex.DataEntity.ProduceEntity {
            }
        }

        public static class TuanEntity extends Section<TuanEntity.ProduceEntity> {
            public static class ProduceEntity extends SearchIndex.DataEntity.ProduceEntity {
            }
        }

        public static class BiaoEntity extends Section<BiaoEntity.ProduceEntity> {
            public static class ProduceEntity extends SearchIndex.DataEntity.ProduceEntity {
            }
        }

        public static class HuoEntity extends Section<HuoEntity.ProduceEntity> {
            public static class ProduceEntity extends SearchIndex.DataEntity.ProduceEntity {
            }
        }

        /**
         * A home section: its courses.
         */
        public static class Section<T> {
            /**
             * A plain list reference, stored and returned without copying, so changes a caller
             * makes show through.
             */
            private List<T> produce;

            public void setProduce(List<T> produce) {
                this.produce = produce;
            }

            public List<T> getProduce() {
                return produce;
            }
        }

        public static class NearbyClubEntity extends SearchIndex.DataEntity.ClubEntity {
        }
    }
}
