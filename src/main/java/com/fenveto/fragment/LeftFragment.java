/*
 * Drives the left-side menu: it inflates the menu layout, lets ButterKnife bind the views and the
 * annotated click handlers, and routes each tap to another screen through activityUtil.jumpTo.
 * Most entries first check the shared MainApplication.isLoginSuccess flag and send a logged-out
 * user to LoginActivity, and some also require network access. The charge entry goes through a
 * ChargingPresenter created in onCreate and given its result callback in onCreateView, so the
 * presenter must exist before the view is built. Each onResume refreshes the header and the
 * enterprise entry from the application's current user.
 */
package com.fenveto.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.fenveto.R;
import com.fenveto.activity.charge.ChargeIngActivity;
import com.fenveto.activity.common.CouponActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.enterprise.EnterPriceMainActivity;
import com.fenveto.activity.leftMenu.ChargeHistoryActivity;
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.activity.leftMenu.MessageActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.activity.leftMenu.OrderCarHistoryActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.app.UserRole;
import com.fenveto.callback.bean.data.ChargingsOrder;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.presenter.common.ChargingPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;

/**
 * 左侧
 */
public class LeftFragment extends BaseFragment {

    /**
     * Declared as BasePresenter but only ever assigned a ChargingPresenter, which the casts below
     * rely on.
     */
    private BasePresenter presenter;
    /**
     * Request code sent with the camera permission request in gotoCharge.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_PERMISSIONS_REQUEST_CLEAR_APP_CACHE = 1;
    @Bind(R.id.iv_myhead_logo)
    ImageView ivMyheadLogo;
    @Bind(R.id.tv_info_name)
    TextView tvInfoName;
    @Bind(R.id.tv_my_menu_to)
    TextView tvMyMenuTo;
    @Bind(R.id.rl_item_info)
    RelativeLayout rlItemInfo;
    @Bind(R.id.iv_rl_left_charge)
    ImageView ivRlLeftCharge;
    @Bind(R.id.tv_rl_left_charge)
    TextView tvRlLeftCharge;
    @Bind(R.id.rl_left_charge)
    RelativeLayout rlLeftCharge;
    @Bind(R.id.iv_my_wallet_logo)
    ImageView ivMyWalletLogo;
    @Bind(R.id.rl_server_mycountmoney)
    RelativeLayout rlServerMycountmoney;
    @Bind(R.id.iv_car_orderid_logo)
    ImageView ivCarOrderidLogo;
    @Bind(R.id.rl_menu_charge)
    RelativeLayout rlMenuCharge;
    @Bind(R.id.iv_mine_settings_logo)
    ImageView ivMineSettingsLogo;
    @Bind(R.id.item_mine_settings)
    RelativeLayout itemMineSettings;
    @Bind(R.id.iv_rl_left_main)
    ImageView ivRlLeftMain;
    @Bind(R.id.tv_rl_left_main)
    TextView tvRlLeftMain;
    @Bind(R.id.rl_left_main)
    RelativeLayout rlLeftMain;
    @Bind(R.id.iv_car_msg_logo)
    ImageView ivCarMsgLogo;
    @Bind(R.id.rl_menu_msg)
    RelativeLayout rlMenuMsg;
    private View tvMenuEnterprise;

    /**
     * Static, so one listener is shared by every instance; it must be set elsewhere before the
     * main row is tapped, because gotoMain calls it directly.
     */
    public static MainListener listener;

    public interface MainListener {
        void toMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onCreateView, which can run again when the view is
        // re-created, only attaches the result callback to it.
        presenter = new ChargingPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine, container, false);
        // Passing null still makes the root clickable, so taps on empty parts of the menu are
        // consumed instead of reaching views behind it.
        view.setOnClickListener(null);
        // Must run before any bound field is used: it fills the @Bind fields and wires the
        // @OnClick methods below.
        ButterKnife.bind(this, view);
        // The coupon entry is not a bound field, so it is found and wired here, and it opens
        // without a login check.
        view.findViewById(R.id.tv_menu_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityUtil.jumpTo(CouponActivity.class);
            }
        });
        // Kept in a field because init shows or hides it on every resume.
        tvMenuEnterprise = view.findViewById(R.id.tv_menu_enterprise);
        tvMenuEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityUtil.jumpTo(EnterPriceMainActivity.class);
            }
        });
        // 用车订单: the car order history needs a login.
        view.findViewById(R.id.tv_menu_car_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityUtil.jumpTo(MainApplication.isLoginSuccess ? OrderCarHistoryActivity.class : LoginActivity.class);
            }
        });

        //查询当前订单的结果回调
        ((ChargingPresenter) presenter).init(new ChargingPresenter.CouponView() {
            @Override
            public void onSelectChargingSuc(ChargingsOrder data) {
                // A null order sends the user to QrScanActivity; otherwise the order goes to
                // ChargeIngActivity in the bundle under the key ChargingsOrder.
                if(data==null){
                    activityUtil.jumpTo(QrScanActivity.class);
                }else{
                    // Any exception while filling the bundle or starting the activity is only
                    // logged, and the user stays on the menu.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ChargingsOrder", data);
                        activityUtil.jumpTo(ChargeIngActivity.class, bundle);
                    } catch (Exception e) {
                        MLog.e(e.toString());
                    }
                }
            }

            @Override
            public void onSelectChargingFail(String msg) {
                // A failed query shows the presenter's message through showBuider and opens no
                // screen.
                showBuider(msg);
            }

        },application);

        return view;
    }

    //跳转至首页
    @OnClick(R.id.rl_left_main)
    void gotoMain(){
        // Only delegates to the static listener; the fragment does not switch screens itself.
        listener.toMain();
    }
    //查看个人详情
    @OnClick(R.id.rl_item_info)
    void gotoPersonInfo(){
        // Login is checked before network, so a logged-out user goes to LoginActivity even when
        // offline, while a logged-in offline user only gets the toast.
        if (MainApplication.isLoginSuccess) {
            if (!application.isNetworkAvailable()) {
                ToastUtils.show(mContext, "对不起，网络异常，请连接网络后再试");
            } else {
                activityUtil.jumpTo(MemberInfoActivity.class);
            }
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }
    //去充电：无进行中的订单时先扫描二维码
    @OnClick(R.id.rl_left_charge)
    void gotoCharge(){
        if (MainApplication.isLoginSuccess) {
            if (!application.isNetworkAvailable()) {
                ToastUtils.show(mContext, "对不起，网络异常，请连接网络后再试");
                return;
            }
            // Reached only with login and network; with the camera permission already granted the
            // presenter is asked for the current order, and its answer arrives in
            // onSelectChargingSuc or onSelectChargingFail set up in onCreateView.
            int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // Without the permission only the system request is shown, with request code 1,
                // and the order query does not run on this tap.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ((ChargingPresenter) presenter).getSelectCharging();
            }
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }
    @OnClick(R.id.rl_menu_msg)
    void message(){
        // Messages and settings open without any login or network check.
        activityUtil.jumpTo(MessageActivity.class);
    }
    @OnClick(R.id.rl_server_mycountmoney)
    void gotoWallet(){
        // Same login-then-network order as gotoPersonInfo.
        if (MainApplication.isLoginSuccess) {
            if (!application.isNetworkAvailable()) {
                ToastUtils.show(mContext, "对不起，网络异常，请连接网络后再试");
                return;
            }
            activityUtil.jumpTo(MyWalletActivity.class);
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }
    //充电记录
    @OnClick(R.id.rl_menu_charge)
    void chongdian() {
        // Charge history needs a login but has no network check here.
        if (MainApplication.isLoginSuccess) {
            activityUtil.jumpTo(ChargeHistoryActivity.class);
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }
    @OnClick(R.id.item_mine_settings)
    void settings(){
        activityUtil.jumpTo(SettingActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the fragment can outlive its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen, such as LoginActivity,
        // refreshes the header without rebuilding the view.
        init();
    }

    private void init() {
        // The enterprise account is offered to members of an enterprise: every role but general.
        tvMenuEnterprise.setVisibility(MainApplication.isLoginSuccess
                && UserRole.canOrderCarWithoutMoney(application.getUserInfo().getMemberLevel()) ? View.VISIBLE : View.GONE);
        // Logged in: the label reads 个人信息 (personal information) and the name line shows the
        // member's name, or the phone when the stored name is the same string as the phone.
        if (MainApplication.isLoginSuccess) {
            tvMyMenuTo.setText("个人信息");
            if (!application.getUserInfo().getName().equals(application.getUserInfo().getPhone())) {
                tvInfoName.setText(application.getUserInfo().getName());
            } else {
                tvInfoName.setText("" + application.getUserInfo().getPhone());
            }
            // TextUtils.isEmpty covers both null and empty, so either case falls back to the
            // default head image instead of a Picasso load.
            if (!TextUtils.isEmpty(application.getUserInfo().getHeadPhotoUrl())) {
                Picasso.with(mContext).load(application.getUserInfo().getHeadPhotoUrl()).into(ivMyheadLogo);
            } else {
                ivMyheadLogo.setImageResource(R.mipmap.my_head_logo);
            }
        } else {
            // Logged out: the label is cleared, the name line asks the user to log in and the
            // avatar shows the default image.
            tvMyMenuTo.setText("");
            tvInfoName.setText("请登录");
            ivMyheadLogo.setImageResource(R.mipmap.my_head_logo);
        }

    }



}
