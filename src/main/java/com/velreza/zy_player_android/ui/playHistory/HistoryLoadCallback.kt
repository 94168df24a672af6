/*
 * Wraps a history-list callback in a function object that passes each loaded list on to it
 * unchanged.
 */
package com.velreza.zy_player_android.ui.playHistory

import com.velreza.zy_player_android.ui.playHistory.db.PlayHistoryDBModel

class HistoryLoadCallback(
    private val callback: (ArrayList<PlayHistoryDBModel>) -> Unit
) : (ArrayList<PlayHistoryDBModel>) -> Unit {
    override fun invoke(histories: ArrayList<PlayHistoryDBModel>) {
        callback(histories)
    }
}
