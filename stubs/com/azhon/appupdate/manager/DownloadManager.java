// Stand-in for the AppUpdate library: downloads the given URL into downloadPath/apkName on a background thread and reports start, progress, done, cancel or error on the main thread.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager manager;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "";
    private String apkUrl = "";
    private String downloadPath;
    private int smallIcon = android.R.drawable.stat_sys_download;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean cancelled;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        downloadPath = dir.getAbsolutePath();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    /** The current manager, or null when none was made or it was released. */
    public static synchronized DownloadManager getInstance() {
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    /** Starts the download unless one is already running. */
    public void download() {
        if (downloading) {
            return;
        }
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()) {
            throw new IllegalArgumentException("apkUrl and apkName must be set");
        }
        downloading = true;
        cancelled = false;
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本...", Toast.LENGTH_SHORT).show();
        }
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final File target = new File(downloadPath, apkName);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.start();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(target, listener);
            }
        }, "appUpdate-download").start();
    }

    private void fetch(final File target, final OnDownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + apkUrl);
            }
            final int max = connection.getContentLength();
            int done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // Reported only when the whole percent changes, and only when the size is known.
                    int percent = max > 0 ? (int) (done * 100L / max) : -1;
                    if (percent >= 0 && percent != lastPercent) {
                        lastPercent = percent;
                        final int progress = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.downloading(max, progress);
                                }
                            }
                        });
                        notifyProgress(max, progress);
                    }
                }
            }
            if (cancelled) {
                target.delete();
                cancelNotification();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                });
                return;
            }
            notifyProgress(1, 1);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.done(target);
                    }
                }
            });
        } catch (final Exception e) {
            target.delete();
            cancelNotification();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.error(e);
                    }
                }
            });
        } finally {
            downloading = false;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyProgress(int max, int progress) {
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "AppUpdate", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(progress >= max ? "下载完成" : "正在下载新版本")
                .setProgress(max, progress, false)
                .build();
        nm.notify(NOTIFY_ID, notification);
    }

    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && configuration.isShowNotification()) {
            nm.cancel(NOTIFY_ID);
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /** Stops a running download (reported as cancel) and forgets this manager. */
    public void release() {
        cancelled = true;
        synchronized (DownloadManager.class) {
            if (manager == this) {
                manager = null;
            }
        }
    }
}
