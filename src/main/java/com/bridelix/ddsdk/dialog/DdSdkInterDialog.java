/*
 * Shows an interstitial ad as a dialog fragment with a transparent window, sizing the ad image
 * from the "margin" argument and choosing its aspect ratio by screen orientation. The first
 * onCreateView builds a DdSdkInterDialogModel and calls its post(), and the close button appears
 * two seconds later. The button's touch-down point is stored on the model, and its bounds are
 * captured on click just before dismiss(), so onDismiss can send both in the close report. The
 * inflated view is kept in a field and reused by later onCreateView calls.
 */
package com.bridelix.ddsdk.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkInterDialog extends BaseDialogFragment implements View.OnClickListener {

    public View view;
    public DdSdkInterDialogModel model;
    public Activity ac;
    public ImageView iv, ivClose;
    public TextView tvLogo, tvFeedback;
    public int closeLeft = 0, closeTop = 0, closeWidth = 0, closeHeight = 0;
    public float marginDp = 24f;

    private void findView() {
        iv = view.findViewById(R.id.iv);
        ivClose = view.findViewById(R.id.ivClose);
        tvLogo = view.findViewById(R.id.tvLogo);
        tvFeedback = view.findViewById(R.id.tvFeedback);
    }

    /**
     * Packs the margin into the arguments; onCreateView reads it back and replaces any value below
     * 0 or above 48 with 24.
     */
    public static DdSdkInterDialog init(Float margin) {
        DdSdkInterDialog dialog = new DdSdkInterDialog();
        Bundle b = new Bundle();
        b.putFloat("margin", margin);
        dialog.setArguments(b);
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The same dp margin is applied on all four sides of the image.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        lp.bottomMargin = ToolsUtil.dp2px(marginDp);
        lp.leftMargin = ToolsUtil.dp2px(marginDp);
        lp.topMargin = ToolsUtil.dp2px(marginDp);
        lp.rightMargin = ToolsUtil.dp2px(marginDp);

        // A portrait screen (width smaller than height) gets a 640:960 image and any other screen
        // gets 960:640, so a square screen counts as landscape.
        if (ToolsUtil.getWidth(ac) < ToolsUtil.getHeight(ac)) {
            lp.dimensionRatio = "640:960";
        } else {
            lp.dimensionRatio = "960:640";
        }
        iv.setLayoutParams(lp);

        new Handler().postDelayed(() -> ivClose.setVisibility(View.VISIBLE), 2000);
        // Records only the ACTION_DOWN position, relative to the close button; returning false
        // leaves the event unconsumed so the click still reaches onClick.
        ivClose.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = motionEvent.getX();
                model.touchY = motionEvent.getY();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            // The bounds are read before dismiss() because onDismiss reports them; a dismissal
            // that does not come through this click reports them as 0.
            closeLeft = view.getLeft();
            closeTop = view.getTop();
            closeWidth = view.getWidth();
            closeHeight = view.getHeight();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflation, wiring and the model's post() run only while view is null, so a recreated
        // fragment view reuses the first one and the request is sent once per dialog instance.
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_inter, container, false);
            model = new DdSdkInterDialogModel(this);
            if (getArguments() != null) {
                marginDp = getArguments().getFloat("margin");
                // A margin outside 0 to 48 dp falls back to 24: for example, 60 and -1 both become
                // 24, while 0 and 48 are kept; with no arguments the field's initial 24 is used.
                if (marginDp < 0) {
                    marginDp = 24f;
                } else if (marginDp > 48) {
                    marginDp = 24f;
                }
            }
            findView();
            initView();
            initOnClick(this, iv, ivClose);
            model.post();
        }
        initFragment(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a close while the dialog is on screen counts: a dismissal by the screen's teardown
        // (a rotation, say) reports nothing.
        if (!isResumed()) {
            return;
        }
        if (!model.isOtherAd) {
            DdSdkReportModel.reportClose(model.iosUrl, "16", model.adsId, closeLeft, closeTop, model.touchX, model.touchY, closeWidth, closeHeight);
        }
        // Another source's ad calls callback.close() itself when that ad closes.
        if (!model.isOtherAd) {
            DdSdkInterAd.callback.close();
        }
    }
}
