package com.norvenor.kaisen.wallpaper.config.moreapp;

/**
 * One of the config's more apps: the name it is listed by and the package its store page shows.
 */
public class MoreApp {

    private final String name;
    private final String packageName;

    public MoreApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
