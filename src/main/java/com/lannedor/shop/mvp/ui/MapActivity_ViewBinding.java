/*
 * Connects MapActivity to its layout. The constructor looks up the map, the back button, the edit
 * box and the OK button by id and assigns them to the activity's fields. It sends clicks on both
 * buttons to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * be called only once.
 */
package com.lannedor.shop.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.baidu.mapapi.map.TextureMapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View mapBackView;

  private View mapOkView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // With only an activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout mismatch fails at bind time.
    target.mBaiduMap = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mBaiduMap'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_back, "field 'mMapBack' and method 'onViewClicked'");
    target.mMapBack = Utils.castView(view, R.id.map_back, "field 'mMapBack'", AppCompatImageView.class);
    mapBackView = view;
    // Debouncing drops a tap that arrives right after the previous one, so a double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMapEt = Utils.findRequiredViewAsType(source, R.id.map_et, "field 'mMapEt'", AppCompatEditText.class);
    // OK gets the same debounced listener as back, so a quick double tap opens the confirm dialog
    // once.
    view = Utils.findRequiredView(source, R.id.map_ok, "field 'mMapOk' and method 'onViewClicked'");
    target.mMapOk = Utils.castView(view, R.id.map_ok, "field 'mMapOk'", AppCompatTextView.class);
    mapOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaiduMap = null;
    target.mMapBack = null;
    target.mMapEt = null;
    target.mMapOk = null;

    // Detaches the click listeners so the kept views no longer call into the activity.
    mapBackView.setOnClickListener(null);
    mapBackView = null;
    mapOkView.setOnClickListener(null);
    mapOkView = null;
  }
}
