package com.norvenor.kaisen.wallpaper.config.update;

/**
 * The config's update section: whether update notices are offered.
 */
public class UpdateModel {

    private final boolean enable;

    public UpdateModel(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
