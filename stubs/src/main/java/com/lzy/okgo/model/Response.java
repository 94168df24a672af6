/*
 * Stand-in for OkGo's Response (not served here): the body of an answer, or the exception of a failed request.
 */
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
