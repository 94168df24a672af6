/*
 * Stand-in for XPopup (not served here): its Builder makes the popups the project shows, as platform dialogs.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;

        public Builder(Context context) {
            this.context = context;
        }

        /** Opens the keyboard when a custom popup with an input shows. */
        public Builder autoOpenSoftInput(boolean open) {
            if (open) {
                softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
            }
            return this;
        }

        /** Keeps a custom popup above the keyboard. */
        public Builder moveUpToKeyboard(boolean move) {
            // Off unless set here, whereas XPopup moves popups above the keyboard by default.
            if (move) {
                softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            }
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            // Keyboard settings are not applied here, only in asCustom, whereas XPopup gives the
            // builder's settings to every popup it makes.
            return new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return new CenterListPopupView(context, title, data, selectListener);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.softInputMode = softInputMode;
            return popupView;
        }
    }
}
