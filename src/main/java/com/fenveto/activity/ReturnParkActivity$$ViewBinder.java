/*
 * Wires the activity's view fields and click handlers from a ButterKnife Finder. bind looks up
 * each required view by resource id, casts it to the field's declared type and stores it on the
 * target. Three of those views also get click listeners that call back into the activity. unbind
 * later clears the same fields. bind has to run after the layout is inflated, because every lookup
 * needs its id to exist in it.
 */
package com.fenveto.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.fenveto.R;
import com.fenveto.view.swiptlistview.SwipeListView;

import materialdesign.views.ProgressBarCircularIndeterminate;

/**
 * T is bounded by ReturnParkActivity, so the binder also accepts subclasses of the activity and
 * can reach their package-visible fields and methods.
 */
public class ReturnParkActivity$$ViewBinder<T extends com.fenveto.activity.ReturnParkActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup: each findRequiredView result is cast
		// and stored before the next lookup overwrites it.
		View view;
		// findRequiredView fails with the given description if the layout has no such id, so a
		// missing view is reported at bind time rather than as a later null field.
		view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'CancelCarNow'");
		target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
		((View)view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.CancelCarNow();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		// The same lookup feeds both the ivReturnChange field and the changepage click handler.
		view = finder.findRequiredView(source, R.id.iv_return_change, "field 'ivReturnChange' and method 'changepage'");
		target.ivReturnChange = finder.castView(view, R.id.iv_return_change, "field 'ivReturnChange'");
		((View)view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changepage();
			}
		});
		view = finder.findRequiredView(source, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal'");
		target.ibtnTobarCal = finder.castView(view, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal'");
		view = finder.findRequiredView(source, R.id.ibtn_tobar_cal2, "field 'ibtnTobarCal2'");
		target.ibtnTobarCal2 = finder.castView(view, R.id.ibtn_tobar_cal2, "field 'ibtnTobarCal2'");
		view = finder.findRequiredView(source, R.id.rl_return_home, "field 'rlReturnHome'");
		target.rlReturnHome = finder.castView(view, R.id.rl_return_home, "field 'rlReturnHome'");
		// The return-car button gets a debounced click handler too, which keeps returnCarNow from
		// stacking two tips views from one double tap.
		view = finder.findRequiredView(source, R.id.tv_return_car, "field 'tvReturnCar' and method 'returnCarNow'");
		target.tvReturnCar = finder.castView(view, R.id.tv_return_car, "field 'tvReturnCar'");
		((View)view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.returnCarNow();
			}
		});
		// The remaining views are bound as fields only, with no listeners attached here.
		view = finder.findRequiredView(source, R.id.vp_return_car, "field 'vpReturnCar'");
		target.vpReturnCar = finder.castView(view, R.id.vp_return_car, "field 'vpReturnCar'");
		view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
		target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
		view = finder.findRequiredView(source, R.id.rl_return_car_map, "field 'rlReturnCarMap'");
		target.rlReturnCarMap = finder.castView(view, R.id.rl_return_car_map, "field 'rlReturnCarMap'");
		view = finder.findRequiredView(source, R.id.lv_main_list, "field 'lvMainList'");
		target.lvMainList = finder.castView(view, R.id.lv_main_list, "field 'lvMainList'");
		view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
		target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
		view = finder.findRequiredView(source, R.id.progress_circular, "field 'progressCircular'");
		target.progressCircular = finder.castView(view, R.id.progress_circular, "field 'progressCircular'");
		view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
		target.layoutProgress = finder.castView(view, R.id.layout_progress, "field 'layoutProgress'");
		view = finder.findRequiredView(source, R.id.tv_tips_progress, "field 'tvTipsProgress'");
		target.tvTipsProgress = finder.castView(view, R.id.tv_tips_progress, "field 'tvTipsProgress'");
		view = finder.findRequiredView(source, R.id.layout_progress_content, "field 'layoutProgressContent'");
		target.layoutProgressContent = finder.castView(view, R.id.layout_progress_content, "field 'layoutProgressContent'");
		view = finder.findRequiredView(source, R.id.rl_retrun_car_all, "field 'rlRetrunCarAll'");
		target.rlRetrunCarAll = finder.castView(view, R.id.rl_retrun_car_all, "field 'rlRetrunCarAll'");
	}

	@Override
	public void unbind(T target) {
		target.tvGoBack = null;
		target.tvTitle = null;
		target.ivReturnChange = null;
		target.ibtnTobarCal = null;
		target.ibtnTobarCal2 = null;
		target.rlReturnHome = null;
		target.tvReturnCar = null;
		target.vpReturnCar = null;
		target.mapView = null;
		target.rlReturnCarMap = null;
		target.lvMainList = null;
		target.swipeContainer = null;
		target.progressCircular = null;
		target.layoutProgress = null;
		target.tvTipsProgress = null;
		target.layoutProgressContent = null;
		target.rlRetrunCarAll = null;
	}

}
