// Stand-in for Baidu's geocoding service: answers from a small table of Fujian's cities; reverse lookups name the nearest one and echo the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private static final String[] CITIES = {"福州", "厦门", "泉州", "漳州", "莆田", "三明", "南平", "龙岩", "宁德"};
    private static final double[][] POINTS = {{26.0804, 119.3035}, {24.4855, 118.0960}, {24.8799, 118.6823},
            {24.5177, 117.6536}, {25.4607, 119.0142}, {26.2700, 117.6453}, {26.6483, 118.1843},
            {25.0816, 117.0239}, {26.6722, 119.5542}};
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Finds the first city of the table named in the address.
     */
    public boolean geocode(GeoCodeOption option) {
        // Unlike Baidu's online geocoding service, this stub only matches the city names in
        // CITIES, and an address naming none of them is answered with RESULT_NOT_FOUND.
        LatLng location = null;
        for (int i = 0; i < CITIES.length && location == null; i++) {
            if (option.mAddress.contains(CITIES[i])) {
                location = new LatLng(POINTS[i][0], POINTS[i][1]);
            }
        }
        GeoCodeResult result = new GeoCodeResult(location);
        mHandler.post(() -> mListener.onGetGeoCodeResult(result));
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.mLocation;
        int nearest = 0;
        for (int i = 1; i < CITIES.length; i++) {
            if (distance(point, POINTS[i]) < distance(point, POINTS[nearest])) {
                nearest = i;
            }
        }
        String city = distance(point, POINTS[nearest]) < 0.5 ? "福建省" + CITIES[nearest] + "市 " : "";
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                city + String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude));
        mHandler.post(() -> mListener.onGetReverseGeoCodeResult(result));
        return true;
    }

    /** Ends the service: answers not yet handed over are dropped. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private static double distance(LatLng point, double[] city) {
        return Math.hypot(point.latitude - city[0], point.longitude - city[1]);
    }
}
