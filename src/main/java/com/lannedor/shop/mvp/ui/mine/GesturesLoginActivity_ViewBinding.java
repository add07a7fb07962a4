/*
 * Binds a GesturesLoginActivity's views with ButterKnife: toolbar, title, gesture group, preview
 * group, prompt and forget text. unbind nulls all six fields. Clicks on the forget text are wired
 * by the activity itself, not here, so unbind removes no listeners.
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

public class GesturesLoginActivity_ViewBinding implements Unbinder {
  private GesturesLoginActivity target;

  @UiThread
  public GesturesLoginActivity_ViewBinding(GesturesLoginActivity target) {
    // The decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturesLoginActivity_ViewBinding(GesturesLoginActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the field's
    // name, and binding stops there.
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
    GesturesLoginActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mGesturesGroup = null;
    target.mGestureCircleGroup = null;
    target.mGesturesTv = null;
    target.mGesturesForget = null;
  }
}
