/*
 * Binds SortFragment's web view and refresh layout by id from the given root view, and unbind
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

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mSortWeb = Utils.findRequiredViewAsType(source, R.id.sort_web, "field 'mSortWeb'", ShopWebView.class);
    target.mSortRefresh = Utils.findRequiredViewAsType(source, R.id.sort_refresh, "field 'mSortRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again fails the check above.
    this.target = null;

    target.mSortWeb = null;
    target.mSortRefresh = null;
  }
}
