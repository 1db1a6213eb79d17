/*
 * Holds a status, typed as UserInfo's, and a data part of four strings that say where a file goes
 * and where it is found afterwards. Each string is stored and returned unchanged with no check of
 * form, so an empty or null address passes straight through.
 */
package com.alnezo.model;

/**
 * file/post.json: where to upload a file and where it is then served.
 */
public class FilePost {
    private UserInfo.StatusEntity status;
    private DataEntity data;

    public void setStatus(UserInfo.StatusEntity status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public UserInfo.StatusEntity getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The address that a POST of the file's bytes goes to; CommonUtil.uploadAvatar takes an
         * address of this kind together with a local path.
         */
        private String uploadUrl;
        private String localFileUrl;
        private String localFileName;
        private String dataUrl;

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public void setLocalFileUrl(String localFileUrl) {
            this.localFileUrl = localFileUrl;
        }

        public void setLocalFileName(String localFileName) {
            this.localFileName = localFileName;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getLocalFileUrl() {
            return localFileUrl;
        }

        public String getLocalFileName() {
            return localFileName;
        }

        public String getDataUrl() {
            return dataUrl;
        }
    }
}
