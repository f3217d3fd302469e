/*
 * Fills the twelve view fields of an EPNoAuditListAdapter.ViewHolder from an inflated order row,
 * and clears them again. bind looks up each view in source by its resource id, casts it to the
 * field's type and stores it on target, so every id must be present in the row layout. ButterKnife
 * finds this class by its name when ButterKnife.bind is called in the holder's constructor. unbind
 * is the matching call that drops the references.
 */
package com.fenveto.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

public class EPNoAuditListAdapter$ViewHolder$$ViewBinder<T extends EPNoAuditListAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cb_order_choose, "field 'cbOrderChoose'");
		target.cbOrderChoose = finder.castView(view, R.id.cb_order_choose, "field 'cbOrderChoose'");
		view = finder.findRequiredView(source, R.id.iv_enterprise_order_user, "field 'ivEnterpriseOrderUser'");
		target.ivEnterpriseOrderUser = finder.castView(view, R.id.iv_enterprise_order_user, "field 'ivEnterpriseOrderUser'");
		view = finder.findRequiredView(source, R.id.tv_no_audit_name, "field 'tvNoAuditName'");
		target.tvNoAuditName = finder.castView(view, R.id.tv_no_audit_name, "field 'tvNoAuditName'");
		view = finder.findRequiredView(source, R.id.iv_enterprise_tip, "field 'ivEnterpriseTip'");
		target.ivEnterpriseTip = finder.castView(view, R.id.iv_enterprise_tip, "field 'ivEnterpriseTip'");
		view = finder.findRequiredView(source, R.id.tv_no_audit_use, "field 'tvNoAuditUse'");
		target.tvNoAuditUse = finder.castView(view, R.id.tv_no_audit_use, "field 'tvNoAuditUse'");
		view = finder.findRequiredView(source, R.id.tv_no_audit_time, "field 'tvNoAuditTime'");
		target.tvNoAuditTime = finder.castView(view, R.id.tv_no_audit_time, "field 'tvNoAuditTime'");
		view = finder.findRequiredView(source, R.id.tv_ep_order_start, "field 'tvEpOrderStart'");
		target.tvEpOrderStart = finder.castView(view, R.id.tv_ep_order_start, "field 'tvEpOrderStart'");
		view = finder.findRequiredView(source, R.id.iv_ep_order_end, "field 'ivEpOrderEnd'");
		target.ivEpOrderEnd = finder.castView(view, R.id.iv_ep_order_end, "field 'ivEpOrderEnd'");
		view = finder.findRequiredView(source, R.id.tv_no_audit_trip, "field 'tvNoAuditTrip'");
		target.tvNoAuditTrip = finder.castView(view, R.id.tv_no_audit_trip, "field 'tvNoAuditTrip'");
		view = finder.findRequiredView(source, R.id.ll_enter_order_position, "field 'llEnterOrderPosition'");
		target.llEnterOrderPosition = finder.castView(view, R.id.ll_enter_order_position, "field 'llEnterOrderPosition'");
		view = finder.findRequiredView(source, R.id.tv_no_audit_money, "field 'tvNoAuditMoney'");
		target.tvNoAuditMoney = finder.castView(view, R.id.tv_no_audit_money, "field 'tvNoAuditMoney'");
		view = finder.findRequiredView(source, R.id.tv_audit_pass, "field 'tvAuditPass'");
		target.tvAuditPass = finder.castView(view, R.id.tv_audit_pass, "field 'tvAuditPass'");
	}

	@Override
	public void unbind(T target) {
		target.cbOrderChoose = null;
		target.ivEnterpriseOrderUser = null;
		target.tvNoAuditName = null;
		target.ivEnterpriseTip = null;
		target.tvNoAuditUse = null;
		target.tvNoAuditTime = null;
		target.tvEpOrderStart = null;
		target.ivEpOrderEnd = null;
		target.tvNoAuditTrip = null;
		target.llEnterOrderPosition = null;
		target.tvNoAuditMoney = null;
		target.tvAuditPass = null;
	}
}
