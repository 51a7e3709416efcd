package com.norvenor.kaisen.wallpaper.config.shopping;

/**
 * The config's shopping section: whether its row shows and the shop it opens.
 */
public class ShopModel {

    private final boolean enable;
    private final String url;

    public ShopModel(boolean enable, String url) {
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
