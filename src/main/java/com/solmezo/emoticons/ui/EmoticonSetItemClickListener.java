/*
 * Opens SetImagesActivity for a tapped emoticon set with its id and name as extras, building the
 * intent from the fragment's host activity.
 */
package com.solmezo.emoticons.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EmoticonSetItemClickListener implements AdapterView.OnItemClickListener {

    final EmoticonSetFragment fragment;

    EmoticonSetItemClickListener(EmoticonSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(fragment.getActivity(), SetImagesActivity.class);
        // Position i indexes fragment.sets, which EmoticonSetResponseListener refills in place, so
        // the list keeps matching the adapter's data.
        intent.putExtra("id", fragment.sets.get(i).getId());
        intent.putExtra("name", fragment.sets.get(i).getName());
        fragment.startActivity(intent);
    }
}
