/*
 * Wires a ShareDialogFragment to its layout. The constructor finds the six share buttons and the
 * close button in source, stores the six buttons in the fragment's fields, and gives all seven
 * views a debouncing click listener that forwards to onViewClicked. The close button is looked up
 * only for its click and is not stored on the fragment. Each view is also kept in a private field
 * so unbind can remove its listener. unbind then nulls the fragment's fields and its own, and
 * throws if called a second time.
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

public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private ShareDialogFragment target;

  /**
   * Each of these fields holds one clicked view so its listener can be removed later. Which button
   * a field holds is set in the constructor, not by the order of the fields.
   */
  private View view2131231051;

  private View view2131231052;

  private View view2131231053;

  private View view2131231054;

  private View view2131231055;

  private View view2131231056;

  private View view2131231057;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.share_wx_friend, "field 'mShareWxFriend' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with a similar message if it is
    // not.
    target.mShareWxFriend = Utils.castView(view, R.id.share_wx_friend, "field 'mShareWxFriend'", TextView.class);
    view2131231057 = view;
    // Debouncing drops a click that follows another too quickly, so a double tap does not start
    // two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_circle, "field 'mShareWxCircle' and method 'onViewClicked'");
    target.mShareWxCircle = Utils.castView(view, R.id.share_wx_circle, "field 'mShareWxCircle'", TextView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "field 'mShareSina' and method 'onViewClicked'");
    target.mShareSina = Utils.castView(view, R.id.share_sina, "field 'mShareSina'", TextView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'mShareQq' and method 'onViewClicked'");
    target.mShareQq = Utils.castView(view, R.id.share_qq, "field 'mShareQq'", TextView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_circle, "field 'mShareQqCircle' and method 'onViewClicked'");
    target.mShareQqCircle = Utils.castView(view, R.id.share_qq_circle, "field 'mShareQqCircle'", TextView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_copy, "field 'mShareCopy' and method 'onViewClicked'");
    target.mShareCopy = Utils.castView(view, R.id.share_copy, "field 'mShareCopy'", TextView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share_close has no field in the fragment, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.share_close, "method 'onViewClicked'");
    view2131231051 = view;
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
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds the views once they are gone.
    target.mShareWxFriend = null;
    target.mShareWxCircle = null;
    target.mShareSina = null;
    target.mShareQq = null;
    target.mShareQqCircle = null;
    target.mShareCopy = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null and share_close never had one.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
