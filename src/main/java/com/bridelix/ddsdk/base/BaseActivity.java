/*
 * Activity base whose helper attaches one click listener to any number of views, so a subclass
 * wires several buttons in one call.
 */
package com.bridelix.ddsdk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

/**
 * Activity 基类
 */
@SuppressLint("Registered")
public class BaseActivity extends Activity {
    public void initOnClick(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }
}
