/*
 * Holds a data part of three strings about the newest release: its version, its change log and an
 * address. The version is text, so the caller must write any comparison with the installed
 * version.
 */
package com.alnezo.model;

/**
 * get_version: the newest version.
 */
public class GetVersion {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String version;
        private String log;
        private String url;

        public void setVersion(String version) {
            this.version = version;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public String getLog() {
            return log;
        }

        public String getUrl() {
            return url;
        }
    }
}
