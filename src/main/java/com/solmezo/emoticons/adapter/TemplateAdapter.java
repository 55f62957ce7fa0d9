package com.solmezo.emoticons.adapter;

import android.content.Context;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.Template;

import java.util.List;

/**
 * Lists templates with the item_template row; the shared adapter loads each cover, and this
 * override puts the template's name in the row's name view.
 */
public class TemplateAdapter extends ServerImageAdapter<Template> {

    public TemplateAdapter(Context context, List<Template> templates) {
        super(context, templates, R.layout.item_template);
    }

    @Override
    String getName(Template template) {
        return template.getName();
    }
}
