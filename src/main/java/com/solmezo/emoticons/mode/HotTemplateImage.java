package com.solmezo.emoticons.mode;

/**
 * A template image with a use count, where content and url come from the parents.
 */
public class HotTemplateImage extends TemplateImage {

    /** How often the template was used; the hot list is ordered by it. */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
