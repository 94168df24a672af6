/*
 * Opens the detail screen for a tapped history row, but only while the row's source key is still
 * registered in SourceRegistry; otherwise it shows a toast and does nothing else.
 */
package com.velreza.zy_player_android.ui.playHistory

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velreza.zy_player_android.ui.detail.DetailActivity

import com.chad.library.adapter.base.listener.OnItemClickListener
import player.support.app.common.nonNullString
import player.support.app.common.source.SourceRegistry

class ItemClickListener(
    private val playHistoryAdapter: PlayHistoryFragment.PlayHistoryAdapter,
    private val fragment: PlayHistoryFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val playHistoryDBModel = playHistoryAdapter.data[position]
        // Checking the registry first keeps DetailActivity from being started with a source key
        // that no longer matches any registered source.
        if (!SourceRegistry.getSources().containsKey(playHistoryDBModel.sourceKey)) {
            ToastUtils.showLong("该视频源不存在")
            return
        }
        playHistoryDBModel.apply {
            DetailActivity.start(
                fragment.requireActivity(),
                nonNullString(sourceKey),
                nonNullString(videoId)
            )
        }
    }

}
