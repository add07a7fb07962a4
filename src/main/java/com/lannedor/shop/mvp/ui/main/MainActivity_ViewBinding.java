/*
 * Connects MainActivity's bound fields and its onViewClicked handler to views in the layout. The
 * constructor looks up each required view under the given root and wires the two toolbar buttons
 * to onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it
 * may run only once.
 */
package com.lannedor.shop.mvp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a second unbind call throws.
	 */
	private MainActivity target;
	
	/**
	 * Kept so unbind can remove the click listeners after the activity's fields are cleared.
	 */
	private View mToolbarBtnThreeStartView;
	private View mToolbarBtnThreeEndView;
	
	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the window's decor view as the root, so the lookups search the whole activity
		// window.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;
		
		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted text names the field in that error.
		target.mMainBnvMenu = Utils.findRequiredViewAsType(source, R.id.main_bnv_menu, "field 'mMainBnvMenu'", BottomNavigationView.class);
		target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.toolbar_btn_three_start, "field 'mToolbarBtnThreeStart' and method 'onViewClicked'");
		target.mToolbarBtnThreeStart = Utils.castView(view, R.id.toolbar_btn_three_start, "field 'mToolbarBtnThreeStart'", ImageView.class);
		mToolbarBtnThreeStartView = view;
		// DebouncingOnClickListener drops a click that follows another before the next frame,
		// across all such listeners, so rapid taps reach onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mToolbarTvTitleThree = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_three, "field 'mToolbarTvTitleThree'", TextView.class);
		target.mToolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mToolbarLogo'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.toolbar_btn_three_end, "field 'mToolbarBtnThreeEnd' and method 'onViewClicked'");
		target.mToolbarBtnThreeEnd = Utils.castView(view, R.id.toolbar_btn_three_end, "field 'mToolbarBtnThreeEnd'", ImageView.class);
		mToolbarBtnThreeEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mToolbarThree = Utils.findRequiredViewAsType(source, R.id.toolbar_three, "field 'mToolbarThree'", Toolbar.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mMainBnvMenu = null;
		target.mMainContainer = null;
		target.mToolbarBtnThreeStart = null;
		target.mToolbarTvTitleThree = null;
		target.mToolbarLogo = null;
		target.mToolbarBtnThreeEnd = null;
		target.mToolbarThree = null;
		
		// Removing the listeners means these views no longer call onViewClicked on the unbound
		// activity.
		mToolbarBtnThreeStartView.setOnClickListener(null);
		mToolbarBtnThreeStartView = null;
		mToolbarBtnThreeEndView.setOnClickListener(null);
		mToolbarBtnThreeEndView = null;
	}
}
