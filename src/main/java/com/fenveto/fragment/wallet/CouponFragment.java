/*
 * Lists the user's coupons and lets the user bind a new one by number, through a CouponPresenter
 * that reports back via a CouponView callback. onCreate creates the presenter. onResume builds the
 * callback once, hands it and the application to presenter.init and requests the list on every
 * resume. A list response is stored in coupons and drawn by refreshListViews, which switches
 * between the list and the empty layout. Binding shows a progress dialog, which bindSuccess or
 * bindFail dismisses before showing the result.
 */
package com.fenveto.fragment.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.adapter.CouponsAdapter;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.common.CouponPresenter;
import com.fenveto.utils.ToastUtils;

import java.util.List;

public class CouponFragment extends BaseFragment {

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
    @Bind(R.id.rl_coupon_no)
    RelativeLayout rlCouponNo;

    private CouponPresenter presenter;

    /**
     * onCreate assigns a new presenter, so a presenter set here before onCreate is replaced.
     */
    public void setPresneter(CouponPresenter presneter) {
        this.presenter = presneter;
    }

    private CouponsAdapter mCouponsAdapter;
    /**
     * Created on the first onResume and reused afterwards, so later inits receive the same
     * callback object.
     */
    private CouponPresenter.CouponView couponView;
    /**
     * Latest list from the presenter; it stays null until the first success response.
     */
    private List<CouponInfoData> coupons;

    public void onCreate(Bundle savedInstanceState) {
        // The presenter exists from onCreate onward, and onResume calls it on every resume.
        this.presenter = new CouponPresenter();
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coupon, container, false);
        //防止点击穿透
        v.setOnClickListener(null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (couponView == null) {
            couponView = new CouponPresenter.CouponView() {
                @Override
                public void onCouponSuccessResponse(List<CouponInfoData> data) {
                    coupons = data;
                    refreshListViews();
                }

                @Override
                public void onCouponFailResponse(String msg) {
                    // Failure messages come from the presenter and are shown as a toast; the list
                    // views keep their previous state.
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void bindSuccess() {
                    dismissTipsDialogs();
                    showBuider("绑定成功");
                }

                @Override
                public void bindFail(String msg) {
                    dismissTipsDialogs();
                    showBuider(msg);

                }
            };
        }
        // init runs on every resume; getCouponsList then requests a fresh list, and the answer
        // arrives in onCouponSuccessResponse.
        presenter.init(couponView, application);
        presenter.getCouponsList();
    }

    /**
     * 绑定优惠券
     *
     * @param id 优惠券号码
     */
    private void bindingCoupon(String id) {
        // A null, blank or whitespace-only number returns without showing a dialog or sending a
        // request.
        if (id == null || id.trim().equals("")) {
            return;
        }
        // The dialog opened here stays up until bindSuccess or bindFail calls dismissTipsDialogs.
        showTipsDialogs("绑定优惠券", "请稍等...");
        presenter.bindCoupon(id);
    }

    @OnClick(R.id.btn_registered_coupon)
    void bindCoupn() {
        // The text is trimmed before the empty check, so input of only spaces gets the error hint
        // instead of a request.
        String discount_id = etCouponId.getText().toString().trim();
        if (TextUtils.isEmpty(discount_id)) {
            etCouponId.setError("请输入优惠券号码");
        } else {
            bindingCoupon(discount_id);
            // The server's answer comes back through bindSuccess / bindFail; meanwhile the input is
            // cleared and the soft keyboard is hidden.
            etCouponId.setText("");
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 列表加载
     */
    private void refreshListViews() {
        // The list may arrive after onDestroyView has nulled the views; returning here skips
        // drawing, but coupons stays stored.
        if (lvCoupons == null || rlCouponNo == null) {
            return;
        }
        // A missing or empty list hides the ListView and shows rlCouponNo; for example, zero
        // coupons leave lvCoupons GONE and the empty layout VISIBLE.
        if (coupons == null || coupons.size() == 0) {
            lvCoupons.setVisibility(View.GONE);
            rlCouponNo.setVisibility(View.VISIBLE);
        } else {
            lvCoupons.setVisibility(View.VISIBLE);
            rlCouponNo.setVisibility(View.GONE);
        }
        // The adapter is created once, with the first data. Later calls attach it again, which a
        // ListView from a recreated view needs, and pass the new list through setData.
        if (mCouponsAdapter == null) {
            mCouponsAdapter = new CouponsAdapter(mContext, coupons);
            lvCoupons.setAdapter(mCouponsAdapter);
        } else {
            lvCoupons.setAdapter(mCouponsAdapter);
            mCouponsAdapter.setData(coupons);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
