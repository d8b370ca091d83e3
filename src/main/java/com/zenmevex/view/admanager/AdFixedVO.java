package com.zenmevex.view.admanager;

/**
 * A banner ad: its picture, its page (may be empty) and the uuid reported on a click.
 */
public class AdFixedVO {

    private String uuid;
    private String title;
    private String link;
    private String image;

    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.uuid = entity.getUuid();
        vo.title = entity.getTitle();
        vo.link = entity.getLink();
        vo.image = entity.getImage();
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

    public String getImage() {
        return image;
    }
}
