/*
 * Subclasses pass their row layout and may override getName. getView inflates that layout only
 * when no cell is recycled, tags the image view with the item's url, and starts the load through
 * ApiClient with default_pic as the placeholder. setData replaces the list reference and refreshes
 * the view.
 */
package com.solmezo.emoticons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.List;

/**
 * Shared part of the lists whose pictures are server addresses, loaded through ApiClient; a row
 * whose layout has tv_name shows the item's name.
 */
abstract class ServerImageAdapter<T extends BaseImage> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    /**
     * Held by reference and read directly by getCount and getView, so it must not be null.
     */
    private List<T> data;

    ServerImageAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Default for rows without a name; subclasses whose rows show a name override it.
     */
    String getName(T item) {
        return null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        T item = data.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
        // BitmapResponseListener shows the picture only while the view still wants this address.
        imageView.setTag(item.getUrl());
        ApiClient.loadImage(item.getUrl(), imageView, R.drawable.default_pic);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        // Layouts without tv_name return null from findViewById, so rows without a name view skip
        // this step.
        if (nameView != null) {
            nameView.setText(getName(item));
        }
        return convertView;
    }
}
