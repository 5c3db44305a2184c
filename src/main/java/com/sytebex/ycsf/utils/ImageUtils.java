package com.sytebex.ycsf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.sytebex.ycsf.config.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares picked or taken photos for upload: scaled down and JPEG-compressed into the cache.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int MAX_KB = 300;

    private static ImageUtils instance;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * Decodes the image at srcPath at a reduced size and returns a compressed copy. When the
     * file can't be decoded, the original file is returned as it is.
     */
    public File getimage(String srcPath) {
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= MAX_WIDTH || opts.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            Logger.i(TAG, "not decodable, sent as is: " + srcPath);
            return new File(srcPath);
        }
        File out = compressToFile(bitmap, "upload_" + System.currentTimeMillis());
        return out != null ? out : new File(srcPath);
    }

    /** Compressed JPEG copy of the bitmap, named name.jpg in the cache folder. */
    public static File getFilecompressImage(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        return compressToFile(bitmap, name);
    }

    /**
     * Local file path of a picked image: the file itself for file:// URIs, otherwise a copy of
     * the content in the cache folder.
     */
    public static String convertIconToString(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.i(TAG, "copy of " + uri + " failed: " + e);
            return null;
        }
    }

    // Lowers the JPEG quality until the result is under MAX_KB (or quality reaches 10).
    private static File compressToFile(Bitmap bitmap, String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(MyApplication.getInstance().getCacheDir(), name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            baos.writeTo(fos);
            return file;
        } catch (IOException e) {
            Logger.i(TAG, "write failed: " + e);
            return null;
        }
    }
}
