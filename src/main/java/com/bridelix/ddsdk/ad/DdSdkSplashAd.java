/*
 * Shows a splash ad inside a caller's FrameLayout and ends it through
 * CountdownCallback.finishCountdown. show creates a DdSdkSplashAdModel tied to this object,
 * inflates the views, tracks whether the window has focus and calls the model's post().
 * startCountdown counts down once a second and finishes when it runs out. The skip and close
 * buttons can also finish early, reporting the close when model.isHaveAd is set.
 * startNewActivityTimer waits for the app and this window to be in front again before finishing.
 */
package com.bridelix.ddsdk.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashAdModel;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

public class DdSdkSplashAd {

    public DdSdkSplashAdModel model;

    public CountdownCallback callback;

    public View view;
    public ImageView iv;
    public TextView tvLogo, tvSkip, tvCountdown, tvFeedback, tvClose;

    public FrameLayout fl;

    public Activity ac;
    /**
     * Seconds left. Starting from 5, the ticks show 4, 3, 2 and 1, and the fifth tick finishes,
     * about five seconds in.
     */
    public int countdown = 5;

    public Timer timer;

    /**
     * Must be true for the countdown to finish. While it is false, countdown stays at 1 and each
     * later tick tries again.
     */
    public boolean isOnForeground = true;

    /**
     * Set by the window focus listener in show; on API levels below 18 no listener is added, so it
     * stays true.
     */
    public boolean secondIsOnForeground = true;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        view = LayoutInflater.from(ac).inflate(R.layout.ly_splash, null);
        iv = view.findViewById(R.id.iv);
        tvLogo = view.findViewById(R.id.tvLogo);
        tvSkip = view.findViewById(R.id.tvSkip);
        tvCountdown = view.findViewById(R.id.tvCountdown);
        tvFeedback = view.findViewById(R.id.tvFeedback);
        tvClose = view.findViewById(R.id.tvClose);

        //获取坐标点击
        tvSkip.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });

        tvClose.setOnClickListener(v -> {

            if (model.isHaveAd) {
                DdSdkReportModel.reportClose(
                        model.iosUrl, "18",
                        model.adsId, v.getLeft(), v.getTop(),
                        model.touchX, model.touchY, v.getWidth(), v.getHeight());
            }

            callback.finishCountdown();
        });

        tvFeedback.setOnClickListener(v -> {
            // Hides the button once the dialog opens, so feedback can be opened only once per
            // splash.
            DdSdkReportDialog.init(model.feedbackUrl).show(ac.getFragmentManager(), "");
            tvFeedback.setVisibility(View.GONE);
        });

        tvSkip.setOnClickListener(v -> {

            // Stops the countdown first, so the timer cannot also call finishCountdown after this
            // tap.
            if (timer != null) timer.cancel();

            // With jumpType 0 and feedbackBut 1, skip does not finish the splash. It swaps to the
            // close and feedback buttons, and because the timer is already stopped, only tvClose
            // ends the splash.
            if (model.jumpType == 0 && 1 == model.feedbackBut) {
                tvSkip.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
            } else {
                if (model.isHaveAd) {
                    DdSdkReportModel.reportClose(
                            model.iosUrl, "18",
                            model.adsId, v.getLeft(), v.getTop(),
                            model.touchX, model.touchY, v.getWidth(), v.getHeight());
                }

                callback.finishCountdown();
            }

        });
    }

    public void show(FrameLayout fl, Activity ac, CountdownCallback callback) {
        model = new DdSdkSplashAdModel(this);
        this.callback = callback;

        this.ac = ac;
        this.fl = fl;
        initView();

        // 监听 Splash 的 windows 切换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fl.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    secondIsOnForeground = hasFocus;
                }
            });
        }

        model.post();
    }

    /**
     * Cancels any earlier timer so two never run at once; countdown is not reset, so a restart
     * carries on from the current value.
     */
    public void startCountdown() {

        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                ac.runOnUiThread(() -> {

                    if (countdown - 1 <= 0) {
                        if (isOnForeground) {
                            timer.cancel();
                            callback.finishCountdown();
                        }
                    } else {
                        tvSkip.setText("跳过 | " + --countdown + "s");
                        tvCountdown.setText(countdown + "s");
                    }

                });
            }
        }, 1000, 1000);
    }

    // 再起一个Activity，结束时，在监听次Activity结束情况
    public void startNewActivityTimer() {

        // A local timer that hides the field, so cancelling the field in tvSkip does not stop it.
        // It first checks after 3 s, then every 500 ms, and finishes once the app is in the
        // foreground and this window has focus.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {

                    if (ToolsUtil.isAppOnForeground(ac) && secondIsOnForeground) {
                        timer.cancel();
                        callback.finishCountdown();
                    }

                });
            }
        }, 3 * 1000, 500);
    }

    public interface CountdownCallback {
        void finishCountdown();

        void error(String msg);

        void click();

        void show();
    }

}
