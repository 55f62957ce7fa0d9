package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.mode.EmoticonSet;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

/**
 * Fills the emoticon set list from a response.
 */
class EmoticonSetResponseListener implements ResponseListener<List<EmoticonSet>> {

    final EmoticonSetFragment fragment;

    EmoticonSetResponseListener(EmoticonSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(List<EmoticonSet> data) {
        // Results are appended, so repeated loads add to the list.
        fragment.sets.addAll(data);
        fragment.adapter.setData(fragment.sets);
    }
}
