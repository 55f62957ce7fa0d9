/*
 * Positions run headers first, then the wrapped items shifted by the header count, then footers.
 * getEntry decides which part a position falls in, and each ListAdapter method either answers for
 * the entry or shifts the position and asks the wrapped adapter. An observer registered here joins
 * both this wrapper's observable, which removeView fires, and the wrapped adapter, so a change on
 * either side reaches the grid.
 */
package com.solmezo.emoticons.ui.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * HeaderGridView's wrapper: the header entries, then the wrapped adapter's items, then the footer
 * entries. The entry lists are HeaderGridView's own, so both see the same entries.
 */
public class HeaderViewListAdapter implements WrapperListAdapter {

    private final ArrayList<HeaderGridView.HeaderItem> headers;
    private final ArrayList<HeaderGridView.HeaderItem> footers;
    private final ListAdapter adapter;
    private final DataSetObservable observable = new DataSetObservable();

    public HeaderViewListAdapter(ArrayList<HeaderGridView.HeaderItem> headers,
            ArrayList<HeaderGridView.HeaderItem> footers, ListAdapter adapter) {
        this.headers = headers;
        this.footers = footers;
        this.adapter = adapter;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    /**
     * A null wrapped adapter counts as zero items, so the positions then hold only headers and
     * footers.
     */
    private int getAdapterCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The header or footer entry at position, or null where the wrapped adapter's item is. */
    private HeaderGridView.HeaderItem getEntry(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        // With 2 headers, 5 items and 1 footer, position 7 gives 7-2-5 = 0, the first footer,
        // while position 4 gives -3, so the result is null and the wrapped item is 4-2 = 2.
        int footer = position - headers.size() - getAdapterCount();
        return footer >= 0 ? footers.get(footer) : null;
    }

    /**
     * Takes a header or footer entry out and tells the grid, which then counts again.
     */
    public boolean removeView(View v) {
        // Headers are searched first, and only the first entry holding the view is removed.
        if (removeFrom(headers, v) || removeFrom(footers, v)) {
            observable.notifyChanged();
            return true;
        }
        return false;
    }

    private static boolean removeFrom(ArrayList<HeaderGridView.HeaderItem> list, View v) {
        for (int i = 0; i < list.size(); i++) {
            // Entries are matched by identity of their view, not by equals.
            if (list.get(i).view == v) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return headers.size() + getAdapterCount() + footers.size();
    }

    @Override
    public Object getItem(int position) {
        HeaderGridView.HeaderItem entry = getEntry(position);
        return entry != null ? entry.data : adapter.getItem(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        // Header and footer entries all report id -1.
        return getEntry(position) != null ? -1 : adapter.getItemId(position - headers.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderGridView.HeaderItem entry = getEntry(position);
        return entry != null ? entry.container : adapter.getView(position - headers.size(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // ITEM_VIEW_TYPE_IGNORE keeps the list from recycling entry containers into wrapped rows.
        return getEntry(position) != null ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - headers.size());
    }

    @Override
    public int getViewTypeCount() {
        // Only the wrapped adapter's types are counted, since entries use the ignored type; with
        // no adapter this is 1.
        return adapter == null ? 1 : adapter.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        HeaderGridView.HeaderItem entry = getEntry(position);
        return entry != null ? entry.selectable : adapter.isEnabled(position - headers.size());
    }

    @Override
    public boolean areAllItemsEnabled() {
        // This is false because an entry may be unselectable, so isEnabled has to be asked per
        // position.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Entries are counted too, so a grid with headers but an empty wrapped adapter is not
        // empty.
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
        if (adapter != null) {
            // The same observer also listens to the wrapped adapter, so its data changes reach the
            // grid without this wrapper relaying them.
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
