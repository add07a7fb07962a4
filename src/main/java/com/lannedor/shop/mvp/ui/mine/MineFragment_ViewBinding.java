/*
 * Wires a MineFragment to its inflated layout: the constructor finds each required view under the
 * given root, stores it in the fragment's fields, and attaches a debouncing click listener to 22
 * views, all of which forward to the fragment's single onViewClicked(View). The clickable views
 * are also kept in private fields of this binder so that unbind() can later detach their
 * listeners. Construction must happen on the UI thread once the layout exists. unbind() then
 * clears the fragment's 22 view fields and every listener, and it may run only once because a
 * second call throws.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind() runs; a null value here marks the binding as already
     * cleared.
     */
    private MineFragment target;
    /**
     * Each of these private fields keeps one clickable view so unbind() can remove its listener,
     * including the six views that have no matching field on the fragment. They are set only in
     * the constructor and nulled only in unbind().
     */
    private View view2131230987;
    private View view2131230954;
    private View view2131230986;
    private View view2131230968;
    private View view2131230973;
    private View view2131230975;
    private View view2131230960;
    private View view2131230978;
    private View view2131230958;
    private View view2131230981;
    private View view2131230952;
    private View view2131230959;
    private View view2131230969;
    private View view2131230984;
    private View view2131230967;
    private View view2131231105;
    private View view2131230956;
    private View view2131230985;
    private View view2131230951;
    private View view2131230977;
    private View view2131230976;
    private View view2131230971;

    /**
     * If any listed id is missing under source, or a view is not of the requested type, the
     * constructor throws and no binder exists, so nothing needs unbinding.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The quoted description is used only to build the error message when a lookup fails, so
        // that message names the field or method that could not be bound.
        target.mMineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mMineRefresh'", SmartRefreshLayout.class);
        // Reused for each clickable view: the view is looked up once as a plain View, cast for the
        // fragment field, stored in a private field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mine_thumb, "field 'mMineThumb' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails at bind time with this
        // description if the layout uses another type, rather than leaving a later
        // ClassCastException.
        target.mMineThumb = Utils.castView(view, R.id.mine_thumb, "field 'mMineThumb'", ImageView.class);
        view2131230987 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice. The anonymous listener captures target, which is why unbind()
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so the fragment has to tell its
                // 22 click sources apart by p0.getId().
                target.onViewClicked(p0);
            }
        });
        target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_btn_integral, "field 'mMineBtnIntegral' and method 'onViewClicked'");
        target.mMineBtnIntegral = Utils.castView(view, R.id.mine_btn_integral, "field 'mMineBtnIntegral'", TextView.class);
        view2131230954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.mMineReferenceLine = Utils.findRequiredView(source, R.id.mine_reference_line, "field 'mMineReferenceLine'");
        view = Utils.findRequiredView(source, R.id.mine_shop_collect, "field 'mMineShopCollect' and method 'onViewClicked'");
        target.mMineShopCollect = Utils.castView(view, R.id.mine_shop_collect, "field 'mMineShopCollect'", TextView.class);
        view2131230986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_footer, "field 'mMineFooter' and method 'onViewClicked'");
        target.mMineFooter = Utils.castView(view, R.id.mine_footer, "field 'mMineFooter'", TextView.class);
        view2131230968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order, "field 'mMineOrder' and method 'onViewClicked'");
        target.mMineOrder = Utils.castView(view, R.id.mine_order, "field 'mMineOrder'", TextView.class);
        view2131230973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_payment, "field 'mMinePayment' and method 'onViewClicked'");
        target.mMinePayment = Utils.castView(view, R.id.mine_payment, "field 'mMinePayment'", TextView.class);
        view2131230975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_delivery, "field 'mMineDelivery' and method 'onViewClicked'");
        target.mMineDelivery = Utils.castView(view, R.id.mine_delivery, "field 'mMineDelivery'", TextView.class);
        view2131230960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_receiver, "field 'mMineReceiver' and method 'onViewClicked'");
        target.mMineReceiver = Utils.castView(view, R.id.mine_receiver, "field 'mMineReceiver'", TextView.class);
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_commit, "field 'mMineCommit' and method 'onViewClicked'");
        target.mMineCommit = Utils.castView(view, R.id.mine_commit, "field 'mMineCommit'", TextView.class);
        view2131230958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_refund, "field 'mMineRefund' and method 'onViewClicked'");
        target.mMineRefund = Utils.castView(view, R.id.mine_refund, "field 'mMineRefund'", TextView.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mMineService gets a field but no listener, so clicks on it are not routed to
        // onViewClicked.
        target.mMineService = Utils.findRequiredViewAsType(source, R.id.mine_service, "field 'mMineService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_address, "field 'mMineAddress' and method 'onViewClicked'");
        target.mMineAddress = Utils.castView(view, R.id.mine_address, "field 'mMineAddress'", TextView.class);
        view2131230952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_coupon, "field 'mMineCoupon' and method 'onViewClicked'");
        target.mMineCoupon = Utils.castView(view, R.id.mine_coupon, "field 'mMineCoupon'", TextView.class);
        view2131230959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_helper, "field 'mMineHelper' and method 'onViewClicked'");
        target.mMineHelper = Utils.castView(view, R.id.mine_helper, "field 'mMineHelper'", TextView.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onViewClicked'");
        target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", TextView.class);
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mMineFeedback' and method 'onViewClicked'");
        target.mMineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mMineFeedback'", TextView.class);
        view2131230967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This toolbar button is wired the same way as the list entries, so its clicks also arrive
        // at onViewClicked.
        view = Utils.findRequiredView(source, R.id.toolbar_btn_three_start, "field 'mToolbarBtnThreeStart' and method 'onViewClicked'");
        target.mToolbarBtnThreeStart = Utils.castView(view, R.id.toolbar_btn_three_start, "field 'mToolbarBtnThreeStart'", ImageView.class);
        view2131231105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the looked-up id differ here; only the id toolbar_btn_three_dian
        // decides which view is found.
        target.mToolbarBtnThreeStartDian = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_three_dian, "field 'mToolbarBtnThreeStartDian'", ImageView.class);
        target.mToolbarThree = Utils.findRequiredViewAsType(source, R.id.toolbar_three, "field 'mToolbarThree'", Toolbar.class);
        // From here on, views are bound for clicks only. The fragment has no field for them, so
        // the private binder field is the only reference kept, and the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.mine_btn_sign, "method 'onViewClicked'");
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share_get, "method 'onViewClicked'");
        view2131230985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_about_us, "method 'onViewClicked'");
        view2131230951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_qq, "method 'onViewClicked'");
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_phone, "method 'onViewClicked'");
        view2131230976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_merchants, "method 'onViewClicked'");
        view2131230971 = view;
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
        // target is copied to a local and the field is nulled before any clearing. A second call
        // therefore finds null and throws "Bindings already cleared." instead of touching the
        // views again.
        final MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the view hierarchy be released while the
        // fragment object itself stays alive.
        target.mMineRefresh = null;
        target.mMineThumb = null;
        target.mMineName = null;
        target.mMineBtnIntegral = null;
        target.mMineReferenceLine = null;
        target.mMineShopCollect = null;
        target.mMineFooter = null;
        target.mMineOrder = null;
        target.mMinePayment = null;
        target.mMineDelivery = null;
        target.mMineReceiver = null;
        target.mMineCommit = null;
        target.mMineRefund = null;
        target.mMineService = null;
        target.mMineAddress = null;
        target.mMineCoupon = null;
        target.mMineHelper = null;
        target.mMineSetting = null;
        target.mMineFeedback = null;
        target.mToolbarBtnThreeStart = null;
        target.mToolbarBtnThreeStartDian = null;
        target.mToolbarThree = null;

        // Setting each listener to null breaks the path from the view back to the fragment through
        // the captured target. These calls rely on every private field being non-null, which holds
        // because the constructor assigned all 22 before returning.
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131230954.setOnClickListener(null);
        view2131230954 = null;
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230973.setOnClickListener(null);
        view2131230973 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131230952.setOnClickListener(null);
        view2131230952 = null;
        view2131230959.setOnClickListener(null);
        view2131230959 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131230967.setOnClickListener(null);
        view2131230967 = null;
        view2131231105.setOnClickListener(null);
        view2131231105 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131230951.setOnClickListener(null);
        view2131230951 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230976.setOnClickListener(null);
        view2131230976 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
    }
}
