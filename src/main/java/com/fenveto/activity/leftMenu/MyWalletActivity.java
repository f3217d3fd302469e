/*
 * Shows the user's wallet as three swipeable pages, balance, coupon and deposit, under a row of
 * tab labels. onCreate builds the fragment list once, hands it to a WalletPagerAdapter on the
 * ViewPager and registers this activity as the page listener. Tapping a tab and swiping both end
 * in choosePosition, which moves the pager and recolors the labels, so the two stay in step. A
 * WalletPresenter is initialised with a callback that refreshes the balance page when member info
 * arrives and toasts upload errors.
 */
package com.fenveto.activity.leftMenu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.money.MoneyDetailActivity;
import com.fenveto.adapter.main.WalletPagerAdapter;
import com.fenveto.fragment.wallet.BalanceFragment;
import com.fenveto.fragment.wallet.CouponFragment;
import com.fenveto.fragment.wallet.DepositFragment;
import com.fenveto.interfaces.view.common.MemberInfoView;
import com.fenveto.presenter.common.WalletPresenter;
import com.fenveto.view.ViewShowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    private WalletPagerAdapter carDetailPagerAdapter;
    @Bind(R.id.vp_menu_detail)
    ViewPager vpMenuDetail;
    @Bind(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.rl_wallet_balance)
    RelativeLayout rlWalletBalance;
    @Bind(R.id.tv_wallet_coupon)
    TextView tvWalletCoupon;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.rl_wallet_coupon)
    RelativeLayout rlWalletCoupon;
    @Bind(R.id.tv_wallet_integral)
    TextView tvWalletIntegral;
    @Bind(R.id.view4)
    View view4;
    @Bind(R.id.rl_wallet_integral)
    RelativeLayout rlWalletIntegral;
    /**
     * These are the pager's pages in order; a fragment's index here is the position used by the
     * tab handlers and choosePosition.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BalanceFragment balanceFragment;
    private CouponFragment couponFragment;
    private DepositFragment depositFragment;
    @Bind(R.id.ll_yawallet_chose)
    LinearLayout llYawalletChose;
    @Bind(R.id.tv_money_detail)
    TextView tvMoneyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // class runs its own creation.
        presenter = new WalletPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        // initViewPager must run before the adapter is built, because the adapter is constructed
        // with this list.
        initViewPager();
        if (carDetailPagerAdapter == null) {
            carDetailPagerAdapter = new WalletPagerAdapter(getSupportFragmentManager(), fragments);
        }
        carDetailPagerAdapter.notifyDataSetChanged();
        vpMenuDetail.setAdapter(carDetailPagerAdapter);
        vpMenuDetail.addOnPageChangeListener(this);
        // The balance is read fresh from the server and shown again when it arrives.
        ((WalletPresenter) presenter).init(new MemberInfoView() {
            @Override
            public void onMemberInfoResponse() {
                // When member info arrives, initData calls the balance fragment's onResume
                // directly to rerun that page's resume work.
                initData();
            }

            @Override
            public void upLoadSuc() {
            }

            @Override
            public void upLoadFail(String msg) {
                // Upload errors reach the user only as a toast of msg.
                showToast(mContext, msg);
            }
        }, application);
    }

    @OnClick({R.id.tv_go_back, R.id.btn_go_back})
    void back() {
        // Back returns to MainActivity through activityUtil before finishing, rather than only
        // closing this screen.
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    @OnClick(R.id.rl_wallet_balance)
    void balance() {
        // The balance tab selects page 0.
        choosePosition(0);
    }
    @OnClick(R.id.tv_money_detail)
    void moneyDetail() {
        activityUtil.jumpTo(MoneyDetailActivity.class);
    }

    @OnClick(R.id.rl_wallet_coupon)
    void coupon() {
        // The coupon tab selects page 1.
        choosePosition(1);
    }

    @OnClick(R.id.rl_wallet_integral)
    void integral() {
        // The integral tab selects page 2, which holds the DepositFragment.
        choosePosition(2);
    }

    /**
     * Call only once. The list is cleared, but fragments are added only while their fields are
     * null, so a second call would leave it empty. The order fixes the pages: balance at index 0,
     * coupon at index 1, deposit at index 2.
     */
    private void initViewPager() {
        fragments.clear();
        if (balanceFragment == null) {
            balanceFragment = new BalanceFragment();
            fragments.add(balanceFragment);
        }
        if (couponFragment == null) {
            couponFragment = new CouponFragment();
            fragments.add(couponFragment);
        }
        if (depositFragment == null) {
            depositFragment = new DepositFragment();
            fragments.add(depositFragment);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // The null check skips the refresh if the balance fragment was never created.
        if (balanceFragment != null) {
            balanceFragment.onResume();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and tab clicks both end in choosePosition. Calling setCurrentItem there on the
        // page already shown does not fire onPageSelected again, so the two do not loop.
        choosePosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void choosePosition(int position) {
        // The page is changed first, then the labels are recolored; positions outside 0 to 3 fall
        // to default and change only the page.
        vpMenuDetail.setCurrentItem(position);
        switch (position) {
            case 0:
                //软键盘自动弹出问题
                try {
                    // If no view holds focus, getCurrentFocus returns null; the resulting
                    // exception is caught and logged, so the labels below are still recolored.
                    InputMethodManager imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    Log.e("LOG", e.toString());
                }
                // The selected label gets 0xff02b92e and the other two get 0xff3c3c3c; cases 1, 2
                // and 3 follow the same pattern.
                tvWalletBalance.setTextColor(0xff02b92e);
                tvWalletCoupon.setTextColor(0xff3c3c3c);
                tvWalletIntegral.setTextColor(0xff3c3c3c);
                ViewShowUtil.show(Arrays.asList(view1, view3, view4), 1, 2, 2);
                vpMenuDetail.setCurrentItem(position);
                break;
            case 1:
                tvWalletBalance.setTextColor(0xff3c3c3c);
                // Positions 1 and 3 highlight the coupon label, 2 the deposit label.
                tvWalletCoupon.setTextColor(0xff02b92e);
                tvWalletIntegral.setTextColor(0xff3c3c3c);
                ViewShowUtil.show(Arrays.asList(view1, view3, view4), 0, 1, 0);
                break;
            case 2:
                tvWalletBalance.setTextColor(0xff3c3c3c);
                tvWalletCoupon.setTextColor(0xff3c3c3c);
                tvWalletIntegral.setTextColor(0xff02b92e);
                ViewShowUtil.show(Arrays.asList(view1, view3, view4), 0, 0, 1);
                break;
            // No tab handler in this class passes 3; they use positions 0 to 2 only.
            case 3:
                tvWalletBalance.setTextColor(0xff3c3c3c);
                tvWalletCoupon.setTextColor(0xff02b92e);
                tvWalletIntegral.setTextColor(0xff3c3c3c);
                ViewShowUtil.show(Arrays.asList(view1, view3, view4), 0, 1);
                break;
            default:
                break;
        }
    }
}
