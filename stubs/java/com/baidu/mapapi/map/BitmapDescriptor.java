// Stand-in for Baidu map's BitmapDescriptor: the drawable a marker shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
