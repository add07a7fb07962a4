package com.lannedor.shop.core.bean.response;

public class ImageResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
