/*
 * Pages through the images of one set, whose id and title arrive as the "id" and "name" extras.
 * onCreate finds the views, attaches listeners, sets up an adapter over the empty list and
 * requests the first page; SetImagesLoadMoreListener is registered for later pages and
 * SetImagesCallback receives each reply.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ImageAdapter;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.ui.widget.PagingGridView;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class SetImagesActivity extends BaseActivity {

    PagingGridView gridView;
    ImageAdapter adapter;
    List<BaseImage> images = new ArrayList<BaseImage>();
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_images);
        initViews();
        bindListeners();
        initAdapter();
        loadMoreImages();
    }

    private void initViews() {
        gridView = (PagingGridView) findViewById(R.id.gridview);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getIntent().getStringExtra("name"));
    }

    private void bindListeners() {
        // Paging starts switched on, with the load-more listener attached right after.
        gridView.setHasMoreItems(true);
        gridView.setPagingableListener(new SetImagesLoadMoreListener(this));
        gridView.setOnItemClickListener(new SetImageItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new CloseSetImagesClickListener(this));
    }

    private void initAdapter() {
        adapter = new ImageAdapter(getApplicationContext(), images);
        gridView.setAdapter(adapter);
        // Called before any data arrives, so the empty grid starts in a finished state.
        gridView.onItemsLoaded(false, null);
    }

    final void loadMoreImages() {
        // The progress message only covers the first page; later pages load without it.
        if (images.size() == 0) {
            showProgress("正在获取数据...");
        }
        // The last held item's id is the cursor for the next page: with items a, b, c it sends
        // "c", and null for the first page.
        String lastId = images.size() > 0 ? images.get(images.size() - 1).getId() : null;
        ApiClient.getSetImages(new SetImagesCallback(this), getIntent().getStringExtra("id"), lastId);
    }
}
