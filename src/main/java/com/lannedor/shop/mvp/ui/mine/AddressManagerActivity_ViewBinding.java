/*
 * Binds an AddressManagerActivity to its layout. The constructor looks up the toolbar, list,
 * refresh, loading and button views by id, casts them and stores them in the activity's fields. It
 * wires the bottom button's clicks to onViewClicked. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tools.loading.LoadingLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  /**
   * Kept so unbind can remove the bottom button's click listener.
   */
  private View view2131231015;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'mAddressRv'", RecyclerView.class);
    target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'mAddressRl'", SmartRefreshLayout.class);
    target.mAddressLv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'mAddressLv'", LoadingLayout.class);
    // The bottom button is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.public_btn_bottom, "field 'mPublicBtnBottom' and method 'onViewClicked'");
    target.mPublicBtnBottom = Utils.castView(view, R.id.public_btn_bottom, "field 'mPublicBtnBottom'", TextView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // target is nulled just after this check, so only the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mAddressRv = null;
    target.mAddressRl = null;
    target.mAddressLv = null;
    target.mPublicBtnBottom = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
