/*
 * Connects a BindPhoneActivity's views to its fields with ButterKnife, and sends clicks on
 * bind_left and bind_right to its onViewClicked method. The constructor looks up each view once
 * and keeps the two clickable views in fields. unbind later clears the activity's fields and
 * removes those listeners, so binding must come before unbind, and unbind may run only once.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131230796;

  private View view2131230799;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the root. The
    // activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mBindPhoneContainer = Utils.findRequiredViewAsType(source, R.id.bind_phone_container, "field 'mBindPhoneContainer'", FrameLayout.class);
    target.mBindLayout = Utils.findRequiredViewAsType(source, R.id.bind_layout, "field 'mBindLayout'", RelativeLayout.class);
    // Both clickable views share one handler, and onViewClicked tells them apart by the view it
    // receives. DebouncingOnClickListener drops a click that arrives right after another, so a
    // quick double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.bind_left, "method 'onViewClicked'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_right, "method 'onViewClicked'");
    view2131230799 = view;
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
    BindPhoneActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mBindPhoneContainer = null;
    target.mBindLayout = null;

    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
