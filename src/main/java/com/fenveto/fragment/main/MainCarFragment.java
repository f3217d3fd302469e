/*
 * Hosts a two-page pager, with an OrderCarFragment on page 0 and a ControlCarFragment on page 1,
 * both taken from CarControlOrderPagerAdapter. It relays the children's button events up to a
 * MainCarOrderControlListener supplied by the caller. Success callbacks from the caller
 * (orderCarSuc, cancelSuc, openDoorSuc and the rest) flow the other way, down into the matching
 * child. initPoint decides from the login flag and the user's status which page shows and whether
 * the indicator is visible, and it reruns after each order, cancel or data reload. setListener has
 * to be called before any child event fires, because most relays call the listener without a null
 * check.
 */
package com.fenveto.fragment.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.adapter.main.CarControlOrderPagerAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.view.IndexViewPager;

public class MainCarFragment extends BaseFragment implements ViewPager.OnPageChangeListener{

    @Bind(R.id.vp_car_order_control)
    IndexViewPager vpCarOrderControl;

    @Bind(R.id.ll_shoppic_point)
    RelativeLayout llShoppicPoint;
    @Bind(R.id.rl_order_top_1)
    RelativeLayout rlOrderTop1;
    @Bind(R.id.rl_order_top_2)
    RelativeLayout rlOrderTop2;

    /**
     * Set to 1 or 0 by setPoint and to the selected page index by onPageSelected.
     */
    private int previouspointposition = 0; // 底部小圆点上次位置
    private MainPresenter presenter;
    private CarControlOrderPagerAdapter adapter;
    private OrderCarFragment orderCarFragment;
    private ControlCarFragment controlCarFragment;
    private MainCarOrderControlListener listener;

    public MainCarOrderControlListener getListener() {
        return listener;
    }

    public void setListener(MainCarOrderControlListener listener) {
        this.listener = listener;
    }

    /**
     * Works before or after the view exists: initPresenter forwards the presenter only to children
     * that init has already created, and init passes along whatever presenter is stored at that
     * time.
     */
    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
        initPresenter();
    }

    private void initPresenter(){
        if (orderCarFragment != null){
            orderCarFragment.setPresneter(presenter);
        }
        if (controlCarFragment != null){
            controlCarFragment.setPresneter(presenter);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail,container, false);
        // Passing null still makes the root clickable, so taps on empty areas are consumed here
        // rather than reaching views beneath the fragment.
        view.setOnClickListener(null);
        // Binding must come before init, which uses vpCarOrderControl and llShoppicPoint.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    private void init(){
        // The adapter is created once per fragment instance and kept when the view is recreated.
        if (adapter == null) {
            adapter = new CarControlOrderPagerAdapter(getChildFragmentManager(),mContext);
        }
        // Index 0 is cast to the order page and index 1 to the control page; the casts fail if the
        // adapter returns other types at these positions.
        orderCarFragment = (OrderCarFragment)adapter.getItem(0);
        controlCarFragment = (ControlCarFragment)adapter.getItem(1);

        orderCarFragment.setPresneter(presenter);
        orderCarFragment.onCreateView(LayoutInflater.from(mContext), null, null);
        orderCarFragment.setListener(new OrderCarFragment.OrderCarListener() {
            @Override
            public void order(boolean isEnterP) {
                listener.orderCar(isEnterP);
            }

            @Override
            public void cancelOrder() {
                listener.cancelCarOrder();
            }

            @Override
            public void checkComments() {
                listener.checkComments(1);
            }
        });


        controlCarFragment.setPresneter(presenter);
        controlCarFragment.onCreateView(LayoutInflater.from(mContext), null, null);
        controlCarFragment.setListener(new ControlCarFragment.ControlCarListener() {
            @Override
            public void startAcc() {
                listener.startCarAcc();
            }

            @Override
            public void openDoor() {
                listener.openCarDoor();
            }

            @Override
            public void openDoorSuc() {
                MainCarFragment.this.openDoorSuc();
            }

            @Override
            public void closeDoor() {
                listener.closeCarDoor();
            }

            @Override
            public void stopAcc() {
                listener.stopCarAcc();
            }

            @Override
            public void onRefresh() {
                // A refresh from the control page also reloads the order page's car data before
                // the listener is told.
                orderCarFragment.setMainCarData();
                if (listener != null){
                    listener.onYaoRefresh();
                }
            }
        });
        // The page listener is attached before initPoint, so when setCurrentItem there changes the
        // page, onPageSelected runs and updates the top bars and children.
        vpCarOrderControl.setAdapter(adapter);
        vpCarOrderControl.addOnPageChangeListener(this);
        initPoint();
    }

    private void initPoint(){
        // Worked case: a logged-in user with a non-empty status for which UserState.isNeetRevival
        // returns true gets page 1, setScanScroll(true) and a visible indicator. Any other case,
        // including a logged-out user or an empty status, gets page 0, setScanScroll(false) and a
        // hidden indicator.
        if (MainApplication.isLoginSuccess && !TextUtils.isEmpty(application.getUserInfo().getStatus()) &&
                UserState.isNeetRevival(application.getUserInfo().getStatus())){
            // When the view is unbound the pager changes are skipped, but setPoint still runs and
            // guards its own view.
            if (vpCarOrderControl != null){
                vpCarOrderControl.setScanScroll(true);
                vpCarOrderControl.setCurrentItem(1);
                adapter.notifyDataSetChanged();

            }
            setPoint(true);
        } else {
            if (vpCarOrderControl != null){
                vpCarOrderControl.setCurrentItem(0);
                vpCarOrderControl.setScanScroll(false);
                adapter.notifyDataSetChanged();
            }
            setPoint(false);
        }
    }

    /**
     * Does nothing while views are unbound, and previouspointposition then stays unchanged.
     */
    private void setPoint(boolean isShow){
        if (llShoppicPoint != null){
            llShoppicPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
            previouspointposition = isShow ? 1 : 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // llShoppicPoint serves as the check that views are bound. Page 0 shows rlOrderTop1 and
        // any other page shows rlOrderTop2.
        if (llShoppicPoint != null){
            if (position == 0){
                rlOrderTop1.setVisibility(View.VISIBLE);
                rlOrderTop2.setVisibility(View.GONE);
            } else {
                rlOrderTop1.setVisibility(View.GONE);
                rlOrderTop2.setVisibility(View.VISIBLE);
            }
            previouspointposition = position;
        }
        // Selecting page 0 refreshes the order page from the current status and clears the control
        // page's isFirstOrder flag. Selecting page 1 reruns the control page's init.
        if (position == 0){
            if (orderCarFragment != null){
                orderCarFragment.changePageByStatus();
                controlCarFragment.isFirstOrder = false ;
            }
        } else {
            if (controlCarFragment != null){
                controlCarFragment.init();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * After a successful order the pager is re-evaluated first, the stored "OPENACC" and
     * "OPENDOOR" flags are reset to false, and then both children are told.
     */
    public void orderCarSuc(){
        initPoint();
        SharedPreferencesUtils.putBoolean(application, "OPENACC",false);
        SharedPreferencesUtils.putBoolean(application,"OPENDOOR",false);
        orderCarFragment.orderCarSuc();
        controlCarFragment.orderCarSuc();
    }
    public void cancelSuc(){
        initPoint();
        orderCarFragment.cancelOrderCarSuc();
    }
    /**
     * Also reached from the control page's openDoorSuc callback, so both children learn of an
     * opened door whichever side reports it.
     */
    public void openDoorSuc(){
        orderCarFragment.openDoorSuc();
        controlCarFragment.openDoorSuc();
    }
    public void setCarData(){
        initPoint();
        orderCarFragment.setMainCarData();
    }
    public void openAccSuc(){
        controlCarFragment.openAccSuc();
    }

    public void shutDownCarSuc(){
        controlCarFragment.shutDownCarSuc();
    }

    public void closeDoorSuc(){
        controlCarFragment.closeDoorSuc();
    }

    /**
     * Implemented by the host screen. From this class, checkComments is always called with 1.
     */
    public interface MainCarOrderControlListener{
        void orderCar(boolean isEnterP);
        void cancelCarOrder();
        void openCarDoor();
        void closeCarDoor();
        void startCarAcc();
        void stopCarAcc();
        void checkComments(int position);
        void onYaoRefresh();
    }
}
