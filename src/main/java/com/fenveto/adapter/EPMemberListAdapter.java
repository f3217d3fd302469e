/*
 * Adapts a list of enterprise members to rows of name, phone and rank text, with an optional
 * selection checkbox. The member list is held by reference and exposed through getUserInfos, so
 * screens refill it in place and then notify. When a chosen-id list is given, each row's checkbox
 * mirrors whether its member id is in that list and edits the list when it changes. When that list
 * is null, the checkboxes are hidden. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.app.UserRole;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;

import java.util.List;

/**
 * Lists enterprise members with name, phone and rank. Given a list of chosen ids, each row shows a
 * checkbox that adds or removes its member's id there.
 */
public class EPMemberListAdapter extends BaseAdapter {
    private Context mContext;
    private List<EnterpriseUserInfo> userInfos;
    /**
     * Owned by the calling screen, and null turns selection off. Ids are compared with equals, so
     * contains and remove work on the id text.
     */
    private List<String> choseIds;

    public EPMemberListAdapter(Context mContext, List<EnterpriseUserInfo> userInfos, List<String> choseIds) {
        this.mContext = mContext;
        this.userInfos = userInfos;
        this.choseIds = choseIds;
    }

    /**
     * Returns the live list itself, and changes to it show after notifyDataSetChanged.
     */
    public List<EnterpriseUserInfo> getUserInfos() {
        return userInfos;
    }

    @Override
    public int getCount() {
        return userInfos != null ? userInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return userInfos != null && userInfos.size() > position ? userInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ep_member_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EnterpriseUserInfo userInfo = userInfos.get(position);
        holder.tvMemberName.setText(userInfo.getEnterpriseMemberName());
        holder.tvMemberPhone.setText(userInfo.getEnterpriseMemberPhone());
        // Only the manager value shows 管理员; any other rank, null included, shows 内部成员.
        if (UserRole.User_Role_Manager.equals(userInfo.getEnterpriseMemberRank())) {
            holder.tvMemberRank.setText("管理员");
        } else {
            holder.tvMemberRank.setText("内部成员");
        }

        // A recycled row keeps the listener of the member it showed before; it is dropped before
        // the check is set.
        holder.cbMemberChoose.setOnCheckedChangeListener(null);
        if (choseIds != null) {
            holder.cbMemberChoose.setVisibility(View.VISIBLE);
            // The check is set while no listener is attached, so restoring it does not add or
            // remove an id.
            holder.cbMemberChoose.setChecked(choseIds.contains(userInfo.getEnterpriseMemberId()));
            holder.cbMemberChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A tick adds the id and an untick removes one occurrence of it. Because the
                    // check state is restored from the list before the listener is set, a row adds
                    // only from the unticked state.
                    if (isChecked) {
                        choseIds.add(userInfo.getEnterpriseMemberId());
                    } else {
                        choseIds.remove(userInfo.getEnterpriseMemberId());
                    }
                }
            });
        } else {
            holder.cbMemberChoose.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.cb_member_choose)
        CheckBox cbMemberChoose;
        @Bind(R.id.tv_member_name)
        TextView tvMemberName;
        @Bind(R.id.tv_member_phone)
        TextView tvMemberPhone;
        @Bind(R.id.tv_member_rank)
        TextView tvMemberRank;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
