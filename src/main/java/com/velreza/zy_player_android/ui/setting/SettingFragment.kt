/*
 * Runs the settings screen: it fills its rows from SPUtils, CloseTimeStore and AdHelper, and
 * handles taps on the filter, jump-time, lock, scheduled-close and remove-ads rows. initView and
 * initData show the current state, initListener wires the handlers, and onResume re-reads the
 * stored lock password each time the screen comes back. The lock and close switches consume their
 * own touches, so their checked state changes only through code here. Removing ads runs through a
 * chain of small callback classes, each holding the one before it, so the last one can reach the
 * fragment and refresh the ad text.
 */
package com.velreza.zy_player_android.ui.setting

import android.app.TimePickerDialog
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.suke.widget.SwitchButton
import com.velreza.zy_player_android.R
import com.velreza.zy_player_android.lock.LockActivity
import com.velreza.zy_player_android.ui.BaseFragment
import com.velreza.zy_player_android.ui.filter.FilterActivity
import com.velreza.zy_player_android.ui.setting.view.JumpTimeConfirmView
import com.velreza.zy_player_android.widgets.SetItemView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.Calendar

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import shared.feature.core.ad.RewardAd
import shared.feature.core.util.AdHelper
import shared.feature.core.util.CloseTimeStore

class SettingFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initView() {
        super.initView()
        showAdCloseTime()
    }

    /**
     * A null or blank time shows only the base message; otherwise the end time goes on a second
     * line. Called from initView and again after a reward grants more ad-free time.
     */
    private fun showAdCloseTime() {
        val time = AdHelper.instance.getAdCloseTime()
        requireView().findViewById<TextView>(R.id.tvAdCloseTime).text = if (time.isNullOrBlank()) {
            "点击观看一次完整的激励视频即可关闭广告8小时，卸载应用会重置时间。"
        }
        else {
            "点击观看一次完整的激励视频即可关闭广告8小时，卸载应用会重置时间。\n当前关闭广告截止时间：$time"
        }
    }

    override fun initData() {
        super.initData()
        // A missing or non-positive jump_time falls back to 15, so a stored 0 shows "15s" and a
        // stored 30 shows "30s".
        requireView().findViewById<SetItemView>(R.id.setJumpTime).subText = "${SPUtils.getInstance().getInt("jump_time", 15).takeIf { it > 0 } ?: 15}s"
        // A positive end time means a close is scheduled, so the row shows it formatted and the
        // switch is on; otherwise both are cleared.
        if (CloseTimeStore.instance.getEndTime() > 0) {
            requireView().findViewById<SetItemView>(R.id.setCloseTime).subText = TimeUtils.millis2String(CloseTimeStore.instance.getEndTime())
            requireView().findViewById<SetItemView>(R.id.setCloseTime).findViewById<SwitchButton>(R.id.switchBtn).isChecked = true
        }
        else {
            requireView().findViewById<SetItemView>(R.id.setCloseTime).subText = ""
            requireView().findViewById<SetItemView>(R.id.setCloseTime).findViewById<SwitchButton>(R.id.switchBtn).isChecked = false
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<SetItemView>(R.id.setFilter).setOnClickListener {
            FilterActivity.start(requireActivity())
        }
        requireView().findViewById<SetItemView>(R.id.setJumpTime).setOnClickListener(JumpTimeClickListener(this))
        requireView().findViewById<SetItemView>(R.id.setLock).apply {
            // The listener returns true for every event, so the SwitchButton never toggles itself;
            // onResume sets it from the stored password instead.
            findViewById<SwitchButton>(R.id.switchBtn).setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Reads the state before any change: off passes mode 1, on passes mode 2 with
                    // ClearLockAction.
                    if (!requireView().findViewById<SetItemView>(R.id.setLock).findViewById<SwitchButton>(R.id.switchBtn).isChecked) {
                        LockActivity.start(requireActivity(), 1)
                    } else {
                        LockActivity.start(requireActivity(), 2, ClearLockAction)
                    }
                }
                true
            }
        }

        requireView().findViewById<SetItemView>(R.id.setCloseTime).apply {
            findViewById<SwitchButton>(R.id.switchBtn).setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Off opens a time picker set to the current time; on cancels the schedule.
                    if (!requireView().findViewById<SetItemView>(R.id.setCloseTime).findViewById<SwitchButton>(R.id.switchBtn).isChecked) {
                        TimePickerDialog(requireActivity(), TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                            val curTime = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 * 60 + Calendar.getInstance().get(Calendar.MINUTE) * 60) * 1000
                            val selectedTime = (hour * 60 * 60 + minute * 60) * 1000
                            val now = TimeUtils.getNowMills()
                            // A time that is not later than now today means the same time tomorrow
                            val endTime = if (curTime < selectedTime) {
                                // At 22:00, picking 23:30 gives 84600000 - 79200000 = 5400000, so
                                // the close is 1.5 h away.
                                now + (selectedTime - curTime)
                            }
                            else {
                                // At 22:00, picking 08:00 gives 86400000 + 28800000 - 79200000 =
                                // 36000000, which is 10 h. Picking the current minute gives a full
                                // 24 h.
                                now + 24 * 60 * 60 * 1000 + (selectedTime - curTime)
                            }
                            requireView().findViewById<SetItemView>(R.id.setCloseTime)
                                .subText = TimeUtils.millis2String(endTime)
                            val duration = endTime - now
                            // Whole hours first, then the leftover whole minutes. For example,
                            // 5400000 ms gives 1 hour and 30 minutes.
                            val durationHour = Math.floor((duration.toFloat() * 1.0f / 1000f / 60f / 60f).toDouble()).toInt()
                            val durationMin = Math.floor(((duration - durationHour * 60 * 60 * 1000).toFloat() * 1.0f / 1000f / 60f).toDouble()).toInt()
                            // Both the absolute end time and the duration are stored before the
                            // switch is turned on.
                            CloseTimeStore.instance.setEndTime(endTime)
                            CloseTimeStore.instance.setDuration(duration)
                            ToastUtils.showShort("还有${durationHour}时${durationMin}分关闭应用！退出App后失效！")
                            requireView().findViewById<SetItemView>(R.id.setCloseTime)
                                .findViewById<SwitchButton>(R.id.switchBtn).isChecked = true
                        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(
                            Calendar.MINUTE), true).show()
                    }
                    else {
                        // Cancelling clears the switch, the label and the stored schedule
                        // together, so initData later sees an end time that is not positive.
                        requireView().findViewById<SetItemView>(R.id.setCloseTime)
                            .findViewById<SwitchButton>(R.id.switchBtn).isChecked = false
                        requireView().findViewById<SetItemView>(R.id.setCloseTime).subText = ""
                        CloseTimeStore.instance.clear()
                    }
                }
                true
            }
        }
        requireView().findViewById<SetItemView>(R.id.setCloseAd).setOnClickListener(AdClickListener(this))
    }

    /**
     * Sets the title text; the left button finishes the host activity.
     */
    override fun initTitleBar(bar: CommonTitleBar?) {
        bar?.centerTextView?.apply {
            text = "设置"
        }
        bar?.setListener { _, action, _ ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val lockPwd = SPUtils.getInstance().getString("sp_lock_password", "")
        val locked = !lockPwd.isNullOrBlank()
        // The switch is on exactly when a non-blank password is stored, so clearing it through
        // ClearLockAction turns the switch off on return.
        requireView().findViewById<SetItemView>(R.id.setLock).findViewById<SwitchButton>(R.id.switchBtn).isChecked = locked
    }

    class AdClickListener(val fragment: SettingFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // AdHelper decides through the Boolean passed to AdDialogAction whether a reward may
            // still be offered.
            AdHelper.instance.checkCloseAd(AdDialogAction(this))
        }
    }

    class AdDialogAction(val clickListener: AdClickListener) : (Boolean) -> Unit {
        override fun invoke(isOpen: Boolean) {
            if (isOpen) {
                // When isOpen is true, nothing happens if the activity is null or finishing.
                // Otherwise a confirm dialog runs AdRewardAction. The run block returns from
                // invoke either way.
                if (clickListener.fragment.activity?.run {
                        if (!isFinishing) {
                            XPopup.Builder(clickListener.fragment.requireActivity())
                                .asConfirm("", "确认要观看视频来去除广告吗？",
                                    AdRewardAction(this@AdDialogAction)
                                )
                                .show()
                            return
                        }
                        else {
                            return
                        }
                    } == null) return
            }
            else {
                // isOpen false shows a notice dialog whose confirm and cancel do nothing.
                XPopup.Builder(clickListener.fragment.requireActivity())
                    .asConfirm("", "当天已不会展示广告，明天再来吧~", "", "确定",
                        EmptyConfirmListener.CONFIRM_NOOP, EmptyCancelListener.CANCEL_NOOP, true)
                    .show()
            }
        }
    }

    class AdRewardAction(val dialogAction: AdDialogAction) : OnConfirmListener {
        override fun onConfirm() {
            // The callbacks are, in order: AdRewardShowAction, then objects whose toasts report a
            // load failure and an incomplete view.
            RewardAd.instance.showRewardAd(dialogAction.clickListener.fragment.requireActivity(), AdRewardShowAction(this), AdLoadFailAction, AdNotCompleteAction)
        }
    }

    class AdRewardShowAction(val rewardAction: AdRewardAction) : () -> Unit {
        override fun invoke() {
            // Registers AdCloseTimeCallback so AdHelper can report the new ad-free end time as a
            // string.
            AdHelper.instance.setCloseTimeListener(
                AdCloseTimeCallback(this)
            )
        }
    }

    class AdCloseTimeCallback(private val showAction: AdRewardShowAction) : (String) -> Unit {
        override fun invoke(time: String) {
            ToastUtils.showShort("关闭广告时间增加至：$time")
            // Walks the chain back to the fragment and redraws the ad text with the new time.
            showAction.rewardAction.dialogAction.clickListener.fragment.showAdCloseTime()
        }
    }

    private object AdNotCompleteAction : () -> Unit {
        override fun invoke() {
            ToastUtils.showShort("必须完整播放视频才能去广告哦~")
        }
    }

    private object AdLoadFailAction : () -> Unit {
        override fun invoke() {
            ToastUtils.showShort("加载激励视频失败~")
        }
    }

    /**
     * The no-op confirm and cancel listeners fill the listener arguments of the notice dialog.
     */
    private class EmptyConfirmListener {
        companion object {
            val CONFIRM_NOOP: OnConfirmListener = object : OnConfirmListener {
                override fun onConfirm() {

                }
            }
        }
    }

    private class EmptyCancelListener {
        companion object {
            val CANCEL_NOOP: com.lxj.xpopup.interfaces.OnCancelListener = object : com.lxj.xpopup.interfaces.OnCancelListener {
                override fun onCancel() {

                }
            }
        }
    }

    private object ClearLockAction : () -> Unit {
        override fun invoke() {
            // The true flag makes SPUtils commit synchronously, so the empty password is stored
            // before onResume reads it.
            SPUtils.getInstance().put("sp_lock_password", "", true)
        }
    }

    class JumpTimeClickListener(val fragment: SettingFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The popup builder gets keyboard options and asCustom with the view, and then the
            // view itself is shown.
            val view = JumpTimeConfirmView(fragment.requireActivity())
            view.setOnConfirmListener(JumpTimeCallback(this))
            val builder = XPopup.Builder(fragment.requireActivity())
            builder.autoOpenSoftInput(true)
            builder.moveUpToKeyboard(true)
            builder.asCustom(view)
            view.show()
        }
    }

    class JumpTimeCallback(private val clickListener: JumpTimeClickListener) : (String) -> Unit {
        override fun invoke(time: String) {
            // Only updates the row label by appending "s" to the string the confirm view passes
            // back.
            clickListener.fragment.requireView().findViewById<SetItemView>(R.id.setJumpTime)
                .subText = "${time}s"
        }
    }
}
