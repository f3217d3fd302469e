/*
 * Binds the four fields of MoneyDetailAdapter.ViewHolder to views found by id in a row and clears
 * them on unbind. The field view keeps the plain View as found, so it needs no cast; the other
 * three are cast to their field types. A missing id or wrong type stops binding with an error
 * naming the field.
 */
package com.fenveto.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

public class MoneyDetailAdapter$ViewHolder$$ViewBinder<T extends MoneyDetailAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.view = view;
		view = finder.findRequiredView(source, R.id.tv_money_detail_name, "field 'tvMoneyDetailName'");
		target.tvMoneyDetailName = finder.castView(view, R.id.tv_money_detail_name, "field 'tvMoneyDetailName'");
		view = finder.findRequiredView(source, R.id.tv_money_detail_time, "field 'tvMoneyDetailTime'");
		target.tvMoneyDetailTime = finder.castView(view, R.id.tv_money_detail_time, "field 'tvMoneyDetailTime'");
		view = finder.findRequiredView(source, R.id.tv_money_detail_num, "field 'tvMoneyDetailNum'");
		target.tvMoneyDetailNum = finder.castView(view, R.id.tv_money_detail_num, "field 'tvMoneyDetailNum'");
	}

	@Override
	public void unbind(T target) {
		target.view = null;
		target.tvMoneyDetailName = null;
		target.tvMoneyDetailTime = null;
		target.tvMoneyDetailNum = null;
	}
}
