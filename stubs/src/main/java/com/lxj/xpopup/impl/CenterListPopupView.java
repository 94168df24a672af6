/*
 * Stand-in for XPopup's CenterListPopupView (not served here): a dialog listing texts; a tap selects one.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends BasePopupView {
    private final AlertDialog.Builder builder;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        builder = new AlertDialog.Builder(context).setTitle(title)
                .setItems(data, (d, which) -> selectListener.onSelect(which, data[which]));
    }

    @Override
    protected Dialog createDialog() {
        return builder.create();
    }
}
