/*
 * RecyclerView adapter that shows one inflated row per string in the list. When an empty view is
 * set and the list is empty, it shows a single full-size row holding that view instead. View type
 * and item count both come from showEmpty(), so they always agree. For example, with an empty view
 * and no data the count is 1 and position 0 is TYPE_EMPTY; with three strings the count is 3 and
 * every row is TYPE_ITEM. The list is kept by reference, so a caller that changes it must call a
 * notify method.
 */
package com.lannedor.shop.mvp.ui.mine.recycler;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 收货地址列表；列表为空时显示 setEmptyView 给的视图
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private final int mLayoutResId;
    private final List<String> mData;
    private View mEmptyView;

    public AddressAdapter(@LayoutRes int layoutResId, List<String> data) {
        mLayoutResId = layoutResId;
        mData = data;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Refreshes so that an already empty list switches between showing and hiding the empty
        // row.
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            // A View can have only one parent, so the empty view is detached before reuse;
            // re-adding it while attached would throw IllegalStateException.
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = mEmptyView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind. Item rows need the layout's root to be a TextView,
        // because itemView is cast to one.
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((TextView) holder.itemView).setText(mData.get(position));
        }
    }
}
