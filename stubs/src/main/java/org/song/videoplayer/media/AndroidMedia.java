/*
 * Stand-in for QSVideoPlayer's AndroidMedia decoder (not served here). It decodes no frames: it fetches the video
 * over OkHttp and reads its length from the MP4 movie header (mvhd), which is all the player stand-in needs.
 */
package org.song.videoplayer.media;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AndroidMedia {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The video's length in ms; throws when it can't be fetched or holds no movie header. */
    public int prepare(String url) throws IOException {
        byte[] data;
        // The whole response is read into memory before the header is searched, where the
        // library's AndroidMedia hands the URL to the platform MediaPlayer.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            data = response.body().bytes();
        } catch (IllegalArgumentException e) {
            throw new IOException("not a URL: " + url, e);
        }
        for (int i = 4; i + 32 <= data.length; i++) {
            if (data[i] == 'm' && data[i + 1] == 'v' && data[i + 2] == 'h' && data[i + 3] == 'd') {
                boolean v1 = data[i + 4] == 1; // version 1 has 64-bit times
                long timescale = number(data, i + (v1 ? 24 : 16), 4);
                long duration = number(data, i + (v1 ? 28 : 20), v1 ? 8 : 4);
                if (timescale > 0) {
                    return (int) (duration * 1000 / timescale);
                }
            }
        }
        throw new IOException("no MP4 movie header in " + url);
    }

    private static long number(byte[] data, int at, int size) {
        long n = 0;
        for (int i = 0; i < size; i++) {
            n = n << 8 | data[at + i] & 0xff;
        }
        return n;
    }
}
