/*
 * Plain value holder; all four fields are nullable, so callers must null-check.
 */
package com.velreza.zy_player_android.sources.bean

import androidx.annotation.Keep

@Keep
data class HomeChannelData(
        val id: String?,
        val name: String?,
        val pic: String?,
        val note: String?
)
