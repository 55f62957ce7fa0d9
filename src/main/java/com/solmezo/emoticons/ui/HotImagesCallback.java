package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

/**
 * Handles one page of hot images: adds it to the grid, tells paging whether more may follow, and
 * stores non-empty pages in the local database.
 */
class HotImagesCallback implements ResponseListener<List<BaseImage>> {
    final HotFragment fragment;

    HotImagesCallback(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // nothing is shown or stored once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        // The progress indicator is closed on failure as well as success.
        fragment.dismissProgress();
        Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
        // After a failed load the grid is told that no more items follow, which stops further
        // paging.
        fragment.gridView.onItemsLoaded(false, null);
    }

    @Override
    public void onResponse(List<BaseImage> images) {
        // nothing is shown or stored once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissProgress();
        // Each page is appended, so the list grows in server order.
        fragment.images.addAll(images);
        fragment.adapter.setData(fragment.images);

        // a full page means more items may follow
        if (images.size() == 40) {
            fragment.gridView.onItemsLoaded(true, images);
        } else {
            fragment.gridView.onItemsLoaded(false, null);
        }

        // An empty page stores nothing.
        if (images.size() > 0) {
            ImageDao.getInstance().addHotImages(fragment.getActivity(), images);
        }
    }
}
