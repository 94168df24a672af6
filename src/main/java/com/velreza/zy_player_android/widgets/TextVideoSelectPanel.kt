/*
 * Gives BaseVideoSelectPanel a text-only list adapter. Each row shows its string. The panel's
 * selectPos decides which row is drawn in full white, and every other row is drawn in translucent
 * white.
 */
package com.velreza.zy_player_android.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velreza.zy_player_android.App
import com.velreza.zy_player_android.R
import common.util.base.ext.textOrEmpty

class TextVideoSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseVideoSelectPanel<String>(context, attrs, defStyleAttr) {
    override fun getAdapter(): BaseQuickAdapter<String, BaseViewHolder> {
        return MyAdapter()
    }

    /**
     * Inner so that convert can read the enclosing panel's selectPos.
     */
    inner class MyAdapter() :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_fill_rv) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvContent, item.textOrEmpty())
            // The row's position is looked up from the item value, not from the holder, and
            // compared with the panel's current selection.
            if (getItemPosition(item) == selectPos) {
                holder.setTextColor(
                    R.id.tvContent,
                    ContextCompat.getColor(App.instance, R.color.white)
                )
            } else {
                // The alpha byte 0x99 is 153 of 255, so unselected text is white at about 60%
                // opacity.
                holder.setTextColor(R.id.tvContent, Color.parseColor("#99FFFFFF"))
            }
        }
    }
}
