/*
 * Handles one page of set images. It appends the page to the activity's list, refreshes the
 * adapter and tells the paging grid whether to ask for more.
 */
package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

class SetImagesCallback implements ResponseListener<List<BaseImage>> {
    final SetImagesActivity activity;

    SetImagesCallback(SetImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error the grid hears that no more pages follow, so paging stops after a failed
        // request.
        activity.dismissProgress();
        Toast.makeText(activity.getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
        activity.gridView.onItemsLoaded(false, null);
    }

    @Override
    public void onResponse(List<BaseImage> response) {
        activity.dismissProgress();
        // addAll appends, so the list grows across pages; nothing here resets it.
        activity.images.addAll(response);
        activity.adapter.setData(activity.images);
        // A full page of 40 means more pages may follow
        if (response.size() == 40) {
            activity.gridView.onItemsLoaded(true, response);
        } else {
            activity.gridView.onItemsLoaded(false, null);
        }
    }
}
