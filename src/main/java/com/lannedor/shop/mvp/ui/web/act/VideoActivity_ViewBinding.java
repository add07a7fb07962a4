/*
 * Binds the player view of VideoActivity by id, with the one-argument constructor searching the
 * window's decor view, and clears it on unbind. A missing or wrongly typed view throws during
 * binding, and a second unbind throws.
 */
package com.lannedor.shop.mvp.ui.web.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lannedor.shop.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.mDialogJz = Utils.findRequiredViewAsType(source, R.id.dialog_jz, "field 'mDialogJz'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogJz = null;
  }
}
