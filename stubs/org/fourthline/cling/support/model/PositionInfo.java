// Stand-in for Cling's position info: where the renderer is in its track.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long elapsedSeconds;
    private final long durationSeconds;

    public PositionInfo(long elapsedSeconds, long durationSeconds) {
        this.elapsedSeconds = elapsedSeconds;
        this.durationSeconds = durationSeconds;
    }

    public long getTrackElapsedSeconds() {
        return elapsedSeconds;
    }

    public long getTrackDurationSeconds() {
        return durationSeconds;
    }
}
