// Stand-in for a UPnP media renderer (a TV, which is a device and is not rebuilt here): it keeps the
// state that a control point reads back - the cast URI, playing or paused, the position that runs
// while playing, and the volume.
package org.fourthline.cling;

import android.os.SystemClock;

public class StandInRenderer {
    public static final long TRACK_SECONDS = 30 * 60;

    public String uri;
    public String state = "NO_MEDIA_PRESENT";
    public int track;
    public int volume = 50;
    private long positionMs;
    private long playingSince;

    public synchronized long positionSeconds() {
        long ms = positionMs + ("PLAYING".equals(state) ? SystemClock.uptimeMillis() - playingSince : 0);
        return Math.min(ms / 1000, TRACK_SECONDS);
    }

    public synchronized void setUri(String uri) {
        this.uri = uri;
        track = 1;
        positionMs = 0;
        state = "STOPPED";
    }

    public synchronized void play() {
        if (uri == null) {
            throw new IllegalStateException("no media");
        }
        if (!"PLAYING".equals(state)) {
            playingSince = SystemClock.uptimeMillis();
            state = "PLAYING";
        }
    }

    public synchronized void pause() {
        positionMs = positionSeconds() * 1000;
        state = "PAUSED_PLAYBACK";
    }

    public synchronized void stop() {
        positionMs = 0;
        state = "STOPPED";
    }

    public synchronized void seek(long seconds) {
        positionMs = Math.max(0, Math.min(seconds, TRACK_SECONDS)) * 1000;
        playingSince = SystemClock.uptimeMillis();
    }

    public synchronized void next() {
        track++;
        seek(0);
    }
}
