package com.lannedor.shop.core.bean.response;

import com.lannedor.shop.core.bean.UserHomeBean;

public class UserHomeResponse extends BaseResponse {
    private UserHomeBean data;

    public UserHomeBean getData() {
        return data;
    }
}
