package com.solmezo.emoticons.adapter;

import android.content.Context;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.TemplateImage;

import java.util.List;

/**
 * Shows template images with the item_template_image row, using ServerImageAdapter unchanged, so
 * any name view gets the default null name.
 */
public class TemplateImageAdapter extends ServerImageAdapter<TemplateImage> {

    public TemplateImageAdapter(Context context, List<TemplateImage> images) {
        super(context, images, R.layout.item_template_image);
    }
}
