/*
 * Shows a centered one-entry menu on long press and, when that entry is chosen, asks the fragment
 * to delete the pressed history row.
 */
package com.velreza.zy_player_android.ui.playHistory

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.lxj.xpopup.XPopup

class ItemLongClickListener(
    private val playHistoryAdapter: PlayHistoryFragment.PlayHistoryAdapter,
    private val fragment: PlayHistoryFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        XPopup.Builder(fragment.requireActivity())
            .asCenterList(
                "", arrayOf("删除"),
                object : com.lxj.xpopup.interfaces.OnSelectListener {
                    override fun onSelect(index: Int, text: String?) {
                        // Index 0 is the only entry, the delete option; the row is looked up by
                        // the position captured from the long press.
                        if (index == 0) {
                            fragment.deleteHistory(playHistoryAdapter.data[position])
                        }
                    }
                }).show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
