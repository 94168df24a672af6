package shared.feature.core.util

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/**
 * The ad-free time: each reward video watched to its end closes ads for 8 more hours. Its end is kept in SP,
 * so uninstalling the app resets it.
 */
class AdHelper private constructor() {
    companion object {
        val instance: AdHelper by lazy { AdHelper() }
        private const val KEY_AD_CLOSE_TIME = "ad_close_time"
        private const val CLOSE_TIME = 8 * 60 * 60 * 1000L
    }

    private var closeTimeListener: ((String) -> Unit)? = null

    private fun closeTime(): Long = SPUtils.getInstance().getLong(KEY_AD_CLOSE_TIME, 0)

    /**
     * The end of the ad-free time as text, or null when ads are not closed now.
     */
    fun getAdCloseTime(): String? {
        return closeTime().takeIf { it > TimeUtils.getNowMills() }?.let { TimeUtils.millis2String(it) }
    }

    /**
     * True while ads can still be closed today, false once the ad-free time reaches into tomorrow.
     */
    fun checkCloseAd(callback: (Boolean) -> Unit) {
        val tomorrow = Calendar.getInstance().apply {
            timeInMillis = TimeUtils.getNowMills()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
        callback(closeTime() < tomorrow)
    }

    /**
     * Gets the new end time as text after each addCloseTime.
     */
    fun setCloseTimeListener(listener: (String) -> Unit) {
        closeTimeListener = listener
    }

    /**
     * A reward video was watched to its end: 8 hours more, counted from now when ads are on.
     */
    fun addCloseTime() {
        val time = maxOf(closeTime(), TimeUtils.getNowMills()) + CLOSE_TIME
        SPUtils.getInstance().put(KEY_AD_CLOSE_TIME, time)
        closeTimeListener?.invoke(TimeUtils.millis2String(time))
    }
}
