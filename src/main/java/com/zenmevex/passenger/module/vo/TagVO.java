/*
 * Pairs a tag name, fixed at construction, with a selection flag that starts false and is toggled
 * through setSelected.
 */
package com.zenmevex.passenger.module.vo;

public class TagVO {

    private String tagName;
    private boolean selected;

    public TagVO(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
