package com.lannedor.shop.core.bean.third;

public class WXOpenIDBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
