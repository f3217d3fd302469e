/*
 * Lets the user change their password by entering the old one, a new one and a repeat. changPsw
 * checks the inputs in order and shows a toast for the first rule broken. Only when all checks
 * pass does it show a tips dialog and hand the old and new passwords to the presenter. The
 * presenter reports back through the callback registered in onCreate. On success it shows a toast
 * and opens the login screen; on failure it closes the tips dialog and shows the message. Back,
 * from the text or the system key, goes to the settings screen.
 */
package com.fenveto.activity.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.presenter.common.ChangPSWPresenter;
import com.fenveto.utils.ToastUtils;

/**
 * Describe:修改密码
 */
public class ChangPSWActivity extends BaseActivity {

    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.findpsw_btn_finish)
    TextView findpswBtnFinish;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.findpsw_old_psw)
    EditText findpswOldPsw;
    @Bind(R.id.findpsw_et_psw)
    EditText findpswEtPsw;
    @Bind(R.id.findpsw_et_psw2)
    EditText findpswEtPsw2;

    /**
     * Holds the trimmed new password from the latest submit attempt.
     */
    private String mPwd;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the trimmed old password from the latest submit attempt.
     */
    private String oldPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new ChangPSWPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);
        ((ChangPSWPresenter) presenter).init(new ChangPSWPresenter.ChangPSWView() {
            @Override
            public void onChangPSWSuccessResponse(String result) {
                ToastUtils.show(mContext, "修改密码成功");
                activityUtil.jumpTo(LoginActivity.class);
            }

            @Override
            public void onChangPSWFailResponse(String msg) {
                // Closes the dialog that changPsw opened with showTipsDialogs, then shows the
                // returned message.
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
    }

    /**
     * 完成提交重置密码
     */
    @OnClick(R.id.findpsw_btn_finish)
    void changPsw() {
        oldPwd = findpswOldPsw.getText().toString().trim();
        mPwd = findpswEtPsw.getText().toString().trim();
        String mPwd2 = findpswEtPsw2.getText().toString().trim();
        // Inputs are trimmed first, so whitespace-only entries count as empty and are rejected
        // here.
        if (oldPwd.equals("") || mPwd == null) {
            ToastUtils.show(getApplicationContext(), "密码或再次输入密码不能为空");
        } else if (mPwd.equals("") || mPwd == null || mPwd2.equals("") || mPwd2 == null) {
            ToastUtils.show(getApplicationContext(), "密码或再次输入密码不能为空");
        } else if (!mPwd.equals(mPwd2)) {
            ToastUtils.show(getApplicationContext(), "两次输入的密码不一致");
        } else if (oldPwd.equals(mPwd)) {
            ToastUtils.show(getApplicationContext(), "旧密码不能和新密码一样!");
        } else {
            // The presenter is reached only after every check above has passed.
            showTipsDialogs("提示", "正在修改密码");
            ((ChangPSWPresenter) presenter).changePsw(oldPwd, mPwd);
        }
    }

    @OnClick({R.id.tv_go_back})
    void back() {
        // Delegates to onBackPressed so the back text and the system back key follow one path.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityUtil.jumpBackTo(SettingActivity.class);
        finish();
    }
}
