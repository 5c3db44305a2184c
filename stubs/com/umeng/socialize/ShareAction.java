// Stand-in for the UMeng share SDK: there is no share client here, so a share with a platform and an image is reported done (onStart, then onResult on the main thread) and any other is reported failed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final String problem;
        if (activity == null || activity.isFinishing()) {
            problem = "share needs a running activity";
        } else if (target == null) {
            problem = "no share platform chosen";
        } else if (media == null || media.asBitmap() == null) {
            problem = "nothing to share: the image is missing";
        } else {
            problem = null;
        }
        listener.onStart(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (problem == null) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new IllegalStateException(problem));
                }
            }
        });
    }
}
