package shared.feature.core.ad

import android.app.Activity

/**
 * The reward video. It plays through the ad SDK's reward ad, which does not build yet (job A7): until then no
 * video can load, and every call ends in onLoadFail.
 */
class RewardAd private constructor() {
    companion object {
        val instance: RewardAd by lazy { RewardAd() }
    }

    fun showRewardAd(activity: Activity, onRewarded: () -> Unit, onLoadFail: () -> Unit, onNotComplete: () -> Unit) {
        onLoadFail()
    }
}
