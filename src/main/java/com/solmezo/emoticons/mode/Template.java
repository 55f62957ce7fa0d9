package com.solmezo.emoticons.mode;

/** A template, with url its cover picture. */
public class Template extends BaseImage {

    private String name;

    /**
     * Shown in tv_name by TemplateAdapter.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
