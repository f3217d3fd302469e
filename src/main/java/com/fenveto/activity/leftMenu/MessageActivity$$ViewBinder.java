/*
 * Attaches MessageActivity's view fields to the views of its layout and routes both back controls
 * to back(). bind looks up each id in source through the finder, casts the view into the matching
 * target field, and gives the two back views a debouncing click listener that calls target.back();
 * unbind sets the same seven fields back to null.
 */
package com.fenveto.activity.leftMenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * findRequiredView throws when an id is missing from the layout, and the quoted field and method
 * names are what its error message reports, so every id listed here must exist in the bound
 * layout.
 */
public class MessageActivity$$ViewBinder<T extends com.fenveto.activity.leftMenu.MessageActivity> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'"); target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'"); view.setOnClickListener( new DebouncingOnClickListener() { @Override public void doClick( View p0) { target.back(); } }); view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'"); target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'"); view.setOnClickListener( new DebouncingOnClickListener() { @Override public void doClick( View p0) { target.back(); } }); view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"); target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'"); view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'"); target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'"); view = finder.findRequiredView(source, R.id.lv_all_list, "field 'lvAllList'"); target.lvAllList = finder.castView(view, R.id.lv_all_list, "field 'lvAllList'"); view = finder.findRequiredView(source, R.id.tv, "field 'tv'"); target.tv = finder.castView(view, R.id.tv, "field 'tv'"); view = finder.findRequiredView(source, R.id.rl_main_no_net, "field 'rlMainNoNet'"); target.rlMainNoNet = finder.castView(view, R.id.rl_main_no_net, "field 'rlMainNoNet'"); } @Override public void unbind(T target) { target.btnGoBack = null; target.tvGoBack = null; target.tvTitle = null; target.rlGoodsPayMoney = null; target.lvAllList = null; target.tv = null; target.rlMainNoNet = null; } }
