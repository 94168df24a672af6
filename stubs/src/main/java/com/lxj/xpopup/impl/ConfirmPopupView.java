/*
 * Stand-in for XPopup's ConfirmPopupView (not served here): an alert dialog with a title, a message, a confirm
 * button and, unless hidden, a cancel button.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(empty(confirmBtnText) ? "确定" : confirmBtnText, (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton(empty(cancelBtnText) ? "取消" : cancelBtnText, (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
    }

    private static boolean empty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    @Override
    protected Dialog createDialog() {
        return builder.create();
    }
}
