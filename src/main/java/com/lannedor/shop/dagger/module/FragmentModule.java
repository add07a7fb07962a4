/*
 * Lets a fragment component find its host Activity, coming from either a support Fragment or a
 * framework DialogFragment.
 */
package com.lannedor.shop.dagger.module;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.lannedor.shop.dagger.scope.FragmentScope;

import dagger.Provides;

/**
 * Fragment Module
 */
@dagger.Module
public class FragmentModule {
    private Fragment fragment;
    private DialogFragment dialogFragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentModule(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        // Each constructor sets exactly one field and leaves the other null. A null fragment
        // therefore means the module was built from a DialogFragment, whose Activity is used
        // instead.
        return fragment == null ? dialogFragment.getActivity() : fragment.getActivity();
    }
}
