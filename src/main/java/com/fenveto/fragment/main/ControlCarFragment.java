/*
 * Car control panel. Three image buttons send start/stop, open-door and close-door requests
 * through a ControlCarListener and the MainPresenter. A phone shake during an active order either
 * asks the presenter to find the car or shows how far away it is. Results come back through
 * onControlCarSuccess, which swaps icons and stores OPENACC and OPENDOOR in shared preferences so
 * init can restore them the next time the view is created. Call setListener and setPresneter
 * before the user can tap or shake, because the handlers call both. A 5 s countdown held in
 * millisTime throttles findCar across repeated shakes.
 */
package com.fenveto.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.event.LocationEvent;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.interfaces.ShakeListener;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The lint suppression covers the extra constructor that takes a Context; the no-argument one is
 * what the system uses when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class ControlCarFragment extends BaseFragment implements MainPresenter.ControlCarView {

    @Bind(R.id.iv_car_detail_open)
    ImageView ivCarDetailOpen;
    @Bind(R.id.iv_car_detail_start)
    ImageView ivCarDetailStart;
    @Bind(R.id.iv_car_detail_close)
    ImageView ivCarDetailClose;
    @Bind(R.id.ll_control_car_yaoyiyao)
    LinearLayout llControlCarYaoyiyao;
    private ShakeListener mShakeListener;
    private Vibrator mVibrator;
    /**
     * Created anew by each init call; its ticks write millisTime.
     */
    private MyCount myCountTime;
    /**
     * Set by onVisible and cleared by onInvisible. It is one of the two flags that let a shake
     * act.
     */
    public boolean isYaoyiYao = false;
    /**
     * Set by orderCarSuc, and lets shakes act even while isYaoyiYao is false.
     */
    public boolean isFirstOrder = false;

    public ControlCarFragment() {
    }

    /**
     * Stores the context, plus the application object that init and the success callbacks use for
     * preferences, user info and car info.
     */
    public ControlCarFragment(Context mContext) {
        this.mContext = mContext;
        application = (MainApplication) mContext.getApplicationContext();
    }

    private MainPresenter presenter;

    /**
     * Also registers this fragment as the presenter's ControlCarView, which is how
     * onControlCarSuccess gets called. A null presenter is stored without registering.
     */
    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
        if (presneter != null) {
            presneter.setControlCarView(this);
        }
    }

    /**
     * Host-side hooks. The three button methods call openDoor, closeDoor, startAcc or stopAcc
     * before the matching presenter request. A shake calls onRefresh while no countdown is
     * running.
     */
    public interface ControlCarListener {
        void openDoor();

        void openDoorSuc();

        void closeDoor();

        void startAcc();

        void stopAcc();

        void onRefresh();
    }

    private ControlCarListener listener;

    public void setListener(ControlCarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_car, container, false);
        // Setting a listener, even a null one, makes the root clickable, so taps on empty parts of
        // the panel are consumed here instead of reaching views behind it.
        view.setOnClickListener(null);

        // Binding must come first, because init sets images on the bound buttons.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isYaoyiYao = false;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        isYaoyiYao = true;
    }

    /**
     * Restores the start and door icons from the stored OPENACC and OPENDOOR flags. It then
     * creates the vibrator, the 5 s countdown with 1 s ticks, and, once, the shake listener.
     */
    public void init() {
        boolean isOpen = SharedPreferencesUtils.getBoolean(application, "OPENACC");
        if (isOpen) {
            ivCarDetailStart.setImageResource(R.drawable.book_icon_stop);
        } else {
            ivCarDetailStart.setImageResource(R.drawable.book_icon_start);
        }
        boolean isOpenDoor = SharedPreferencesUtils.getBoolean(application, "OPENDOOR");
        if (isOpenDoor) {
            ivCarDetailOpen.setImageResource(R.drawable.book_icon_open_on);
            ivCarDetailClose.setImageResource(R.drawable.book_icon_close);
        } else {
            ivCarDetailOpen.setImageResource(R.drawable.book_icon_open);
            ivCarDetailClose.setImageResource(R.drawable.book_icon_close_on);
        }

        // init can run again with each new view. The countdown is replaced, but the shake listener
        // is kept and only gets a new callback.
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        myCountTime = new MyCount(5000, 1000);
        if (mShakeListener == null)
            mShakeListener = new ShakeListener(mContext);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                // A shake does anything only for a logged-in user whose status is "ordered", and
                // only while the panel is visible or an order was just placed.
                if (MainApplication.isLoginSuccess && application.getUserInfo() != null && !TextUtils.isEmpty(application.getUserInfo().getStatus()) && application.getUserInfo().getStatus().equals("ordered")) {
                    if (isYaoyiYao || isFirstOrder) {
                        startVibrato();
                        // The bounce animation is posted through uiHandler rather than started
                        // directly inside the shake callback.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startAnim();
                            }
                        });
                        // millisTime below 1000 means no countdown is in progress: it starts at 0
                        // and onFinish resets it. In that case the host refreshes and a
                        // LocationEvent is posted on EventBus before the distance check.
                        if (millisTime < 1000) {
                            if (listener != null)
                                listener.onRefresh();
                            EventBus.getDefault().post(new LocationEvent());
                        }
                        // Distance between the car's stored position and the user's last known
                        // position, both read from the application object.
                        double instance = InstanceUtils.instanceStr(application.getCarInfo().getLongitude(), application.getCarInfo().getLatitude(), application.longitude, application.latitude);
                        // Example: a shake at distance 30 with no countdown calls findCar and
                        // starts the 5 s timer. Another shake 2 s later sees millisTime near 3000
                        // and only shows the distance toast. Once onFinish sets millisTime back to
                        // 0, findCar can run again. Beyond 50, the toast is shown on every shake.
                        if (instance <= 50) {
                            if (millisTime < 1000) {
                                presenter.findCar();
                                if (myCountTime != null) {
                                    myCountTime.start();
                                }
                            } else {
                                showToast(mContext, "车辆" + application.getCarInfo().getLpn() + "离您还有" + InstanceUtils.instanceEng(application.getCarInfo().getLongitude(), application.getCarInfo().getLatitude(), application.longitude, application.latitude));
                            }
                        } else {
                            showToast(mContext, "车辆" + application.getCarInfo().getLpn() + "离您还有" + InstanceUtils.instanceEng(application.getCarInfo().getLongitude(), application.getCarInfo().getLatitude(), application.longitude, application.latitude));
                        }
                    }
                }
            }
        });
    }

    /**
     * Bounces the shake hint. The first translation lifts it by half its own height over 500 ms,
     * and the second, delayed by 500 ms, moves it by half its height the other way. It is skipped
     * when the view has been unbound.
     */
    public void startAnim() {
        AnimationSet animup = new AnimationSet(true);
        TranslateAnimation mytranslateanimup0 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
        mytranslateanimup0.setDuration(500);
        TranslateAnimation mytranslateanimup1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        mytranslateanimup1.setDuration(500);
        mytranslateanimup1.setStartOffset(500);
        animup.addAnimation(mytranslateanimup0);
        animup.addAnimation(mytranslateanimup1);
        if (llControlCarYaoyiyao != null)
            llControlCarYaoyiyao.startAnimation(animup);
    }

    public void startVibrato() {
        if (mVibrator != null) {
            // The pattern alternates wait and vibrate times: 500 ms pause, 200 ms buzz, 500 ms
            // pause, 200 ms buzz. The -1 plays it once without repeating.
            mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
        }
    }

    /**
     * Toggles the engine based on the stored OPENACC flag. The icon itself changes only when
     * onControlCarSuccess reports tag 7 or 4. Nothing is sent while no listener is set, and a
     * logged-out user is sent back to LoginActivity.
     */
    @OnClick(R.id.iv_car_detail_start)
        //start
    void startCar() {
        if (MainApplication.isLoginSuccess) {
            boolean isOpen = SharedPreferencesUtils.getBoolean(application, "OPENACC");
            if (!isOpen) {
                if (listener != null) {
                    listener.startAcc();
                    presenter.openACC();
                }
            } else {
                if (listener != null) {
                    listener.stopAcc();
                    presenter.shutDownCar();
                }
            }
        } else {
            activityUtil.jumpBackTo(LoginActivity.class);
        }
    }

    /**
     * Sends the open-door request; the icons change only on the success callback. The listener and
     * login rules are the same as in startCar.
     */
    @OnClick(R.id.iv_car_detail_open)
        //open_door
    void openDoor() {
        if (MainApplication.isLoginSuccess) {
            if (listener != null) {
                listener.openDoor();
                presenter.openDoor();
            }
        } else {
            activityUtil.jumpBackTo(LoginActivity.class);
        }
    }

    /**
     * Mirror of openDoor for closing the doors; its success arrives as tag 2.
     */
    @OnClick(R.id.iv_car_detail_close)
        //close_door
    void closeDoor() {
        if (MainApplication.isLoginSuccess) {
            if (listener != null) {
                listener.closeDoor();
                presenter.closeDoor();
            }
        } else {
            activityUtil.jumpBackTo(LoginActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the icon methods must not run between here and the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shake listener outlives the views and is stopped only when the fragment itself is
        // destroyed.
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }

    /**
     * Bluetooth successes arrive off the UI thread; tags as MainPresenter sends them: 1 open door,
     * 2 close door, 4 shut down, 7 start.
     */
    @Override
    public void onControlCarSuccess(final int tag) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Tags other than 1, 2, 4 and 7 are ignored.
                switch (tag) {
                    case 1:
                        // The host switches the order page too, then calls openDoorSuc here.
                        listener.openDoorSuc();
                        break;
                    case 2:
                        closeDoorSuc();
                        break;
                    case 4:
                        shutDownCarSuc();
                        break;
                    case 7:
                        openAccSuc();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The icon callbacks below change the images and store the OPENACC and OPENDOOR flags that
     * init reads again whenever the view is recreated.
     */
    public void openAccSuc() {
        SharedPreferencesUtils.putBoolean(application, "OPENACC", true);
        ivCarDetailStart.setImageResource(R.drawable.book_icon_stop);
    }

    public void shutDownCarSuc() {
        SharedPreferencesUtils.putBoolean(application, "OPENACC", false);
        ivCarDetailStart.setImageResource(R.drawable.book_icon_start);
    }

    public void openDoorSuc() {
        SharedPreferencesUtils.putBoolean(application, "OPENDOOR", true);
        ivCarDetailOpen.setImageResource(R.drawable.book_icon_open_on);
        ivCarDetailClose.setImageResource(R.drawable.book_icon_close);
    }

    public void closeDoorSuc() {
        SharedPreferencesUtils.putBoolean(application, "OPENDOOR", false);
        ivCarDetailOpen.setImageResource(R.drawable.book_icon_open);
        ivCarDetailClose.setImageResource(R.drawable.book_icon_close_on);
    }

    /**
     * Resets the start icon without touching OPENACC, and sets isFirstOrder so shakes act even
     * while isYaoyiYao is false.
     */
    public void orderCarSuc() {
        ivCarDetailStart.setImageResource(R.drawable.book_icon_start);
        isFirstOrder = true;
    }

    /**
     * Countdown that writes the enclosing fragment's millisTime. onTick stores the milliseconds
     * left, and onFinish sets the value back to 0, which lets the next shake call findCar again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            myCountTime.cancel();
            millisTime = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisTime = millisUntilFinished;
        }
    }

    /**
     * Milliseconds left on the findCar countdown; 0 while idle.
     */
    private long millisTime = 0;
}
