package com.solmezo.emoticons.mode;

/**
 * Carries url from BaseImage plus the template's starting text.
 */
public class TemplateImage extends BaseImage {

    /** The template's text, which the maker starts with. */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
