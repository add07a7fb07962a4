/*
 * Links an UpdatePsdActivity to its toolbar title and toolbar, with no click listeners, and nulls
 * both fields in unbind. Either required lookup throws if the layout lacks its id or holds a view
 * of another type.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class UpdatePsdActivity_ViewBinding implements Unbinder {
  private UpdatePsdActivity target;

  @UiThread
  public UpdatePsdActivity_ViewBinding(UpdatePsdActivity target) {
    // Passes the window's decor view, so the toolbar ids are found anywhere on screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePsdActivity_ViewBinding(UpdatePsdActivity target, View source) {
    this.target = target;

    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind call fails at the check above.
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
  }
}
