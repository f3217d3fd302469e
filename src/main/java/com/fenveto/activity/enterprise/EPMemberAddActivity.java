/*
 * Collects a new member's name and phone and asks the presenter to add that member. add() checks
 * the inputs, shows a waiting dialog and sends the request. The presenter answers through the view
 * given in onCreate: both answers close that dialog, and success also closes the screen.
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.presenter.enterprise.EnterpriseUserAddPresenter;
import com.fenveto.utils.ToastUtils;

/**
 * 添加成员: adds a member to the enterprise by name and phone.
 */
public class EPMemberAddActivity extends BaseActivity {
    @Bind(R.id.et_member_name)
    EditText etMemberName;
    @Bind(R.id.et_member_phone)
    EditText etMemberPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new EnterpriseUserAddPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_member_add);
        ButterKnife.bind(this);
        ((EnterpriseUserAddPresenter) presenter).init(new EnterpriseUserAddPresenter.EnterpriseUserAddView() {
            @Override
            public void onEnterpriseUserAddSuccessResponse(String info) {
                dismissTipsDialogs();
                ToastUtils.show(mContext, info);
                finish();
            }

            @Override
            public void onEnterpriseUserAddFailResponse(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        finish();
    }

    @OnClick(R.id.btn_member_add)
    void add() {
        String name = etMemberName.getText().toString().trim();
        // Spaces anywhere are removed, so "12 34 56" is sent as "123456". Only emptiness is
        // checked, not length or digits.
        String phone = etMemberPhone.getText().toString().replaceAll(" ", "").trim();
        // The name is checked first, so when both are empty only the name field shows an error and
        // nothing is sent.
        if (TextUtils.isEmpty(name)) {
            etMemberName.setError("请输入真实姓名");
        } else if (TextUtils.isEmpty(phone)) {
            etMemberPhone.setError("请输入正确的手机号");
        } else {
            showTipsDialogs("提示", "请稍等...");
            ((EnterpriseUserAddPresenter) presenter).sendRequestAddUser(name, phone);
        }
    }
}
