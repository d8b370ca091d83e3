package com.zenmevex.passenger.module.vo;

public class TagVO {

    private String tagName;
    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }
}
