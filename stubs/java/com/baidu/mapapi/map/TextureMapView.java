// Stand-in for Baidu map's TextureMapView: a plain view drawing the markers around the map centre; long presses and marker taps reach the map's listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class TextureMapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private float mTouchX = Float.NaN;
    private float mTouchY = Float.NaN;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fills the view with one flat colour where Baidu's view draws map tiles.
        setBackgroundColor(0xFFF2EFE9);
        setOnLongClickListener(v -> {
            if (mMap.mLongClickListener != null) {
                mMap.mLongClickListener.onMapLongClick(toLatLng(touchX(), touchY()));
            }
            return true;
        });
        setOnClickListener(v -> {
            if (mMap.mMarkerClickListener == null) {
                return;
            }
            for (int i = mMap.mMarkers.size() - 1; i >= 0; i--) {
                Marker marker = mMap.mMarkers.get(i);
                Drawable icon = icon(marker);
                if (icon != null && icon.getBounds().contains((int) touchX(), (int) touchY())) {
                    mMap.mMarkerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        });
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * The stand-in has no zoom buttons to show.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Nothing renders in the background, so there is nothing to pause or resume.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only the markers are dropped here; the map status and listeners stay, whereas the SDK's
        // onDestroy tears down the whole map.
        mMap.mMarkers.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : mMap.mMarkers) {
            Drawable icon = icon(marker);
            if (icon != null) {
                icon.draw(canvas);
            }
        }
    }

    /**
     * The marker's icon with its bottom centre on the marker's point.
     */
    private Drawable icon(Marker marker) {
        Drawable icon = marker.mIcon == null ? null : ContextCompat.getDrawable(getContext(), marker.mIcon.mResId);
        if (icon != null) {
            Point p = toScreen(marker.mPosition);
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48;
            icon.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
        }
        return icon;
    }

    private float touchX() {
        return Float.isNaN(mTouchX) ? getWidth() / 2f : mTouchX;
    }

    private float touchY() {
        return Float.isNaN(mTouchY) ? getHeight() / 2f : mTouchY;
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, mMap.mStatus.zoom) * getResources().getDisplayMetrics().density);
    }

    private double latitudeScale() {
        return Math.cos(Math.toRadians(mMap.mStatus.target.latitude));
    }

    private LatLng toLatLng(float x, float y) {
        LatLng centre = mMap.mStatus.target;
        return new LatLng(centre.latitude - (y - getHeight() / 2f) * degreesPerPixel() * latitudeScale(),
                centre.longitude + (x - getWidth() / 2f) * degreesPerPixel());
    }

    private Point toScreen(LatLng point) {
        LatLng centre = mMap.mStatus.target;
        return new Point((int) (getWidth() / 2f + (point.longitude - centre.longitude) / degreesPerPixel()),
                (int) (getHeight() / 2f - (point.latitude - centre.latitude) / (degreesPerPixel() * latitudeScale())));
    }
}
