/*
 * Handles the hot-templates response. It stores the list on the fragment, shows it through the
 * adapter, ends the grid's loading state and caches a non-empty list in the DAO.
 */
package com.solmezo.emoticons.ui;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.HotTemplateImage;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

class HotTemplateCallback implements ResponseListener<List<HotTemplateImage>> {
    final TemplateFragment fragment;

    HotTemplateCallback(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error only ends the loading state; the grid hears that no more pages follow, and the
        // current list stays.
        fragment.gridView.onItemsLoaded(false, null);
    }

    @Override
    public void onResponse(List<HotTemplateImage> response) {
        // nothing is shown or stored once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.templates = response;
        fragment.adapter.setImages(fragment.templates);
        // false with null: the whole list arrives at once, so no further pages are requested.
        fragment.gridView.onItemsLoaded(false, null);
        if (response.size() > 0) {
            ImageDao.getInstance().addHotTemplates(fragment.getActivity(), response);
        }
    }
}
