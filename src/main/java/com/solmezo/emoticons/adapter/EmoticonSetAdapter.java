package com.solmezo.emoticons.adapter;

import android.content.Context;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.EmoticonSet;

import java.util.List;

/**
 * Lists emoticon sets with the item_set row. ServerImageAdapter loads each cover, and this
 * override supplies the set's name for the row's name view.
 */
public class EmoticonSetAdapter extends ServerImageAdapter<EmoticonSet> {

    public EmoticonSetAdapter(Context context, List<EmoticonSet> sets) {
        super(context, sets, R.layout.item_set);
    }

    @Override
    String getName(EmoticonSet set) {
        return set.getName();
    }
}
