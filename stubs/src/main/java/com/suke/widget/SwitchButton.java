/*
 * Stand-in for the SwitchButton widget library (not served here): a checkable switch, the platform's Switch.
 */
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
