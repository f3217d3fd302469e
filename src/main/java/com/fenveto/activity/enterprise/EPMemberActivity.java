/*
 * Shows the enterprise's members and leads to the add, awaiting-approval and edit screens.
 * onCreate builds an empty adapter, and the presenter's success callback refills that adapter's
 * own list in place and redraws it. onResume asks for a fresh list each time the screen returns. A
 * row tap passes that member's record to the edit screen under the key "enterpriseUserInfo".
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.adapter.EPMemberListAdapter;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;
import com.fenveto.presenter.enterprise.EnterpriseUserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业成员: the enterprise's members for its manager. A row opens its rank; the title bar adds a
 * member, and a row above the list opens the members awaiting approval.
 */
public class EPMemberActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_ep_member)
    ListView lvEpMember;

    private EPMemberListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new EnterpriseUserPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_member);
        ButterKnife.bind(this);
        // A null chosen-id list makes the adapter hide every row's checkbox, so this list only
        // views members, and a row is opened by a tap instead.
        mAdapter = new EPMemberListAdapter(mContext, new ArrayList<EnterpriseUserInfo>(), null);
        lvEpMember.setAdapter(mAdapter);
        lvEpMember.setOnItemClickListener(this);
        ((EnterpriseUserPresenter) presenter).init(new EnterpriseUserPresenter.EnterpriseUserView() {
            @Override
            public void onEnterpriseUserSuccessResponse(List<EnterpriseUserInfo> userList) {
                // The adapter holds this list by reference, so clearing and refilling it replaces
                // the rows without a new adapter. A list of three replaces whatever was shown, and
                // an empty one leaves the screen blank.
                mAdapter.getUserInfos().clear();
                mAdapter.getUserInfos().addAll(userList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEnterpriseUserFailResponse(String msg) {
                showBuider(msg);
            }
        }, application);
    }

    /**
     * Reloaded on every return, so a changed rank, an added or an approved member shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((EnterpriseUserPresenter) presenter).sendRequestUserList();
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        finish();
    }

    @OnClick(R.id.tv_ep_member_add)
    void addMember() {
        activityUtil.jumpTo(EPMemberAddActivity.class);
    }

    @OnClick(R.id.rl_ep_no_censor)
    void noCensorMember() {
        activityUtil.jumpTo(EPNoCensorMemberActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current list, and the record is sent whole as a
        // Serializable for EPMemberEditActivity to read back.
        bundle.putSerializable("enterpriseUserInfo", mAdapter.getUserInfos().get(position));
        activityUtil.jumpTo(EPMemberEditActivity.class, bundle);
    }
}
