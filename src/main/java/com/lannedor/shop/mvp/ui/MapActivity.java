/*
 * Lets the user pick a location on a Baidu map and hands it back to other screens through RxBus.
 * initEventAndData wires three inputs: a location fix after permission is granted, a long press on
 * the map, and a text search in the edit box. Each input ends in market, which keeps a single
 * marker and stores the point in mLatitude and mLongitude. Reverse geocoding then fills the edit
 * box with a readable address. The confirm button packs the stored point and the box's text into
 * an AddressEvent and closes the screen. Lifecycle callbacks forward to the map view and release
 * the shared GeoCoder.
 */
package com.lannedor.shop.mvp.ui;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.Ztools.LocationUtils;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.bean.LocationBean;
import com.lannedor.shop.event.AddressEvent;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.utils.SoftInputUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends AbstractSimpleActivity implements BaiduMap.OnMarkerClickListener {

    @BindView(R.id.baidu_map)
    TextureMapView mBaiduMap;
    @BindView(R.id.map_back)
    AppCompatImageView mMapBack;
    @BindView(R.id.map_et)
    AppCompatEditText mMapEt;
    @BindView(R.id.map_ok)
    AppCompatTextView mMapOk;
    private BaiduMap mMap;
    /**
     * Starting point for the first marker. Every market call overwrites both coordinates, and
     * confirm() sends whatever values they hold at that moment.
     */
    private double mLatitude = 26.083478;
    private double mLongitude = 119.31424;
    /**
     * Cleared on the first setPosition call, so only the first recentering sets a zoom level.
     */
    private boolean firstLocate = true;
    /**
     * One GeoCoder serves both forward searches and reverse lookups, so both kinds of result
     * arrive at the single listener below. It is destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder = GeoCoder.newInstance();
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // On a null or failed search, a toast is shown and the marker stays where it was.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mActivity, "没有找到检索结果", Toast.LENGTH_SHORT).show();
                return;
            } else {
                LatLng point = result.getLocation();
                // The search result can arrive after the screen has closed; this check stops it
                // from touching a destroyed map.
                if (isDestroyed())
                    return;
                // A forward search only moves the marker. No reverse lookup follows, so the edit
                // box keeps the text the user typed.
                market(point.latitude, point.longitude);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mActivity, "没有找到检索结果", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (isDestroyed())
                    return;
                String address = result.getAddress();
                String sematicDescription = result.getSematicDescription();

                // Uses the short semantic description when there is one, and falls back to the
                // full address when it is null or empty.
                setLocationString(TextUtils.isEmpty(sematicDescription) ? address : sematicDescription);
            }
        }
    };

    @Override
    protected void initEventAndData() {
        //为地理编码检索结果后的结果监听者设置监听
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        mBaiduMap.showZoomControls(false);
        mMap = mBaiduMap.getMap();
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // The callback receives true only when both location permissions are granted; any denial
        // goes to the permission toast.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                // isOPen passes when either GPS or the network provider is on, so a GPS-only fix
                // may still fail and fall through to the network fix.
                if (isOPen(mActivity)) {
                    //获取经纬度数据
                    Location location = LocationUtils.getGPSLocation(mActivity);

                    //如果GPS定位不成功，同网络定位获取经纬度
                    if (location == null) {
                        location = LocationUtils.getNetWorkLocation(mActivity);
                    }

                    if (location == null) {
                        Toast.makeText(mActivity, "定位失败", Toast.LENGTH_SHORT).show();
                    } else {
                        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                        // 将GPS设备采集的原始GPS坐标转换成百度坐标（针对百度经纬度数据地图）
                        CoordinateConverter converter = new CoordinateConverter();
                        // Raw fixes are GPS coordinates, while the map and geocoder take the
                        // converted points. Without this step the marker would be drawn in the
                        // wrong place.
                        converter.from(CoordinateConverter.CoordType.GPS);
                        converter.coord(point);
                        LatLng convert = converter.convert();

                        // Places the marker first and then starts the reverse lookup, whose result
                        // later overwrites the edit box text.
                        market(convert.latitude, convert.longitude);
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(convert));
                    }
                } else {
                    Toast.makeText(mActivity, "请打开GPS后再点击定位", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(mActivity, "请打开定位权限", Toast.LENGTH_SHORT).show();
            }

        });
        // A long press sets the selected point directly and asks for its address, just as a
        // location fix does.
        mMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                market(latLng.latitude, latLng.longitude);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });
        mMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMap.setOnMarkerClickListener(this);

        mMapEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a lookup. Returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索框搜索
                    String address = "" + mMapEt.getText().toString().trim();
                    // The search is scoped to a fixed city value, so the typed address is resolved
                    // only within that region.
                    mGeoCoder.geocode(new GeoCodeOption()
                            .city("福建").address(address));

                    SoftInputUtil.hideSoftInput(mActivity, mMapEt);
                }
                return false;
            }
        });
        // Shows the default point at once. A later fix, long press or search replaces it through
        // market.
        market(mLatitude, mLongitude);
    }

    /**
     * [验证GPS是否打开]
     */
    public static final boolean isOPen(final Context context) {
        // Returns true when at least one provider is on. For example, GPS off and network on gives
        // true; both off gives false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * 设置位置信息
     */
    public void setPosition(double latitude, double longitude) {
        // 开启定位图层
        mMap.setMyLocationEnabled(true);
        LatLng point = new LatLng(latitude, longitude);
        MapStatus mapStatus;
        // The first call centers the map at zoom 15. Later calls build a status with only a
        // target, so the map recenters and keeps the zoom the user chose.
        if (firstLocate) {
            // 首次定位时设置缩放级别
            firstLocate = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(15f);
            mapStatus = builder.build();
        } else {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point);
            mapStatus = builder.build();
        }
        //构建地图状态更新器
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //更新地图状态
        mMap.setMapStatus(update);
    }

    @OnClick({R.id.map_back, R.id.map_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_back:
                finish();
                break;
            case R.id.map_ok:
                // Nothing is sent until the user accepts the confirmation dialog; cancel does
                // nothing and leaves the screen open.
                ChooseDialogFragment.getInstance(null, null).
                        setMessage("确定选择当前位置？").setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {

                        // The address is whatever the edit box holds now: reverse-geocoded text,
                        // or text the user typed.
                        String address = "" + mMapEt.getText().toString().trim();
                        LocationBean locationBean = new LocationBean();
                        locationBean.setMessage("定位成功");
                        // Status 0 and the success message mark this as a successful result for
                        // whoever reads the event.
                        locationBean.setStatus(0);
                        LocationBean.ResultBean resultBean = new LocationBean.ResultBean();
                        // Coordinates travel as strings, for example 119.31424 becomes
                        // "119.31424".
                        resultBean.setLongitude(mLongitude + "");
                        resultBean.setLatitude(mLatitude + "");
                        resultBean.setAddress(address);
                        locationBean.setResult(resultBean);
                        // Subscribers to AddressEvent on RxBus receive the point before this
                        // screen finishes.
                        RxBus.getDefault().post(new AddressEvent(locationBean));
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show(getSupportFragmentManager(), "choose_dialog");
                break;
        }
    }

    /**
     * 设置地址
     */
    public void setLocationString(String address) {
        mMapEt.setText(address);
    }

    @Override
    protected void onResume() {
        // The map view has to follow the activity's lifecycle, so resume, pause and destroy are
        // forwarded to it.
        mBaiduMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBaiduMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBaiduMap.onDestroy();
        // Releases the geocoder. Results that still arrive afterwards are dropped by the
        // isDestroyed checks in the listener.
        mGeoCoder.destroy();
        super.onDestroy();
    }

    /**
     * 地图标注
     */
    public void market(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        // Removes every overlay before adding the new one, so the map never shows more than one
        // marker.
        mMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        LatLng point = new LatLng(latitude, longitude);

        BitmapDescriptor description = BitmapDescriptorFactory.fromResource(R.drawable.tan);

        OverlayOptions overlayOptions = new MarkerOptions().period(1).position(point).icon(description);

        options.add(overlayOptions);
        mMap.addOverlays(options);

        // Recenters the map on the marker that was just placed.
        setPosition(mLatitude, mLongitude);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidump;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default handling for a marker tap.
        return false;
    }
}
