/*
 * Extends Movie with a list of MovieUrl entries, which stays null until setUrls is called.
 */
package cn.garlatec.xpg.modules.common.model;

import java.util.List;

public class MovieDetail extends Movie {
    List<MovieUrl> urls;

    public List<MovieUrl> getUrls() {
        return urls;
    }

    public void setUrls(List<MovieUrl> urls) {
        this.urls = urls;
    }
}
