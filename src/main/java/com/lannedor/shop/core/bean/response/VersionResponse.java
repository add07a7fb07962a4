package com.lannedor.shop.core.bean.response;

public class VersionResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String apkurl;
        private String name;

        public String getCode() {
            return code;
        }

        public String getApkurl() {
            return apkurl;
        }

        public String getName() {
            return name;
        }
    }
}
