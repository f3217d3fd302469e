package com.fenveto.adapter.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenveto.fragment.main.ControlCarFragment;
import com.fenveto.fragment.main.OrderCarFragment;

/**
 * The booked car's two pages: 0 is the order page, 1 the car control page. Both fragments are
 * built once, so getItem returns the same instances every time.
 */
public class CarControlOrderPagerAdapter extends FragmentPagerAdapter {
    private OrderCarFragment orderCarFragment;
    private ControlCarFragment controlCarFragment;

    public CarControlOrderPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        orderCarFragment = new OrderCarFragment(context);
        controlCarFragment = new ControlCarFragment(context);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? orderCarFragment : controlCarFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
