/*
 * Shows one park's details in a page: the park passed to the constructor is kept in the fragment
 * arguments, restored from them in onCreate, and written into the bound views when the view is
 * built. The name is always shown; the second text is filled only when the application has both a
 * longitude and a latitude.
 */
package com.fenveto.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.utils.InstanceUtils;

/**
 * 车位描述
 */

@SuppressLint("ValidFragment")
public class ParkDetailFragment extends BaseFragment{
    @Bind(R.id.rl_car_detail_top)
    RelativeLayout rlCarDetailTop;
    @Bind(R.id.park_list_carname)
    TextView parkListCarname;
    @Bind(R.id.tv_park_tips)
    TextView tvParkTips;
    @Bind(R.id.tv_park_instance)
    TextView tvParkInstance;
    /**
     * Set by the constructor, and read back from the arguments when the system re-creates the
     * fragment; read in init.
     */
    private ParkInfo parkInfo;

    public ParkDetailFragment() {
    }

    /**
     * Takes the park directly and keeps it in the fragment arguments too.
     */
    @SuppressLint("ValidFragment")
    public ParkDetailFragment(ParkInfo parkInfo){
        this.parkInfo=parkInfo;
        Bundle args = new Bundle();
        args.putSerializable("parkInfo", parkInfo);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than relying on the field gives a fragment that the
        // system re-creates through the empty constructor the same park.
        parkInfo = (ParkInfo) getArguments().getSerializable("parkInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_park_vp, container, false);
        view.setOnClickListener(null);
        ButterKnife.bind(this, view);
        // Must follow bind, because init writes into the bound fields.
        init();
        return view;
    }

    private void init(){
        parkListCarname.setText(parkInfo.getParkName());
        // TextUtils.isEmpty treats null and empty alike, so a missing longitude or latitude leaves
        // tvParkInstance with its layout text.
        if(!TextUtils.isEmpty(application.longitude)&&!TextUtils.isEmpty(application.latitude)){
            tvParkInstance.setText(InstanceUtils.instanceEng(parkInfo.getLongitude(),parkInfo.getLatitude(),
                    application.longitude,application.latitude));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
