/*
 * Binds CartFragment's web view and refresh layout by id from the given root view, and unbind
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

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mCartWeb = Utils.findRequiredViewAsType(source, R.id.cart_web, "field 'mCartWeb'", ShopWebView.class);
    target.mCartRefresh = Utils.findRequiredViewAsType(source, R.id.cart_refresh, "field 'mCartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above.
    this.target = null;

    target.mCartWeb = null;
    target.mCartRefresh = null;
  }
}
