/*
 * Carrier for one int count, posted on RxBus by JsAndJavaInteractive.setHornNumber.
 */
package com.lannedor.shop.event;

public class HornEvent {
    private int number;

    public HornEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
