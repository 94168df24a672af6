/*
 * Stand-in for XPopup's CenterPopupView (not served here): a custom popup whose layout (getImplLayoutId) shows in
 * the middle of the screen; onCreate runs once the layout is inflated.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    @Override
    protected Dialog createDialog() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        onCreate();
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(this);
        return dialog;
    }
}
