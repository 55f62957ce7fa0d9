package com.solmezo.emoticons.ui.widget;

import java.util.List;

/**
 * An adapter that PagingGridView can hand a newly loaded page to.
 */
public interface AppendableAdapter {

    /**
     * Takes one newly loaded page; the element type is for the implementing adapter to check.
     */
    void append(List<?> items);
}
