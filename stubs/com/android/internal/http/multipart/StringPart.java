// Stand-in for Android's hidden com.android.internal.http.multipart: a plain text field.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class StringPart extends Part {
    public static final String DEFAULT_CHARSET = "US-ASCII";
    private final String name;
    private final String charSet;
    private final byte[] content;

    public StringPart(String name, String value, String charset) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("Value may not be null");
        }
        this.name = name;
        this.charSet = charset == null ? DEFAULT_CHARSET : charset;
        this.content = value.getBytes(Charset.forName(this.charSet));
    }

    public StringPart(String name, String value) {
        this(name, value, null);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    protected String getFileName() {
        return null;
    }

    @Override
    protected String getContentType() {
        return "text/plain";
    }

    @Override
    protected String getCharSet() {
        return charSet;
    }

    @Override
    protected String getTransferEncoding() {
        return "8bit";
    }

    @Override
    protected long lengthOfData() {
        return content.length;
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(content);
    }
}
