/*
 * Builds an in-feed video ad view, plays it while it is on screen and reports its display and
 * clicks. getFlowVideoView creates a DdSdkFlowVideoModel tied to this object, inflates the layout,
 * wires the player listener and then calls the model's post(). setView reads model.bean, so it can
 * only run once that data is filled in. It binds the texts, the cover image, the muted video and
 * the click actions, then starts a 200 ms timer that ties playback to visibility and reports the
 * display once. release stops that timer and the player; the callback receives the view, errors
 * and the show event.
 */
package com.bridelix.ddsdk.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.PlayListener;

import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.song.videoplayer.QSVideoView;

public class DdSdkFlowVideoAd {

    public static final String TAG = "DdSdkLog";
    public DdSdkFlowVideoModel model;

    public FlowVideoCallback callback;
    public View view;

    public QSVideoView videoView;
    public ImageView ivVideoImg, ivMute;

    /**
     * Starts true to match setView, which always sets up the player muted; the ivMute click
     * handler flips this flag together with the player and the icon.
     */
    public boolean isMute = true;

    public Activity ac;

    /**
     * Created in setView and cancelled only in release, so the polling keeps running until release
     * is called.
     */
    public Timer timer;

    /**
     * Needs videoView, so it must run after initView; getFlowVideoView keeps that order.
     */
    private void initVideoPlayer() {
        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_RENDERING_START == what) {
                    // Keeps the cover image up for half a second after the first frame renders, so
                    // the change from poster to video does not show a blank frame.
                    new Handler().postDelayed(() -> ivVideoImg.setVisibility(View.GONE), 500);
                } else if (QSVideoView.EVENT_ERROR == what) {
                    // This flag on the model limits the error callback to one call per model, even
                    // if the player reports several errors; the cover is shown again over the
                    // failed player.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        ivVideoImg.setVisibility(View.VISIBLE);
                        callback.error("视频播放失败");
                    }
                }
            }

            @Override
            public void onStatus(int status) {
                // 播放完成后从头循环播放
                if (status == QSVideoView.STATE_AUTO_COMPLETE) {
                    // Rewinds and plays again on completion, so the ad loops until the visibility
                    // timer pauses it or release is called.
                    videoView.seekTo(0);
                    videoView.play();
                }
            }

            @Override
            public void onMode(int mode) {
            }
        });
    }

    /**
     * Order matters: ac must be set before initView inflates with it, and the listener needs
     * videoView from initView; post() comes last, once the view and player exist.
     */
    public void getFlowVideoView(Activity ac, FlowVideoCallback callback) {
        model = new DdSdkFlowVideoModel(this);
        this.callback = callback;
        this.ac = ac;
        initView();
        initVideoPlayer();
        model.post();
    }

    private void initView() {
        view = LayoutInflater.from(ac).inflate(R.layout.item_flow_video, null);

        videoView = view.findViewById(R.id.videoView);

        ivVideoImg = view.findViewById(R.id.ivVideoImg);

        ivMute = view.findViewById(R.id.ivMute);
    }

    /**
     * Checks both fields for null, so it can be called before setView has created the timer.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setView() {
        ImageView ivLogo = view.findViewById(R.id.ivLogo);

        // Both listener methods return false, so Glide still handles the placeholder and the
        // loaded image itself; they only observe.
        ImageUtil.load(ivVideoImg,
                model.bean.getData().getImgUrl(),
                R.mipmap.img_bg_loading,
                new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        ((TextView) view.findViewById(R.id.tv1)).setText(model.bean.getData().getTitle());
        ((TextView) view.findViewById(R.id.tv2)).setText(model.bean.getData().getAdsName());

        //视频适配
        videoView.setDecodeMedia(org.song.videoplayer.media.AndroidMedia.class);
        videoView.setUp(model.bean.getData().getAdsVideoUrl());
        // Always starts muted, in step with isMute being true.
        videoView.setMute(true);

        ivMute.setOnClickListener(v -> {
            if (isMute) {
                isMute = false;
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
            } else {
                isMute = true;
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
            }
        });

        // Any value that contains "0" hides the logo: both "0" and "10" hide it, while "1" shows
        // it.
        if (model.bean.getData().getIsadShow().contains("0")) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
        }

        //获取坐标点击
        view.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });

        // The URL only needs to contain the scheme somewhere; if it contains neither, no click
        // action is set on ly and taps do nothing.
        if (model.bean.getData().getAdsUrl().contains("http://") || model.bean.getData().getAdsUrl().contains("https://")) {

            // A URL with ".apk" anywhere in it counts as a download, which starts on every tap.
            if (model.bean.getData().getAdsUrl().contains(".apk")) {

                view.findViewById(R.id.ly).setOnClickListener(v -> {

                    ToastUtil.show("开始下载…");

                    new com.king.app.updater.AppUpdater(ac, model.bean.getData().getAdsUrl()).start();

                    // The clicked flag on the data limits the report to one per ad, while the
                    // download, the browser or the web view still opens on every tap.
                    if (!model.bean.getData().isClicked()) {//是否上报
                        DdSdkReportModel.reportFlowClick(
                                model.bean.getData().getStatisticsUrl(),
                                model.bean.getData().getParameter(),
                                model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                                v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight());
                        model.bean.getData().setClicked(true);//标记已上报
                    }
                });

            } else {

                //设置点击事件跳转
                if (model.bean.getData().getIsopenWeb().equals("0")) {//跳转浏览器
                    view.findViewById(R.id.ly).setOnClickListener(v -> {

                        model.deepLink();

                        ToolsUtil.openWithDefaultBrowser(model.bean.getData().getAdsUrl(), ac);

                        if (!model.bean.getData().isClicked()) {//是否上报
                            DdSdkReportModel.reportFlowClick(
                                    model.bean.getData().getStatisticsUrl(),
                                    model.bean.getData().getParameter(),
                                    model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                                    v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight());
                            model.bean.getData().setClicked(true);//标记已上报
                        }
                    });
                } else {//跳转webView
                    view.findViewById(R.id.ly).setOnClickListener(v -> {

                        model.deepLink();

                        ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", model.bean.getData().getAdsUrl()));

                        if (!model.bean.getData().isClicked()) {//是否上报
                            DdSdkReportModel.reportFlowClick(
                                    model.bean.getData().getStatisticsUrl(),
                                    model.bean.getData().getParameter(),
                                    model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                                    v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight());
                            model.bean.getData().setClicked(true);//标记已上报
                        }
                    });
                }

            }

        }

        // Runs first after 200 ms and then every 200 ms on the Timer's own thread, so each view
        // and callback action is posted with runOnUiThread.
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (videoView.isShown()) {

                    //显示上报
                    if (!model.isReport) {
                        // Set on the timer thread before posting, so later ticks do not queue the
                        // reports and callback.show() a second time.
                        model.isReport = true;
                        ac.runOnUiThread(() -> {

                            DdSdkReportModel.reportFlowShow(
                                    model.bean.getData().getStatisticsUrl(),
                                    model.bean.getData().getParameter());

                            DdSdkReportModel.reportQuality(model.bean.getData().getIsoUrl(),
                                    "20",
                                    model.bean.getData().getIsoPercent(),
                                    ac);

                            callback.show();

                        });
                    }

                    // Checked on every tick: the video resumes whenever the view is shown and
                    // pauses whenever it is not, so scrolling it away pauses it.
                    ac.runOnUiThread(() -> {
                        if (!videoView.isPlaying()) {
                            videoView.play();
                        }
                    });

                } else {

                    ac.runOnUiThread(() -> {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                    });
                }

            }
        }, 200, 200);

        // Called after the timer starts; until the caller attaches the view, isShown is false and
        // the ticks take the pause branch.
        callback.getFlowView(view);
    }

    public interface FlowVideoCallback {
        void error(String msg);

        void getFlowView(View view);

        void show();
    }

}
