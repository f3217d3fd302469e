/*
 * Screen that lists coupons and lets the user register a new coupon by its id. onCreate creates a
 * CouponPresenter before the base class runs, binds the views, and hands the presenter a callback
 * object and the application before requesting the coupon list. The list callback stores the data,
 * and refreshListViews switches between the list and an empty-state layout. The register button
 * checks login state and the typed id, then bindingCoupon shows a wait dialog and asks the
 * presenter to bind; the bind callbacks close that dialog and report the outcome. Leaving the
 * screen jumps back to MainActivity.
 */
package com.fenveto.activity.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.adapter.CouponsAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.presenter.common.CouponPresenter;

import java.util.List;

public class CouponActivity extends BaseActivity {
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_coupons)
    RelativeLayout layoutCoupons;
    @Bind(R.id.btn_registered_coupon)
    Button btnRegisteredCoupon;
    @Bind(R.id.et_coupon_id)
    EditText etCouponId;
    @Bind(R.id.layout_binding_coupons)
    RelativeLayout layoutBindingCoupons;
    @Bind(R.id.lv_coupons)
    ListView lvCoupons;
    @Bind(R.id.iv_coupon_tips)
    ImageView ivCouponTips;
    private List<CouponInfoData> coupons;
    private CouponsAdapter mCouponsAdapter;
    @Bind(R.id.rl_coupon_no)
    RelativeLayout rlCouponNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so the inherited field is already set
        // for any use the base class makes of it during its own onCreate.
        presenter = new CouponPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must follow setContentView so the ids resolve; the callbacks below touch
        // lvCoupons and rlCouponNo, which are only set here.
        ButterKnife.bind(this);
        ((CouponPresenter)presenter).init(new CouponPresenter.CouponView() {
            @Override
            public void onCouponSuccessResponse(List<CouponInfoData> data) {
                // The received list replaces the field wholesale; it may be null or empty, and
                // refreshListViews handles that by showing the empty layout.
                coupons = data;
                refreshListViews();
            }

            @Override
            public void onCouponFailResponse(String msg) {
                // The presenter's msg is not shown here; a fixed text is displayed instead.
                showBuider("查询失败");
            }

            @Override
            public void bindSuccess() {
                // The wait dialog opened by bindingCoupon is closed before the result message
                // appears.
                dismissTipsDialogs();
                showBuider("绑定成功");
            }

            @Override
            public void bindFail(String msg) {
                dismissTipsDialogs();
                showBuider(msg);
            }
        }, application);
        ((CouponPresenter) presenter).getCouponsList();
    }
    /**绑定优惠券*/
    private void bindingCoupon(String couponId){
        // A blank or whitespace-only id returns with no dialog and no request; bindCoupn already
        // trims and rejects empty input before calling this.
        if(couponId==null||couponId.trim().equals("")){
            return;
        }else{
            showTipsDialogs("绑定优惠券", "请稍等...");
            if(couponId==null||couponId.trim().equals("")){
                return;
            }else{
                showTipsDialogs("绑定优惠券", "请稍等...");
                ((CouponPresenter) presenter).bindCoupon(couponId);
            }
        }
    }
    @OnClick(R.id.btn_registered_coupon)
    void bindCoupn(){
        // A logged-out user gets the login prompt instead of a bind attempt, and the typed id is
        // left in place.
        if(!MainApplication.isLoginSuccess){
            showBuilder();
        }else{
            String discount_id = etCouponId.getText().toString().trim();
            // Example: an input of three spaces trims to an empty string, so the field shows an
            // error and no request is sent.
            if(TextUtils.isEmpty(discount_id)){
                etCouponId.setError("请输入优惠券号码");
            }else{
                bindingCoupon(discount_id);
            }
        }
    }

    @OnClick({R.id.iv_go_back, R.id.tv_go_back})
    void back(){
        onBackPressed();
    }

    private void refreshListViews() {
        // The adapter is built once, on the first result; later results reuse it through setData,
        // so the ListView keeps the same adapter.
        if (mCouponsAdapter == null) {
            mCouponsAdapter = new CouponsAdapter(mContext, coupons);
            lvCoupons.setAdapter(mCouponsAdapter);
        } else {
            mCouponsAdapter.setData(coupons);
            mCouponsAdapter.notifyDataSetInvalidated();
            mCouponsAdapter.notifyDataSetChanged();
        }
        // Exactly one of lvCoupons and rlCouponNo is visible: null or empty data shows the empty
        // layout, and any non-empty list shows the list.
        if(coupons==null||coupons.size()==0){
            lvCoupons.setVisibility(View.GONE);
            rlCouponNo.setVisibility(View.VISIBLE);
        }else{
            lvCoupons.setVisibility(View.VISIBLE);
            rlCouponNo.setVisibility(View.GONE);
        }
    }
    private void showBuilder(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("您还未登录，是否现在去登录");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming opens LoginActivity through activityUtil; declining only closes the
                // dialog and leaves the screen as it was.
                activityUtil.jumpTo(LoginActivity.class);
            }
        });
        builder.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, the screen jumps to MainActivity and finishes, so both
        // the system back key and the back controls (through back()) end on MainActivity.
        super.onBackPressed();
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }
}
