/*
 * Stand-in for XPopup's BasePopupView (not served here): a popup shown in a platform dialog.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** WindowManager.LayoutParams soft input flags for the dialog, set by XPopup.Builder. */
    public int softInputMode;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The dialog that shows this popup; made once, on the first show(). */
    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.getWindow().setSoftInputMode(softInputMode);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
