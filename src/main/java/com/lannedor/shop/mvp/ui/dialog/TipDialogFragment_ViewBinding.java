/*
 * Binds a TipDialogFragment to its layout. mDialogMessage is looked up as a TextView, and
 * dialog_close, which has no field, gets a debouncing listener that calls onViewClicked. unbind
 * clears the field and the listener once and throws on a repeated call.
 */
package com.lannedor.shop.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class TipDialogFragment_ViewBinding implements Unbinder {
  private TipDialogFragment target;

  /**
   * Holds the close view only so unbind can remove its listener.
   */
  private View view2131230840;

  @UiThread
  public TipDialogFragment_ViewBinding(final TipDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
    view2131230840 = view;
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
    TipDialogFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogMessage = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
