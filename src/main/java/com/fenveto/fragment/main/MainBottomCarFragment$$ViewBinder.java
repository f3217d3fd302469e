/*
 * Wires MainBottomCarFragment to its layout. bind finds eight views by id and casts each into the
 * matching fragment field. Of these, only the top bar gets a click handler, which calls upClick.
 * unbind sets all eight fields back to null. A missing id or a view of the wrong type raises an
 * error whose message uses the description string given with that lookup.
 */
package com.fenveto.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class MainBottomCarFragment$$ViewBinder<T extends MainBottomCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The arrow icon is bound as a field only; showUp and dismissUp toggle its visibility.
        view = finder.findRequiredView(source, R.id.iv_up_click, "field 'ivUpClick'");
        target.ivUpClick = finder.castView(view, R.id.iv_up_click, "field 'ivUpClick'");
        view = finder.findRequiredView(source, R.id.rl_car_detail_top, "field 'rlCarDetailTop' and method 'upClick'");
        target.rlCarDetailTop = finder.castView(view, R.id.rl_car_detail_top, "field 'rlCarDetailTop'");
        // Debouncing ignores a tap that follows another too quickly, so rapid double taps call
        // upClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.upClick();
            }
        });
        view = finder.findRequiredView(source, R.id.vp_main_car, "field 'vpMainCar'");
        target.vpMainCar = finder.castView(view, R.id.vp_main_car, "field 'vpMainCar'");
        view = finder.findRequiredView(source, R.id.tv_main_no_tip, "field 'tvMainNoTip'");
        target.tvMainNoTip = finder.castView(view, R.id.tv_main_no_tip, "field 'tvMainNoTip'");
        view = finder.findRequiredView(source, R.id.rl_bottom_main_data, "field 'rlBottomMainData'");
        target.rlBottomMainData = finder.castView(view, R.id.rl_bottom_main_data, "field 'rlBottomMainData'");
        view = finder.findRequiredView(source, R.id.rl_bottom_main_all, "field 'rlBottomMainAll'");
        target.rlBottomMainAll = finder.castView(view, R.id.rl_bottom_main_all, "field 'rlBottomMainAll'");
        // The two list arrows get their click handler in the fragment's init, not here.
        view = finder.findRequiredView(source, R.id.iv_list_icon_left, "field 'ivListIconLeft'");
        target.ivListIconLeft = finder.castView(view, R.id.iv_list_icon_left, "field 'ivListIconLeft'");
        view = finder.findRequiredView(source, R.id.iv_list_icon_right, "field 'ivListIconRight'");
        target.ivListIconRight = finder.castView(view, R.id.iv_list_icon_right, "field 'ivListIconRight'");
    }

    /**
     * Clears every field so the fragment keeps no references to destroyed views. The listener on
     * the top bar stays set on that view.
     */
    @Override public void unbind(T target) {
        target.ivUpClick = null;
        target.rlCarDetailTop = null;
        target.vpMainCar = null;
        target.tvMainNoTip = null;
        target.rlBottomMainData = null;
        target.rlBottomMainAll = null;
        target.ivListIconLeft = null;
        target.ivListIconRight = null;
    }
}
