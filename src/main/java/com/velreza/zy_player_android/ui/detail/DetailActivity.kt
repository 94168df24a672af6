package com.velreza.zy_player_android.ui.detail

import android.app.Activity
import android.content.Intent

/**
 * The video detail screen of videoId from the source sourceKey.
 */
class DetailActivity : Activity() {
    companion object {
        fun start(activity: Activity, sourceKey: String, videoId: String) {
            activity.startActivity(
                Intent(activity, DetailActivity::class.java)
                    .putExtra("sourceKey", sourceKey)
                    .putExtra("videoId", videoId)
            )
        }
    }
}
