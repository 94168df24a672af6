/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (not served here): true when the long
 * click is handled.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    @SuppressWarnings("rawtypes")
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
