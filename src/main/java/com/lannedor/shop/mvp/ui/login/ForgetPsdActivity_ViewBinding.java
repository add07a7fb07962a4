/*
 * Connects ForgetPsdActivity's annotated fields to views in its layout and routes clicks on the
 * toolbar end button to onViewClicked. unbind undoes both, so the views stop referencing the
 * activity.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View view2131231102;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without this button fails at bind
    // time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd' and method 'onViewClicked'");
    target.mToolbarBtnEnd = Utils.castView(view, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd'", TextView.class);
    view2131231102 = view;
    // The debouncing listener drops a rapid repeat click, so one double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_two, "field 'mToolbarTvTitleTwo'", TextView.class);
    target.mToolbarTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_two, "field 'mToolbarTwo'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBtnEnd = null;
    target.mToolbarTvTitleTwo = null;
    target.mToolbarTwo = null;

    // The button is held in its own field so its listener, which captures target, can be detached
    // here.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
