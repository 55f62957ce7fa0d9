/*
 * Handles a page of template images for TemplateImagesActivity: progress is hidden either way,
 * results are appended to images, and the grid is told whether to keep paging.
 */
package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.mode.TemplateImage;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

class TemplateImagesResponseListener implements ResponseListener<List<TemplateImage>> {

    final TemplateImagesActivity activity;

    TemplateImagesResponseListener(TemplateImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        Toast.makeText(activity.getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
        // Errors report false with null, the same call made for a short final page.
        activity.gridView.onItemsLoaded(false, null);
    }

    @Override
    public void onResponse(List<TemplateImage> data) {
        activity.dismissProgress();
        activity.images.addAll(data);
        activity.adapter.setData(activity.images);
        // a full page of 40 means more pages may follow
        if (data.size() == 40) {
            // For example, 40 items pass true with the page itself, while 39 or 0 items fall
            // through to the else branch.
            activity.gridView.onItemsLoaded(true, data);
        } else {
            activity.gridView.onItemsLoaded(false, null);
        }
    }
}
