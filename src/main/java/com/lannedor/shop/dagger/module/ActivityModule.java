/*
 * Dagger module that hands out the Activity given to its constructor; @ActivityScope limits it to
 * one instance per activity-scoped component.
 */
package com.lannedor.shop.dagger.module;

import android.app.Activity;

import com.lannedor.shop.dagger.scope.ActivityScope;

import dagger.Provides;

/**
 * Activity Module
 */
@dagger.Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
