// Stand-in for the com.zhy okhttputils library: a GET whose params go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        String fullUrl = url;
        if (params != null && !params.isEmpty() && url != null) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed != null) {
                HttpUrl.Builder b = parsed.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.addQueryParameter(e.getKey(), e.getValue());
                }
                fullUrl = b.build().toString();
            }
        }
        return new RequestCall("GET", fullUrl, tag, headers, null, id);
    }
}
