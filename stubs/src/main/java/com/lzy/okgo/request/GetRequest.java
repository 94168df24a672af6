/*
 * Stand-in for OkGo's GetRequest (not served here): the params go in the query.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            query.addQueryParameter(p.getKey(), p.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).get().build();
    }
}
