/*
 * Mutable event with an int where, set at construction, and an optional city string that stays
 * null until setCity is called.
 */
package com.lannedor.shop.event;

public class MainEvent {

    private String city;
    private int where;

    public MainEvent(int where) {
        this.where = where;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }
}
