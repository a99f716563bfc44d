/*
 * Holds five values for one item: package name, name, game name, integer icon id and description.
 * Each value is read and written through its own getter and setter. The class stores whatever it
 * is given and derives nothing from it, so callers must set every value they later read.
 */
package com.evravan.ghostradar;

/**
 * Plain holder with no checks; strings stay null and the icon id stays 0 until they are set.
 */
public class ItemData {
    private String packageName;
    private String name;
    private String gameName;
    private int iconId;
    private String description;

    public String getDescription() {
        return this.description;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconId() {
        return this.iconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
