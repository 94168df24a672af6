/*
 * Shows a feedback dialog with a transparent window. Tapping its report row sends a dislike report
 * to the URL given to init, shows a thank-you toast and closes the dialog. The view is inflated
 * once and kept in a field, so later onCreateView calls reuse it.
 */
package com.bridelix.ddsdk.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToastUtil;

public class DdSdkReportDialog extends BaseDialogFragment{

    public View view;

    /**
     * Stores the report URL under "feedbackUrl", the key the click handler reads back.
     */
    public static DdSdkReportDialog init(String reportUrl) {
        DdSdkReportDialog dialog = new DdSdkReportDialog();
        Bundle b = new Bundle();
        b.putString("feedbackUrl", reportUrl);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_feedback, container, false);
            // The toast and dismiss run even when there are no arguments and nothing is reported.
            view.findViewById(R.id.linReport).setOnClickListener(view -> {
                if (getArguments() != null) {
                    DdSdkReportModel.reportDislike(getArguments().getString("feedbackUrl"));
                }
                ToastUtil.show("感谢您的反馈！我们将为您带来更优质的广告体验");
                dismiss();
            });
        }
        initFragment(view);
        return view;
    }

}
