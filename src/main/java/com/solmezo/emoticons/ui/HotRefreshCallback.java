/*
 * Puts freshly fetched hot images in front of those the fragment already holds, refreshes the
 * adapter and saves each new image locally by id and URL; an error response changes nothing.
 */
package com.solmezo.emoticons.ui;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

class HotRefreshCallback implements ResponseListener<List<BaseImage>> {
    final HotFragment fragment;

    HotRefreshCallback(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(List<BaseImage> data) {
        // nothing is shown or stored once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        // Inserting at index 0 keeps the new batch ahead of the older items, in the order it was
        // received.
        fragment.images.addAll(0, data);
        fragment.adapter.setData(fragment.images);
        for (BaseImage image : data)
            ImageDao.getInstance().addHot(fragment.getActivity(), image.getId(), image.getUrl());
    }
}
