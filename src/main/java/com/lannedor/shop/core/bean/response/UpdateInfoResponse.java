package com.lannedor.shop.core.bean.response;

import com.lannedor.shop.core.bean.LoginBean;

public class UpdateInfoResponse extends BaseResponse {
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }
}
