// Stand-in for the com.zhy okhttputils library: one built request, ready to be sent.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestCall {

    /** Makes the request body; it runs when the call is sent. */
    public interface BodyFactory {
        RequestBody create() throws Exception;
    }

    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> headers;
    private final BodyFactory bodyFactory;
    private final int id;

    public RequestCall(String method, String url, Object tag, Map<String, String> headers,
                       BodyFactory bodyFactory, int id) {
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.bodyFactory = bodyFactory;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Request generateRequest() throws Exception {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addHeader(e.getKey(), e.getValue());
                }
            }
        }
        builder.method(method, bodyFactory == null ? null : bodyFactory.create());
        return builder.build();
    }

    public Call buildCall(OkHttpClient client) throws Exception {
        return client.newCall(generateRequest());
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
