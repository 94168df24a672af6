/*
 * Hosts SettingFragment in the container of the activity_container layout, and start opens this
 * screen from any Activity.
 */
package com.velreza.zy_player_android.ui.setting

import android.app.Activity
import android.content.Intent

import com.velreza.zy_player_android.R

import com.velreza.zy_player_android.ui.BaseActivity

class SettingActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_container
    }

    /**
     * commitAllowingStateLoss still commits after state is saved; the "setting" tag names the
     * fragment.
     */
    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SettingFragment(), "setting")
            .commitAllowingStateLoss()
    }
}
