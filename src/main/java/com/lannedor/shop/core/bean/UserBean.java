package com.lannedor.shop.core.bean;

/**
 * The user as the server sends it; stored as JSON and read field by field (DataManager.getRzShopUser).
 */
public class UserBean {
    private String account;
    private String ispwd;
    private String name;
    private String nickname;
    private String headimg;
    private String sex;
    private String birthday;
    private String phone;
    private String tel;
    private String email;
    private String qq;
    private String integral;
}
