/*
 * Lists the members awaiting approval and sends approve or refuse for those whose checkbox is
 * ticked. The adapter writes the ticked member ids into choseIds, which this screen shares with
 * it, and checkMember sends a copy of that list. The presenter's list callback refills the adapter
 * and clears the choices. The list is requested once, in onCreate.
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.adapter.EPMemberListAdapter;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;
import com.fenveto.presenter.enterprise.EnterpriseNoCensorUserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核成员: the members awaiting approval; the checked ones are approved or refused together.
 */
public class EPNoCensorMemberActivity extends BaseActivity {
    @Bind(R.id.lv_no_censor)
    ListView lvNoCensor;

    private EPMemberListAdapter mAdapter;
    /**
     * Shared with the adapter, which adds and removes ids as rows are ticked. It has to stay the
     * same list object, so it is cleared rather than replaced.
     */
    private List<String> choseIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new EnterpriseNoCensorUserPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_no_censor);
        ButterKnife.bind(this);
        mAdapter = new EPMemberListAdapter(mContext, new ArrayList<EnterpriseUserInfo>(), choseIds);
        lvNoCensor.setAdapter(mAdapter);
        ((EnterpriseNoCensorUserPresenter) presenter).init(new EnterpriseNoCensorUserPresenter.EnterpriseNoCensorUserView() {
            @Override
            public void onEnterpriseNoCensorUserSuccessResponse(List<EnterpriseUserInfo> userList) {
                dismissTipsDialogs();
                // Choices are cleared with each new list, so ids of members no longer shown are
                // not sent again.
                choseIds.clear();
                mAdapter.getUserInfos().clear();
                mAdapter.getUserInfos().addAll(userList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEnterpriseNoCensorUserFailResponse(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
        ((EnterpriseNoCensorUserPresenter) presenter).sendRequestNoCensorUserList();
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        finish();
    }

    @OnClick(R.id.tv_enterprise_pass)
    void pass() {
        checkMember("1");
    }

    @OnClick(R.id.tv_enterprise_pass_no)
    void passNo() {
        checkMember("0");
    }

    private void checkMember(String isCheck) {
        if (choseIds.isEmpty()) {
            showBuider("请选择您要审核的成员");
        } else {
            // A copy is sent, so later ticks or the clear on the next list do not change the ids
            // of the request in flight. "1" approves and "0" refuses.
            showTipsDialogs("提示", "正在审核成员");
            ((EnterpriseNoCensorUserPresenter) presenter).sendRequestPassUser(new ArrayList<>(choseIds), isCheck);
        }
    }
}
