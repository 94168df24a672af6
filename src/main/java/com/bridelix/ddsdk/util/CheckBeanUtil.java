package com.bridelix.ddsdk.util;

import com.bridelix.ddsdk.bean.BaseBean;

import m.g.c.f;
import m.g.c.t;

public class CheckBeanUtil {

    public static final String TAG = "DdSdkLog";

    /**
     * 校验返回数据是否解析成功且状态为2001
     */
    public static boolean check(String s) {
        BaseBean baseBean;
        try {
            baseBean = new f().a(s, BaseBean.class);
        } catch (t e) {
            LogUtil.log("数据解析错误: " + s);
            return false;
        }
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
