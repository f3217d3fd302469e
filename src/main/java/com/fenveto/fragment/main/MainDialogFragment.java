/*
 * Shows overlay panels over the main screen: a progress panel with a changing line of text, a
 * loading panel, and a tips panel that asks the user to confirm cancelling an order. Callers
 * switch panels through the public methods. Some, such as orderCar, startAcc or showNoLocation,
 * show progress and post a tip text, while dismissProgress and showCancelOrderCar move away from
 * it. Taps on the tips panel's two buttons go to the DialogListener set by setListener, or to the
 * login screen when the user is not logged in. The public panel methods check
 * layoutProgressContent for null first, so calls made while the view is unbound leave the panels
 * alone.
 */
package com.fenveto.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.StringUtils;

import materialdesign.views.ProgressBarCircularIndeterminate;

public class MainDialogFragment extends BaseFragment {
    @Bind(R.id.iv_loading_order_car)
    ImageView ivLoadingOrderCar;
    @Bind(R.id.rl_loading)
    RelativeLayout rlLoading;
    @Bind(R.id.iv_order_car_tips)
    ImageView ivOrderCarTips;
    @Bind(R.id.tv_order_car_tips)
    TextView tvOrderCarTips;
    @Bind(R.id.view_order_car_tips)
    View viewOrderCarTips;
    @Bind(R.id.tv_car_tips_cancel)
    TextView tvCarTipsCancel;
    @Bind(R.id.tv_car_tips_ok)
    TextView tvCarTipsOk;
    @Bind(R.id.rl_order_tips)
    RelativeLayout rlOrderTips;


    @Bind(R.id.progress_circular)
    ProgressBarCircularIndeterminate progressCircular;
    @Bind(R.id.layout_progress)
    RelativeLayout layoutProgress;
    @Bind(R.id.tv_tips_progress)
    TextView tvTipsProgress;
    @Bind(R.id.layout_progress_content)
    RelativeLayout layoutProgressContent;


    private MainPresenter presenter;
    /**
     * Must be set before a tips button is tapped, since both click handlers call it without a null
     * check.
     */
    private DialogListener listener;

    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
    }

    public void setListener(DialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_dialog, container, false);
        // A null listener still makes the root clickable, so taps on empty areas stop here.
        view.setOnClickListener(null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init(){

    }

    /**
     * The confirm button starts cancelling (the listener sends the request). A user who isn't
     * logged in is sent to login instead.
     */
    @OnClick(R.id.tv_car_tips_ok)
    void cancelOrder(){
        // showProgress inside cancelOrderCar hides the tips panel, so the confirmation disappears
        // before the listener starts the request.
        if (MainApplication.isLoginSuccess) {
            cancelOrderCar();
            listener.cancelOrder();
        } else {
            activityUtil.jumpBackTo(LoginActivity.class);
        }
    }

    @OnClick(R.id.tv_car_tips_cancel)
    void cancelCancelOrder(){
        // The listener hears the dismissal even when the user is logged out. The tips panel is
        // hidden only when logged in; otherwise login opens with the panel still shown.
        listener.cancel();
        if (MainApplication.isLoginSuccess) {
            rlOrderTips.setVisibility(View.GONE);
        } else {
            activityUtil.jumpBackTo(LoginActivity.class);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public interface DialogListener{
        void cancel();

        void cancelOrder();
    }

    public void orderCar(){
        showProgress();
        updateProgressTips("正在预约车辆");
    }
    public void cancelOrderCar(){
        showProgress();
        updateProgressTips("正在申请取消预约订单!");
    }

    /**
     * Shows progress and hides the other two panels, so only one of the three is visible. With
     * views unbound it changes nothing.
     */
    public void showProgress(){
        if (layoutProgressContent != null) {
            layoutProgressContent.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            rlOrderTips.setVisibility(View.GONE);
        }
    }

    public void updateProgressTips(final String tips){
        // The text is applied in a posted runnable and only while the progress panel is actually
        // on screen; isShown also requires every ancestor to be visible. An empty tip leaves the
        // old text in place.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(tips)){
                    return;
                }
                if (layoutProgressContent != null && layoutProgressContent.isShown()){
                    tvTipsProgress.setText(tips);
                }
            }
        });
    }

    public void dismissProgress(){
        // Only the progress panel is hidden. The loading and tips panels keep whatever state
        // showProgress or showCancelOrderCar left them in.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (layoutProgressContent != null) {
                    layoutProgressContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * startAcc, openDoor, closeDoor and stopAcc all show the same connecting tip.
     */
    public void startAcc(){
        showProgress();
        updateProgressTips("正在连接车辆中,请稍等...");
    }
    public void openDoor(){
        showProgress();
        updateProgressTips("正在连接车辆中,请稍等...");
    }
    public void closeDoor(){
        showProgress();
        updateProgressTips("正在连接车辆中,请稍等...");
    }

    public void stopAcc(){
        showProgress();
        updateProgressTips("正在连接车辆中,请稍等...");
    }

    public boolean isShowProgress() {
        // Reads the panel's own visibility rather than isShown, so it returns true even while an
        // ancestor hides the panel. It returns false when views are unbound.
        return layoutProgressContent != null && layoutProgressContent.getVisibility() == View.VISIBLE;
    }

    public void showNoLocation(){
        showProgress();
        updateProgressTips("没有定位权限,无法获取您的当前位置,请在手机应用管理中,设置允许获取您的定位权限!");
    }

    public void showCancelOrderCar(){
        if (layoutProgressContent == null) {
            return;
        }
        // The reverse of showProgress: the tips panel becomes the only visible panel, and its
        // buttons then lead to cancelOrder or cancelCancelOrder.
        layoutProgressContent.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlOrderTips.setVisibility(View.VISIBLE);
    }

}
