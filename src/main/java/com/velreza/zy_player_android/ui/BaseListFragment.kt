package com.velreza.zy_player_android.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velreza.zy_player_android.R
import com.velreza.zy_player_android.common.BaseLoadMoreAdapter
import com.velreza.zy_player_android.widgets.StatusView

/**
 * A list screen: title bar, and the list inside a StatusView that shows the empty state when nothing loaded.
 * Page 1 loads with initData(); later pages load, when needLoadMore is set, as the last item shows, until a page
 * comes back empty. isReverse shows each page in reverse order.
 */
abstract class BaseListFragment<T, VH : BaseViewHolder> : BaseFragment() {
    open var isReverse = false
    open var needLoadMore = false
    @get:JvmName("listAdapterOnce")
    val listAdapter: BaseLoadMoreAdapter<T, VH> by lazy { getListAdapter() }
    private var page = 1

    abstract fun getListAdapter(): BaseLoadMoreAdapter<T, VH>

    abstract fun getListLayoutManager(): RecyclerView.LayoutManager

    abstract fun loadData(page: Int, callback: (ArrayList<T>) -> Unit)

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setLayoutManager(getListLayoutManager())
            setAdapter(listAdapter)
        }
    }

    override fun initData() {
        super.initData()
        page = 1
        loadData(page) { showPage(it) }
    }

    private fun showPage(items: ArrayList<T>) {
        if (isReverse) {
            items.reverse()
        }
        if (page == 1) {
            listAdapter.data.clear()
        }
        listAdapter.data.addAll(items)
        listAdapter.loadMoreListener = if (needLoadMore && items.isNotEmpty()) {
            { loadData(++page) { showPage(it) } }
        } else {
            null
        }
        listAdapter.notifyDataSetChanged()
        requireView().findViewById<StatusView>(R.id.statusView).apply {
            if (listAdapter.data.isEmpty()) showEmpty() else showContent()
        }
    }
}
