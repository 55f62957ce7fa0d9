/*
 * Shows a finished image whose URL arrives in the "url" intent extra. It wires the back button and
 * four share targets to listener classes, each of which receives this activity.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;

public class BuildSuccessActivity extends BaseActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildsuccess);

        // The image view is bound before loadImage, which draws into it.
        initImageView();
        setClickListeners();
        loadImage();
    }

    private void setClickListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new BuildSuccessBackListener(this));
        findViewById(R.id.tv_qq).setOnClickListener(new BuildSuccessQqListener(this));
        findViewById(R.id.tv_qqzone).setOnClickListener(new BuildSuccessQzoneListener(this));
        findViewById(R.id.tv_weixin).setOnClickListener(new BuildSuccessWeixinListener(this));
        findViewById(R.id.tv_circle).setOnClickListener(new BuildSuccessTimelineListener(this));
    }

    private void initImageView() {
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    private void loadImage() {
        String url = getIntent().getStringExtra("url");
        // Glide shows the default picture until the image arrives and keeps the source data in its
        // disk cache, so later loads of the same URL need not fetch it again.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.default_pic)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
