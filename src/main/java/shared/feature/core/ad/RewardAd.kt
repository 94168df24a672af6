package shared.feature.core.ad

import android.app.Activity
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import shared.feature.core.util.AdHelper

/**
 * The reward video, played through the ad SDK's reward ad. Watched to its end, it calls onRewarded and then adds
 * the ad-free time; closed earlier, onNotComplete; a failure, onLoadFail.
 */
class RewardAd private constructor() {
    companion object {
        val instance: RewardAd by lazy { RewardAd() }
    }

    fun showRewardAd(activity: Activity, onRewarded: () -> Unit, onLoadFail: () -> Unit, onNotComplete: () -> Unit) {
        DdSdkRewardAd().show(activity, object : DdSdkRewardAd.Callback {
            override fun error(msg: String?) = onLoadFail()

            override fun show() {}

            override fun click() {}

            override fun finishCountdown() {
                onRewarded()
                AdHelper.instance.addCloseTime()
            }

            override fun close() = onNotComplete()
        })
    }
}
