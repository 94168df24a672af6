package com.velreza.zy_player_android.ui.playHistory

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velreza.zy_player_android.ui.detail.DetailActivity

import m.e.a.a.a.h.d
import player.support.app.common.nonNullString
import player.support.app.common.source.SourceRegistry

class ItemClickListener(
    private val playHistoryAdapter: PlayHistoryFragment.PlayHistoryAdapter,
    private val fragment: PlayHistoryFragment
) : d {

    /**
     * The detail screen opens only if the entry's source key is still in the registry; otherwise a
     * toast is shown and nothing opens.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val playHistoryDBModel = playHistoryAdapter.data[position]
        if (!SourceRegistry.getSources().containsKey(playHistoryDBModel.sourceKey)) {
            ToastUtils.b("该视频源不存在")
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
