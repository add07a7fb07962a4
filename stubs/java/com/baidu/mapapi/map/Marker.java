// Stand-in for Baidu map's Marker: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    final LatLng mPosition;
    final BitmapDescriptor mIcon;

    Marker(LatLng position, BitmapDescriptor icon) {
        mPosition = position;
        mIcon = icon;
    }
}
