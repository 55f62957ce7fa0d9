/*
 * First-run guide with four full-screen pictures in a ViewPager, a checkbox, a start button and an
 * agreement link. Page changes, the start button and the agreement link are handled by listener
 * classes that receive this activity. The checkbox field is package-visible so those classes can
 * read it. The back key is swallowed on this screen.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Package-visible so the listener classes in this package can read its state.
     */
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        checkBox = (CheckBox) findViewById(R.id.checkBox);

        // Runs after both views are bound, because it sets the adapter and listener on viewPager.
        initPages();
    }

    private void initPages() {
        List<View> pages = new ArrayList<>();

        // Each page is a plain image view that fills the pager and is center-cropped, so the
        // picture covers the page without distortion.
        ImageView imageView1 = new ImageView(this);
        imageView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView1.setImageResource(R.drawable.guide1);

        ImageView imageView2 = new ImageView(this);
        imageView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setImageResource(R.drawable.guide2);

        ImageView imageView3 = new ImageView(this);
        imageView3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setImageResource(R.drawable.guide3);

        ImageView imageView4 = new ImageView(this);
        imageView4.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView4.setImageResource(R.drawable.guide4);

        // The order in which pages are added is the swipe order, from first to fourth.
        pages.add(imageView1);
        pages.add(imageView2);
        pages.add(imageView3);
        pages.add(imageView4);

        //适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(pages);
        //加载适配器
        viewPager.setAdapter(adapter);
        //设置viewpager的滑动事件
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        //点击进入
        findViewById(R.id.btn_start).setOnClickListener(new GuideStartListener(this));
        //点击阅读协议
        findViewById(R.id.tv_xieyi).setOnClickListener(new GuideAgreementListener(this));
    }

    /**
     * The empty override means pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
