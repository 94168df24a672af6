package shared.feature.core.util

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.blankj.utilcode.util.Utils

/**
 * The close timer: its end time, kept while the app runs, and the countdown that closes the app at that time.
 */
class CloseTimeStore private constructor() {
    companion object {
        val instance: CloseTimeStore by lazy { CloseTimeStore() }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val closeApp = Runnable {
        (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.forEach {
            it.finishAndRemoveTask()
        }
        Process.killProcess(Process.myPid())
    }
    private var endTime = 0L

    /**
     * 0 when no timer is set.
     */
    fun getEndTime(): Long = endTime

    fun setEndTime(time: Long) {
        endTime = time
    }

    /**
     * Starts the countdown: the app closes once the duration has passed.
     */
    fun setDuration(duration: Long) {
        handler.removeCallbacks(closeApp)
        handler.postDelayed(closeApp, duration)
    }

    fun clear() {
        endTime = 0
        handler.removeCallbacks(closeApp)
    }
}
