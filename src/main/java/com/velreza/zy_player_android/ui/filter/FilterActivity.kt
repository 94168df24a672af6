package com.velreza.zy_player_android.ui.filter

import android.app.Activity
import android.content.Intent

class FilterActivity : Activity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FilterActivity::class.java))
        }
    }
}
