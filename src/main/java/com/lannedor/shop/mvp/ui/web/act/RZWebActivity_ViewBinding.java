/*
 * Looks up the four views of RZWebActivity by id and stores them in its bound fields, then clears
 * those fields on unbind. The one-argument constructor searches the window's decor view. Binding
 * throws when an id is missing or its view has another type.
 */
package com.lannedor.shop.mvp.ui.web.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.lannedor.shop.weight.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RZWebActivity_ViewBinding implements Unbinder {
  private RZWebActivity target;

  @UiThread
  public RZWebActivity_ViewBinding(RZWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RZWebActivity_ViewBinding(RZWebActivity target, View source) {
    this.target = target;

    target.mActivityWeb = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mActivityWeb'", ShopWebView.class);
    target.mActivityRefresh = Utils.findRequiredViewAsType(source, R.id.activity_refresh, "field 'mActivityRefresh'", SmartRefreshLayout.class);
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RZWebActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws; subclasses overriding unbind
    // must call super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityWeb = null;
    target.mActivityRefresh = null;
    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
  }
}
