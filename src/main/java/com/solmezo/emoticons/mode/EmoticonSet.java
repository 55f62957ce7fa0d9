package com.solmezo.emoticons.mode;

/** A set of images, with url its cover picture. */
public class EmoticonSet extends BaseImage {

    private String name;

    /**
     * Shown in tv_name by EmoticonSetAdapter.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
