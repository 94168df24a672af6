/*
 * Stand-in for the CommonTitleBar library (not served here): a bar with a left image button, a centre text and
 * a right image button; a click on one of them reaches the listener with its action.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonTitleBar extends LinearLayout {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_BUTTON = 4;
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    private OnTitleBarListener listener;

    /**
     * Custom attributes in attrs are never read here, so the bar always shows the same back icon,
     * empty centre text and blank right button; the library builds its title, button types and
     * colours from those attributes.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(android.R.drawable.ic_menu_revert);
        leftImageButton.setContentDescription("返回");
        leftImageButton.setOnClickListener(v -> onClicked(v, ACTION_LEFT_BUTTON));
        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setTextSize(18);
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        rightImageButton.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_BUTTON));
        addView(leftImageButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightImageButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void onClicked(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
