/*
 * Image model that extends BaseImage with one extra set identifier and its accessors.
 */
package com.solmezo.emoticons.mode;

public class SetImage extends BaseImage {
    private String set_id;

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }
}
