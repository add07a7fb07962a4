package com.lannedor.shop.core.bean.response;

public class BaseResponse {
    private String resultcode;
    private String resultmsg;

    public String getResultcode() {
        return resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }
}
