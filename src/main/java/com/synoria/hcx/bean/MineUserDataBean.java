/*
 * Parses a user profile response whose data object holds contact, location, avatar and account
 * fields, all kept as Strings.
 */
package com.synoria.hcx.bean;

import com.google.gson.Gson;

public class MineUserDataBean {
    private int code;
    private String msg;
    /**
     * This is null when the response has no data object, so callers must check it before reading
     * any profile field.
     */
    private DataBean data;

    /**
     * Creates a fresh Gson on each call and throws JsonSyntaxException on malformed JSON.
     */
    public static MineUserDataBean objectFromData(String str) {
        return new Gson().fromJson(str, MineUserDataBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobilePhone;
        private String unionId;
        private String nickName;
        private String country;
        private String province;
        private String city;
        private String address;
        private String email;
        /**
         * mobilePhone and phonenumber are separate keys. Gson fills each only from its own exact
         * key, so one may be set while the other is null.
         */
        private String phonenumber;
        private String avatar;
        private String password;
        /**
         * createTime is kept as raw text, and no date parsing happens here.
         */
        private String createTime;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPassword() {
            return password;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
