/*
 * Hands a FragmentPagerAdapter the fragments of a list fixed at construction, so page n is element
 * n.
 */
package com.fenveto.adapter.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The wallet's pages, in the order of the given fragment list.
 */
public class WalletPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public WalletPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, which keeps them inside the list, and a null list gives
        // count 0.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
