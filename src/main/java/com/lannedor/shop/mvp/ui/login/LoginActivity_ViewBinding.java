/*
 * Connects LoginActivity's annotated fields to its layout views. It sends clicks from four views
 * (login, forgot-password, toolbar end and WeChat) to the single onViewClicked, which tells them
 * apart by id. Each clickable view is held in its own field so unbind can remove its listener,
 * then null all bound fields and the target.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view. These fields are read only by unbind.
   */
  private View view2131231015;

  private View view2131230930;

  private View view2131231102;

  private View view2131231138;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a broken
    // layout fails here.
    target.mLoginEtTel = Utils.findRequiredViewAsType(source, R.id.login_et_tel, "field 'mLoginEtTel'", EditText.class);
    target.mLoginEtPsd = Utils.findRequiredViewAsType(source, R.id.login_et_psd, "field 'mLoginEtPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.public_btn_bottom, "field 'mPublicBtnBottom' and method 'onViewClicked'");
    target.mPublicBtnBottom = Utils.castView(view, R.id.public_btn_bottom, "field 'mPublicBtnBottom'", TextView.class);
    view2131231015 = view;
    // Debouncing drops a quick repeat click, so one double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_forget, "field 'mLoginBtnForget' and method 'onViewClicked'");
    target.mLoginBtnForget = Utils.castView(view, R.id.login_btn_forget, "field 'mLoginBtnForget'", TextView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd' and method 'onViewClicked'");
    target.mToolbarBtnEnd = Utils.castView(view, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd'", TextView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_two, "field 'mToolbarTvTitleTwo'", TextView.class);
    target.mToolbarTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_two, "field 'mToolbarTwo'", Toolbar.class);
    // The WeChat view has no field, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onViewClicked'");
    view2131231138 = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice is an error, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginEtTel = null;
    target.mLoginEtPsd = null;
    target.mPublicBtnBottom = null;
    target.mLoginBtnForget = null;
    target.mToolbarBtnEnd = null;
    target.mToolbarTvTitleTwo = null;
    target.mToolbarTwo = null;

    // Listeners are detached because each one captures target and would otherwise keep the
    // activity reachable from its views.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
  }
}
