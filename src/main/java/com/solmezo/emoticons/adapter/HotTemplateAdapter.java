package com.solmezo.emoticons.adapter;

import android.content.Context;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.HotTemplateImage;

import java.util.List;

/**
 * Shows hot templates with the template image row. setImages only forwards to setData, which swaps
 * the list and refreshes, and any name view gets the default null name.
 */
public class HotTemplateAdapter extends ServerImageAdapter<HotTemplateImage> {

    public HotTemplateAdapter(Context context, List<HotTemplateImage> templates) {
        super(context, templates, R.layout.item_template_image);
    }

    public void setImages(List<HotTemplateImage> templates) {
        setData(templates);
    }
}
