package com.lannedor.shop.app;

public class HtmlParams {
    public static final String PAY_SUCCESS = "https://www.mall.example/webapp12/paysuccess.aspx";

    public static final String PAY_FAIL = "https://www.mall.example/webapp12/payfail.aspx";
}
