package com.velreza.zy_player_android.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Shows getLayoutId(), then initView() fills it.
 */
abstract class BaseActivity : FragmentActivity() {
    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }
}
