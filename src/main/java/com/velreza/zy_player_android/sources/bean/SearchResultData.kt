/*
 * One search hit: sourceKey is the only non-null field, and the rest may be null.
 */
package com.velreza.zy_player_android.sources.bean

import androidx.annotation.Keep

@Keep
data class SearchResultData(
        val sourceKey: String,
        val id: String?,
        val name: String?,
        val type: String?,
        val note: String?,
        val last: String?
)
