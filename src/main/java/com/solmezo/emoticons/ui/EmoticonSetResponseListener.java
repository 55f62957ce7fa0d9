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
        // nothing is shown once the fragment has left its activity
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(List<EmoticonSet> data) {
        // The sets are one list: a repeated load, when the view is made again, replaces it.
        fragment.sets.clear();
        fragment.sets.addAll(data);
        fragment.adapter.setData(fragment.sets);
    }
}
