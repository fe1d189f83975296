/*
 * Serves a fixed list of fragments to a ViewPager, with a tab title for each position.
 */
package com.fensaria.cloud.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed like fragments. It needs at least as many entries as there are fragments, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private List<Fragment> fragments;

    public CommonPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, not from titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
