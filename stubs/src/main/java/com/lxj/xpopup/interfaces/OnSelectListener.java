/*
 * Stand-in for XPopup's OnSelectListener (not served here): the position and text of the chosen item.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
