package com.velreza.zy_player_android.event

/**
 * Posted on EventBus when the play history changed; the history screen reloads.
 */
class PlayHistoryRefreshEvent
