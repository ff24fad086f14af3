/*
 * Extends Movie with an episode number and a watched value; both are plain fields that stay zero
 * until their setters run.
 */
package cn.garlatec.xpg.modules.common.model;

public class MovieWatch extends Movie {
    int episode;
    long watched;

    public long getWatched() {
        return watched;
    }

    public void setWatched(long watched) {
        this.watched = watched;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }
}
