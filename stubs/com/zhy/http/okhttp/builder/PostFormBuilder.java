// Stand-in for the com.zhy okhttputils library: a form POST, sent as multipart when files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        final Map<String, String> fields = params;
        final List<FileInput> parts = new ArrayList<>(files);
        return new RequestCall("POST", url, tag, headers, new RequestCall.BodyFactory() {
            @Override
            public RequestBody create() {
                if (parts.isEmpty()) {
                    FormBody.Builder form = new FormBody.Builder();
                    if (fields != null) {
                        for (Map.Entry<String, String> e : fields.entrySet()) {
                            if (e.getKey() != null && e.getValue() != null) {
                                form.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    return form.build();
                }
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (fields != null) {
                    for (Map.Entry<String, String> e : fields.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) {
                            multipart.addFormDataPart(e.getKey(), e.getValue());
                        }
                    }
                }
                for (FileInput f : parts) {
                    String type = URLConnection.guessContentTypeFromName(f.filename);
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    multipart.addFormDataPart(f.key, f.filename, RequestBody.create(mediaType, f.file));
                }
                return multipart.build();
            }
        }, id);
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
