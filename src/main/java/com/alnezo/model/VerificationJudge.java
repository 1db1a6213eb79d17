/*
 * Holds a status, typed as UserInfo's, and a data part with one boolean telling whether the code
 * was right.
 */
package com.alnezo.model;

/**
 * verification/judge.json: whether the code is right.
 */
public class VerificationJudge {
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
         * Defaults to false, so a reply that never sets it reads as a wrong code.
         */
        private boolean correct;

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isCorrect() {
            return correct;
        }
    }
}
