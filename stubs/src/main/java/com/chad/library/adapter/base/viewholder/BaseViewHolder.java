/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served here): sets texts and text colours
 * of the item's views by id.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }
}
