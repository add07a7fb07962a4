package com.lannedor.shop.core.bean;

public class LoginBean {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }
}
