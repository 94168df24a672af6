/*
 * Stand-in for QSVideoPlayer's PlayListener (org.song.videoplayer, not served here): hears the player's events
 * (QSVideoView.EVENT_*), its status changes (QSVideoView.STATE_*) and its mode.
 */
package org.song.videoplayer;

public interface PlayListener {
    void onEvent(int what, Integer... extra);

    void onStatus(int status);

    void onMode(int mode);
}
