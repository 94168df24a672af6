package com.velreza.zy_player_android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velreza.zy_player_android.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Inflates getLayoutId(); once the view exists, sets up its title bar (title_bar), then initView, initData and
 * initListener run in that order.
 */
abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar(view.findViewById(R.id.title_bar))
        initView()
        initData()
        initListener()
    }

    open fun initTitleBar(bar: CommonTitleBar?) {
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun initListener() {
    }
}
