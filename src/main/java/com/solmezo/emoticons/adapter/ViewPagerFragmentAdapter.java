/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentPagerAdapter, which calls
 * getItem only when the manager holds no fragment for a position yet and keeps the ones it has
 * created.
 */
package com.solmezo.emoticons.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solmezo.emoticons.BaseFragment;

import java.util.List;

/**
 * 描述：首页四个标签页的适配器
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
