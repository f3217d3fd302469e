/*
 * Shows the settled details of one car order. It reads the order number, brand and plate from the
 * launching Intent and asks CarOrderDetailInfoPresenter for the order. On success, initData fills
 * in the cost breakdown, the pick-up and return times, and the user's rating and labels. onCreate
 * must run first, because it binds the views and builds the two-decimal format that initData uses;
 * the request is then repeated on every onResume. The call icon opens a CallPhoneView overlay
 * inside rlCarOrderDetailInfo, which its own buttons and the back key both remove.
 */
package com.fenveto.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.fenveto.presenter.order.CarOrderDetailInfoPresenter;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;
import com.fenveto.view.CallPhoneView;
import com.fenveto.view.ColorSpecView;
import com.fenveto.view.OrderLableViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 有结算退车订单详情
 */
public class CarOrderDetailInfoActivity extends BaseActivity{
    /**
     * Passed as the first argument of every StringUtils.isNeedFormat call in initData. Changing it
     * changes which amounts go through decimalFormat and which go through the TVUtils helpers.
     */
    private final int lastEnd = 2;//根据实际情况配置哪个值

    /**
     * The pattern ##0.00 always prints two decimals and at least one integer digit. For example
     * 12345.678 / 100 = 123.45678 prints as 123.46, and 50 / 100 prints as 0.50. The field is null
     * until onCreate creates it.
     */
    private DecimalFormat decimalFormat;
    
    @Bind(R.id.btn_go_back) ImageView btnGoBack;
    @Bind(R.id.tv_go_back) TextView tvGoBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.iv_show_call) ImageView ivShowCall;
    @Bind(R.id.layout_top_return_car) RelativeLayout layoutTopReturnCar;
    @Bind(R.id.iv_pay_tip) ImageView ivPayTip;
    @Bind(R.id.tv_car_order_no) TextView tvCarOrderNo;
    @Bind(R.id.tv_returncar_money) TextView tvReturncarMoney;
    @Bind(R.id.tv_cost_detail_tips) TextView tvCostDetailTips;
    @Bind(R.id.layout_buttons) LinearLayout layoutButtons;
    @Bind(R.id.tv_returncar_mincost) TextView tvReturncarMincost;
    @Bind(R.id.rl_cost_min) RelativeLayout rlCostMin;
    @Bind(R.id.tv_order_mileage) TextView tvOrderMileage;
    @Bind(R.id.tv_returncar_mileage_cost) TextView tvReturncarMileageCost;
    @Bind(R.id.rl_mileage_cost) RelativeLayout rlMileageCost;
    @Bind(R.id.tv_returncar_order_cost_time) TextView tvReturncarOrderCostTime;
    @Bind(R.id.tv_returncar_order_time_cost) TextView tvReturncarOrderTimeCost;
    @Bind(R.id.rl_order_cost_time) RelativeLayout rlOrderCostTime;
    @Bind(R.id.tv_returncar_order_cost_all) TextView tvReturncarOrderCostAll;
    @Bind(R.id.tv_returncar_order_time_all) TextView tvReturncarOrderTimeAll;
    @Bind(R.id.rl_order_cost_all) RelativeLayout rlOrderCostAll;
    @Bind(R.id.tv_returncar_order_cost_top) TextView tvReturncarOrderCostTop;
    @Bind(R.id.tv_returncar_order_time_top) TextView tvReturncarOrderTimeTop;
    @Bind(R.id.rl_order_cost_top) RelativeLayout rlOrderCostTop;
    @Bind(R.id.tv_returncar_breaksinfo) TextView tvReturncarBreaksinfo;
    @Bind(R.id.tv_returncar_breaks) TextView tvReturncarBreaks;
    @Bind(R.id.rl_breaks) RelativeLayout rlBreaks;
    @Bind(R.id.tv_returncar_coupons_info) TextView tvReturncarCouponsInfo;
    @Bind(R.id.tv_returncar_coupons) TextView tvReturncarCoupons;
    @Bind(R.id.rl_cent) RelativeLayout rlCent;
    @Bind(R.id.tv_returncar_order_free) TextView tvReturncarOrderFree;
    @Bind(R.id.tv_returncar_order_free_num) TextView tvReturncarOrderFreeNum;
    @Bind(R.id.rl_cent_free) RelativeLayout rlCentFree;
    @Bind(R.id.tv_cost_time_tips) TextView tvCostTimeTips;
    @Bind(R.id.tv_returncar_get_car) TextView tvReturncarGetCar;
    @Bind(R.id.tv_returncar_get_car_time) TextView tvReturncarGetCarTime;
    @Bind(R.id.rl_get_car) RelativeLayout rlGetCar;
    @Bind(R.id.tv_returncar_time) TextView tvReturncarTime;
    @Bind(R.id.tv_returncar_return_car_time) TextView tvReturncarReturnCarTime;
    @Bind(R.id.rl_return_car) RelativeLayout rlReturnCar;
    @Bind(R.id.layout_cost_info) RelativeLayout layoutCostInfo;
    @Bind(R.id.tv_cost_detail_tag) TextView tvCostDetailTag;
    @Bind(R.id.tv_carorder_evaluate) TextView tvCarorderEvaluate;
    @Bind(R.id.rating_comment_order) RatingBar ratingCommentOrder;
    @Bind(R.id.tv_car_order_star) TextView tvCarOrderStar;
    @Bind(R.id.order_lable_group) OrderLableViewGroup orderLableGroup;
    @Bind(R.id.tv_evaluate_content) TextView tvEvaluateContent;
    @Bind(R.id.rl_car_order_detail_info) RelativeLayout rlCarOrderDetailInfo;

    /**
     * Reassigned for each label inflated in addChild, so afterwards it refers only to the last
     * label added.
     */
    private ColorSpecView lableView; //子布局

    /**
     * The presenter is assigned before super.onCreate, so it is already set while the base class's
     * onCreate runs. ButterKnife.bind must come after setContentView, or findRequiredView would
     * throw for the missing ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        this.presenter = new CarOrderDetailInfoPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order_detail);
        ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("##0.00");
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Extras are read again on every resume. orderNo is passed on to getOrderDetail even when
        // it is empty or null; only the on-screen order number is skipped in that case.
        String orderNo = getIntent().getStringExtra("orderNo");
        String brand = getIntent().getStringExtra("brand");
        String lpn = getIntent().getStringExtra("lpn");
        if(!TextUtils.isEmpty(orderNo))
            tvCarOrderNo.setText("订单号:" + orderNo);
        // The title is replaced only when both brand and plate are non-empty. Otherwise the title
        // from the layout stays.
        if(!TextUtils.isEmpty(lpn) && !TextUtils.isEmpty(brand))
        tvTitle.setText(brand+" "+lpn);

        ((CarOrderDetailInfoPresenter)presenter).init(new CarOrderDetailInfoPresenter.CarOrderDetailInfoView(){
            // The presenter calls back here with the parsed order. The screen's own fields are
            // then filled by initData, which ignores a null result.
            @Override
            public void onCarOrderDetailInfoSuccessResponse(CarDetailInfo result){
                  initData(result);
            }

            @Override
            public void onCarOrderDetailInfoFailResponse(String msg){
                // On failure initData is not called, so the views keep whatever the layout or an
                // earlier successful response put there.
                showBuider(msg);
            }
        }, this.application);
        ((CarOrderDetailInfoPresenter)presenter).getOrderDetail(orderNo);
    }

    /**
     * 再请求成功之后把CarDetailInfo传到这里处理UI样式
     * @param result
     */
    private void initData(CarDetailInfo result) {
        // A null result leaves every view unchanged. Everything below reads getters of result
        // without further null checks, except where a branch tests a value itself.
        if(result!=null){
            // The same star value feeds the RatingBar, the number text and the wording from
            // TVUtils.evaluateStar.
            ratingCommentOrder.setRating(result.getEvaluateStar());
            tvCarOrderStar.setText(""+result.getEvaluateStar());
            tvCarorderEvaluate.setText(TVUtils.evaluateStar(result.getEvaluateStar()));

            if(!TextUtils.isEmpty(result.getEvaluateLabel())){
                // Labels are comma separated. For example "a,b,,c" splits into a, b, an empty
                // label and c, because String.split keeps inner empty parts and drops only
                // trailing ones. The labels are drawn in that order.
                String[] lable=result.getEvaluateLabel().split(",");
                ArrayList<String> lables=new ArrayList<>();
                Collections.addAll(lables, lable);
                addChild(orderLableGroup,lables);
            }

            if(!TextUtils.isEmpty(result.getEvaluateContent())){
                tvEvaluateContent.setText(result.getEvaluateContent());
            }else{
                tvEvaluateContent.setText("");
            }

//          实际支付费用
            if (result.getPayMoney() != null && !result.getPayMoney().trim().equals("") && StringUtils.isIntOrFloat(result.getPayMoney().trim())) {
                //转元
                if(StringUtils.isNeedFormat(lastEnd, result.getPayMoney())) {
                    // Numeric payMoney is divided by 100 before formatting. For example
                    // "12345.678" shows as ¥123.46. Values that isNeedFormat does not accept go to
                    // TVUtils.toYuanString unchanged.
                    String cost = decimalFormat.format(Double.parseDouble(result.getPayMoney())/100);
                    tvReturncarMoney.setText("¥"+cost);
                } else {
                    tvReturncarMoney.setText("¥"+TVUtils.toYuanString(result.getPayMoney()));
                }
            } else {
                // Null, blank or non-numeric payMoney all show ¥0.
                tvReturncarMoney.setText("¥0");
            }

            // billingInfo is a local holder that only copies values out of result. Nothing outside
            // initData reads it.
            BillingInfo billingInfo=new BillingInfo();
            billingInfo.setMaxConsump(result.getMaxConsump());

            billingInfo.setOrderMileage(result.getTotalMileage());
            billingInfo.setOrderMileageCost(result.getTotalMileageCost());
            billingInfo.setOrderStartTime(result.getOrderTime());
            billingInfo.setOrderEndTime(result.getEndTime());
            billingInfo.setOrderCostTime(result.getTotalMinute());
            billingInfo.setOrderTimeCost(result.getTotalMinuteCost());

//          订单费用
            billingInfo.setOrderCost(result.getOrderCost());
            //最低消费
            billingInfo.setMinCost(result.getMinConsump());
            //优惠卷
            billingInfo.setCoupons(result.getCoupons());
            billingInfo.setCouponsCode(result.getCouponsCode());
            billingInfo.setBreaks(result.getMaxConsump());
            //实际支付费用
            billingInfo.setActualCost(result.getPayMoney());

            /** 订单编号 */
            billingInfo.setOrderNo(result.getOrderId());
            billingInfo.setIntegralNum("");
            billingInfo.setIntegralMny("");

            // These defaults apply when the server values are not numeric: no payment, a minimum
            // of 1300 and a cap of 13000, in the same units as the cost strings.
            int actualCost = 0;
            int minCost = 1300;
            int maxCost = 13000;

            if(StringUtils.isIntOrFloat(result.getPayMoney())) {
                // The (int) cast truncates toward zero, so "0.9" becomes 0. That order then counts
                // as unpaid in the ten-minute check further down.
                actualCost = (int) Double.parseDouble(result.getPayMoney());
            }
            if(StringUtils.isIntOrFloat(result.getMinConsump()))
                minCost = (int) Double.parseDouble(result.getMinConsump());
            if(StringUtils.isIntOrFloat(result.getMaxConsump()))
                maxCost = (int) Double.parseDouble(result.getMaxConsump());

//          订单费用: 全部
            int orderTimeAll = (int)(Double.parseDouble(result.getTotalMinuteCost()) + Double.parseDouble(result.getTotalMileageCost()));
            tvReturncarOrderTimeAll.setText("¥"+TVUtils.toYuanString(orderTimeAll));

            // The minimum-charge row appears only when the combined time and mileage cost is below
            // minCost. For example 1200 < 1300 shows it, and 1300 hides it.
            if (orderTimeAll < minCost) {
                rlCostMin.setVisibility(View.VISIBLE);
                //转元
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getMinCost())) {
                    tvReturncarMincost.setText("¥"+ decimalFormat.format(Double.parseDouble(billingInfo.getMinCost()) / 100));
                } else {
                    tvReturncarMincost.setText("¥"+TVUtils.toYuanStringInt(billingInfo.getMinCost()));
                }
            } else {
                rlCostMin.setVisibility(View.GONE);
            }

            // The cap row shows the discount as the gap between the combined cost and what was
            // paid. For example orderTimeAll 15000 with actualCost 13000 passes 2000 to
            // toYuanString.
            if (orderTimeAll >= maxCost) {
                rlOrderCostTop.setVisibility(View.VISIBLE);
                tvReturncarOrderCostTop.setText("日租优惠(" + TVUtils.toYuanStringInt(maxCost+"") + "元封顶)");
                tvReturncarOrderTimeTop.setText("-¥" + TVUtils.toYuanString(orderTimeAll-actualCost));
            } else {
                rlOrderCostTop.setVisibility(View.GONE);
            }


//          里程
            if (billingInfo.getOrderMileage()!=null && !billingInfo.getOrderMileage().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderMileage().trim())) {
                // Mileage is not divided by 100, unlike the money fields. A formatted value such
                // as 12.5 shows as 12.50.
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getOrderMileage())) {
                    tvOrderMileage.setText("里程(" + decimalFormat.format(Double.parseDouble(billingInfo.getOrderMileage())) + "公里)");
                } else {
                    tvOrderMileage.setText("里程(" + billingInfo.getOrderMileage() + "公里)");
                }
            } else {
                tvOrderMileage.setText("里程(0" + "公里)");
            }

//          里程费
            if (billingInfo.getOrderMileageCost()!=null && !billingInfo.getOrderMileageCost().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderMileageCost().trim())) {
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getOrderMileageCost())) {
                    // Mileage cost follows the same divide-by-100 rule as payMoney. When it is
                    // missing or non-numeric it shows ¥0 instead of being hidden.
                    tvReturncarMileageCost.setText("¥"+ decimalFormat.format(Double.parseDouble(billingInfo.getOrderMileageCost())/100));
                } else {
                    tvReturncarMileageCost.setText("¥"+ TVUtils.toYuanString(billingInfo.getOrderMileageCost()));
                }
            } else {
                tvReturncarMileageCost.setText("¥0");
            }

//          时长
            if (billingInfo.getOrderCostTime()!=null && !billingInfo.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderCostTime().trim())) {
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getOrderCostTime())) {
                    // Minutes are shown as given or with two decimals, never divided by 100.
                    tvReturncarOrderCostTime.setText("时长(" + decimalFormat.format(Double.parseDouble(billingInfo.getOrderCostTime())) + "分钟)");
                } else {
                    tvReturncarOrderCostTime.setText("时长(" + billingInfo.getOrderCostTime() + "分钟)");
                }
            } else {
                tvReturncarOrderCostTime.setText("时长(0分钟)");
            }

//          时长费
            if (billingInfo.getOrderTimeCost()!=null && !billingInfo.getOrderTimeCost().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderTimeCost().trim())) {
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getOrderTimeCost())) {
                    tvReturncarOrderTimeCost.setText("¥"+ decimalFormat.format(Double.parseDouble(billingInfo.getOrderTimeCost())/100));
                } else {
                    tvReturncarOrderTimeCost.setText("¥"+ TVUtils.toYuanString(billingInfo.getOrderTimeCost()));
                }
            } else {
                tvReturncarOrderTimeCost.setText("¥0");
            }

            // When the text is blank, only the info label is hidden; the rlBreaks row itself stays
            // visible.
            if(billingInfo.getBreaksInfo()!=null && !billingInfo.getBreaksInfo().trim().equals("")){
                tvReturncarBreaksinfo.setText("优惠("+billingInfo.getBreaksInfo()+")");
            } else{
                tvReturncarBreaksinfo.setVisibility(View.GONE);
            }

            /*优惠*/
            if (billingInfo.getBreaks()!=null && !billingInfo.getBreaks().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getBreaks().trim())) {
                // The discount amount is shown with a leading minus sign. A missing or non-numeric
                // value hides just this text view.
                if(StringUtils.isNeedFormat(lastEnd, billingInfo.getBreaks())) {
                    tvReturncarBreaks.setText("-¥"+decimalFormat.format(Double.parseDouble(billingInfo.getBreaks())/100));
                } else {
                    tvReturncarBreaks.setText("-¥"+TVUtils.toYuanString(billingInfo.getBreaks()));
                }
            } else {
                tvReturncarBreaks.setVisibility(View.GONE);
            }

            /*优惠卷*/
            if (billingInfo.getCoupons()!=null && !billingInfo.getCoupons().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getCoupons().trim())) {
                // A coupon of exactly 0 hides the row, the same way a missing or non-numeric
                // coupon does.
                if(Integer.parseInt(billingInfo.getCoupons())==0){
                    rlCent.setVisibility(View.GONE);
                }else{
                    rlCent.setVisibility(View.VISIBLE);
                    tvReturncarCoupons.setText("-¥"+TVUtils.toYuanStringInt(billingInfo.getCoupons()));
                }
            } else {
                rlCent.setVisibility(View.GONE);
            }

            String couponsCode = billingInfo.getCouponsCode();
            // The coupon code is appended in brackets only when it is present. Otherwise the label
            // is the plain word.
            if(couponsCode!=null && !couponsCode.trim().equals("")){
                tvReturncarCouponsInfo.setText("优惠券(" + couponsCode + ")");
            }else{
                tvReturncarCouponsInfo.setText("优惠券");
            }

                //十分钟免单
            if (billingInfo.getOrderCostTime()!=null && !billingInfo.getOrderCostTime().trim().equals("") && StringUtils.isIntOrFloat(billingInfo.getOrderCostTime().trim())) {
                // This runs after the minimum-charge block on purpose, so it can override that
                // block. A trip of 10 minutes or less with actualCost 0 shows the waived amount
                // and hides rlCostMin even if it was just made visible. When the minutes value
                // itself is invalid, rlCentFree keeps its layout visibility.
                if( (Double.parseDouble(billingInfo.getOrderCostTime()) <= 10) && actualCost == 0) {
                    rlCentFree.setVisibility(View.VISIBLE);
                    tvReturncarOrderFreeNum.setText("-¥"+TVUtils.toYuan(orderTimeAll));
                    //隐藏一下最低消费
                    rlCostMin.setVisibility(View.GONE);
                } else {
                    rlCentFree.setVisibility(View.GONE);
                }
            }

            // The pick-up and return rows are shown only when their time strings are non-empty,
            // and each shows the string as received.
            if(!TextUtils.isEmpty(billingInfo.getOrderStartTime())){
                rlGetCar.setVisibility(View.VISIBLE);
                tvReturncarGetCarTime.setText(billingInfo.getOrderStartTime());
            }else{
                rlGetCar.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(billingInfo.getOrderEndTime())){
                rlReturnCar.setVisibility(View.VISIBLE);
                tvReturncarReturnCarTime.setText(billingInfo.getOrderEndTime());
            }else{
                rlReturnCar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The overlay is created on the first tap and reused after that. Its listener removes it from
     * rlCarOrderDetailInfo before dialing or on cancel, so it can be added again the next time.
     */
    @OnClick(R.id.iv_show_call)void call(){
        if (viewPhone == null) {
            viewPhone = new CallPhoneView(mContext);
            viewPhone.setListener(new CallPhoneView.CallListener() {
                @Override
                public void call() {
                    // The overlay is removed first, so it is already gone when the user comes back
                    // from the dialer.
                    rlCarOrderDetailInfo.removeView(viewPhone);
                    //拨打电话
                    callPhone(" 400-000-0000");
                }
                @Override
                public void cancel() {
                    rlCarOrderDetailInfo.removeView(viewPhone);
                }
            });
        }
        // Added to the root layout, which the back key checks through the rl_call_phone id.
        rlCarOrderDetailInfo.addView(viewPhone,layoutParams);
    }
    /**
     * Both back views go to OrderCarHistoryActivity through activityUtil. The hardware back key,
     * in onKeyDown, finishes this activity instead.
     */
    @OnClick({R.id.btn_go_back,R.id.tv_go_back}) void back(){
        activityUtil.jumpBackTo(OrderCarHistoryActivity.class);
    }

    /**
     * Rebuilds the label group from scratch for each response, inflating one item per label and
     * appending them in list order.
     */
    private void addChild(OrderLableViewGroup viewGroup,ArrayList<String> lables){
        // Because onResume asks for the order again on every resume, clearing first keeps labels
        // from piling up on each reload.
        viewGroup.removeAllViews();
        if(lables!=null){
            for(int i=0; i<lables.size();i++) {
                final String lable=lables.get(i);
                // Inflating with a null parent ignores the item root's layout params. Adding at
                // index i keeps the labels in the same order as the list.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments_lable, null );
                lableView = (ColorSpecView) view.findViewById(R.id.btn_lable);//ColorSpecView
                if(lables!=null && lables.contains(lable)){
                    lableView.setTextColor(Color.WHITE);
                    lableView.setChecked(true);
                }else{
                    lableView.setTextColor(0xFFAFA376);
                    lableView.setChecked(false);
                }
                lableView.setText(lable); //给本地控件属性赋值
                viewGroup.addView(view,i); //父布局添加子布局
            }
        }
    }

    /**
     * Only the first back-key event is handled, so auto-repeated presses are ignored. It first
     * closes the call overlay if one is showing and otherwise finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBool = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // findViewById on rl_call_phone tells whether the overlay is currently attached. A
            // created overlay that has already been removed falls through to finish().
            if (viewPhone != null && findViewById(R.id.rl_call_phone) != null) {
                rlCarOrderDetailInfo.removeView(viewPhone);
            } else {
                finish();
            }
            return true;
        } else {
            // All other keys, and repeated back events, go to the default handling. Its result is
            // returned unchanged.
            isBool = super.onKeyDown(keyCode, event);
        }
        return isBool;
    }

}
