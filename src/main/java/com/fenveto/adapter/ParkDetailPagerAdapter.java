package com.fenveto.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One ParkDetailFragment page per park. The caller refills the same list and notifies, so every
 * page is rebuilt from the list on a change.
 */
public class ParkDetailPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public ParkDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
