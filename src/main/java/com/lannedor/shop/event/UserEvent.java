/*
 * Marker event with no data; LoginTypePresenter posts it on RxBus after bdPhone or setPsd
 * succeeds.
 */
package com.lannedor.shop.event;

public class UserEvent {
    //用户信息发生变化
    public UserEvent() {
    }
}
