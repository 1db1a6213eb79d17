/*
 * Holds a status, typed as UserInfo's, and a data part describing the new account: an int id,
 * names, a gender code, an age, a mobile number and ofusername. Every field is a plain value with
 * a setter, a getter and no check, so numbers default to zero and text to null when never set.
 */
package com.alnezo.model;

/**
 * users/register.json: the new user.
 */
public class UserRegister {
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
        private int mid;
        private String username;
        private String nickname;
        /**
         * A short code kept as text; CommonUtil.genderName turns m and f into display words and
         * anything else, null included, into the unsaid word.
         */
        private String gender;
        private int age;
        /**
         * Kept as text so leading digits survive; CommonUtil.isMobileNumber checks the 11-digit
         * form.
         */
        private String mobile;
        private String ofusername;

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOfusername(String ofusername) {
            this.ofusername = ofusername;
        }

        public int getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOfusername() {
            return ofusername;
        }
    }
}
