package com.lannedor.shop.app;

public class HtmlParams {
    public static final String PAY_SUCCESS = "http://www.mall.example/webapp12/paysuccess.aspx";

    public static final String PAY_FAIL = "http://www.mall.example/webapp12/payfail.aspx";
}
