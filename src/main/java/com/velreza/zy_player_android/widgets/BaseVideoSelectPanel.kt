package com.velreza.zy_player_android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velreza.zy_player_android.R

/**
 * A list of choices (episodes, speeds) for the player: selectPos marks the chosen one, and a tap chooses.
 */
abstract class BaseVideoSelectPanel<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    var selectPos = 0
    private val adapter = getAdapter()

    init {
        adapter.setOnItemClickListener { _, _, position ->
            selectPos = position
            adapter.notifyDataSetChanged()
        }
        addView(RecyclerView(context).apply {
            id = R.id.rvSelect
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(this@BaseVideoSelectPanel.adapter)
        })
    }

    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    fun setData(items: List<T>) {
        adapter.data.clear()
        adapter.data.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
