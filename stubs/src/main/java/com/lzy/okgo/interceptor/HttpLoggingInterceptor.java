/*
 * Stand-in for OkGo's HttpLoggingInterceptor (not served here): an OkHttp interceptor that logs each call to a
 * java.util.logging Logger named by its tag, at the colour level, in as much detail as the print level asks.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        log("--> " + request.method() + ' ' + request.url());
        if (headers) {
            log(request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // Logs any body, unlike OkGo's, which omits bodies that are not plain text.
            log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        // A failure throws unlogged, whereas OkGo's logs it first.
        Response response = chain.proceed(request);
        log("<-- " + response.code() + ' ' + request.url() + " (" + (System.nanoTime() - start) / 1_000_000 + "ms)");
        if (headers) {
            log(response.headers().toString());
        }
        if (level == Level.BODY) {
            // At most 64 KiB, whereas OkGo's logs the whole plain-text body.
            log(response.peekBody(64 * 1024).string());
        }
        return response;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
