/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served here): a RecyclerView adapter over a
 * list of items, one item layout, convert() to bind, and item click / long-click listeners.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    public void remove(T item) {
        if (data.remove(item)) {
            // Redraws the whole list, unlike the library, which notifies only the removed
            // position.
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always a plain BaseViewHolder, unlike the library, which creates the VH subclass.
        VH holder = (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Passes NO_POSITION (-1) through, unlike the library, which ignores the click
                // then.
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
    }
}
