/*
 * Fills an EPMemberListAdapter row holder with its checkbox and three labels from one inflated row
 * view, and clears them again in unbind. The holder's constructor calls ButterKnife.bind with its
 * row, so this runs once for each newly inflated row and not for recycled ones.
 */
package com.fenveto.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

/**
 * ButterKnife finds this class by the holder's class name plus "$$ViewBinder"; every id here must
 * exist in item_ep_member_list.
 */
public class EPMemberListAdapter$ViewHolder$$ViewBinder<T extends EPMemberListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row layout missing one of these ids throws at the first
        // inflate, naming the field in the message.
        view = finder.findRequiredView(source, R.id.cb_member_choose, "field 'cbMemberChoose'");
        target.cbMemberChoose = finder.castView(view, R.id.cb_member_choose, "field 'cbMemberChoose'");
        view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
        target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
        view = finder.findRequiredView(source, R.id.tv_member_phone, "field 'tvMemberPhone'");
        target.tvMemberPhone = finder.castView(view, R.id.tv_member_phone, "field 'tvMemberPhone'");
        view = finder.findRequiredView(source, R.id.tv_member_rank, "field 'tvMemberRank'");
        target.tvMemberRank = finder.castView(view, R.id.tv_member_rank, "field 'tvMemberRank'");
    }

    @Override
    public void unbind(T target) {
        target.cbMemberChoose = null;
        target.tvMemberName = null;
        target.tvMemberPhone = null;
        target.tvMemberRank = null;
    }
}
