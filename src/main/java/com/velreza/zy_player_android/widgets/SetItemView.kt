/*
 * Inflates a settings-row layout into this ConstraintLayout and fills it once from XML attributes:
 * a name, a sub text, a divider line that is shown unless turned off, and at most one of a right
 * arrow or a switch button. After construction, code can replace the two texts through itemName
 * and subText, whose setters look up their TextView again on each assignment.
 */
package com.velreza.zy_player_android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velreza.zy_player_android.R
import common.util.base.ext.hide
import common.util.base.ext.show
import common.util.base.ext.textOrEmpty
import android.widget.TextView

class SetItemView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributes, defStyleAttr) {
    /**
     * Stays null even when the name attribute is set in XML, because init writes the TextView
     * directly instead of assigning this property.
     */
    var itemName: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvName)?.text = value.textOrEmpty()
        }

    var subText: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvSubText)?.text = value.textOrEmpty()
        }

    init {
        // Must run before any findViewById below, which would otherwise find no views and fail
        // when setting text.
        View.inflate(context, R.layout.set_item_layout, this)
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.SetItemView)
        findViewById<TextView>(R.id.tvName).text = typedArray.getString(R.styleable.SetItemView_name)
        findViewById<TextView>(R.id.tvSubText).text = typedArray.getString(R.styleable.SetItemView_subText)
        // The divider defaults to true, so rows show it unless divide is set to false.
        val hasDivide = typedArray.getBoolean(R.styleable.SetItemView_divide, true)
        if (hasDivide) {
            findViewById<View>(R.id.divideLine).show()
        } else {
            findViewById<View>(R.id.divideLine).hide()
        }
        val showArrow = typedArray.getBoolean(R.styleable.SetItemView_arrow, false)
        val showSwitchBtn = typedArray.getBoolean(R.styleable.SetItemView_switchBtn, false)
        // If both arrow and switchBtn are true, the arrow wins; if neither is set, neither view is
        // touched and both keep their layout visibility.
        if (showArrow) {
            findViewById<View>(R.id.ivArrowRight).show()
            findViewById<View>(R.id.switchBtn).hide()
        } else if (showSwitchBtn) {
            findViewById<View>(R.id.ivArrowRight).hide()
            findViewById<View>(R.id.switchBtn).show()
        }
        // Recycle only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }
}
