/*
 * Shows one member passed in the intent and lets the manager switch that member between manager
 * and inside rank. onCreate binds the views and registers the presenter's callbacks, then reads
 * the member and fills the labels and the checked rank. save() sends the member id with the chosen
 * rank. Both answers close the waiting dialog, and success shows the returned text and closes the
 * screen, so the member list reloads in its onResume.
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.app.UserRole;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;
import com.fenveto.presenter.enterprise.EnterpriseUserEditPresenter;
import com.fenveto.utils.ToastUtils;

/**
 * 修改成员: sets the rank of the member handed over as "enterpriseUserInfo", manager or inside.
 */
public class EPMemberEditActivity extends BaseActivity {
    @Bind(R.id.tv_member_name)
    TextView tvMemberName;
    @Bind(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @Bind(R.id.rb_rank_manager)
    RadioButton rbRankManager;
    @Bind(R.id.rb_rank_inside)
    RadioButton rbRankInside;

    /**
     * Held from onCreate so that save() sends this same member's id.
     */
    private EnterpriseUserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new EnterpriseUserEditPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_member_edit);
        ButterKnife.bind(this);
        ((EnterpriseUserEditPresenter) presenter).init(new EnterpriseUserEditPresenter.EnterpriseUserEditView() {
            @Override
            public void onEnterpriseUserEditSuccessResponse(String info) {
                dismissTipsDialogs();
                ToastUtils.show(mContext, info);
                finish();
            }

            @Override
            public void onEnterpriseUserEditFailResponse(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
        userInfo = (EnterpriseUserInfo) getIntent().getSerializableExtra("enterpriseUserInfo");
        tvMemberName.setText(userInfo.getEnterpriseMemberName());
        tvMemberPhone.setText(userInfo.getEnterpriseMemberPhone());
        // Only an exact match to the manager value checks the manager button; any other rank,
        // including null, shows as inside.
        if (UserRole.User_Role_Manager.equals(userInfo.getEnterpriseMemberRank())) {
            rbRankManager.setChecked(true);
        } else {
            rbRankInside.setChecked(true);
        }
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        finish();
    }

    @OnClick(R.id.btn_member_save)
    void save() {
        // The rank sent comes from the radio state, not the original value, so saving without a
        // change sends the current rank again.
        showTipsDialogs("提示", "请稍等...");
        ((EnterpriseUserEditPresenter) presenter).sendRequestEditUser(userInfo.getEnterpriseMemberId(),
                rbRankManager.isChecked() ? UserRole.User_Role_Manager : UserRole.User_Role_Inside);
    }
}
