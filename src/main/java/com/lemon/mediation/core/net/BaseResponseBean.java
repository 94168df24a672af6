/*
 * Common response fields: an int status code and a message.
 */
package com.lemon.mediation.core.net;

import com.lemon.mediation.core.entity.BaseBean;

public class BaseResponseBean<T> extends BaseBean {
    public int code;
    public String msg;
}
