/*
 * Value holder of five nullable strings; as a data class, equality compares all five.
 */
package com.velreza.zy_player_android.sources.bean

import androidx.annotation.Keep

@Keep
data class NewVideo(
        val updateTime: String?,
        val id: String?,
        val tid: String?,
        val name: String?,
        val type: String?
)
