package player.support.app.common

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.view.View

/**
 * Dims the view while it is pressed.
 */
fun applyPressEffect(view: View) {
    view.stateListAnimator = StateListAnimator().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ObjectAnimator.ofFloat(view, View.ALPHA, 0.6f))
        addState(intArrayOf(), ObjectAnimator.ofFloat(view, View.ALPHA, 1f))
    }
}

fun nonNullString(s: String?): String = s ?: ""
