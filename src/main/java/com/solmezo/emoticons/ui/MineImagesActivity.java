/*
 * Lists the images the user has made, read from the local database in one go with no paging.
 * onCreate finds the views, attaches listeners and then fills the grid in loadImages; isDeleteMode
 * starts false and is not changed here.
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

public class MineImagesActivity extends BaseActivity {

    PagingGridView gridView;
    ImageAdapter adapter;

    List<BaseImage> images = new ArrayList<BaseImage>();
    boolean isDeleteMode = false;

    private TextView titleView;
    TextView deleteView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_images);
        initViews();
        bindListeners();
        loadImages();

    }

    private void initViews() {
        gridView = (PagingGridView) findViewById(R.id.gridview);
        titleView = (TextView) findViewById(R.id.tv_title);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        titleView.setText("我的制作");
    }

    private void bindListeners() {
        // The grid is told up front that there are no more pages, so it has no further page to
        // request.
        gridView.setHasMoreItems(false);
        gridView.setOnItemClickListener(new MineImageItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        deleteView.setOnClickListener(new EditModeClickListener(this));
    }

    private void loadImages() {
        // This replaces the initial empty list with the database's list, and the adapter is built
        // from that new list.
        images = ImageDao.getInstance().getMakeImages(getApplicationContext());
        adapter = new ImageAdapter(getApplicationContext(), images);
        gridView.setAdapter(adapter);
        gridView.onItemsLoaded(false, null);

        // An empty result still shows the empty grid, plus a long toast.
        if (images.size() == 0) {
            Toast.makeText(getApplicationContext(), "你还没有制作过表情噢~", Toast.LENGTH_LONG).show();
        }
    }
}
