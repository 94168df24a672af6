/*
 * Builds feed ad views for an Android activity and wires up their clicks and show reporting.
 * getFlowViews records the activity, layout type, item count and callback, then starts a request
 * through DdSdkFlowAdModel. createView inflates one view per ad from the layout matching the type,
 * and the per-type setters fill the view at a given index with its image, texts, click handling
 * and show reporting. The views list is shared state, so createView must run before any setter,
 * and each loc must be a valid index into it. Show reports are sent from background timers once a
 * view is actually on screen, and each report is followed by callback.show().
 */
package com.bridelix.ddsdk.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.dialog.DdSdkReportDialog;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.app.updater.AppUpdater;

/**
 * Holds the state of one feed request; one instance serves one activity and one layout type at a
 * time.
 */
public class DdSdkFlowAd {
    /**
     * Reused across requests and emptied by createView; the setters read from it by index.
     */
    public List<View> views = new ArrayList<>();
    public int type = 1;
    public int count = 1;
    public DdSdkFlowAdModel model;
    public FlowCallback callback;
    public Activity ac;

    /**
     * Assigns every field before model.post() so that the methods of this object see the current
     * request's activity, type, count and callback when they use them.
     */
    public void getFlowViews(Activity ac, int type, int count, FlowCallback callback) {
        model = new DdSdkFlowAdModel(this);
        this.callback = callback;
        this.ac = ac;
        this.type = type;
        this.count = count;
        model.post();
    }

    /**
     * Builds count views for the current type, for example type 4 with count 3 gives three
     * item_flow_4 views at indices 0 to 2; a count of 0 leaves the list empty.
     */
    public void createView(int count) {
        // Views from an earlier request are dropped so that indices restart at 0.
        if (views.size() > 0)
            views.subList(0, views.size()).clear();
        {
            for (int i = 0; i < count; i++) {

                View item = null;
                if (1 == type) {
                    // Inflating with a null parent means the layout root's layout_* attributes are
                    // not applied until the caller adds the view to a parent.
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_1, null);
                } else if (4 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_4, null);
                } else if (6 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_6, null);
                } else if (3 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_3, null);
                } else if (22 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_22, null);
                } else if (23 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_23, null);
                } else if (62 == type) {
                    item = LayoutInflater.from(ac).inflate(R.layout.item_flow_62, null);
                } else {
                    // Any type without a layout, such as 2, still yields one placeholder TextView
                    // per slot, so the list size always equals count.
                    TextView tv = new TextView(ac);
                    tv.setText("信息流类型设置错误");
                    item = tv;
                }
                views.add(item);

            }
        }
    }

    public void setFlowType1Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageView ivLogo = item.findViewById(R.id.ivLogo);
        ImageView ivReport = item.findViewById(R.id.ivReport);
        // The report icon is made visible only for jump type 0 with feedbackBut 1; otherwise it
        // keeps the visibility set in the layout.
        if (0 == data.getJumpType() && 1 == data.getFeedbackBut()) {
            ivReport.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the icon is visible; after a report the icon is
        // hidden so it cannot be used twice from this view.
        ivReport.setOnClickListener(v -> {
            DdSdkReportDialog.init(data.getFeedbackUrl()).show(ac.getFragmentManager(),
                    "");
            ivReport.setVisibility(View.GONE);
        });
        // Both Glide listeners return false, so Glide still applies the loaded image, or its error
        // handling, to the ImageView as usual.
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getTitle());
        ((TextView) item.findViewById(R.id.tv2)).setText(data.getAdsName());
        // This is a substring test, so any value containing a 0, such as "0" or "10", hides the
        // logo.
        if (data.getIsadShow().contains("0")) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
        }
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    @SuppressLint("SetTextI18n")
    public void setFlowType22Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getAdsName());
        ((TextView) item.findViewById(R.id.tv2)).setText("(" + data.getTitle() + ")");
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    /**
     * Puts every ad into the single container at index 0 instead of giving each ad its own view,
     * so createView must have produced at least one type-23 view. Each call appends new sub-items
     * to lin, so calling it twice shows each ad twice.
     */
    public void setFlowType23Data(List<FlowBean.DataDTO> datas) {
        View tempView = views.get(0);
        LinearLayout lin = tempView.findViewById(R.id.lin);
        for (int loc = 0; loc < datas.size(); loc++) {
            View item = LayoutInflater.from(ac).inflate(R.layout.item_flow_23_sub, null);
            ImageView iv = item.findViewById(R.id.iv);
            ImageUtil.load(iv, datas.get(loc).getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            ((TextView) item.findViewById(R.id.tv1)).setText(datas.get(loc).getAdsName());
            ((TextView) item.findViewById(R.id.tv2)).setText(datas.get(loc).getTitle());
            // Each sub-item gets weight 1, so lin shares its space evenly among the ads along its
            // orientation.
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Unlike the single-ad setters, no per-item show report is set here; the timer below
            // reports the whole group.
            setOnAdClick(datas.get(loc), item);
            lin.addView(item);
        }
        // Polls every 500 ms, starting 500 ms after scheduling, until the group shows or the screen
        // is destroyed. Shows for the whole group are reported together, and callback.show() fires
        // once rather than once per item.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, so the view check
                // happens off the UI thread and the reporting is posted back to it. If the
                // activity is not destroyed and the view is hidden, the task returns and is tried
                // again on the next tick.
                if (!tempView.isShown()) {
                    if (ac.isDestroyed())
                        timer.cancel();
                    return;
                } else
                    timer.cancel();
                ac.runOnUiThread(() -> {
                    // With an empty list no reports are sent, but callback.show() is still called
                    // once the container shows.
                    for (int i = 0; i < datas.size(); i++) {
                        DdSdkReportModel.reportFlowShow(datas.get(i).getStatisticsUrl(),
                                datas.get(i).getParameter());
                        DdSdkReportModel.reportQuality(datas.get(i).getIsoUrl(),
                                "19", datas.get(i).getIsoPercent(), ac);
                    }
                    callback.show();
                });
            }
        }, 500, 500);

    }

    public void setFlowType3Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getAdsName());
        ((TextView) item.findViewById(R.id.tv2)).setText(data.getTitle());
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    public void setFlowType4Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getTitle());
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    public void setFlowType62Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getTitle());
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    public void setFlowType6Data(FlowBean.DataDTO data, int loc) {
        View item = views.get(loc);
        ImageView iv = item.findViewById(R.id.iv);
        ImageUtil.load(iv, data.getImgUrl(), R.mipmap.img_bg_loading, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        });
        ((TextView) item.findViewById(R.id.tv1)).setText(data.getTitle());
        setOnAdClick(data, item);
        setShowReport(data, item);
    }

    //设置广告点击事件
    @SuppressLint("ClickableViewAccessibility")
    private void setOnAdClick(FlowBean.DataDTO data, View view) {
        // Remembers where the finger went down on the model, so that the click report below can
        // include the touch point. Returning false lets the touch continue to normal click
        // handling.
        view.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {

                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
        if (!(data.getAdsUrl().contains("http://") || data.getAdsUrl().contains("https://"))
        )
            return;
        if (data.getAdsUrl().contains(".apk")) {
            // The listener goes on the child with id ly, not on the item root, so every item
            // layout used with this method must contain that id.
            view.findViewById(R.id.ly).setOnClickListener(v -> {
                ToastUtil.show("开始下载…");
                new AppUpdater(ac, data.getAdsUrl()).start();
                // The download or page opens on every click, but the isClicked flag on the ad data
                // limits the click report to the first click.
                if (!data.isClicked()) {
                    DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(),
                            data.getParameter(), data.getIsoUrl(), "19", data.getAdsId(),
                            view.getLeft(), view.getTop(), model.touchX, model.touchY,
                            view.getWidth(), view.getHeight());
                    data.setClicked(true);
                }
            });
        } else {
            // An isopenWeb value of exactly "0" opens the system browser; any other value opens
            // the address inside WebViewAc under the extra key "url".
            if (data.getIsopenWeb().equals("0")) {
                view.findViewById(R.id.ly).setOnClickListener(v -> {
                    // model.deepLink runs before the page opens on both web paths, but it does not
                    // run on the APK download path.
                    model.deepLink(data);
                    ToolsUtil.openWithDefaultBrowser(data.getAdsUrl(), ac);
                    if (!data.isClicked()) {
                        DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(),
                                data.getParameter(), data.getIsoUrl(), "19", data.getAdsId(),
                                view.getLeft(), view.getTop(), model.touchX, model.touchY,
                                view.getWidth(), view.getHeight());
                        data.setClicked(true);
                    }
                });
            } else {
                view.findViewById(R.id.ly).setOnClickListener(v -> {
                    model.deepLink(data);
                    ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", data.getAdsUrl()));
                    if (!data.isClicked()) {
                        DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(),
                                data.getParameter(), data.getIsoUrl(), "19", data.getAdsId(),
                                view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(),
                                view.getHeight());
                        data.setClicked(true);
                    }
                });
            }
        }
    }

    /**
     * Starts one timer per ad; it checks every 500 ms, starting 500 ms after scheduling, until the
     * view shows or the activity is destroyed. It then reports the show once and calls
     * callback.show(), so a feed of n single ads produces n show callbacks.
     */
    private void setShowReport(FlowBean.DataDTO data, View view) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; a view that stays hidden keeps the timer polling until
                // the activity is destroyed.
                if (!view.isShown()) {
                    if (ac.isDestroyed())
                        timer.cancel();
                    return;
                } else
                    timer.cancel();
                ac.runOnUiThread(() -> {
                    DdSdkReportModel.reportFlowShow(data.getStatisticsUrl(),
                            data.getParameter());
                    DdSdkReportModel.reportQuality(data.getIsoUrl(),
                            "19", data.getIsoPercent(), ac);
                    callback.show();
                });
            }
        }, 500, 500);
    }


    /**
     * Receives the results of a feed request; within this class only show() is called, from the
     * show reporting timers.
     */
    public interface FlowCallback {
        void error(String error);

        void getFlowViews(List<View> views);

        void click();

        void show();
    }
}
