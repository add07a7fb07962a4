// Stand-in for Baidu map's BaiduMap: keeps the markers and the map status in memory; TextureMapView draws and touches them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    final List<Marker> mMarkers = new ArrayList<>();
    MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    OnMapLongClickListener mLongClickListener;
    OnMarkerClickListener mMarkerClickListener;
    private final TextureMapView mView;

    BaiduMap(TextureMapView view) {
        mView = view;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /**
     * The stand-in draws no map tiles, so there is only one look.
     */
    public void setMapType(int type) {
    }

    /**
     * No location data ever reaches the stand-in's location layer, so it stays empty.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.mStatus;
        mStatus = new MapStatus(status.target != null ? status.target : mStatus.target,
                Float.isNaN(status.zoom) ? mStatus.zoom : status.zoom);
        mView.invalidate();
    }

    public void clear() {
        mMarkers.clear();
        mView.invalidate();
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            if (option instanceof MarkerOptions) {
                mMarkers.add(new Marker(((MarkerOptions) option).mPosition, ((MarkerOptions) option).mIcon));
            }
        }
        mView.invalidate();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
