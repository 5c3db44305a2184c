// Stand-in for the com.zhy okhttputils library: a POST whose body is the given text under the given media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        final String body = content == null ? "" : content;
        final MediaType type = mediaType == null ? PLAIN : mediaType;
        return new RequestCall("POST", url, tag, headers, new RequestCall.BodyFactory() {
            @Override
            public RequestBody create() {
                return RequestBody.create(type, body);
            }
        }, id);
    }
}
