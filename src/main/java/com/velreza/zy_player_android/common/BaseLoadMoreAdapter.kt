package com.velreza.zy_player_android.common

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter that asks for the next page once its last item is shown.
 */
abstract class BaseLoadMoreAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {
    /**
     * Loads the next page; asked once, then set again by whoever loads it.
     */
    var loadMoreListener: (() -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        val listener = loadMoreListener
        if (position == itemCount - 1 && listener != null) {
            loadMoreListener = null
            Handler(Looper.getMainLooper()).post(listener)
        }
    }
}
