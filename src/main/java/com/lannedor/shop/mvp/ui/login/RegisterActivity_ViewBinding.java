/*
 * Links a RegisterActivity to its end button, title text, toolbar and container, and undoes those
 * links in unbind. The one-argument constructor searches the activity's whole window. The end
 * button also gets a listener that passes clicks to the activity's onViewClicked, and that button
 * is kept in a field so unbind can detach the listener.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231102;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window, including inside
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd' and method 'onViewClicked'");
    target.mToolbarBtnEnd = Utils.castView(view, R.id.toolbar_btn_end, "field 'mToolbarBtnEnd'", TextView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbarTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_two, "field 'mToolbarTvTitleTwo'", TextView.class);
    target.mToolbarTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_two, "field 'mToolbarTwo'", Toolbar.class);
    target.mRegisterContainer = Utils.findRequiredViewAsType(source, R.id.register_container, "field 'mRegisterContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind call fails at the null check above with
    // IllegalStateException.
    this.target = null;

    target.mToolbarBtnEnd = null;
    target.mToolbarTvTitleTwo = null;
    target.mToolbarTwo = null;
    target.mRegisterContainer = null;

    // Removes the forwarding listener, which holds the activity, before the view reference is
    // dropped.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
