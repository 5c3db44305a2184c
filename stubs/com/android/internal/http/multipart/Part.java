// Stand-in for Android's hidden com.android.internal.http.multipart: one part of a multipart/form-data body, and writing whole bodies.
package com.android.internal.http.multipart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class Part {
    private static final byte[] DEFAULT_BOUNDARY =
            "----------------314159265358979323846".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] CRLF = "\r\n".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DASHES = "--".getBytes(StandardCharsets.US_ASCII);

    /** The boundary used when none is given. */
    public static byte[] getBoundary() {
        return DEFAULT_BOUNDARY.clone();
    }

    public abstract String getName();

    /** Null for a plain field. */
    protected abstract String getFileName();

    protected abstract String getContentType();

    /** Null when the content type takes no charset. */
    protected abstract String getCharSet();

    protected abstract String getTransferEncoding();

    protected abstract long lengthOfData() throws IOException;

    protected abstract void sendData(OutputStream out) throws IOException;

    private byte[] headerBytes(byte[] boundary) {
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=\"").append(getName()).append('"');
        if (getFileName() != null) {
            sb.append("; filename=\"").append(getFileName()).append('"');
        }
        sb.append("\r\nContent-Type: ").append(getContentType());
        if (getCharSet() != null) {
            sb.append("; charset=").append(getCharSet());
        }
        sb.append("\r\nContent-Transfer-Encoding: ").append(getTransferEncoding()).append("\r\n\r\n");
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(DASHES, 0, DASHES.length);
        head.write(boundary, 0, boundary.length);
        head.write(CRLF, 0, CRLF.length);
        // Names and file names may hold non-ASCII text, written as UTF-8.
        byte[] text = sb.toString().getBytes(StandardCharsets.UTF_8);
        head.write(text, 0, text.length);
        return head.toByteArray();
    }

    /** Writes "--boundary", the headers, a blank line, the data and CRLF. */
    public void send(OutputStream out, byte[] boundary) throws IOException {
        out.write(headerBytes(boundary));
        sendData(out);
        out.write(CRLF);
    }

    /** The number of bytes send writes, or -1 when the data length is unknown. */
    public long length(byte[] boundary) throws IOException {
        long data = lengthOfData();
        return data < 0 ? -1 : headerBytes(boundary).length + data + CRLF.length;
    }

    /** Writes the parts and the closing "--boundary--" line. */
    public static void sendParts(OutputStream out, Part[] parts, byte[] boundary) throws IOException {
        if (parts == null) {
            throw new IllegalArgumentException("Parts may not be null");
        }
        if (boundary == null || boundary.length == 0) {
            boundary = DEFAULT_BOUNDARY;
        }
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(DASHES);
        out.write(boundary);
        out.write(DASHES);
        out.write(CRLF);
        out.flush();
    }

    /** The exact byte count sendParts writes, or -1 when a part's length is unknown. */
    public static long getLengthOfParts(Part[] parts, byte[] boundary) throws IOException {
        if (parts == null) {
            throw new IllegalArgumentException("Parts may not be null");
        }
        if (boundary == null || boundary.length == 0) {
            boundary = DEFAULT_BOUNDARY;
        }
        long total = 0;
        for (Part part : parts) {
            long l = part.length(boundary);
            if (l < 0) {
                return -1;
            }
            total += l;
        }
        return total + DASHES.length * 2 + boundary.length + CRLF.length;
    }
}
