/*
 * Shows one car as a card: brand, plate, time and distance prices, mileage, and a value from
 * InstanceUtils.instanceEng computed from the car's and the application's coordinates. The data
 * comes from a CarItemInfo passed to the constructor. onCreateView inflates item_car_vp, binds the
 * views and then calls init with the stored item. A tap on the root layout reaches up(), which
 * passes it to the ClickListener given with the item, and onDestroyView unbinds the views.
 */
package com.fenveto.fragment.main.bottom;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import com.fenveto.R;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.TVUtils;

@SuppressLint("ValidFragment")
public class CarDetailFragment extends BaseFragment {
    @Bind(R.id.iv_car_list_car)
    ImageView ivCarListCar;
    @Bind(R.id.car_list_carname)
    TextView carListCarname;
    @Bind(R.id.tv_list_car_lpn)
    TextView tvListCarLpn;
    @Bind(R.id.tv_em)
    TextView tvEm;
    @Bind(R.id.carlist_cost4time)
    TextView carlistCost4time;
    @Bind(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.carlist_cost4km)
    TextView carlistCost4km;
    @Bind(R.id.tv_km_unit)
    TextView tvKmUnit;
    @Bind(R.id.carlist_instance)
    TextView carlistInstance;
    @Bind(R.id.iv_park_logo)
    ImageView ivParkLogo;
    @Bind(R.id.rl_main_vp_all)
    RelativeLayout rlMainVpAll;
    private int position;
    private CarItemInfo carItemInfo;
    private ClickListener listener;
    private MainPresenter presenter;

    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
    }

    /**
     * The framework recreates the fragment through this constructor; an instance built this way
     * has no item or listener, so init leaves the card as inflated and up() ignores taps.
     */
    public CarDetailFragment() {
    }

    public interface ClickListener {
        void upClick();
    }
    /**
     * The item and listener are kept in fields rather than in arguments, which the ValidFragment
     * lint check warns about for non-default constructors, hence the suppression; onCreateView and
     * up() read them later.
     */
    @SuppressLint("ValidFragment")
    public CarDetailFragment(CarItemInfo carItemInfo, ClickListener listener) {
        this.carItemInfo = carItemInfo;
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_car_vp, container, false);
        //防止点击穿透
        v.setOnClickListener(null);
        // The view fields are null until this bind runs, so the card is filled only after it.
        ButterKnife.bind(this, v);
        init(carItemInfo);
        return v;
    }

    /**
     * Bound to rl_main_vp_all; the null check lets a fragment made with the empty constructor
     * ignore taps.
     */
    @OnClick(R.id.rl_main_vp_all)
    void up() {
        if (listener != null) {
            listener.upClick();
        }
    }

    /**
     * Being public, this can be called again with another item, but it writes to the bound views,
     * so it may only run between ButterKnife.bind and unbind; a null item leaves every view
     * untouched.
     */
    public void init(CarItemInfo carItemInfo) {
        if (carItemInfo != null) {
            carListCarname.setText(carItemInfo.getCarBrand());
            tvListCarLpn.setText(carItemInfo.getLpn());
            String cost4Time = TVUtils.toYuanStringInt(carItemInfo.getCost4time());
            String timeUnit = carItemInfo.getTimeUnit();
            // A time unit of "60" minutes is labelled per hour; any other value is put into the
            // label as minutes, e.g. "30" gives 元/30分钟, while the price text is the same in both
            // branches.
            if ("60".equals(timeUnit)) {
                tvTimeUnit.setText("元/小时");
                carlistCost4time.setText(cost4Time);
            } else {
                tvTimeUnit.setText("元/" + timeUnit + "分钟");
                carlistCost4time.setText(cost4Time);
            }

            tvKmUnit.setText("元/公里");
            carlistCost4km.setText(TVUtils.toYuanStringInt(carItemInfo.getCost4km()));

            // The value is filled only when the application holds both coordinates as non-empty
            // strings; otherwise carlistInstance keeps its layout text.
            if (!TextUtils.isEmpty(application.longitude) && !TextUtils.isEmpty(application.latitude)) {
                carlistInstance.setText(InstanceUtils.instanceEng(carItemInfo.getLongitude(), carItemInfo.getLatitude(),
                        application.longitude, application.latitude));
            }
            // A null mileage leaves tvEm as it was; otherwise a value such as "12" is shown as
            // 12km.
            String em = carItemInfo.getMileage();
            if (em != null) {
                tvEm.setText(em + "km");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Once unbound, the view fields are null, so init must not run again until onCreateView
        // binds a new view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
