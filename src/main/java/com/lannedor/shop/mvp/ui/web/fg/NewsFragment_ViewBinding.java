/*
 * Binds NewsFragment's web view and refresh layout by id from the given root view, and unbind
 * clears both fields.
 */
package com.lannedor.shop.mvp.ui.web.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.lannedor.shop.weight.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mNewsWeb = Utils.findRequiredViewAsType(source, R.id.news_web, "field 'mNewsWeb'", ShopWebView.class);
    target.mNewsRefresh = Utils.findRequiredViewAsType(source, R.id.news_refresh, "field 'mNewsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.mNewsWeb = null;
    target.mNewsRefresh = null;
  }
}
