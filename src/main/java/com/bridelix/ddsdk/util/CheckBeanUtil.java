/*
 * Decides whether a server response string parses into a BaseBean whose status is 2001. When it
 * does not, it logs either the raw text (on a parse error) or the server's info.
 */
package com.bridelix.ddsdk.util;

import com.bridelix.ddsdk.bean.BaseBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CheckBeanUtil {

    public static final String TAG = "DdSdkLog";

    /**
     * 校验返回数据是否解析成功且状态为2001
     */
    public static boolean check(String s) {
        BaseBean baseBean;
        try {
            baseBean = new Gson().fromJson(s, BaseBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("数据解析错误: " + s);
            return false;
        }
        // Gson yields null for null or empty input, so those cases return false here. A syntax
        // error has already returned false above.
        if (s == null || baseBean == null) {
            return false;
        } else if (s.length() > 0) {
            if (2001 == baseBean.getStatus()) {
                return true;
            } else {
                LogUtil.log("错误: " + baseBean.getInfo());
                return false;
            }
        } else {
            return false;
        }
    }

}
