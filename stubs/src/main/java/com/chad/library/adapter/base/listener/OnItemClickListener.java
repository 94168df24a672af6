/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served here).
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    @SuppressWarnings("rawtypes")
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
