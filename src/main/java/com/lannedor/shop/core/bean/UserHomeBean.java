package com.lannedor.shop.core.bean;

public class UserHomeBean {
    private int like;
    private int history;
    private int stayPayment;
    private int stayDGoods;
    private int stayCGoods;
    private int stayEvaluate;
    private int stayRefund;
    private Integer horn;

    public int getLike() {
        return like;
    }

    public int getHistory() {
        return history;
    }

    public int getStayPayment() {
        return stayPayment;
    }

    public int getStayDGoods() {
        return stayDGoods;
    }

    public int getStayCGoods() {
        return stayCGoods;
    }

    public int getStayEvaluate() {
        return stayEvaluate;
    }

    public int getStayRefund() {
        return stayRefund;
    }

    public Integer getHorn() {
        return horn;
    }
}
