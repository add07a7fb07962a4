/*
 * Binds an AddressActivity to its layout. The constructor looks up each view by id, casts it and
 * stores it in the activity's field, then attaches click listeners that forward to onViewClicked.
 * Six clickable views are kept in private fields so that unbind can detach their listeners later.
 * unbind clears the activity's view fields and those listeners, and it may run only once for each
 * binding.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private AddressActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener. Only the
   * public button also has a matching field in the activity.
   */
  private View view2131231015;

  private View view2131230770;

  private View view2131230768;

  private View view2131230766;

  private View view2131230834;

  private View view2131230765;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // This form searches the whole window from its decor view, so it must run after the layout is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mAddressEtReceiver = Utils.findRequiredViewAsType(source, R.id.address_et_receiver, "field 'mAddressEtReceiver'", EditText.class);
    target.mMineEtTel = Utils.findRequiredViewAsType(source, R.id.mine_et_tel, "field 'mMineEtTel'", EditText.class);
    target.mAddressTvProvince = Utils.findRequiredViewAsType(source, R.id.address_tv_province, "field 'mAddressTvProvince'", TextView.class);
    target.mAddressTvCity = Utils.findRequiredViewAsType(source, R.id.address_tv_city, "field 'mAddressTvCity'", TextView.class);
    target.mAddressTvArea = Utils.findRequiredViewAsType(source, R.id.address_tv_area, "field 'mAddressTvArea'", TextView.class);
    target.mAddressEtDetails = Utils.findRequiredViewAsType(source, R.id.address_et_details, "field 'mAddressEtDetails'", EditText.class);
    target.mAddressEtPostcode = Utils.findRequiredViewAsType(source, R.id.address_et_postcode, "field 'mAddressEtPostcode'", EditText.class);
    target.mAddressCbDefault = Utils.findRequiredViewAsType(source, R.id.address_cb_default, "field 'mAddressCbDefault'", CheckBox.class);
    // public_btn_bottom is both a field and a click target. It is found once and cast separately,
    // and that same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.public_btn_bottom, "field 'mPublicBtnBottom' and method 'onViewClicked'");
    target.mPublicBtnBottom = Utils.castView(view, R.id.public_btn_bottom, "field 'mPublicBtnBottom'", TextView.class);
    view2131231015 = view;
    // DebouncingOnClickListener drops a second click fired in quick succession, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublicBottom = Utils.findRequiredViewAsType(source, R.id.public_bottom, "field 'mPublicBottom'", RelativeLayout.class);
    target.mAddBottom = Utils.findRequiredViewAsType(source, R.id.add_bottom, "field 'mAddBottom'", LinearLayout.class);
    // The remaining buttons are looked up only to attach a listener, since the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.address_btn_province, "method 'onViewClicked'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn_city, "method 'onViewClicked'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn_area, "method 'onViewClicked'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_bottom, "method 'onViewClicked'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn_bottom, "method 'onViewClicked'");
    view2131230765 = view;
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
    AddressActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mAddressEtReceiver = null;
    target.mMineEtTel = null;
    target.mAddressTvProvince = null;
    target.mAddressTvCity = null;
    target.mAddressTvArea = null;
    target.mAddressEtDetails = null;
    target.mAddressEtPostcode = null;
    target.mAddressCbDefault = null;
    target.mPublicBtnBottom = null;
    target.mPublicBottom = null;
    target.mAddBottom = null;

    // Detaching the listeners stops these views from pointing back at the activity after unbind.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
