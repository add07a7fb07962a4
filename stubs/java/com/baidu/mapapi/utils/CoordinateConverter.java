// Stand-in for Baidu map's CoordinateConverter: GPS (WGS-84) to Baidu's BD-09 through GCJ-02 by the published formulas.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private LatLng mPoint;

    public enum CoordType {
        GPS
    }

    /**
     * The type is ignored in this stub, so every point is converted as a GPS one; Baidu's
     * converter follows the type passed to from, which can also be COMMON (GCJ-02).
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        mPoint = point;
        return this;
    }

    public LatLng convert() {
        double x = mPoint.longitude - 105.0;
        double y = mPoint.latitude - 35.0;
        double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(mPoint.latitude);
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double gcjLat = mPoint.latitude + dLat * 180.0 / (A * (1 - EE) / (magic * Math.sqrt(magic)) * Math.PI);
        double gcjLng = mPoint.longitude + dLng * 180.0 / (A / Math.sqrt(magic) * Math.cos(radLat) * Math.PI);
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
