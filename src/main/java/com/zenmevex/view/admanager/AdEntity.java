/*
 * Read-only holder of an ad's uuid, title and link, exposed through getters alone.
 */
package com.zenmevex.view.admanager;

public class AdEntity {

    private String uuid;
    private String title;
    private String link;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
