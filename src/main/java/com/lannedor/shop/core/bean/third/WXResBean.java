package com.lannedor.shop.core.bean.third;

/**
 * WeChat's SendAuth.Resp as JSON.
 */
public class WXResBean {
    private String code;

    public String getCode() {
        return code;
    }
}
