package com.lannedor.shop.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 描述：Fragment基类 无Mvp
 */
public abstract class AbstractSimpleFragment extends SupportFragment {
    private Unbinder unBinder;
    protected CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unBinder = ButterKnife.bind(this, view);
        mCompositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        mCompositeDisposable.clear();
        unBinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
