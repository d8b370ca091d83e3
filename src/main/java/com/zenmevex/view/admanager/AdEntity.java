package com.zenmevex.view.admanager;

/**
 * An advertisement as the server sends it (GET /ad/fixed).
 */
public class AdEntity {

    private String uuid;
    private String title;
    private String link;
    private String image;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
