/*
 * Opens TemplateImagesActivity for a tapped template, passing that template's id and name from the
 * activity's templates list.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AllTemplateItemClickListener implements AdapterView.OnItemClickListener {

    final AllTemplateActivity activity;

    AllTemplateItemClickListener(AllTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, TemplateImagesActivity.class);
        // Position i indexes activity.templates directly, so that list must stay in the same order
        // as the adapter's items.
        intent.putExtra("template_id", activity.templates.get(i).getId());
        intent.putExtra("name", activity.templates.get(i).getName());
        activity.startActivity(intent);
    }
}
