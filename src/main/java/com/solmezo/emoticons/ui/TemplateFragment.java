/*
 * Shows the hot template grid, first from templates saved in the local database and then from a
 * network request. onCreateView finds the grid, attaches listeners, builds the adapter over the
 * saved list and only then starts the request, so the adapter already exists when
 * HotTemplateCallback gets a reply. Three text links open other template screens.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.emoticons.BaseFragment;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.HotTemplateAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.HotTemplateImage;
import com.solmezo.emoticons.ui.widget.PagingGridView;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseFragment {

    PagingGridView gridView;
    HotTemplateAdapter adapter;
    List<HotTemplateImage> templates = new ArrayList<HotTemplateImage>();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_template, null);
        initViews();
        bindListeners();
        loadTemplates();
        fetchHotTemplates();
        return rootView;
    }

    private void initViews() {
        gridView = (PagingGridView) rootView.findViewById(R.id.gridview);
    }

    private void bindListeners() {
        // Paging is switched on, but the listener given is EmptyLoadMoreListener, and
        // loadTemplates then reports the load as finished with no more items.
        gridView.setHasMoreItems(true);
        gridView.setPagingableListener(new EmptyLoadMoreListener(this));
        gridView.setOnItemClickListener(new HotTemplateItemClickListener(this));
        rootView.findViewById(R.id.tv_changyong).setOnClickListener(new OpenCommonImagesClickListener(this));
        rootView.findViewById(R.id.tv_shoucang).setOnClickListener(new OpenTemplateCollectionClickListener(this));
        rootView.findViewById(R.id.tv_all).setOnClickListener(new OpenAllTemplateClickListener(this));
    }

    private void loadTemplates() {
        // Replaces the initial empty list with the database's list; the adapter is built from this
        // new list.
        templates = ImageDao.getInstance().getHotTemplates(getActivity());
        gridView.onItemsLoaded(false, null);
        adapter = new HotTemplateAdapter(getActivity(), templates);
        gridView.setAdapter(adapter);
    }

    private void fetchHotTemplates() {
        ApiClient.getHotTemplateList(new HotTemplateCallback(this));
    }
}
