/*
 * Exercises SettingActivity: what each setting shows, the jump-time dialog, the timed app close,
 * the lock password, the filter link, and the ad-free time earned by watching a rewarded video
 * served by AdServer. State is read and written through SPUtils, CloseTimeStore and AdHelper,
 * which outlive one activity, so tests that need a known state set it first. The reward tests run
 * the real reward screen against AdServer and drain the main looper until its answers arrive.
 * Every reward screen they build is torn down after the test.
 */
package com.velreza.zy_player_android

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bridelix.ddsdk.activity.DdSdkRewardAc
import com.bridelix.ddsdk.base.DdSdkHelper
import com.bridelix.ddsdk.stub.AdServer
import com.blankj.utilcode.util.TimeUtils
import com.suke.widget.SwitchButton
import com.velreza.zy_player_android.lock.LockActivity
import com.velreza.zy_player_android.ui.filter.FilterActivity
import com.velreza.zy_player_android.ui.playHistory.db.PlayHistoryDBModel
import com.velreza.zy_player_android.ui.setting.SettingActivity
import com.velreza.zy_player_android.widgets.SetItemView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import player.support.app.data.local.history.store.PlayHistoryStore
import shared.feature.core.util.AdHelper
import shared.feature.core.util.CloseTimeStore
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * One hour in milliseconds. 5 * HOUR serves as an absolute end time, and 8 * HOUR as the ad-free
 * time that one reward buys.
 */
private const val HOUR = 60 * 60 * 1000L
/**
 * The notice that the ad-close label starts with in every state checked here. A set close time is
 * added on a new line after it.
 */
private const val AD_TEXT = "点击观看一次完整的激励视频即可关闭广告8小时，卸载应用会重置时间。"

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val controller by lazy { Robolectric.buildActivity(SettingActivity::class.java) }
    private val sp get() = SPUtils.getInstance()
    /**
     * Started and reset when each test instance is created, before any reward screen asks it for
     * an ad.
     */
    private val server = AdServer.start().apply { reset() }
    /**
     * Holds each reward screen that is built, so closeRewards can take it down after the test.
     */
    private val rewards = ArrayList<ActivityController<DdSdkRewardAc>>()

    private fun start(): Activity = controller.setup().get()
    private fun Activity.item(id: Int) = findViewById<SetItemView>(id)
    private fun Activity.sub(id: Int) = item(id).findViewById<TextView>(R.id.tvSubText).text.toString()
    private fun Activity.switch(id: Int) = item(id).findViewById<SwitchButton>(R.id.switchBtn)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends only ACTION_DOWN at the origin, which is what the settings switches react to here. The
     * looper is then drained so the picker, the lock screen or the new switch state is in place.
     */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
    }

    @Test
    fun appStartsWithTheHistoryDatabaseAndTheAdSdk() {
        // App is the Robolectric application, and the ad SDK and the history database are ready
        // before any screen starts.
        assertSame(RuntimeEnvironment.getApplication(), App.instance)
        assertSame(App.instance, DdSdkHelper.getApp())
        assertTrue(PlayHistoryDBModel().apply { name = "n"; sourceKey = "hd"; videoId = "1" }.save())
        PlayHistoryStore.queryAll { assertEquals(listOf("n"), it.map { m -> m.name }) }
    }

    @Test
    fun settingsShowTheirState() {
        CloseTimeStore.instance.clear()
        // A stored jump_time of 0 is still shown as the 15s default.
        sp.put("jump_time", 0)
        sp.put("sp_lock_password", "1234")
        val a = start()
        val bar = a.findViewById<CommonTitleBar>(R.id.title_bar)
        assertEquals("设置", bar.centerTextView.text.toString())
        assertEquals(AD_TEXT, a.findViewById<TextView>(R.id.tvAdCloseTime).text.toString())
        assertEquals("15s", a.sub(R.id.setJumpTime))
        assertEquals("", a.sub(R.id.setCloseTime))
        assertFalse(a.switch(R.id.setCloseTime).isChecked)
        assertTrue(a.switch(R.id.setLock).isChecked)
        sp.put("sp_lock_password", "")
        // The lock switch is read again on resume, so clearing the password and then pausing and
        // resuming turns it off.
        controller.pause().resume()
        assertFalse(a.switch(R.id.setLock).isChecked)
        bar.leftImageButton.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun settingsShowStoredTimes() {
        sp.put("jump_time", 30)
        var adCloseTime = ""
        // The listener captures the formatted end time that addCloseTime reports, and the label
        // must then show that time after its notice.
        AdHelper.instance.setCloseTimeListener { adCloseTime = it }
        AdHelper.instance.addCloseTime()
        // An end 5 hours after the epoch, long past, still shows as text and keeps the switch on.
        // It is cleared once the screen has read it.
        CloseTimeStore.instance.setEndTime(5 * HOUR)
        val a = start()
        CloseTimeStore.instance.clear()
        assertEquals("$AD_TEXT\n当前关闭广告截止时间：$adCloseTime",
            a.findViewById<TextView>(R.id.tvAdCloseTime).text.toString())
        assertEquals("30s", a.sub(R.id.setJumpTime))
        assertEquals(TimeUtils.millis2String(5 * HOUR), a.sub(R.id.setCloseTime))
        assertTrue(a.switch(R.id.setCloseTime).isChecked)
    }

    @Test
    fun jumpTimeTakesOnlyANumber() {
        val a = start()
        a.item(R.id.setJumpTime).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Before each confirm, the stored value and the shown text must still read 15, so "" and
        // "abc" are refused. Only "30" is taken, and taking it closes the dialog.
        for (entry in listOf("", "abc", "30")) {
            assertEquals(15, sp.getInt("jump_time", 15))
            assertEquals("15s", a.sub(R.id.setJumpTime))
            dialog.findViewById<EditText>(R.id.etTime).setText(entry)
            dialog.findViewById<View>(R.id.btnConfirm).performClick()
        }
        assertEquals(30, sp.getInt("jump_time", 15))
        assertEquals("30s", a.sub(R.id.setJumpTime))
        assertFalse(dialog.isShowing)
    }

    /**
     * Sets the picker to the current hour plus hoursLater, wrapped at 24, and the current minute,
     * then confirms. With hoursLater 0 the picked time is at or before now, so the timer expects
     * it to mean tomorrow.
     */
    private fun pickTime(hoursLater: Int) {
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        val now = Calendar.getInstance()  // the clock may have passed the picker's starting minute
        picker.updateTime((now.get(Calendar.HOUR_OF_DAY) + hoursLater) % 24, now.get(Calendar.MINUTE))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun closeTimerIsSetClearedAndClosesTheApp() {
        CloseTimeStore.instance.clear()
        val a = start()
        val switch = a.switch(R.id.setCloseTime)
        touch(switch)
        val before = TimeUtils.getNowMills()
        pickTime(2)
        val end = CloseTimeStore.instance.getEndTime()
        // The end must lie two hours after a clock reading taken between just before and just
        // after the confirm.
        assertTrue(end - 2 * HOUR in before..TimeUtils.getNowMills())
        assertEquals(TimeUtils.millis2String(end), a.sub(R.id.setCloseTime))
        assertTrue(switch.isChecked)
        // The toast counts down from the chosen end in hours and minutes: two hours ahead reads
        // 2时0分.
        assertEquals("还有2时0分关闭应用！退出App后失效！", ShadowToast.getTextOfLatestToast())

        // Touching the checked switch cancels the timer. The end goes back to 0, the text empties,
        // and three hours of looper time pass without the process being killed.
        touch(switch)
        assertFalse(switch.isChecked)
        assertEquals("", a.sub(R.id.setCloseTime))
        assertEquals(0, CloseTimeStore.instance.getEndTime())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3))
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))

        // the time now has passed today: the same time tomorrow
        touch(switch)
        val again = TimeUtils.getNowMills()
        pickTime(0)
        // A time that has already passed today rolls over to tomorrow, so the end lies 24 hours
        // after a reading taken around the confirm.
        assertTrue(CloseTimeStore.instance.getEndTime() - 24 * HOUR in again..TimeUtils.getNowMills())
        // The kill fires only when the end is reached: after 23 hours the process is alive, and
        // after the 24th it is killed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23))
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /**
     * Builds LockActivity from the intent the settings screen started, types the password and
     * confirms. The caller reads isFinishing to tell whether the password was accepted.
     */
    private fun lockScreen(intent: Intent, password: String): Activity {
        val lock = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        lock.findViewById<EditText>(R.id.et_input).setText(password)
        lock.findViewById<View>(R.id.btnConfirm).performClick()
        return lock
    }

    @Test
    fun appLockIsSetThenClearedOnlyWithItsPassword() {
        val a = start()
        val switch = a.switch(R.id.setLock)
        touch(switch)
        // Turning the lock on opens the lock screen, and the first password entered there, 1234,
        // becomes the stored one.
        assertTrue(lockScreen(shadowOf(a).nextStartedActivity, "1234").isFinishing)
        controller.pause().resume()
        assertTrue(switch.isChecked)

        touch(switch)
        val intent = shadowOf(a).nextStartedActivity
        // Empty and wrong entries keep the lock screen open and leave the stored password
        // unchanged.
        for (wrong in listOf("", "0000")) {
            assertFalse(lockScreen(intent, wrong).isFinishing)
            assertEquals("1234", sp.getString("sp_lock_password"))
        }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // Only the stored password closes the lock screen. That clears the password, and the
        // switch reads off after resume.
        assertTrue(lockScreen(intent, "1234").isFinishing)
        controller.pause().resume()
        assertFalse(switch.isChecked)
        assertEquals("", sp.getString("sp_lock_password"))
    }

    @Test
    fun filterItemOpensTheFilterScreen() {
        val a = start()
        a.item(R.id.setFilter).performClick()
        assertEquals(FilterActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun closeAdAsksForTheVideoUntilAdsAreOffIntoTomorrow() {
        val a = start()
        a.item(R.id.setCloseAd).performClick()
        assertEquals("确认要观看视频来去除广告吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Three rewards push the end 24 hours past now, which always reaches into tomorrow. The
        // next tap therefore shows a notice without a negative button instead of the watch prompt.
        repeat(3) { AdHelper.instance.addCloseTime() }
        a.item(R.id.setCloseAd).performClick()
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("当天已不会展示广告，明天再来吧~", shadowOf(notice).message)
        assertFalse(notice.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
    }

    @Test
    fun eachRewardAddsEightHoursFromTheLaterOfNowAndTheEnd() {
        val times = ArrayList<String>()
        AdHelper.instance.setCloseTimeListener { times.add(it) }
        assertNull(AdHelper.instance.getAdCloseTime())
        val now = TimeUtils.getNowMills()
        AdHelper.instance.addCloseTime()
        AdHelper.instance.addCloseTime()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val first = format.parse(times[0])!!.time
        // The reported time is formatted to whole seconds, so up to a second can be lost; hence
        // the 1000 ms allowance below now.
        assertTrue(first - 8 * HOUR in now - 1000..TimeUtils.getNowMills())
        // The second reward adds 8 hours to the first end, not to now, because that end is later.
        assertEquals(TimeUtils.millis2String(first + 8 * HOUR), times[1])
        assertEquals(times[1], AdHelper.instance.getAdCloseTime())
    }

    @After
    fun closeRewards() = rewards.forEach { it.pause().stop().destroy() }

    /** Runs main-looper work (the ad's answers arrive there) until the condition holds, 10 s at most. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails with the awaited description once 10 seconds of wall time have passed.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            // The short sleep gives the ad's answers time to be posted to the looper before the
            // next drain.
            Thread.sleep(5)
        }
    }

    /** Taps close-ads, confirms, and opens the reward screen that this starts. */
    private fun watchReward(a: Activity): DdSdkRewardAc {
        a.item(R.id.setCloseAd).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The reward screen is started from the intent the settings screen sent, and kept for
        // teardown.
        rewards.add(Robolectric.buildActivity(DdSdkRewardAc::class.java, shadowOf(a).nextStartedActivity).setup())
        return rewards.last().get()
    }

    /**
     * Waits in wall time until the video really plays, then moves the looper clock on by ms, so
     * the timed steps of the reward run without real waiting.
     */
    private fun playing(reward: DdSdkRewardAc, ms: Long) {
        waitUntil("the video to play") { reward.videoView.isPlaying }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    @Test
    fun aRewardWatchedToItsEndClosesAdsForEightHours() {
        val a = start()
        val reward = watchReward(a)
        val before = TimeUtils.getNowMills()
        // 10.5 s of looper time is enough to end the served video. The reward screen then finishes
        // and the ad-free time is extended by 8 hours.
        playing(reward, 10_500)
        assertTrue(reward.isFinishing)
        val time = AdHelper.instance.getAdCloseTime()!!
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)!!.time
        assertTrue(end - 8 * HOUR in before - 1000..TimeUtils.getNowMills())
        assertEquals("关闭广告时间增加至：$time", ShadowToast.getTextOfLatestToast())
        assertEquals("$AD_TEXT\n当前关闭广告截止时间：$time", a.findViewById<TextView>(R.id.tvAdCloseTime).text.toString())
    }

    @Test
    fun anEarlyCloseOrAFailedLoadClosesNoAds() {
        val a = start()
        val early = watchReward(a)
        // After 5.5 s of play the skip button appears. Skipping before the end only shows a toast
        // that the whole video is needed.
        playing(early, 5500)
        waitUntil("the skip") { early.tvSkip.visibility == View.VISIBLE }
        early.tvSkip.performClick()
        assertEquals("必须完整播放视频才能去广告哦~", ShadowToast.getTextOfLatestToast())

        // AdServer now answers reward requests with status 500, so the next reward screen fails to
        // load and finishes itself.
        server.answer(AdServer.REWARD, 500, "down")
        val failed = watchReward(a)
        waitUntil("the failure") { failed.isFinishing }
        assertEquals("加载激励视频失败~", ShadowToast.getTextOfLatestToast())
        // Neither the skip nor the failed load set a close time, so the label shows only its
        // notice.
        assertNull(AdHelper.instance.getAdCloseTime())
        assertEquals(AD_TEXT, a.findViewById<TextView>(R.id.tvAdCloseTime).text.toString())
    }
}
