/*
 * Plain public-field model holding a result code and message, plus a nested Data object with qq
 * and tel strings.
 */
package com.lannedor.shop.mvp.ui.mine;

/**
 * 客服接口（api kefu）的返回
 */
public class kfModel {
    public int resultcode;
    public String resultmsg;
    public Data data;

    public static class Data {
        public String qq;
        public String tel;
    }
}
