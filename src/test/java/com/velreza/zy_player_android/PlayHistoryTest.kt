/*
 * Drives PlayHistoryActivity against entries saved straight into the history database. It covers
 * the listing order and texts, the empty state, opening details by tap, removal by long press or
 * delete-all, and reloads posted on EventBus. Rows are read back as their shown texts through
 * shownTexts, and PlayHistoryStore is queried for what remains stored, so each check compares the
 * screen with the store. The activity controller is built lazily, and the @After hook finishes and
 * pauses it.
 */
package com.velreza.zy_player_android

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velreza.zy_player_android.event.PlayHistoryRefreshEvent
import com.velreza.zy_player_android.ui.detail.DetailActivity
import com.velreza.zy_player_android.ui.playHistory.PlayHistoryActivity
import com.velreza.zy_player_android.ui.playHistory.db.PlayHistoryDBModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import player.support.app.data.local.history.store.PlayHistoryStore
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlayHistoryTest {
    /**
     * Lazy, so setup runs only in start(), after the test has saved the entries the screen should
     * load.
     */
    private val controller by lazy { Robolectric.buildActivity(PlayHistoryActivity::class.java) }

    private fun start(): Activity = controller.setup().get()
    /**
     * Runs queued main-looper tasks, which the delete paths need before their results can be seen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Derives every other field from the arguments: sourceName is the key upper-cased, and
     * playName and updateDate come from videoId, so videoId must be numeric. For example, "2"
     * dates the entry 2 ms after the epoch, which is later than "1", so it lists first when the
     * newest entry comes first.
     */
    private fun save(name: String, sourceKey: String, videoId: String, curPlayTime: Long = 0, duration: Long = 0) {
        PlayHistoryDBModel().also {
            it.name = name
            it.sourceName = sourceKey.uppercase()
            it.playName = "第${videoId}集"
            it.sourceKey = sourceKey
            it.videoId = videoId
            it.curPlayTime = curPlayTime
            it.duration = duration
            it.updateDate = Date(videoId.toLong())
        }.save()
    }

    private fun Activity.items(): List<View> {
        // Casts the RecyclerView's first child to a ViewGroup and takes that group's children as
        // the rows, so the helper depends on this nesting.
        val list = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun Activity.rows() = items().map { shownTexts(it) }
    private fun Activity.emptyShown() = findViewById<View>(R.id.statusEmptyView).isShown

    /**
     * queryAll gives its result to a callback, and the list is returned right after the call, so
     * these checks expect the callback to have run by then.
     */
    private fun stored(): List<String?> {
        var names: List<String?> = emptyList()
        PlayHistoryStore.queryAll { names = it.map { m -> m.name } }
        return names
    }

    @After
    fun finish() {
        // Closes the activity that the lazy controller built for this test.
        controller.get().finish()
        controller.pause()
    }

    @Test
    fun listShowsEachEntryLatestFirst() {
        save("甲", "hd", "1", 45000, 90000)
        save("乙", "fast", "2")
        val a = start()
        // 45000 ms played of 90000 shows "50 %", while the entry with zero duration shows no
        // percentage.
        assertEquals(listOf(listOf("乙", "FAST", "观看至：第2集"), listOf("甲", "HD", "观看至：第1集", "50 %")), a.rows())
        assertFalse(a.emptyShown())
        val bar = a.findViewById<CommonTitleBar>(R.id.title_bar)
        assertEquals("播放历史", bar.centerTextView.text.toString())
        bar.leftImageButton.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun noEntriesShowTheEmptyState() {
        assertTrue(start().emptyShown())
    }

    @Test
    fun tapOpensDetailsOfARegisteredSourceOnly() {
        save("甲", "hd", "1")
        save("乙", "gone", "2")
        val a = start()
        // Row 0 is 乙 under "gone", a key with no registered source, so the tap only shows a toast
        // and starts nothing. Row 1 is 甲 under "hd", and its tap passes sourceKey and videoId to
        // DetailActivity.
        a.items()[0].performClick()
        assertEquals("该视频源不存在", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        a.items()[1].performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals("hd", intent.getStringExtra("sourceKey"))
        assertEquals("1", intent.getStringExtra("videoId"))
    }

    /**
     * Long-presses a row, checks that the menu offers only the delete item, picks it, and drains
     * the looper so the deletion takes effect.
     */
    private fun longPressDelete(item: View) {
        item.performLongClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("删除"), shadowOf(menu).items.map { it.toString() })
        shadowOf(menu).clickOnItem(0)
        idle()
    }

    @Test
    fun longPressDeletesOneEntryUntilEmpty() {
        save("甲", "hd", "1")
        save("乙", "hd", "2")
        val a = start()
        // Row 1 is 甲, the older entry, so deleting it leaves 乙 both stored and shown. Deleting the
        // last row then brings back the empty view.
        longPressDelete(a.items()[1])
        assertEquals(listOf("乙"), stored())
        assertEquals(listOf("乙"), a.rows().map { it[0] })
        assertFalse(a.emptyShown())
        longPressDelete(a.items()[0])
        assertEquals(emptyList<String>(), stored())
        assertTrue(a.emptyShown())
    }

    @Test
    fun failedDeleteToastsAndKeepsTheEntry() {
        save("甲", "hd", "1")
        val a = start()
        // The entry is removed from the store behind the screen, so the row's own delete fails: a
        // toast is shown and the row stays.
        PlayHistoryStore.delete("hd", "1")
        longPressDelete(a.items()[0])
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast())
        assertEquals(1, a.items().size)
    }

    @Test
    fun deleteAllAsksThenClearsStoreAndList() {
        save("甲", "hd", "1")
        save("乙", "hd", "2")
        val a = start()
        a.findViewById<CommonTitleBar>(R.id.title_bar).rightImageButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("删除全部吗？", shadowOf(dialog).message)
        // Confirming the dialog empties the store and the list once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<String>(), stored())
        assertEquals(0, a.items().size)
        assertTrue(a.emptyShown())
    }

    @Test
    fun aRecreatedScreenTakesTheOldListOffTheBus() {
        // The history fragment of the first activity instance must be unregistered from EventBus
        // after the activity is recreated.
        val old = start().fragmentManager.findFragmentByTag("playHistory")
        controller.recreate()
        assertFalse(EventBus.getDefault().isRegistered(old))
    }

    @Test
    fun refreshEventReloadsTheList() {
        val a = start()
        // Saved after the screen has loaded, so only the refresh event can bring this entry into
        // the list.
        save("甲", "hd", "1")
        EventBus.getDefault().post(PlayHistoryRefreshEvent())
        // Read right after post with no idle, so the reload must be complete by the time post
        // returns.
        assertEquals(listOf("甲"), a.rows().map { it[0] })
        assertFalse(a.emptyShown())
    }
}
