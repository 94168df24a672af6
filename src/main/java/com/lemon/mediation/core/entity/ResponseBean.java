/*
 * Wraps an API response, adding a typed data payload and a success check to the code and message
 * from BaseResponseBean.
 */
package com.lemon.mediation.core.entity;

import com.lemon.mediation.core.net.BaseResponseBean;

/**
 * 接口返回: code, msg 与 data; code 为 200 时成功
 */
public class ResponseBean<T> extends BaseResponseBean<T> {
    public static final int SUCCESS_CODE = 200;

    public T data;

    public boolean isSuccess() {
        // Only that exact code counts: 201 or 0 gives false.
        return code == SUCCESS_CODE;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
