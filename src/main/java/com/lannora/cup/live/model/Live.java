package com.lannora.cup.live.model;

/**
 * One live video of the launcher's list: its icon URL, its description and its video id.
 */
public class Live {

    private String icon;
    private String description;
    private String video;

    public Live(String icon, String description, String video) {
        this.icon = icon;
        this.description = description;
        this.video = video;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
    }
}
