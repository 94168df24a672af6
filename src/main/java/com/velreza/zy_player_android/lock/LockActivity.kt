package com.velreza.zy_player_android.lock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.velreza.zy_player_android.R
import com.velreza.zy_player_android.ui.BaseActivity

/**
 * The app lock. Mode 1 sets the password entered; mode 2 checks it against the stored one and, when it matches,
 * runs the given action. An empty or wrong password changes nothing.
 */
class LockActivity : BaseActivity() {
    companion object {
        private var onUnlocked: (() -> Unit)? = null

        fun start(activity: Activity, mode: Int, onUnlocked: (() -> Unit)? = null) {
            this.onUnlocked = onUnlocked
            activity.startActivity(Intent(activity, LockActivity::class.java).putExtra("mode", mode))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lock
    }

    override fun initView() {
        val mode = intent.getIntExtra("mode", 1)
        title = if (mode == 1) "设置密码" else "输入密码"
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val password = findViewById<EditText>(R.id.et_input).text.toString()
            when {
                password.isEmpty() -> ToastUtils.showShort("请输入密码")
                mode == 1 -> {
                    SPUtils.getInstance().put("sp_lock_password", password, true)
                    finish()
                }
                password == SPUtils.getInstance().getString("sp_lock_password", "") -> {
                    onUnlocked?.invoke()
                    onUnlocked = null
                    finish()
                }
                else -> ToastUtils.showShort("密码错误")
            }
        }
    }
}
