/*
 * View-side copy of an ad: createFrom copies the uuid, title and link of an AdEntity into a new
 * instance, which then exposes them read-only.
 */
package com.zenmevex.view.admanager;

public class AdFixedVO {

    private String uuid;
    private String title;
    private String link;

    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.uuid = entity.getUuid();
        vo.title = entity.getTitle();
        vo.link = entity.getLink();
        return vo;
    }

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
