/*
 * Shows the bill for a finished car-rental order that has not been reviewed yet, and leads on to
 * the review screen. On each resume it reads the order number, brand and plate from the intent,
 * labels the screen, and asks CarOrderDetailInfoPresenter for the order detail; the success
 * callback passes the result to initData. initData formats the paid amount, the mileage and time
 * charges, the minimum and cap rules, discounts, coupons, the free-ride case and the pickup and
 * return times, and it also fills priceData. gotoEvaluate forwards orderNo and priceData to
 * CommentsActivity, call shows a phone overlay inside rlOrderDetailNoAll, and the back key either
 * closes that overlay or finishes the screen.
 */
package com.fenveto.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.OrderCarHistoryActivity;
import com.fenveto.callback.bean.data.BillingInfo;
import com.fenveto.callback.bean.data.CarDetailInfo;
import com.fenveto.callback.bean.data.PriceData;
import com.fenveto.presenter.order.CarOrderDetailInfoPresenter;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;
import com.fenveto.view.CallPhoneView;

import java.text.DecimalFormat;

/**
 * 订单未点评页面
 */
public class OrderNoEvaluateActivity extends BaseActivity {

    // 点评
    @Bind(R.id.tv_order_car_evaluate)
    TextView tvOrderCarEvaluate;
    /**
     * This image and tvGoBack below are both wired to back().
     */
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    /**
     * Receives "brand plate" in onResume when both intent extras are non-empty.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tapping it runs call(), which shows the phone overlay.
     */
    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;
    // 用车结算
    @Bind(R.id.layout_top_return_car)
    RelativeLayout layoutTopReturnCar;
    // 实付
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.tv_car_order_no)
    TextView tvCarOrderNo;
    /**
     * Shows the paid amount that initData derives from the order's pay money, or ¥0 when that
     * value is not numeric.
     */
    @Bind(R.id.tv_returncar_money)
    TextView tvReturncarMoney;
    // 费用明细
    @Bind(R.id.tv_cost_detail_tips)
    TextView tvCostDetailTips;
    @Bind(R.id.layout_buttons)
    LinearLayout layoutButtons;
    @Bind(R.id.tv_returncar_mincost)
    TextView tvReturncarMincost;
    /**
     * Its visibility depends on the minimum-cost check in initData and can be hidden again by the
     * free-ride check that runs after it.
     */
    @Bind(R.id.rl_cost_min)
    RelativeLayout rlCostMin;
    // 行程费用
    // 里程费
    @Bind(R.id.tv_order_mileage)
    TextView tvOrderMileage;
    @Bind(R.id.tv_returncar_mileage_cost)
    TextView tvReturncarMileageCost;
    @Bind(R.id.rl_mileage_cost)
    RelativeLayout rlMileageCost;
    // 时长费
    @Bind(R.id.tv_returncar_order_cost_time)
    TextView tvReturncarOrderCostTime;
    @Bind(R.id.tv_returncar_order_time_cost)
    TextView tvReturncarOrderTimeCost;
    @Bind(R.id.rl_order_cost_time)
    RelativeLayout rlOrderCostTime;
    // 订单金额小计
    @Bind(R.id.tv_returncar_order_cost_all)
    TextView tvReturncarOrderCostAll;
    @Bind(R.id.tv_returncar_order_time_all)
    TextView tvReturncarOrderTimeAll;
    @Bind(R.id.rl_order_cost_all)
    RelativeLayout rlOrderCostAll;
    // 封顶
    @Bind(R.id.tv_returncar_order_cost_top)
    TextView tvReturncarOrderCostTop;
    @Bind(R.id.tv_returncar_order_time_top)
    TextView tvReturncarOrderTimeTop;
    @Bind(R.id.rl_order_cost_top)
    RelativeLayout rlOrderCostTop;
    // 优惠
    @Bind(R.id.tv_returncar_breaksinfo)
    TextView tvReturncarBreaksinfo;
    @Bind(R.id.tv_returncar_breaks)
    TextView tvReturncarBreaks;
    @Bind(R.id.rl_breaks)
    RelativeLayout rlBreaks;
    // 优惠券
    @Bind(R.id.tv_returncar_coupons_info)
    TextView tvReturncarCouponsInfo;
    @Bind(R.id.tv_returncar_coupons)
    TextView tvReturncarCoupons;
    /**
     * Coupon row, visible only when the coupon amount parses to a non-zero integer.
     */
    @Bind(R.id.rl_cent)
    RelativeLayout rlCent;
    // 免单
    @Bind(R.id.tv_returncar_order_free)
    TextView tvReturncarOrderFree;
    @Bind(R.id.tv_returncar_order_free_num)
    TextView tvReturncarOrderFreeNum;
    @Bind(R.id.rl_cent_free)
    RelativeLayout rlCentFree;
    // 用车信息
    @Bind(R.id.tv_cost_time_tips)
    TextView tvCostTimeTips;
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
    // 其他
    @Bind(R.id.layout_cost_info)
    RelativeLayout layoutCostInfo;
    /**
     * Container to which call() adds the phone overlay and from which the overlay's buttons and
     * the back key remove it.
     */
    @Bind(R.id.rl_order_detail_no_all)
    RelativeLayout rlOrderDetailNoAll;

    /**
     * Built in onCreate with pattern "##0", so it prints no decimal places; the activity uses it
     * on cent amounts divided by 100 and on raw mileage and minute values.
     */
    private DecimalFormat decimalFormat;
    /**
     * Read from the intent on every resume; it is sent to the presenter and later forwarded to the
     * review screen.
     */
    private String orderNo;
    /**
     * Stays null until initData runs, so tapping evaluate before the detail arrives forwards a
     * null priceData.
     */
    private PriceData priceData;

    /**
     * Passed as the first argument to every StringUtils.isNeedFormat call in initData.
     */
    private final int lastEnd = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so the field is already non-null while
        // the base class's onCreate runs.
        presenter = new CarOrderDetailInfoPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order_no_evaluate);
        // Must follow setContentView, because the generated binder looks up required views in the
        // content view and fails on any missing id.
        ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("##0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the extras and starting the request here rather than in onCreate means every
        // return to the screen fetches the order again.
        orderNo = getIntent().getStringExtra("orderNo");
        String brand = getIntent().getStringExtra("brand");
        String lpn = getIntent().getStringExtra("lpn");
        // With an empty order number the label keeps its layout text, but the request below is
        // still sent with that value.
        if (!TextUtils.isEmpty(orderNo)) {
            tvCarOrderNo.setText("订单号:" + orderNo);
        }
        if (!TextUtils.isEmpty(lpn) && !TextUtils.isEmpty(brand)) {
            tvTitle.setText(brand + " " + lpn);
        }
        ((CarOrderDetailInfoPresenter)presenter).init(new CarOrderDetailInfoPresenter.CarOrderDetailInfoView() {
            @Override
            public void onCarOrderDetailInfoSuccessResponse(CarDetailInfo info) {
                initData(info);
            }

            // Failure is ignored, so the screen keeps whatever it showed before.
            @Override
            public void onCarOrderDetailInfoFailResponse(String msg) {

            }
        },application);
        ((CarOrderDetailInfoPresenter) presenter).getOrderDetail(orderNo);
    }

    /**
     * Amounts are handled as cents, which the "/ 100" before display shows; the method only sets
     * view text and visibility and fills priceData.
     */
    private void initData(CarDetailInfo data) {
        // A null detail leaves all views and priceData as they were.
        if (data != null) {
            int actualCost = 0;
            // Only a non-blank numeric pay money is formatted; anything else shows ¥0.
            if (data.getPayMoney() != null && !data.getPayMoney().trim().equals("") && StringUtils.isIntOrFloat(data.getPayMoney().trim())) {
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,data.getPayMoney())) {
                    String cost = decimalFormat.format(Double.parseDouble(data.getPayMoney()) / 100);
                    tvReturncarMoney.setText("¥"+cost);
                } else {
                    tvReturncarMoney.setText("¥"+ TVUtils.toYuanString(data.getPayMoney()));
                }
            } else {
                tvReturncarMoney.setText("¥0");
            }
            // Copies the detail fields into a BillingInfo, and the display code below reads from
            // it rather than from data.
            BillingInfo billing = new BillingInfo();
            billing.setMaxConsump(data.getMaxConsump());
            billing.setOrderMileage(data.getTotalMileage());
            billing.setOrderMileageCost(data.getTotalMileageCost());
            billing.setOrderStartTime(data.getOrderTime());
            billing.setOrderEndTime(data.getEndTime());
            billing.setOrderCostTime(data.getTotalMinute());
            billing.setOrderTimeCost(data.getTotalMinuteCost());
            billing.setOrderCost(data.getOrderCost());

            billing.setMinCost(data.getMinConsump());

            billing.setCoupons(data.getCoupons());
            billing.setCouponsCode(data.getCouponsCode());
            billing.setBreaks(data.getMaxConsump());
            billing.setActualCost(data.getPayMoney());
            billing.setOrderNo(data.getOrderId());
            // The two integral fields are set to empty strings and not read again in this method.
            billing.setIntegralNum("");
            billing.setIntegralMny("");
            int orderCost = 0;
            // These defaults apply only when the matching detail field is not numeric; parsed
            // values are cast to int, which drops any fraction.
            int minCost =1300;
            int maxCost =13000;
            if(StringUtils.isIntOrFloat(data.getOrderCost())){
                orderCost = (int) Double.parseDouble(data.getOrderCost());
            }
            if(StringUtils.isIntOrFloat(data.getPayMoney())){
                actualCost = (int) Double.parseDouble(data.getPayMoney());
            }
            if(StringUtils.isIntOrFloat(data.getMinConsump())){
                minCost = (int) Double.parseDouble(data.getMinConsump());
            }
            if(StringUtils.isIntOrFloat(data.getMaxConsump())){
                maxCost = (int) Double.parseDouble(data.getMaxConsump());
            }
            // The orderCost used for the rules below is the sum of minute cost and mileage cost,
            // cast to int: 800.6 + 300.2 = 1100.8 becomes 1100.
            orderCost = (int) (Double.parseDouble(data.getTotalMinuteCost())+Double.parseDouble(data.getTotalMileageCost()));
            tvReturncarOrderTimeAll.setText("¥" + TVUtils.toYuanString(orderCost));
            // Example: orderCost 1100 with the default minCost 1300 shows the minimum-cost row,
            // while 1300 or more hides it.
            if (orderCost < minCost){
                rlCostMin.setVisibility(View.VISIBLE);
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,billing.getMinCost())) {
                    // The minimum cost is shown in whole yuan, for example "1300" gives "¥13".
                    tvReturncarMincost.setText("¥"+decimalFormat.format(Double.parseDouble(billing.getMinCost()) / 100));
                } else {
                    tvReturncarMincost.setText("¥"+TVUtils.toYuanStringInt(billing.getMinCost()));
                }
            }else{
                rlCostMin.setVisibility(View.GONE);
            }

            // The cap row shows when orderCost reaches maxCost: with 15000 against the default
            // 13000, the row lists the cap and a reduction of 15000 minus actualCost.
            if (orderCost>=maxCost){
                rlOrderCostTop.setVisibility(View.VISIBLE);
                tvReturncarOrderCostTop.setText("日租优惠" + "("+ TVUtils.toYuanStringInt("" +maxCost) + "元封顶)");
                tvReturncarOrderTimeTop.setText("-¥" + TVUtils.toYuanString(orderCost-actualCost));
            }else{
                rlOrderCostTop.setVisibility(View.GONE);
            }

            // 行程费用
            // 里程
            if (billing.getOrderMileage() != null && !billing.getOrderMileage().trim().equals("") && StringUtils.isIntOrFloat(billing.getOrderMileage().trim())) {
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,billing.getOrderMileage())) {
                    tvOrderMileage.setText("里程("+decimalFormat.format(Double.parseDouble(billing.getOrderMileage()))+"公里)");
                } else {
                    tvOrderMileage.setText("里程("+billing.getOrderMileage()+"公里)");
                }
            } else {
                tvOrderMileage.setText("里程(0公里)");
            }
            // Mileage cost follows the same cent rules as the paid amount, and a non-numeric value
            // shows ¥0.
            if (billing.getOrderMileageCost() != null && !billing.getOrderMileageCost().trim().equals("") && StringUtils.isIntOrFloat(billing.getOrderMileageCost().trim())) {
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,billing.getOrderMileageCost())) {
                    tvReturncarMileageCost.setText("¥"+decimalFormat.format(Double.parseDouble(billing.getOrderMileageCost())/100));
                } else {
                    tvReturncarMileageCost.setText("¥"+TVUtils.toYuanString(billing.getOrderMileageCost()));
                }
            } else {
                tvReturncarMileageCost.setText("¥0");
            }
            // 时长
            if (billing.getOrderCostTime() != null && !billing.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billing.getOrderCostTime().trim())) {
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,billing.getOrderCostTime())) {
                    tvReturncarOrderCostTime.setText("时长("+decimalFormat.format(Double.parseDouble(billing.getOrderCostTime()))+"分钟)");
                } else {
                    tvReturncarOrderCostTime.setText("时长("+billing.getOrderCostTime()+"分钟)");
                }
            } else {
                tvReturncarOrderCostTime.setText("时长(0分钟)");
            }
            if (billing.getOrderTimeCost() != null && !billing.getOrderTimeCost().trim().equals("") && StringUtils.isIntOrFloat(billing.getOrderTimeCost().trim())) {
                //需要格式化
                if (StringUtils.isNeedFormat(lastEnd,billing.getOrderTimeCost())) {
                    tvReturncarOrderTimeCost.setText("¥"+decimalFormat.format(Double.parseDouble(billing.getOrderTimeCost())/100));
                } else {
                    tvReturncarOrderTimeCost.setText("¥"+TVUtils.toYuanString(billing.getOrderTimeCost()));
                }
            } else {
                tvReturncarOrderTimeCost.setText("¥0");
            }
            // 优惠
            if (billing.getBreaksInfo() != null && !billing.getBreaksInfo().trim().equals("")) {
                tvReturncarBreaksinfo.setText("优惠("+billing.getBreaksInfo()+")");
            } else {
                tvReturncarBreaksinfo.setVisibility(View.GONE);
            }
            // The breaks amount is shown as a reduction with a leading minus, or hidden when it is
            // blank or not numeric.
            if (billing.getBreaks() != null && !billing.getBreaks().trim().equals("") && StringUtils.isIntOrFloat(billing.getBreaks().trim())) {

                if (StringUtils.isNeedFormat(lastEnd,billing.getBreaks())) {
                    tvReturncarBreaks.setText("-¥"+decimalFormat.format(Double.parseDouble(billing.getBreaks())/100));
                } else {
                    tvReturncarBreaks.setText("-¥"+TVUtils.toYuanString(billing.getBreaks()));
                }
            } else {
                tvReturncarBreaks.setVisibility(View.GONE);
            }
            // 优惠券
            if (billing.getCoupons() != null && !billing.getCoupons().trim().equals("") && StringUtils.isIntOrFloat(billing.getCoupons().trim())) {
                // A zero coupon hides the whole row instead of showing -¥0.
                if (Integer.parseInt(billing.getCoupons())==0){
                    rlCent.setVisibility(View.GONE);
                }else{
                    rlCent.setVisibility(View.VISIBLE);
                    tvReturncarCoupons.setText("-¥"+TVUtils.toYuanStringInt(billing.getCoupons()));
                }
            } else {
                rlCent.setVisibility(View.GONE);
            }
            String couponsCode =billing.getCouponsCode();
            // Without a coupon code the label reads just "优惠券".
            if (couponsCode != null && !couponsCode.trim().equals("")) {
                tvReturncarCouponsInfo.setText("优惠券("+couponsCode+")");
            } else {
                tvReturncarCouponsInfo.setText("优惠券");
            }
            // If the order duration is not numeric, the free-ride row keeps its current
            // visibility.
            if (billing.getOrderCostTime() != null && !billing.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billing.getOrderCostTime().trim())) {
                // Example: a 10-minute ride with actualCost 0 counts as free, an 11-minute ride
                // does not, and neither does any ride where something was paid.
                if (Double.parseDouble(billing.getOrderCostTime())<=10&&actualCost==0){
                    rlCentFree.setVisibility(View.VISIBLE);
                    tvReturncarOrderFreeNum.setText("-¥" + TVUtils.toYuan(orderCost));
                    // Hides the minimum-cost row even if the check above showed it, because this
                    // block runs later and a free ride has no minimum charge.
                    rlCostMin.setVisibility(View.GONE);
                }else{
                    rlCentFree.setVisibility(View.GONE);
                }
            }

            // 用车信息
            if (!TextUtils.isEmpty(billing.getOrderStartTime())) {
                rlGetCar.setVisibility(View.VISIBLE);
                tvReturncarGetCarTime.setText(billing.getOrderStartTime());
            } else {
                rlGetCar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(billing.getOrderEndTime())) {
                rlReturnCar.setVisibility(View.VISIBLE);
                tvReturncarReturnCarTime.setText(billing.getOrderEndTime());
            } else {
                rlReturnCar.setVisibility(View.GONE);
            }

            // Fills a new PriceData on every successful load, and gotoEvaluate hands it to the
            // review screen.
            priceData = new PriceData();
            priceData.setCarBrand(data.getBrandName());
            priceData.setLpn(data.getLpn());
            priceData.setTimeUnit(data.getTimeUnit());
            priceData.setCost4km(data.getMilesRate());
            priceData.setCost4time(data.getTimeRate());
        }
    }

    @OnClick(R.id.iv_show_call)
    void call(){
        // The overlay is created once and reused, and its listener removes it from
        // rlOrderDetailNoAll on either button.
        if(viewPhone==null){
            viewPhone = new CallPhoneView(mContext);
            viewPhone.setListener(new CallPhoneView.CallListener() {
                @Override
                public void call() {
                    // Removes the overlay before dialing, so it is gone when the user comes back
                    // from the dialer.
                    rlOrderDetailNoAll.removeView(viewPhone);
                    callPhone(" 400-000-0000");
                }

                @Override
                public void cancel() {
                    rlOrderDetailNoAll.removeView(viewPhone);
                }
            });
        }
        // Adds the overlay with layoutParams on each tap; viewPhone, layoutParams, mContext and
        // callPhone are inherited from BaseActivity.
        rlOrderDetailNoAll.addView(viewPhone,layoutParams);
    }

    //点评
    @OnClick(R.id.tv_order_car_evaluate)
    void gotoEvaluate() {
        // The review screen receives the order number, the type "driving" and the price data built
        // in initData.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("type", "driving");
        bundle.putSerializable("priceData", priceData);
        activityUtil.jumpTo(CommentsActivity.class, bundle);
        // Finishing after the jump keeps this screen from coming back when the user leaves the
        // review screen.
        finish();
    }

    /**
     * 返回按钮
     */
    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        // Only the on-screen back controls go to the order history screen; the hardware back key
        // uses onKeyDown instead.
        activityUtil.jumpBackTo(OrderCarHistoryActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; auto-repeat events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The overlay counts as open when a view with id rl_call_phone is in the window, and
            // then back only removes it; otherwise back finishes the screen.
            if ((viewPhone!=null)&&findViewById(R.id.rl_call_phone)!=null) {
                rlOrderDetailNoAll.removeView(viewPhone);
            }else{
                finish();
            }
            // Returning true consumes the key, so the default back action does not also run.
            return true;
        }
        // Any other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
