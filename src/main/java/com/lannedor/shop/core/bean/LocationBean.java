package com.lannedor.shop.core.bean;

/**
 * A picked location as handed to the page (rzObj.getLocation).
 */
public class LocationBean {
    private int status;
    private String message;
    private ResultBean result;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String longitude;
        private String latitude;
        private String address;

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
