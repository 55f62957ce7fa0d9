/*
 * Tab fragment that lists emoticon sets. onCreateView inflates the layout, binds the list, sets
 * the item-click listener, attaches an EmoticonSetAdapter over the sets field and sends the
 * request for the set list. EmoticonSetResponseListener receives this fragment to handle the
 * result.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solmezo.emoticons.BaseFragment;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.EmoticonSetAdapter;
import com.solmezo.emoticons.mode.EmoticonSet;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class EmoticonSetFragment extends BaseFragment {
    private View rootView;
    private ListView listView;

    EmoticonSetAdapter adapter;
    List<EmoticonSet> sets = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent drops the root element's layout attributes. The returned view
        // is attached by whatever hosts the fragment.
        rootView = inflater.inflate(R.layout.fragment_set, null);

        initViews();
        setListeners();
        setupAdapter();
        // Each view creation sends a new request, so recreating the view fetches the list again.
        loadData();
        return rootView;
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.listView);
    }

    private void setListeners() {
        listView.setOnItemClickListener(new EmoticonSetItemClickListener(this));
    }

    private void setupAdapter() {
        adapter = new EmoticonSetAdapter(getActivity(), sets);
        listView.setAdapter(adapter);
    }

    private void loadData() {
        ApiClient.getEmoticonSetList(new EmoticonSetResponseListener(this));
    }
}
