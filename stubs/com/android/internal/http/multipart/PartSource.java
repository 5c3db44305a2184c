// Stand-in for Android's hidden com.android.internal.http.multipart: where a file part's bytes come from.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.InputStream;

public interface PartSource {
    long getLength();

    String getFileName();

    InputStream createInputStream() throws IOException;
}
