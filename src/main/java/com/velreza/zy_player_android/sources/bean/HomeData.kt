/*
 * Bundles a NewVideo list and a Classify list; both lists are non-null, though they may be empty.
 */
package com.velreza.zy_player_android.sources.bean

import androidx.annotation.Keep

@Keep
data class HomeData(
        val videoList: ArrayList<NewVideo>,
        val classifyList: ArrayList<Classify>
)
