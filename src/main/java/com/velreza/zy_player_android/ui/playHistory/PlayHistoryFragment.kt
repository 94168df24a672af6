/*
 * Shows stored play histories as a list with per-row progress, tap and long-press handlers, and
 * title-bar buttons for going back and deleting everything. The base list fragment pulls rows
 * through loadData page by page, and only page 1 queries PlayHistoryStore. Deletes go to the store
 * first and touch the adapter only on success. A PlayHistoryRefreshEvent reloads everything
 * through initData.
 */
package com.velreza.zy_player_android.ui.playHistory

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velreza.zy_player_android.R
import com.velreza.zy_player_android.common.BaseLoadMoreAdapter
import com.velreza.zy_player_android.event.PlayHistoryRefreshEvent
import com.velreza.zy_player_android.ui.BaseListFragment
import com.velreza.zy_player_android.ui.playHistory.db.PlayHistoryDBModel
import com.velreza.zy_player_android.widgets.StatusView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.ArrayList

import kotlin.math.floor

import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import player.support.app.common.applyPressEffect
import player.support.app.data.local.history.store.PlayHistoryStore

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayHistoryFragment(
    isReverse: Boolean = false,
    needLoadMore: Boolean = false
) : BaseListFragment<PlayHistoryDBModel, BaseViewHolder>() {

    override var isReverse = isReverse
    override var needLoadMore = needLoadMore

    /**
     * Both listeners get this adapter and this fragment, so they read rows from the adapter's data
     * and route deletes back into the fragment.
     */
    override fun getListAdapter(): BaseLoadMoreAdapter<PlayHistoryDBModel, BaseViewHolder> {
        return PlayHistoryAdapter().apply {
            setOnItemClickListener(ItemClickListener(this, this@PlayHistoryFragment))
            setOnItemLongClickListener(ItemLongClickListener(this, this@PlayHistoryFragment))
        }
    }

    /**
     * Binds one history row: its title, its source name, the last played episode after a fixed
     * label, and a progress percentage.
     */
    inner class PlayHistoryAdapter :
        BaseLoadMoreAdapter<PlayHistoryDBModel, BaseViewHolder>(R.layout.item_play_history) {

        override fun convert(holder: BaseViewHolder, item: PlayHistoryDBModel) {
            holder.setText(R.id.title, item.name)
            holder.setText(R.id.from, item.sourceName)
            holder.setText(R.id.play_history, "观看至：${item.playName}")
            holder.setText(R.id.duration, calculateProgress(item))
        }

        /**
         * Progress is curPlayTime as a whole percentage of duration, rounded down; for example,
         * 45000 of 120000 gives floor(37.5) = 37, shown as "37 %". A zero or negative duration or
         * a negative play time yields empty text, which also avoids dividing by zero.
         */
        private fun calculateProgress(item: PlayHistoryDBModel): String {
            if (item.duration > 0 && item.curPlayTime >= 0) {
                val progress =
                    floor(item.curPlayTime.toFloat() * 100 / item.duration).toInt()
                return "$progress %"
            }
            return ""
        }

    }

    override fun getListLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireActivity())
    }

    override fun initTitleBar(mTitleBar: CommonTitleBar?) {
        super.initTitleBar(mTitleBar)
        mTitleBar?.apply {
            applyPressEffect(this)
            centerTextView.text = "播放历史"
            leftImageButton?.apply {
                setOnClickListener {
                    requireActivity().finish()
                }
                applyPressEffect(this)
            }
            rightImageButton?.apply {
                // The right button is widened to 50 dp and given the delete-all icon;
                // requestLayout makes the new width take effect.
                layoutParams.width = ConvertUtils.dp2px(50f)
                setImageResource(R.drawable.ic_delete_all)
                requestLayout()
                setOnClickListener {
                    XPopup.Builder(requireActivity())
                        .asConfirm("", "删除全部吗？", object : com.lxj.xpopup.interfaces.OnConfirmListener {
                            override fun onConfirm() {
                                deleteAllHistory()
                            }
                        })
                        .show()
                }
                applyPressEffect(this)
            }
        }
    }

    /**
     * Clears the adapter and shows the empty state only after the store reports that everything
     * was deleted; on failure the list stays as it is and a toast is shown.
     */
    private fun deleteAllHistory() {
        if (PlayHistoryStore.deleteAll()) {
            listAdapter.data.clear()
            listAdapter.notifyDataSetChanged()
            requireView().findViewById<StatusView>(R.id.statusView).showEmpty()
        } else {
            ToastUtils.showLong("删除失败")
        }
    }

    /**
     * Removes one row matched by source key and video id, and shows the empty state once the last
     * row is gone.
     */
    internal fun deleteHistory(item: PlayHistoryDBModel) {
        if (PlayHistoryStore.delete(item.sourceKey, item.videoId)) {
            listAdapter.remove(item)
            if (listAdapter.data.size == 0) {
                requireView().findViewById<StatusView>(R.id.statusView).showEmpty()
            }
        } else {
            ToastUtils.showLong("删除失败")
        }
    }

    /**
     * Only page 1 reaches the store, which is asked for all histories at once, so any later page
     * is answered with an empty list.
     */
    override fun loadData(page: Int, callback: (ArrayList<PlayHistoryDBModel>) -> Unit) {
        if (page == 1) {
            PlayHistoryStore.queryAll(HistoryLoadCallback(callback))
        } else {
            callback(arrayListOf())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once here and unregistered when the activity is finishing or the fragment is
        // destroyed, so refresh events still arrive while the fragment is paused.
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so initData can reload the list and update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayHistoryRefreshEvent) {
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering while the activity is finishing stops refreshes on the way out; the
        // isRegistered check keeps the later onDestroy from unregistering a second time.
        if (requireActivity().isFinishing) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
