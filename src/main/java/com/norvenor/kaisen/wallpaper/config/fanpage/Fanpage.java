package com.norvenor.kaisen.wallpaper.config.fanpage;

/**
 * The config's fanpage section: whether its row shows and the page it opens.
 */
public class Fanpage {

    private final boolean enable;
    private final String url;

    public Fanpage(boolean enable, String url) {
        this.enable = enable;
        this.url = url;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}
