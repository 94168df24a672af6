package common.util.base.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Null reads as the empty string.
 */
fun String?.textOrEmpty(): String = this ?: ""
