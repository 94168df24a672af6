/*
 * Builds the custom widgets directly, outside any activity, and reads their child views. It covers
 * SetItemView's attributes and setters, TextVideoSelectPanel's highlight of the chosen item and
 * selection by tap, and a Video sent through a Parcel and read back.
 */
package com.velreza.zy_player_android

import android.graphics.Color
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velreza.zy_player_android.sources.bean.Video
import com.velreza.zy_player_android.widgets.SetItemView
import com.velreza.zy_player_android.widgets.TextVideoSelectPanel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun SetItemView.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun SetItemView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun setItemViewReadsItsAttributes() {
        // With both arrow and switchBtn true, the arrow shows and the switch stays hidden. The
        // divider shows without being asked for.
        val both = SetItemView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.name, "名称")
            .addAttribute(R.attr.subText, "说明").addAttribute(R.attr.arrow, "true")
            .addAttribute(R.attr.switchBtn, "true").build())
        assertEquals(listOf("名称", "说明"), listOf(both.text(R.id.tvName), both.text(R.id.tvSubText)))
        assertEquals(listOf(true, true, false),
            listOf(both.visible(R.id.divideLine), both.visible(R.id.ivArrowRight), both.visible(R.id.switchBtn)))
        // With only switchBtn set, the switch shows, and divide set to false hides the line.
        val switch = SetItemView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.divide, "false")
            .addAttribute(R.attr.switchBtn, "true").build())
        assertEquals(listOf(false, false, true),
            listOf(switch.visible(R.id.divideLine), switch.visible(R.id.ivArrowRight), switch.visible(R.id.switchBtn)))
        switch.itemName = "定时"
        switch.subText = "10s"
        assertEquals(listOf("定时", "10s"), listOf(switch.text(R.id.tvName), switch.text(R.id.tvSubText)))
        // A null name or sub text is shown as empty text.
        switch.itemName = null
        switch.subText = null
        assertEquals(listOf("", ""), listOf(switch.text(R.id.tvName), switch.text(R.id.tvSubText)))
    }

    @Test
    fun selectPanelMarksTheChosenItemAndATapChoosesAnother() {
        val panel = TextVideoSelectPanel(context)
        // selectPos is set before setData, and the list built from the data shows it as chosen.
        panel.selectPos = 1
        panel.setData(listOf("1.0x", "1.5x", "2.0x"))
        val list = panel.findViewById<RecyclerView>(R.id.rvSelect).getChildAt(0) as ViewGroup
        fun items() = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        fun colors() = items().map { it.currentTextColor }
        // Items not chosen use white with 0x99 alpha, and the chosen item uses full white.
        val dim = Color.parseColor("#99FFFFFF")
        assertEquals(listOf("1.0x", "1.5x", "2.0x"), items().map { it.text.toString() })
        assertEquals(listOf(dim, Color.WHITE, dim), colors())
        // A tap moves selectPos to the tapped index and recolours both the old and the new item.
        items()[2].performClick()
        assertEquals(2, panel.selectPos)
        assertEquals(listOf(dim, dim, Color.WHITE), colors())
    }

    @Test
    fun videoComesBackEqualFromAParcel() {
        val parcel = Parcel.obtain()
        Video("第1集", "http://127.0.0.1/1.m3u8").writeToParcel(parcel, 0)
        // The parcel must be rewound to position 0 before the written data can be read back.
        parcel.setDataPosition(0)
        assertEquals(Video("第1集", "http://127.0.0.1/1.m3u8"), Video.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
