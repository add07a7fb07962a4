package com.lannedor.shop.core.bean.response;

import com.lannedor.shop.core.bean.LoginBean;

public class LoginResponse extends BaseResponse {
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }
}
