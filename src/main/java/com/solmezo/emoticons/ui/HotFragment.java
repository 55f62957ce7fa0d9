/*
 * Tab fragment for hot images that starts from a locally cached list and requests more from the
 * server. If the cache is empty it fetches a first page. Otherwise it shows the cache and asks for
 * items newer than the first one. The load-more listener receives this fragment and can call
 * loadData, which continues after the last item. HotImagesCallback and HotRefreshCallback receive
 * this fragment to apply the results.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.emoticons.BaseFragment;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ImageAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.ui.widget.PagingGridView;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment {

    PagingGridView gridView;

    private View rootView;
    ImageAdapter adapter;
    List<BaseImage> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot, null);

        initViews();
        setListeners();
        setupAdapter();

        return rootView;
    }

    private void initViews() {
        gridView = (PagingGridView) rootView.findViewById(R.id.gridview);
    }

    private void setListeners() {
        gridView.setHasMoreItems(true);
        gridView.setPagingableListener(new HotLoadMoreListener(this));
        gridView.setOnItemClickListener(new HotItemClickListener(this));

    }

    private void setupAdapter() {
        images = ImageDao.getInstance().getHotImages(getActivity());
        adapter = new ImageAdapter(this.getActivity().getApplicationContext(), images);
        gridView.setAdapter(adapter);

        // With an empty cache the grid is marked as having nothing loaded and a first page is
        // requested. With cached items the grid is marked as having more and a refresh is sent
        // instead.
        if (images.size() == 0) {
            gridView.onItemsLoaded(false, null);
            loadData();
        } else {
            gridView.onItemsLoaded(true, null);
            refreshData();
        }
    }

    final void loadData() {
        // The progress message appears only on the first load, not on later pages.
        if (images.size() == 0) {
            showProgress("正在获取数据...");
        }

        // The last item's id is the paging cursor. For example, with 20 cached items the request
        // passes the id at index 19. With no items, null is sent.
        String id = null;
        if (images.size() > 0) {
            id = images.get(images.size() - 1).getId();
        }
        ApiClient.getHotImages(new HotImagesCallback(this), id);
    }

    private void refreshData() {
        // The first item's id marks the newest known item. setupAdapter calls this only when the
        // list is non-empty.
        String id = null;
        if (images.size() > 0) {
            id = images.get(0).getId();
        }
        ApiClient.getNewestHotImages(new HotRefreshCallback(this), id);
    }
}
