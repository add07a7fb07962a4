/*
 * Event that carries one LocationBean; the constructor and the setter both replace the same field
 * that getLocationBean reads.
 */
package com.lannedor.shop.event;

import com.lannedor.shop.core.bean.LocationBean;

public class AddressEvent {
    private LocationBean mLocationBean;
    public AddressEvent(LocationBean locationBean) {
        mLocationBean = locationBean;
    }

    public LocationBean getLocationBean() {
        return mLocationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        mLocationBean = locationBean;
    }
}
