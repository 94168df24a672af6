/*
 * Gives the SDK's dialog fragments two helpers: one click listener for many views, and preparation
 * of a cached content view for full-screen display.
 */
package com.bridelix.ddsdk.base;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * DialogFragment 基类（平台 Fragment：调用方传入 Activity.getFragmentManager()）
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Sets one listener on every given view; a null view throws.
     */
    public void initOnClick(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Called from onCreateView with the content view, which subclasses cache: it leaves the parent of an earlier
     * showing, and the dialog window fills the screen.
     */
    public void initFragment(View view) {
        // A view that already has a parent cannot be added again, so detaching it lets a cached
        // view be reused when the dialog shows again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // layout is left alone.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
