/*
 * Stand-in for QSVideoPlayer's QSVideoView (org.song.videoplayer, not served here): a plain player with no
 * picture. play() prepares the URL through the decoder class off the main thread (EVENT_ERROR and STATE_ERROR if
 * that fails), then plays on a clock: STATE_PLAYING with EVENT_RENDERING_START, and STATE_AUTO_COMPLETE when the
 * length has passed. Time is the main looper's (SystemClock.uptimeMillis), so a test drives it with the looper.
 */
package org.song.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.song.videoplayer.media.AndroidMedia;

import java.io.IOException;

public class QSVideoView extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;
    public static final int EVENT_ERROR = 16;
    public static final int EVENT_RENDERING_START = 17;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private PlayListener listener;
    private Class<? extends AndroidMedia> decodeMedia = AndroidMedia.class;
    private String url;
    private int status = STATE_NORMAL;
    private int generation;
    private int duration = -1;
    private int position;
    private long startedAt;
    private boolean mute;

    public QSVideoView(Context context) {
        super(context);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    public void setDecodeMedia(Class<? extends AndroidMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    public void setUp(String url) {
        release();
        this.url = url;
    }

    public void play() {
        if (status == STATE_PLAYING || status == STATE_PREPARING || url == null) {
            return;
        }
        if (duration < 0) {
            prepare();
            return;
        }
        if (status == STATE_AUTO_COMPLETE) {
            position = 0;
        }
        start();
    }

    public void pause() {
        if (status == STATE_PLAYING) {
            position = getPosition();
            main.removeCallbacks(complete);
            setStatus(STATE_PAUSE);
        }
    }

    public void release() {
        generation++;
        main.removeCallbacks(complete);
        duration = -1;
        position = 0;
        if (status != STATE_NORMAL) {
            setStatus(STATE_NORMAL);
        }
    }

    public void seekTo(int ms) {
        position = Math.max(0, duration < 0 ? ms : Math.min(ms, duration));
        if (status == STATE_PLAYING) {
            main.removeCallbacks(complete);
            start();
        }
    }

    public void setMute(boolean mute) {
        // The flag is only stored and never read, so the sound is not muted as in the library.
        this.mute = mute;
    }

    public boolean isPlaying() {
        return status == STATE_PLAYING;
    }

    public int getDuration() {
        return Math.max(duration, 0);
    }

    public int getPosition() {
        if (status != STATE_PLAYING) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    private void prepare() {
        int gen = generation;
        String source = url;
        setStatus(STATE_PREPARING);
        new Thread(() -> {
            int length;
            try {
                length = decodeMedia.getDeclaredConstructor().newInstance().prepare(source);
            } catch (IOException | ReflectiveOperationException e) {
                main.post(() -> {
                    if (gen == generation) {
                        if (listener != null) {
                            // The extras are always 0, 0 here; the library passes the decoder's
                            // error codes.
                            listener.onEvent(EVENT_ERROR, 0, 0);
                        }
                        setStatus(STATE_ERROR);
                    }
                });
                return;
            }
            main.post(() -> {
                if (gen == generation) {
                    duration = length;
                    start();
                    if (listener != null) {
                        listener.onEvent(EVENT_RENDERING_START);
                    }
                }
            });
        }, "QSVideoView-prepare").start();
    }

    private void start() {
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(complete, duration - position);
        if (status != STATE_PLAYING) {
            setStatus(STATE_PLAYING);
        }
    }

    private void complete() {
        position = duration;
        setStatus(STATE_AUTO_COMPLETE);
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatus(status);
        }
    }
}
