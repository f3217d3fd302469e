/*
 * Binds BeginChargeActivity's ten annotated fields to views in the layout the activity inflated,
 * and attaches click handlers to three of them. bind runs when the activity calls
 * ButterKnife.bind. unbind sets every field back to null.
 */
package com.fenveto.activity.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

import materialdesign.views.ProgressBarCircularIndeterminate;

public class BeginChargeActivity$$ViewBinder<T extends BeginChargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, naming the field and method from the
        // quoted text, so each of these ids must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
        target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The title-bar call button is wired the same way and calls target.call.
        view = finder.findRequiredView(source, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal' and method 'call'");
        target.ibtnTobarCal = finder.castView(view, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
        target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_begin_charge, "field 'tvBeginCharge' and method 'beginCharge'");
        target.tvBeginCharge = finder.castView(view, R.id.tv_begin_charge, "field 'tvBeginCharge'");
        // This matters most on begin-charge: without debouncing, a double tap would call
        // beginCharge twice, and each call sends a beginCharging request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beginCharge();
            }
        });
        // The remaining fields only get view references; they have no listeners.
        view = finder.findRequiredView(source, R.id.progress_circular, "field 'progressCircular'");
        target.progressCircular = finder.castView(view, R.id.progress_circular, "field 'progressCircular'");
        view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
        target.layoutProgress = finder.castView(view, R.id.layout_progress, "field 'layoutProgress'");
        view = finder.findRequiredView(source, R.id.tv_tips_progress, "field 'tvTipsProgress'");
        target.tvTipsProgress = finder.castView(view, R.id.tv_tips_progress, "field 'tvTipsProgress'");
        view = finder.findRequiredView(source, R.id.layout_progress_content, "field 'layoutProgressContent'");
        target.layoutProgressContent = finder.castView(view, R.id.layout_progress_content, "field 'layoutProgressContent'");
        view = finder.findRequiredView(source, R.id.tv_pileId, "field 'tvPileId'");
        target.tvPileId = finder.castView(view, R.id.tv_pileId, "field 'tvPileId'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field releases its view, so the activity does not keep the old hierarchy
        // after unbind.
        target.tvGoBack = null;
        target.tvTitle = null;
        target.ibtnTobarCal = null;
        target.rlGoodsPayMoney = null;
        target.tvBeginCharge = null;
        target.progressCircular = null;
        target.layoutProgress = null;
        target.tvTipsProgress = null;
        target.layoutProgressContent = null;
        target.tvPileId = null;
    }
}
