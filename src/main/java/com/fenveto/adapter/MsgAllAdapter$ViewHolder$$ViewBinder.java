/*
 * Binds the eight fields of MsgAllAdapter.ViewHolder, which hold two row forms at once. One is the
 * picture group: tvMsgTimePic, tvMsgTitlePic, ivMsgDetailPic and the container rlMsgPic. The other
 * is the text group: tvMsgTime, tvMsgTitle, tvMsgDetail and the container rlMsgPerson. Each view
 * is found by id and cast to its field's type, and a missing id or wrong type stops binding with
 * an error naming the field. unbind sets all eight back to null.
 */
package com.fenveto.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

public class MsgAllAdapter$ViewHolder$$ViewBinder<T extends MsgAllAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_msg_time_pic, "field 'tvMsgTimePic'");
		target.tvMsgTimePic = finder.castView(view, R.id.tv_msg_time_pic, "field 'tvMsgTimePic'");
		view = finder.findRequiredView(source, R.id.tv_msg_title_pic, "field 'tvMsgTitlePic'");
		target.tvMsgTitlePic = finder.castView(view, R.id.tv_msg_title_pic, "field 'tvMsgTitlePic'");
		view = finder.findRequiredView(source, R.id.iv_msg_detail_pic, "field 'ivMsgDetailPic'");
		target.ivMsgDetailPic = finder.castView(view, R.id.iv_msg_detail_pic, "field 'ivMsgDetailPic'");
		view = finder.findRequiredView(source, R.id.rl_msg_pic, "field 'rlMsgPic'");
		target.rlMsgPic = finder.castView(view, R.id.rl_msg_pic, "field 'rlMsgPic'");
		view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
		target.tvMsgTime = finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'");
		view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'tvMsgTitle'");
		target.tvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'tvMsgTitle'");
		view = finder.findRequiredView(source, R.id.tv_msg_detail, "field 'tvMsgDetail'");
		target.tvMsgDetail = finder.castView(view, R.id.tv_msg_detail, "field 'tvMsgDetail'");
		view = finder.findRequiredView(source, R.id.rl_msg_person, "field 'rlMsgPerson'");
		target.rlMsgPerson = finder.castView(view, R.id.rl_msg_person, "field 'rlMsgPerson'");
	}

	@Override
	public void unbind(T target) {
		target.tvMsgTimePic = null;
		target.tvMsgTitlePic = null;
		target.ivMsgDetailPic = null;
		target.rlMsgPic = null;
		target.tvMsgTime = null;
		target.tvMsgTitle = null;
		target.tvMsgDetail = null;
		target.rlMsgPerson = null;
	}
}
