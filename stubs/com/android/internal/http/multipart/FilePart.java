// Stand-in for Android's hidden com.android.internal.http.multipart: a file field whose bytes come from a PartSource.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePart extends Part {
    private final String name;
    private final PartSource source;

    public FilePart(String name, PartSource partSource) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        if (partSource == null) {
            throw new IllegalArgumentException("Source may not be null");
        }
        this.name = name;
        this.source = partSource;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    protected String getFileName() {
        return source.getFileName() == null ? "" : source.getFileName();
    }

    @Override
    protected String getContentType() {
        return "application/octet-stream";
    }

    @Override
    protected String getCharSet() {
        return null;
    }

    @Override
    protected String getTransferEncoding() {
        return "binary";
    }

    @Override
    protected long lengthOfData() {
        return source.getLength();
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        try (InputStream in = source.createInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
