/*
 * Butter Knife binding that looks up six views of GesturesUnLockActivity by id and assigns them to
 * its fields. unbind nulls those fields again. No listeners are attached here, so unbinding only
 * clears references, and a second unbind throws IllegalStateException.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.lannedor.shop.weight.lock.GestureCircleGroup;
import com.lannedor.shop.weight.lock.GestureLockViewGroup;

public class GesturesUnLockActivity_ViewBinding implements Unbinder {
  private GesturesUnLockActivity target;

  @UiThread
  public GesturesUnLockActivity_ViewBinding(GesturesUnLockActivity target) {
    // Searches from the window decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturesUnLockActivity_ViewBinding(GesturesUnLockActivity target, View source) {
    // Kept so unbind can reach the fields; a null value later marks this binding as already
    // cleared.
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws at bind time with
    // the quoted field name in the message.
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mGesturesGroup = Utils.findRequiredViewAsType(source, R.id.gestures_group, "field 'mGesturesGroup'", GestureLockViewGroup.class);
    target.mGestureCircleGroup = Utils.findRequiredViewAsType(source, R.id.gestures_circle, "field 'mGestureCircleGroup'", GestureCircleGroup.class);
    target.mGesturesTv = Utils.findRequiredViewAsType(source, R.id.gestures_tv, "field 'mGesturesTv'", TextView.class);
    target.mGesturesForget = Utils.findRequiredViewAsType(source, R.id.gestures_forget, "field 'mGesturesForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturesUnLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mGesturesGroup = null;
    target.mGestureCircleGroup = null;
    target.mGesturesTv = null;
    target.mGesturesForget = null;
  }
}
