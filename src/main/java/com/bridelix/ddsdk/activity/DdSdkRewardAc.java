/*
 * Plays a reward video ad full-screen, sends show, quality, click and close reports under type
 * "24" through DdSdkReportModel, and reports the outcome to the static DdSdkRewardAd.callback.
 * onCreate finds the views, sets the touch, player and click listeners, starts a once-a-second
 * Timer, and only then calls model.post(). The model holds the state these listeners share: URLs,
 * the countdown, the play, show and mute flags, and the last touch point. The timer task moves to
 * the UI thread to show the seconds left, reveal skip after model.countdown seconds and send the
 * show report once. Every path that finishes the activity (completion, error, skip or close) calls
 * one callback first, and back presses are swallowed.
 */
package com.bridelix.ddsdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen reward video ad, the twin of DdSdkInterVideoAc (report type "24"). The reward is
 * callback.finishCountdown(), called only when the video plays to its end; closing earlier (possible once the
 * countdown has passed) calls callback.close() instead.
 */
public class DdSdkRewardAc extends BaseActivity implements View.OnClickListener {

    public ProgressBar loading;
    public ImageView ivMute;
    public TextView tvSkip;
    public ImageView iv;
    public QSVideoView videoView;
    public TextView tvCountdown;
    public TextView tvFeedback;
    public TextView tvClose;
    public ImageView ivLogo;
    public ImageView iv2;
    public TextView tv1;
    public TextView tv2;
    public TextView tvGo;
    public TextView tvLogo;
    /**
     * A Timer runs its task on its own thread. It is cancelled on the end screen and in onDestroy,
     * and a cancelled Timer cannot be scheduled again.
     */
    public Timer timer;
    public DdSdkRewardModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ddsdk_reward);

        // The model must exist before any listener runs, because they all read and write its
        // fields. model.post() comes last, so views and listeners are in place before it.
        model = new DdSdkRewardModel(this);
        findView();
        initView();
        initVideoPlayer();
        initOnClick(this, ivMute, tvSkip, tvFeedback, tvClose);
        model.post();
    }

    private void findView() {
        ivMute = findViewById(R.id.ivMute);
        ivLogo = findViewById(R.id.ivLogo);
        iv = findViewById(R.id.iv);
        tvSkip = findViewById(R.id.tvSkip);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvGo = findViewById(R.id.tvGo);
        tvLogo = findViewById(R.id.tvLogo);
        tvCountdown = findViewById(R.id.tvCountdown);
        videoView = findViewById(R.id.videoView);
        loading = findViewById(R.id.loading);
        tvFeedback = findViewById(R.id.tvFeedback);
        tvClose = findViewById(R.id.tvClose);
        iv2 = findViewById(R.id.iv2);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Records the press point relative to the touched view. Returning false leaves the event
        // unconsumed, so the click listener still fires. The three views share
        // model.touchX/touchY, so the values belong to whichever of them was pressed last, and
        // reportClick/reportClose send them with that view's bounds.
        View.OnTouchListener keepTouch = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        };
        tvSkip.setOnTouchListener(keepTouch);
        videoView.setOnTouchListener(keepTouch);
        tvClose.setOnTouchListener(keepTouch);
    }

    private void initVideoPlayer() {
        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_RENDERING_START == what) {
                    // The 500 ms delay keeps the placeholder over the first frames. isPlayOk is
                    // set only here, and it gates the show report in the timer task.
                    new Handler().postDelayed(() -> {
                        loading.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                } else if (QSVideoView.EVENT_ERROR == what) {
                    // The flag stops repeated error events from opening the landing page or
                    // calling error more than once. isNeed2Request false makes WebViewAc load
                    // adsUrl directly.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        startActivity(new Intent(DdSdkRewardAc.this, WebViewAc.class)
                                .putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
                        ToastUtil.show("视频播放失败");
                        DdSdkRewardAd.callback.error("视频播放失败");
                        finish();
                    }
                }
            }

            @Override
            public void onStatus(int status) {
                if (status == QSVideoView.STATE_AUTO_COMPLETE) {
                    //广告回调-看完，发放奖励
                    DdSdkRewardAd.callback.finishCountdown();
                    finish();
                }
            }

            @Override
            public void onMode(int mode) {
            }
        });

        timer = new Timer();
        // The first run is after 1 ms, then one every 1000 ms. Views may not be touched from the
        // Timer thread, hence runOnUiThread. Nothing updates while the player is not playing, for
        // example when it is paused after an ad tap.
        timer.schedule(new TimerTask() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        // Shows whole seconds left, truncated: a duration of 30000 ms at position
                        // 12400 ms shows 17.
                        tvCountdown.setText("" + (videoView.getDuration() - videoView.getPosition()) / 1000);//剩余秒数
                        // With countdown 5, skip appears at the first tick after the position
                        // passes 5000 ms and stays hidden before that. The show and quality
                        // reports go out once, only after that point and after rendering settled,
                        // so an ad that errors before then reports no show.
                        if (videoView.getPosition() > model.countdown * 1000) {
                            tvSkip.setVisibility(View.VISIBLE);
                            if (!model.isReportShow && model.isPlayOk) {
                                model.isReportShow = true;
                                DdSdkReportModel.reportShow(model.statisticsUrl, model.parameter);
                                DdSdkReportModel.reportQuality(model.iosUrl, "24", model.isoPercent, DdSdkRewardAc.this);
                            }
                        } else {
                            tvSkip.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 1, 1000);

        videoView.setOnClickListener((View view) -> {
            // The video stays halted while the landing page is open; onResume restarts it if
            // model.isInitVideoPlayer is set.
            videoView.pause();
            DdSdkRewardAd.callback.click();
            DdSdkReportModel.reportClick(model.statisticsUrl, model.parameter, model.iosUrl, "24", model.adsId,
                    view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight());
            openAdsUrl();
        });
    }

    @Override
    public void onClick(View v) {
        // Branch order matters: tvSkip reaches the end-screen branch only with jumpType 0 and
        // feedbackBut 1, and any other tvSkip press falls through to the close branch.
        if (v.getId() == R.id.ivMute) {
            model.isMute = !model.isMute;
            videoView.setMute(model.isMute);
            ivMute.setImageResource(model.isMute ? R.mipmap.ic_sound_0 : R.mipmap.ic_sound_1);
        } else if (v.getId() == R.id.tvSkip && model.jumpType == 0 && 1 == model.feedbackBut) {
            // The end screen with close and feedback replaces the video.
            tvSkip.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.GONE);
            ivMute.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            // Releasing the player and cancelling the timer end playback and the countdown for
            // good. STATE_AUTO_COMPLETE can then no longer fire, and the way out is tvClose, which
            // calls close, not finishCountdown.
            videoView.release();
            timer.cancel();
        } else if (v.getId() == R.id.tvSkip || v.getId() == R.id.tvClose) {
            // Skip and close send the same report. With jumpType 1 the landing page opens after
            // the close callback and before finish.
            DdSdkReportModel.reportClose(model.iosUrl, "24", model.adsId,
                    v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight());
            //广告回调-提前关闭，无奖励
            DdSdkRewardAd.callback.close();
            if (1 == model.jumpType) {
                openAdsUrl();
            }
            finish();
        } else if (v.getId() == R.id.tvFeedback) {
            // Hiding the button means feedback can be opened only once per ad.
            DdSdkReportDialog.init(model.feedbackUrl).show(getFragmentManager(), "");
            tvFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further UI updates from being posted after the activity is
        // destroyed.
        super.onDestroy();
        videoView.release();
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives in the model; until it is set, resuming does not start the player.
        if (model.isInitVideoPlayer) {
            videoView.play();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes back on ACTION_DOWN, so the activity ends only through
            // completion, an error or the skip and close buttons.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openAdsUrl() {
        // The literal-first equals treats a null isOpenWithWebView as not "1", which opens the
        // system browser. An ActivityNotFoundException from that path is not caught here.
        if ("1".equals(model.isOpenWithWebView)) {
            startActivity(new Intent(this, WebViewAc.class)
                    .putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
        } else {
            ToolsUtil.openWithDefaultBrowser(model.adsUrl, this);
        }
    }
}
