package com.velreza.zy_player_android.sources.bean

import androidx.annotation.Keep

@Keep
data class Classify(
        val id: String?,
        val name: String?
)
