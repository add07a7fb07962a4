package com.lannedor.shop.Ztools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取最近一次定位（调用前已申请定位权限）
 */
@SuppressLint("MissingPermission")
public class LocationUtils {

    public static Location getGPSLocation(Context context) {
        return getLastLocation(context, LocationManager.GPS_PROVIDER);
    }

    public static Location getNetWorkLocation(Context context) {
        return getLastLocation(context, LocationManager.NETWORK_PROVIDER);
    }

    private static Location getLastLocation(Context context, String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.getLastKnownLocation(provider);
    }
}
