package com.velreza.zy_player_android.ui.setting.view

import android.content.Context
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.velreza.zy_player_android.R

/**
 * Asks for the seconds to skip at the start of a video. A whole number is stored as "jump_time" and handed to
 * the listener as text; anything else is refused.
 */
class JumpTimeConfirmView(context: Context) : CenterPopupView(context) {
    private var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirm = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_jump_time
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val time = findViewById<EditText>(R.id.etTime).text.toString().trim().toIntOrNull()
            if (time == null) {
                ToastUtils.showShort("请输入秒数")
                return@setOnClickListener
            }
            SPUtils.getInstance().put("jump_time", time)
            onConfirm?.invoke(time.toString())
            dismiss()
        }
    }
}
