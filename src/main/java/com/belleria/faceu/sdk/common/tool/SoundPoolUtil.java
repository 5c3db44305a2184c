package com.belleria.faceu.sdk.common.tool;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.belleria.faceu.sdk.common.R;

/**
 * Voice prompts of the liveness screen. The sounds are loaded once; play does nothing while the
 * voice is off or paused.
 */
public class SoundPoolUtil {
    private static final int[] SOUNDS = {R.raw.face_mp3_start, R.raw.face_mp3_good, R.raw.face_mp3_last,
            R.raw.face_mp3_success, R.raw.face_mp3_restart, R.raw.face_mp3_zhayan, R.raw.face_mp3_weixiao,
            R.raw.face_mp3_zuozhuantou, R.raw.face_mp3_youzhuantou, R.raw.face_mp3_yaoyaotou};

    private SoundPool soundPool;
    // resource id -> SoundPool sample id
    private final SparseIntArray soundIds = new SparseIntArray();
    private boolean enabled;
    private int streamId;

    public SoundPoolUtil(Context context, boolean enabled) {
        this.enabled = enabled;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        for (int resId : SOUNDS) {
            soundIds.put(resId, soundPool.load(context, resId, 1));
        }
    }

    /**
     * Plays one prompt, stopping the one still playing.
     */
    public void play(int resId) {
        if (!enabled || soundPool == null) return;
        int soundId = soundIds.get(resId, 0);
        if (soundId == 0) return;
        if (streamId != 0) soundPool.stop(streamId);
        streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void onPause() {
        enabled = false;
        if (soundPool != null) soundPool.autoPause();
    }

    public void onResume() {
        enabled = true;
        if (soundPool != null) soundPool.autoResume();
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
