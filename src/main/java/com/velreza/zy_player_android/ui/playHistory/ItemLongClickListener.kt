package com.velreza.zy_player_android.ui.playHistory

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import m.e.a.a.a.h.f
import m.l.c.a

class ItemLongClickListener(
    private val playHistoryAdapter: PlayHistoryFragment.PlayHistoryAdapter,
    private val fragment: PlayHistoryFragment
) : f {
    /**
     * Shows a menu with a single option, so index 0 is always the delete. Returning true marks the
     * long press as handled.
     */
    override fun a(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        a.a_2(fragment.requireActivity())
            .a(
                "", arrayOf("删除"),
                object : m.l.c.e.f {
                    override fun a(index: Int, text: String?) {
                        if (index == 0) {
                            fragment.deleteHistory(playHistoryAdapter.data[position])
                        }
                    }
                }).q()
        return true
    }

}
