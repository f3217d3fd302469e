/*
 * Collects a refund's account name, bank, card and reason and hands them to the presenter.
 * onCreate finds the four inputs, wires back and submit, and registers the presenter's callbacks.
 * submit() checks the inputs, shows a waiting dialog and sends the request. Both callbacks close
 * that dialog: success shows a fixed notice and closes the screen, while failure shows the
 * returned message and keeps the form filled.
 */
package com.fenveto.activity.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.presenter.money.RechargeBackPresenter;
import com.fenveto.utils.ToastUtils;

/**
 * 押金退款: the refund form (account name, bank, card number, reason). The whole deposit goes
 * back to the given card.
 */
public class RechargeBackActivity extends BaseActivity {

    private EditText etName;
    private EditText etBank;
    private EditText etCard;
    private EditText etReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, which calls the presenter.
        presenter = new RechargeBackPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_back);
        // The four fields are looked up once here, and submit() reads them on each tap, so they
        // have to be found before the submit listener can fire.
        etName = (EditText) findViewById(R.id.et_recharge_back_name);
        etBank = (EditText) findViewById(R.id.et_recharge_back_bank);
        etCard = (EditText) findViewById(R.id.et_recharge_back_card);
        etReason = (EditText) findViewById(R.id.et_recharge_back_reason);
        findViewById(R.id.tv_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_recharge_back_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        ((RechargeBackPresenter) presenter).init(new RechargeBackPresenter.RechargeBackView() {
            @Override
            public void onRechargeBackSuccessResponse(String msg) {
                dismissTipsDialogs();
                // The server's msg is not shown on success; the notice text is fixed.
                ToastUtils.show(mContext, "退款申请已提交");
                finish();
            }

            @Override
            public void onRechargeBackFailResponse(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
    }

    /**
     * Every field is trimmed and must be filled in before the request is sent.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        String reason = etReason.getText().toString().trim();
        // One empty field stops the request with a single notice that does not say which field. A
        // field of only spaces counts as empty after the trim.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(card) || TextUtils.isEmpty(reason)) {
            ToastUtils.show(mContext, "请填写完整的退款信息");
            return;
        }
        showTipsDialogs("提示", "正在提交退款申请");
        ((RechargeBackPresenter) presenter).backMoney(name, bank, card, reason);
    }
}
