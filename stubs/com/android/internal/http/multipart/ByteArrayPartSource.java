// Stand-in for Android's hidden com.android.internal.http.multipart: a file part's bytes held in memory.
package com.android.internal.http.multipart;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayPartSource implements PartSource {
    private final String fileName;
    private final byte[] bytes;

    public ByteArrayPartSource(String fileName, byte[] bytes) {
        this.fileName = fileName;
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    @Override
    public long getLength() {
        return bytes.length;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public InputStream createInputStream() {
        return new ByteArrayInputStream(bytes);
    }
}
