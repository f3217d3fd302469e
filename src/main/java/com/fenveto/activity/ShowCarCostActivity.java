/*
 * Shows the fare breakdown after a car is returned and lets the user share, call, go home or leave
 * a comment. Each onResume copies the car's prices from the application into priceData and reads
 * application.billingInfo. Its amount strings become the total, time, mileage, minimum-charge,
 * daily-cap, discount, coupon and free-ride rows, with rows hidden when their data is absent or
 * zero. A ShowCostPresenter delivers share content into shareInfo, which the share icon passes on.
 * The home button, or the back key when no call overlay is open, clears the trip state in the
 * application before returning to MainActivity; the comment button instead forwards the order
 * number and priceData to the comment screen.
 */
package com.fenveto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.fenveto.R;
import com.fenveto.activity.order.CommentsActivity;
import com.fenveto.callback.bean.data.BillingInfo;
import com.fenveto.callback.bean.data.PriceData;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.common.ShowCostPresenter;
import com.fenveto.utils.ShareMsg;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;
import com.fenveto.view.CallPhoneView;

import java.text.DecimalFormat;
import java.util.List;

public class ShowCarCostActivity extends BaseActivity {

    /**
     * Holds prices copied from application.getCarInfo() in initData. It stays null when no car
     * info has been seen, and over passes it to the comment screen as it is.
     */
    private PriceData priceData;
    /**
     * Copy of application.billingInfo taken in initData. over reads the order number from it, so a
     * resume with billing info present must have set it first.
     */
    private BillingInfo billingInfo;
    /**
     * Holds the first entry of the presenter's share list, or null after an empty result. share
     * hands it to ShareMsg as it is.
     */
    private ShareInfo shareInfo;

    /**
     * Two-decimal pattern used for amounts divided by 100. It also formats mileage and minutes,
     * which are shown without scaling. Because of "##0.00", at least one integer digit is always
     * printed, so 5 / 100.0 becomes "0.05".
     */
    private DecimalFormat decimalFormat;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;

    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;

    @Bind(R.id.layout_top_return_car)
    RelativeLayout layoutTopReturnCar;
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.tv_returncar_money)
    TextView tvReturncarMoney;
    @Bind(R.id.tv_cost_time_tips)
    TextView tvCostTimeTips;
    @Bind(R.id.layout_buttons)
    LinearLayout layoutButtons;
    @Bind(R.id.tv_returncar_mincost)
    TextView tvReturncarMincost;
    @Bind(R.id.rl_cost_min)
    RelativeLayout rlCostMin;
    @Bind(R.id.tv_order_mileage)
    TextView tvOrderMileage;
    @Bind(R.id.tv_returncar_mileage_cost)
    TextView tvReturncarMileageCost;
    @Bind(R.id.rl_mileage_cost)
    RelativeLayout rlMileageCost;
    @Bind(R.id.tv_returncar_order_cost_time)
    TextView tvReturncarOrderCostTime;
    @Bind(R.id.tv_returncar_order_time_cost)
    TextView tvReturncarOrderTimeCost;
    @Bind(R.id.rl_order_cost_time)
    RelativeLayout rlOrderCostTime;
    @Bind(R.id.tv_returncar_order_cost_all)
    TextView tvReturncarOrderCostAll;
    @Bind(R.id.tv_returncar_order_time_all)
    TextView tvReturncarOrderTimeAll;
    @Bind(R.id.rl_order_cost_all)
    RelativeLayout rlOrderCostAll;
    @Bind(R.id.tv_returncar_order_cost_top)
    TextView tvReturncarOrderCostTop;
    @Bind(R.id.tv_returncar_order_time_top)
    TextView tvReturncarOrderTimeTop;
    @Bind(R.id.rl_order_cost_top)
    RelativeLayout rlOrderCostTop;
    @Bind(R.id.tv_returncar_breaksinfo)
    TextView tvReturncarBreaksinfo;
    @Bind(R.id.tv_returncar_breaks)
    TextView tvReturncarBreaks;
    @Bind(R.id.rl_breaks)
    RelativeLayout rlBreaks;
    @Bind(R.id.tv_returncar_coupons_info)
    TextView tvReturncarCouponsInfo;
    @Bind(R.id.tv_returncar_coupons)
    TextView tvReturncarCoupons;
    @Bind(R.id.rl_cent)
    RelativeLayout rlCent;
    @Bind(R.id.tv_returncar_order_free)
    TextView tvReturncarOrderFree;
    @Bind(R.id.tv_returncar_order_free_num)
    TextView tvReturncarOrderFreeNum;
    @Bind(R.id.rl_cent_free)
    RelativeLayout rlCentFree;
    @Bind(R.id.tv_cost_detail_tips)
    TextView tvCostDetailTips;
    @Bind(R.id.tv_returncar_get_car)
    TextView tvReturncarGetCar;
    @Bind(R.id.tv_returncar_get_car_time)
    TextView tvReturncarGetCarTime;
    @Bind(R.id.rl_get_car)
    RelativeLayout rlGetCar;
    @Bind(R.id.tv_returncar_time)
    TextView tvReturncarTime;
    @Bind(R.id.tv_returncar_return_car_time)
    TextView tvReturncarReturnCarTime;
    @Bind(R.id.rl_return_car)
    RelativeLayout rlReturnCar;
    @Bind(R.id.layout_cost_info)
    RelativeLayout layoutCostInfo;
    @Bind(R.id.ibtn_one_key_share)
    Button ibtnOneKeyShare;
    @Bind(R.id.btn_over_comment)
    Button btnOverComment;

    @Bind(R.id.rl_show_cost_all)
    RelativeLayout rlShowCostAll;

    private StringBuffer temp = new StringBuffer();
    private final int lastEnd = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it is already non-null while the base
        // class's onCreate runs.
        presenter = new ShowCostPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_cost);

        ButterKnife.bind(this);
        // Must exist before onResume calls initData, which formats amounts with it.
        decimalFormat = new DecimalFormat("##0.00");

        // ShareSDK is initialised here, before any click can reach share.
        ShareSDK.initSDK(this);
        ((ShowCostPresenter) presenter).init(new ShowCostPresenter.ShowCostView() {
            @Override
            public void getShareSucc(List<ShareInfo> data) {
                // A null or empty list resets shareInfo to null rather than keeping an earlier
                // value; only the first entry is ever used.
                if (null != data && data.size() > 0) {
                    shareInfo = data.get(0);
                } else {
                    shareInfo = null;
                }
            }

            // On failure, shareInfo is left unchanged.
            @Override
            public void getShareFail(String msg) {

            }
        }, application);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The breakdown is rebuilt on every resume, so returning from another screen shows
        // whatever application.billingInfo holds at that moment. Once backToHome has set it to
        // null, initData leaves the billing views as they were. After rendering, each resume also
        // stores the flag "OpenDoorFirst" as true and closes Bluetooth through the application.
        initData();
        SharedPreferencesUtils.putBoolean(application,"OpenDoorFirst",true);
        application.closeBlueTooth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back navigation through onBackPressed also resets the trip state via backToHome instead of
     * just finishing.
     */
    @Override
    public void onBackPressed() {
        backToHome();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Renders the bill in passes over billingInfo. In order, these are: the actual total, the
     * computed order sum with its minimum-charge and daily-cap rows, each itemised line, discounts
     * and coupons, the free-ride override, and the pick-up and return times. Amount fields are
     * strings, and most are checked with StringUtils.isIntOrFloat before parsing. An unusable
     * value falls back to "¥0", a zero label or a hidden view.
     */
    private void initData() {
        // Runs only when car info exists; otherwise priceData keeps its previous value, which may
        // still be null.
        if (application.getCarInfo() != null) {
            //价格信息
            priceData = new PriceData();
            priceData.setCost4km(application.getCarInfo().getCost4km());
            priceData.setCost4time(application.getCarInfo().getCost4time());
            priceData.setTimeUnit(application.getCarInfo().getTimeUnit());
            priceData.setLpn(application.getCarInfo().getLpn());
            priceData.setCarBrand(application.getCarInfo().getCarBrand());
        }

        if (application.billingInfo != null) {
            billingInfo = application.billingInfo;
            // The actual cost must be non-null, non-blank and numeric. When
            // StringUtils.isNeedFormat(2, …) returns true, the value is divided by 100 and printed
            // with two decimals, so "1234" becomes "¥12.34". Otherwise TVUtils.toYuanString
            // produces the text.
            if (billingInfo.getActualCost() != null && !billingInfo.getActualCost().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getActualCost().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getActualCost())) {
                    String cost = decimalFormat.format(Double.parseDouble(billingInfo.getActualCost()) / 100.0);
                    tvReturncarMoney.setText("¥" + cost);
                } else {
                    tvReturncarMoney.setText("¥" + TVUtils.toYuanString(billingInfo.getActualCost()));
                }
            } else {
                tvReturncarMoney.setText("¥0");
            }


            // cost, mincost and maxcost are whole numbers in the same unit as the billing strings.
            // The defaults 1300 and 13000 apply when the minimum or maximum field is missing or
            // not numeric. The int cast truncates, so "1299.9" becomes 1299.
            temp.setLength(0);
            int cost = 0;
            int mincost = 1300;
            int maxcost = 13000;
            if (StringUtils.isIntOrFloat(billingInfo.getActualCost())) {
                cost = (int) Double.parseDouble(billingInfo.getActualCost());
            }

            if (StringUtils.isIntOrFloat(billingInfo.getMinCost())) {
                mincost = (int) Double.parseDouble(billingInfo.getMinCost());
            }
            //最高消费
            if (!TextUtils.isEmpty(billingInfo.getMaxConsump()) && StringUtils.isIntOrFloat(billingInfo.getMaxConsump())) {
                maxcost = (int) Double.parseDouble(billingInfo.getMaxConsump());
            }
            // The order sum is time cost plus mileage cost, truncated to int, so "850" plus
            // "300.5" gives 1150. Both strings go straight to Double.parseDouble, which throws on
            // null or non-numeric text, so they must be numeric here.
            int ordertime = (int) (Double.parseDouble(billingInfo.getOrderTimeCost()) + Double.parseDouble(billingInfo.getOrderMileageCost()));
            tvReturncarOrderTimeAll.setText("¥" + TVUtils.toYuanString(ordertime));//订单总消费金额-分

            // With the example sum 1150 and the default minimum 1300, 1150 < 1300, so the
            // minimum-charge row is shown; a sum of 1300 or more hides it. The free-ride check
            // further down can hide this row again.
            if (ordertime < mincost) {
                rlCostMin.setVisibility(View.VISIBLE);
                if (StringUtils.isNeedFormat(2, billingInfo.getMinCost())) {
                    String cost2 = decimalFormat.format(Double.parseDouble(billingInfo.getMinCost()) / 100.0);
                    tvReturncarMincost.setText("¥" + cost2);
                } else {
                    tvReturncarMincost.setText("¥" + TVUtils.toYuanStringInt(billingInfo.getMinCost()));
                }
            } else {
                rlCostMin.setVisibility(View.GONE);
            }

            // Once the sum reaches maxcost, the cap row shows the cap and the amount taken off,
            // which is the sum minus the actual cost. For example, a sum of 15000 with an actual
            // cost of 13000 shows "-¥" followed by the converted 2000.
            if (ordertime >= maxcost) {
                rlOrderCostTop.setVisibility(View.VISIBLE);
                tvReturncarOrderCostTop.setText("日租优惠(" + TVUtils.toYuanStringInt(maxcost + "") + "元封顶)");
                tvReturncarOrderTimeTop.setText("-¥" + TVUtils.toYuanString(ordertime-cost));
            } else {
                rlOrderCostTop.setVisibility(View.GONE);
            }

            // Mileage is shown without dividing by 100; the two-decimal branch only pads or
            // rounds, so "12.5" becomes "12.50".
            if (billingInfo.getOrderMileage() != null && !billingInfo.getOrderMileage().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderMileage().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getOrderMileage())) {
                    String cost5 = decimalFormat.format(Double.parseDouble(billingInfo.getOrderMileage()));
                    tvOrderMileage.setText("里程(" + cost5 + "公里)");
                } else {
                    tvOrderMileage.setText("里程(" + billingInfo.getOrderMileage() + "公里)");
                }
            } else {
                tvOrderMileage.setText("里程(0公里)");
            }

            if (billingInfo.getOrderMileageCost() != null && !billingInfo.getOrderMileageCost().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderMileageCost().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getOrderMileageCost())) {
                    String cost3 = decimalFormat.format(Double.parseDouble(billingInfo.getOrderMileageCost()) / 100.0);
                    tvReturncarMileageCost.setText("¥" + cost3);
                } else {
                    tvReturncarMileageCost.setText("¥" + TVUtils.toYuanString(billingInfo.getOrderMileageCost()));
                }
            } else {
                tvReturncarMileageCost.setText("¥0");
            }

            // The order duration in minutes gets the same unscaled treatment as mileage.
            if (billingInfo.getOrderCostTime() != null && !billingInfo.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderCostTime().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getOrderCostTime())) {
                    String cost6 = decimalFormat.format(Double.parseDouble(billingInfo.getOrderCostTime()));
                    tvReturncarOrderCostTime.setText("时长(" + cost6 + "分钟)");
                } else {
                    tvReturncarOrderCostTime.setText("时长(" + billingInfo.getOrderCostTime() + "分钟)");
                }
            } else {
                tvReturncarOrderCostTime.setText("时长(0分钟)");
            }

            if (billingInfo.getOrderTimeCost() != null && !billingInfo.getOrderTimeCost().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderTimeCost().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getOrderTimeCost())) {
                    String cost4 = decimalFormat.format(Double.parseDouble(billingInfo.getOrderTimeCost()) / 100.0);
                    tvReturncarOrderTimeCost.setText("¥" + cost4);
                } else {
                    tvReturncarOrderTimeCost.setText("¥" + TVUtils.toYuanString(billingInfo.getOrderTimeCost()));
                }
            } else {
                tvReturncarOrderTimeCost.setText("¥0");
            }


            // The discount label and the discount amount are handled separately. A missing label
            // hides only the label view, and a missing or non-numeric amount hides only the amount
            // view.
            if (billingInfo.getBreaksInfo() != null && !billingInfo.getBreaksInfo().trim().equals("")) {

                tvReturncarBreaksinfo.setText("优惠(" + billingInfo.getBreaksInfo() + ")");
            } else {
                tvReturncarBreaksinfo.setVisibility(View.GONE);
            }

            if (billingInfo.getBreaks() != null && !billingInfo.getBreaks().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getBreaks().trim())) {
                if (StringUtils.isNeedFormat(2, billingInfo.getBreaks())) {
                    String cost5 = decimalFormat.format(Double.parseDouble(billingInfo.getBreaks()) / 100.0);
                    tvReturncarBreaks.setText("-¥" + cost5);
                } else {
                    tvReturncarBreaks.setText("-¥" + TVUtils.toYuanString(billingInfo.getBreaks()));
                }
            } else {
                tvReturncarBreaks.setVisibility(View.GONE);
            }

            // A coupon of exactly 0 hides the coupon row, just like a missing value; any other
            // numeric value shows it as a negative amount. The coupon code, if present, is added
            // to the label regardless of that.
            if (billingInfo.getCoupons() != null && !billingInfo.getCoupons().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getCoupons().trim())) {
                if (Double.parseDouble(billingInfo.getCoupons()) == 0) {
                    rlCent.setVisibility(View.GONE);
                } else {
                    rlCent.setVisibility(View.VISIBLE);
                    tvReturncarCoupons.setText("-¥" + TVUtils.toYuanStringInt(billingInfo.getCoupons()));
                }
            } else {
                rlCent.setVisibility(View.GONE);
            }
            String couponsCode = billingInfo.getCouponsCode();
            if (couponsCode != null && !couponsCode.trim().equals("")) {
                tvReturncarCouponsInfo.setText("优惠券(" + couponsCode + ")");
            } else {
                tvReturncarCouponsInfo.setText("优惠券");
            }

            // Free-ride rule: when the duration is at most 10 and the truncated actual cost is 0,
            // the free row shows the whole order sum as waived and hides the minimum-charge row
            // chosen above. For example, 8 minutes with an actual cost of "0" and a sum of 1150
            // takes this branch. It must stay after the minimum-charge block so it can override
            // that choice. If the duration is not numeric, rlCentFree keeps its current
            // visibility.
            if (billingInfo.getOrderCostTime() != null && !billingInfo.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderCostTime().trim())) {
                if (Double.parseDouble(billingInfo.getOrderCostTime()) <= 10 && cost == 0) {
                    rlCentFree.setVisibility(View.VISIBLE);
                    tvReturncarOrderFreeNum.setText("-¥" + TVUtils.toYuan(ordertime));
                    rlCostMin.setVisibility(View.GONE);
                } else {
                    rlCentFree.setVisibility(View.GONE);
                }
            }

            // Pick-up and return times are shown as received; an empty or null string hides the
            // whole row.
            if (!TextUtils.isEmpty(billingInfo.getOrderStartTime())) {
                rlGetCar.setVisibility(View.VISIBLE);
                tvReturncarGetCarTime.setText(billingInfo.getOrderStartTime());
            } else {
                rlGetCar.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(billingInfo.getOrderEndTime())) {
                rlReturnCar.setVisibility(View.VISIBLE);
                tvReturncarReturnCarTime.setText(billingInfo.getOrderEndTime());
            } else {
                rlReturnCar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 返回主界面
     */
    @OnClick(R.id.ibtn_one_key_share)
    void backToHome() {
        //reset all
        application.billingInfo = null;
        // Before navigating, this clears the billing, car and park data and marks the user
        // "ready", both in memory and in the saved user info, so the next screens start from the
        // cleared state. jumpBackTo then goes to MainActivity and finish closes this screen. The
        // share-id button, onBackPressed and the back key all lead here.
        application.clearCarInfo();
        application.clearParkInfo();
        application.getUserInfo().setStatus("ready");
        application.saveUserInfo(application.getUserInfo());
        activityUtil.jumpBackTo(MainActivity.class);
        finish();

    }

    /**
     * shareInfo may still be null if the presenter has delivered nothing yet or delivered an empty
     * list.
     */
    @OnClick(R.id.iv_share)
    void share() {
        new ShareMsg(this, shareInfo);
    }

    @OnClick(R.id.iv_show_call)
    void call() {
        // The phone overlay is created once and then reused. Its listener removes it from
        // rlShowCostAll for both choices, and confirming also dials through callPhone. viewPhone,
        // mContext, layoutParams and callPhone are inherited from BaseActivity.
        if (null == viewPhone) {
            viewPhone = new CallPhoneView(mContext);
            viewPhone.setListener(new CallPhoneView.CallListener() {
                @Override
                public void call() {
                    rlShowCostAll.removeView(viewPhone);
                    callPhone(" 400-000-0000");
                }

                @Override
                public void cancel() {
                    rlShowCostAll.removeView(viewPhone);
                }
            });
        }
        // Each tap attaches the overlay to rlShowCostAll with the inherited layoutParams.
        // onKeyDown later detects it through the rl_call_phone id.
        rlShowCostAll.addView(viewPhone, layoutParams);
    }

    /**
     * 评论
     */
    @OnClick(R.id.btn_over_comment)
    void over() {
        // Requires billingInfo to have been set by an earlier initData. The bundle carries the
        // order number, the fixed type "driving" and priceData, which is serializable and may be
        // null. This screen then finishes, so backing out of the comment screen cannot return to
        // it.
        String orderNo = billingInfo.getOrderNo();
        Bundle b = new Bundle();
        b.putString("orderNo", orderNo);
        b.putString("type", "driving");
        b.putSerializable("priceData", priceData);
        activityUtil.jumpTo(CommentsActivity.class, b);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; auto-repeat events from a held key go to the
        // superclass. In both branches the method returns true, marking the event as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A non-null rl_call_phone lookup means the call overlay is currently attached. In
            // that case back closes the overlay instead of the screen; otherwise it goes home.
            if (viewPhone != null && findViewById(R.id.rl_call_phone) != null) {
                rlShowCostAll.removeView(viewPhone);
            } else {
                backToHome();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
