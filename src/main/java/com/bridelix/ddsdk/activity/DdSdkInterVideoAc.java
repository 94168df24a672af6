/*
 * Shows a full-screen video ad with a skip button, a seconds-left counter, mute, feedback and
 * close controls, and reports what the user does. onCreate builds the model first, then binds
 * views, records touch positions, sets up the player and a one-second timer, wires clicks, and
 * calls model.post() last. The model holds all shared state: touch coordinates, the isPlayOk,
 * isReportShow and isMute flags, the skip threshold, the jump rules and the URLs. Player events,
 * timer ticks and clicks report through the static DdSdkInterVideoAd.callback and
 * DdSdkReportModel, and most end paths open the ad URL and finish.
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
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkInterVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.PlayListener;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.QSVideoView;

/**
 * Handles clicks for mute, skip, close and feedback in one onClick, keyed by view id.
 */
public class DdSdkInterVideoAc extends BaseActivity implements View.OnClickListener {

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
    public static final String TAG = "DdSdkLog";
    /**
     * Runs on its own thread and pushes each tick to the UI thread; it is cancelled when the end
     * card is shown and in onDestroy.
     */
    public Timer timer;
    public DdSdkInterVideoModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.ac_ddsdk_inter_video);

        // The model must exist before the listeners are installed, because every lambda below
        // reads or writes its fields.
        model = new DdSdkInterVideoModel(this);
        findView();
        initView();
        initVideoPlayer();
        initOnClick(this,ivMute,tvSkip,tvFeedback,tvClose);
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
        // Returning false lets the touch fall through, so the click listeners still fire. getX and
        // getY are relative to the touched view, and the reports later pair them with that view's
        // left, top and size.
        View.OnTouchListener keepTouch = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The down position on tvSkip, videoView or tvClose is stored for the close or
                // click report that follows it.
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false; // 不停止事件传递，允许onClick事件正常触发
        };
        tvSkip.setOnTouchListener(keepTouch);
        videoView.setOnTouchListener(keepTouch);
        tvClose.setOnTouchListener(keepTouch);
    }

    private void initVideoPlayer() {
        videoView.setPlayListener(new PlayListener() {
            @Override//播放事件返回
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_RENDERING_START == what) {
                    // Hiding the placeholder and setting isPlayOk is delayed 500 ms. The show
                    // callback and report fire at the first tick past the skip threshold at which
                    // isPlayOk is true.
                    new Handler().postDelayed(() -> {
                        loading.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                } else if (QSVideoView.EVENT_ERROR == what) {
                    // The flag makes repeated error events fall back to the ad URL in WebViewAc
                    // only once, report the error and close the screen.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        startActivity(new Intent(DdSdkInterVideoAc.this, WebViewAc.class)
                                .putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
                        ToastUtil.show("视频播放失败");
                        //广告回调-错误
                        DdSdkInterVideoAd.callback.error("视频播放失败");
                        finish();
                    }
                }
            }

            @Override //播放状态返回
            public void onStatus(int status) {
                // When playback completes, the countdown-finished callback fires and the landing
                // page opens before the ad closes.
                if (status == QSVideoView.STATE_AUTO_COMPLETE) { //播放完成
                    //广告回调-倒计时结束
                    DdSdkInterVideoAd.callback.finishCountdown();
                    openAdsUrl();
                    finish();
                }
            }

            @Override
            public void onMode(int mode) {
            }
        });

        // Cancelling an old timer before making a new one keeps at most one ticking.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // The first tick runs after 1 ms and then every 1000 ms; a tick does nothing while the
        // video is not playing.
        timer.schedule(new TimerTask() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() { //定时任务
                runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        // Remaining seconds use integer division of milliseconds. For example,
                        // duration 15000 and position 3400 give 11600 / 1000 = 11.
                        tvCountdown.setText("" + (videoView.getDuration() - videoView.getPosition()) / 1000);//剩余秒数
                        // countdown is in seconds. With countdown 5, skip appears on the first
                        // tick after position passes 5000 ms and is hidden on every tick before
                        // that.
                        if (videoView.getPosition()  > model.countdown*1000) {
                            tvSkip.setVisibility(View.VISIBLE);
                            // The flag is set only once isPlayOk is true, so the show report
                            // happens once, after the video is showing.
                            if (!model.isReportShow) {
                                if(model.isPlayOk){
                                    model.isReportShow = true;
                                    //广告回调-显示
                                    DdSdkInterVideoAd.callback.show();

                                    //广告展示
                                    DdSdkReportModel.reportShow(model.statisticsUrl,model.parameter);
                                    //视频监播数据上报
                                    DdSdkReportModel.reportQuality(model.iosUrl, "21", model.isoPercent, DdSdkInterVideoAc.this);
                                }
                            }
                        } else {
                            tvSkip.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 1, 1000);

        // Clicking the video pauses it, fires the click callback, reports the click with the
        // stored touch point and the view bounds, and opens the landing page. The ad screen stays
        // open.
        videoView.setOnClickListener((View view) -> {
            videoView.pause();
            //广告回调-点击
            DdSdkInterVideoAd.callback.click();
            //点击上报
            DdSdkReportModel.reportClick(model.statisticsUrl,model.parameter,model.iosUrl, "21", model.adsId,
                    view.getLeft(),view.getTop(),model.touchX,model.touchY,view.getWidth(),view.getHeight());
            openAdsUrl();
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        // Mute flips between two states, and the icon and model.isMute follow the player.
        if (v.getId() == R.id.ivMute) {
            if (model.isMute) {
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
                model.isMute = false;
            } else {
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
                model.isMute = true;
            }
        }else if (v.getId() == R.id.tvSkip) {
            // With jumpType 0 and feedbackBut 1, skip switches to an end card instead of closing.
            // The playback controls are hidden, close, feedback and iv2 are shown, and the player
            // and timer are stopped so no later tick shows skip again. Otherwise skip reports a
            // close, fires the skip callback, opens the landing page only when jumpType is 1, and
            // finishes.
            if(model.jumpType==0&&1==model.feedbackBut){
                tvSkip.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
                ivMute.setVisibility(View.GONE);

                tvClose.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                videoView.release();
                if (timer != null) {
                    timer.cancel();
                }
            }else {
                //关闭上报
                DdSdkReportModel.reportClose(model.iosUrl, "21", model.adsId,
                        v.getLeft(),v.getTop(),model.touchX,model.touchY,v.getWidth(),v.getHeight());
                //广告回调-跳过
                DdSdkInterVideoAd.callback.skip();
                if(1==model.jumpType){
                    openAdsUrl();
                }
                finish();
            }
        }else if (v.getId() == R.id.tvClose) {
            //关闭上报
            DdSdkReportModel.reportClose(model.iosUrl, "21", model.adsId,
                    v.getLeft(),v.getTop(),model.touchX,model.touchY,v.getWidth(),v.getHeight());
            //广告回调-跳过
            DdSdkInterVideoAd.callback.skip();
            // Close on the end card follows the same steps as a direct skip: report, skip
            // callback, the landing page only for jumpType 1, then finish.
            if(1==model.jumpType){
                openAdsUrl();
            }
            finish();
        }else if (v.getId() == R.id.tvFeedback) {
            // The feedback dialog gets the model's feedbackUrl. Hiding the button afterwards lets
            // it open only once per screen.
            DdSdkReportDialog.init(model.feedbackUrl).show(getFragmentManager(), "");
            tvFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and stopping the timer ends playback and the periodic UI updates
        // with the screen.
        videoView.release();
        timer.cancel();//定时任务的cancel
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only after the model marks the player as initialised, so a resume
        // before that does nothing here.
        if(model.isInitVideoPlayer){
            videoView.play();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consuming the back-key press means the ad can be left only by skip, close,
            // completion or the error fallback.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openAdsUrl(){
        // The value "1" opens the URL in the in-app WebViewAc with isNeed2Request false, and any
        // other value uses the default browser. The field must be non-null, since equals is called
        // on it.
        if (model.isOpenWithWebView.equals("1")) {
            startActivity(new Intent(this, WebViewAc.class)
                    .putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
        } else {
            ToolsUtil.openWithDefaultBrowser(model.adsUrl, this);
        }
    }
}
