/*
 * Shows the user's collected images from ImageDao in a grid without paging, and opens each one in
 * a popup menu. The item-click and edit-toggle listeners receive this activity and work on its
 * package-visible fields images, adapter, deleteView and isDeleteMode. loadImages rebuilds the
 * grid from storage and can be run again. showCollectionMenu builds a new popup on each call and
 * hands the popup and URL to its send, make and remove listeners.
 */
package com.solmezo.emoticons.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ImageAdapter;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.mode.BaseImage;
import com.solmezo.emoticons.ui.widget.PagingGridView;

import java.util.ArrayList;
import java.util.List;

public class CollectionImagesActivity extends BaseActivity {

    private PagingGridView gridView;

    TextView deleteView;
    private TextView titleView;
    ImageAdapter adapter;
    /**
     * Package-visible so the listener classes can read and flip it. It starts false.
     */
    boolean isDeleteMode = false;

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

        titleView.setText("我的收藏");
    }

    private void setListeners() {
        // All collected images come from one local query, so the grid is told it has no further
        // pages.
        gridView.setHasMoreItems(false);

        gridView.setOnItemClickListener(new CollectionImagesItemClickListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new CollectionImagesBackListener(this));
        deleteView.setOnClickListener(new CollectionImagesEditToggleListener(this));
    }

    /**
     * Replaces both the list and the adapter instead of changing them, so calling it again after a
     * change shows the current stored state.
     */
    final void loadImages() {
        images = ImageDao.getInstance().getCollections(getApplicationContext());
        adapter = new ImageAdapter(getApplicationContext(), images);
        gridView.setAdapter(adapter);
        gridView.onItemsLoaded(false, null);

        // An empty collection gets a long toast, and the grid is left empty.
        if (images.size() == 0) {
            Toast.makeText(getApplicationContext(), "你还没有收藏过表情喔~", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call inflates a new popup that previews url and wires its three buttons.
     */
    final void showCollectionMenu(String url) {
        View content = getLayoutInflater().inflate(R.layout.dialog_menu, null);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup. Focusable lets it take key input such as back.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        ImageView imageView = (ImageView) content.findViewById(R.id.imageView);
        TextView collectionView = (TextView) content.findViewById(R.id.tv_collection);

        // The shared menu layout's collection button is relabelled here, because every image on
        // this screen is already in the collection.
        collectionView.setText("取消收藏");

        Glide.with(CollectionImagesActivity.this)
                .load(url)
                .placeholder(R.drawable.default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);

        // The send listener also gets the preview image view, while the make and remove listeners
        // get only the popup and the URL.
        content.findViewById(R.id.tv_send).setOnClickListener(
                new CollectionImagesSendListener(this, popupWindow, imageView, url));
        content.findViewById(R.id.tv_build).setOnClickListener(new CollectionImagesMakeListener(this, popupWindow, url));
        content.findViewById(R.id.tv_collection).setOnClickListener(new CollectionImagesDeleteListener(this, popupWindow, url));

        // The grid serves only as the window anchor for the centered popup.
        popupWindow.showAtLocation(gridView, Gravity.CENTER, 0, 0);
    }

}
