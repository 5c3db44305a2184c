// Stand-in for the com.zhy okhttputils library: PUT (or another method) with a given request body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        final RequestBody body = requestBody;
        return new RequestCall(method, url, tag, headers, new RequestCall.BodyFactory() {
            @Override
            public RequestBody create() {
                // PUT needs a body; an absent one is sent empty.
                return body != null ? body : RequestBody.create(null, new byte[0]);
            }
        }, id);
    }
}
