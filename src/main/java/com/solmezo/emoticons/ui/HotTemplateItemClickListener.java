/*
 * Opens MakeEmoticonActivity for the tapped hot template and passes its url and content.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotTemplateItemClickListener implements AdapterView.OnItemClickListener {
    final TemplateFragment fragment;

    HotTemplateItemClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(fragment.getActivity(),
                MakeEmoticonActivity.class);
        // position indexes fragment.templates, so that list must match what the adapter shows.
        intent.putExtra("url", fragment.templates.get(position).getUrl());
        intent.putExtra("content", fragment.templates.get(position).getContent());
        // hotId makes the build-success paths call addHotTemplateCount with this id.
        intent.putExtra("hotId", fragment.templates.get(position).getId());
        fragment.startActivity(intent);
    }
}
