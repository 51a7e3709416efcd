package com.norvenor.kaisen.wallpaper.config.youtube;

/**
 * The config's YouTube section: whether its row shows.
 */
public class Youtube {

    private final boolean enable;

    public Youtube(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
