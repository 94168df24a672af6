package com.velreza.zy_player_android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.velreza.zy_player_android.R
import common.util.base.ext.hide
import common.util.base.ext.show

/**
 * Shows its content (the views inside it) or the empty state.
 */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val emptyView = TextView(context).apply {
        id = R.id.statusEmptyView
        text = "暂无数据"
        gravity = Gravity.CENTER
        hide()
    }

    init {
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The empty state.
     */
    fun showEmpty() {
        for (i in 0 until childCount) {
            getChildAt(i).apply { if (this == emptyView) show() else hide() }
        }
    }

    fun showContent() {
        for (i in 0 until childCount) {
            getChildAt(i).apply { if (this == emptyView) hide() else show() }
        }
    }
}
