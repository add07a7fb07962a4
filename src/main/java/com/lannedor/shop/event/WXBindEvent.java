/*
 * Holds a union id, a nickname and a head image string, all set only in the constructor and read
 * through getters; the class has no setters.
 */
package com.lannedor.shop.event;

public class WXBindEvent {
    private String union_id;
    private String nickname;
    private String headimg;

    public WXBindEvent(String openid, String unionid, String nickname, String headimg) {
        this.union_id = unionid;
        this.nickname = nickname;
        this.headimg = headimg;
    }

    public String getUnion_id() {
        return union_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }
}
