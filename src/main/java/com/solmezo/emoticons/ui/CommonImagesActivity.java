/*
 * Shows the locally stored common images from ImageDao in a grid without paging. It reuses the
 * collection screen's layout with its own title. The item-click, back and edit-toggle listeners
 * receive this activity and work on its package-visible fields, including isSelecting.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ImageAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.ui.widget.PagingGridView;

import java.util.ArrayList;
import java.util.List;

public class CommonImagesActivity extends BaseActivity {
    PagingGridView gridView;

    TextView deleteView;
    private TextView titleView;
    ImageAdapter adapter;
    /**
     * Package-visible so the edit-toggle listener can flip it. It starts false.
     */
    boolean isSelecting = false;

    List<BaseImage> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_images);

        initViews();
        setListeners();
        loadImages();
    }

    private void initViews() {
        gridView = (PagingGridView) findViewById(R.id.gridview);
        titleView = (TextView) findViewById(R.id.tv_title);
        deleteView = (TextView) findViewById(R.id.tv_delete);

        titleView.setText("常用表情");
    }


    private void setListeners() {
        // The whole list comes from one local query, so no further pages are offered.
        gridView.setHasMoreItems(false);

        gridView.setOnItemClickListener(new CommonImagesItemClickListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new CommonImagesBackListener(this));
        deleteView.setOnClickListener(new CommonImagesEditToggleListener(this));
    }

    /**
     * Loaded once at creation. This method is private, so unlike the collection screen, the
     * listeners cannot call it to reload.
     */
    private void loadImages() {
        images = ImageDao.getInstance().getCommonImages(getApplicationContext());
        adapter = new ImageAdapter(getApplicationContext(), images);
        gridView.setAdapter(adapter);
        gridView.onItemsLoaded(false, null);

        // An empty list shows a long toast, and the grid stays empty.
        if (images.size() == 0) {
            Toast.makeText(getApplicationContext(), "你还没有制作过表情喔~", Toast.LENGTH_LONG).show();
        }
    }

}
