/*
 * Hosts the play history list in a single-container activity, opened through the companion start
 * helper, which fills the container with a new PlayHistoryFragment.
 */
package com.velreza.zy_player_android.ui.playHistory

import android.app.Activity
import android.content.Intent

import com.velreza.zy_player_android.R

import com.velreza.zy_player_android.ui.BaseActivity

class PlayHistoryActivity : BaseActivity() {
    companion object {
        fun start(currentActivity: Activity) {
            currentActivity.startActivity(
                Intent(
                    currentActivity,
                    PlayHistoryActivity::class.java
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun initView() {
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk of losing it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PlayHistoryFragment(), "playHistory")
            .commitAllowingStateLoss()
    }
}
