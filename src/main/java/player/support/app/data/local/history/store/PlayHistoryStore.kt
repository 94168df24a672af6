package player.support.app.data.local.history.store

import com.velreza.zy_player_android.ui.playHistory.db.PlayHistoryDBModel
import org.litepal.LitePal
import player.support.app.common.nonNullString

/**
 * The play history in the app's LitePal database.
 */
object PlayHistoryStore {
    /**
     * Every entry, the latest watched first, in one batch.
     */
    fun queryAll(callback: (ArrayList<PlayHistoryDBModel>) -> Unit) {
        callback(ArrayList(LitePal.findAll(PlayHistoryDBModel::class.java).sortedByDescending { it.updateDate }))
    }

    /**
     * False when no entry of that source and video was there to delete.
     */
    fun delete(sourceKey: String?, videoId: String?): Boolean {
        return LitePal.deleteAll(PlayHistoryDBModel::class.java, "sourceKey = ? and videoId = ?",
            nonNullString(sourceKey), nonNullString(videoId)) > 0
    }

    fun deleteAll(): Boolean {
        return runCatching { LitePal.deleteAll(PlayHistoryDBModel::class.java) }.isSuccess
    }
}
