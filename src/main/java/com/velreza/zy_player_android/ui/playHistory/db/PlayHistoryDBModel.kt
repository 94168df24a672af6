/*
 * LitePal-persisted row for one play history entry, holding playback position and duration for
 * progress, with non-nullable source key and video id columns that identify it for deletion.
 */
package com.velreza.zy_player_android.ui.playHistory.db

import androidx.annotation.Keep

import java.util.Date

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

@Keep
class PlayHistoryDBModel : LitePalSupport() {
    var name: String? = null
    var urlMd5: String? = null
    var playName: String? = null
    var updateDate: Date? = null
    var curPlayTime: Long = 0
    var duration: Long = 0
    var sourceName: String? = null
    @Column(nullable = false)
    var sourceKey: String? = null
    @Column(nullable = false)
    var videoId: String? = null
}
