/*
 * getView loads each url with Glide and, in edit mode, shows a box ticked when that url is in the
 * selected list. setData, setEditMode and toggleSelected each change state and then call
 * notifyDataSetChanged so that visible cells redraw. Selection is kept by url, not by position,
 * and setData leaves it unchanged.
 */
package com.solmezo.emoticons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.mode.BaseImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片网格的适配器；图片可以是服务器地址，也可以是本地制作的文件。
 * In edit mode each cell shows a box that marks it chosen for deletion.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    private List<BaseImage> images;
    private boolean editMode = false;
    /**
     * Chosen urls in the order they were picked. getSelected returns this list itself, so later
     * toggles show up in what a caller already holds.
     */
    private final List<String> selected = new ArrayList<String>();

    public ImageAdapter(Context context, List<BaseImage> images) {
        this.context = context;
        this.images = images;
    }

    public void setData(List<BaseImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode starts with nothing chosen; leaving it keeps the choice, so the caller
     * can still read it with getSelected.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public void toggleSelected(String url) {
        // List.remove returns false when the url was absent, so one call either unchecks or checks
        // it; toggling "a" twice leaves the list as it was.
        if (!selected.remove(url)) {
            selected.add(url);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old contents, so every field below is set again for the
        // current item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        String url = images.get(position).getUrl();
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk rather than resized
        // copies.
        Glide.with(context).load(url).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // This is set on every bind, even when the box is hidden, since a recycled cell may still
        // carry the tick of its earlier item.
        checkBox.setChecked(selected.contains(url));
        return convertView;
    }
}
