/*
 * Shows an AMap 2D map with charging-station markers, a car marker, a location marker and a
 * screen-centre marker, and passes map gestures back to the host through two listener interfaces.
 * The host hands in stations with setChargeMarks and cars with setCarMarks. The car's address is
 * looked up asynchronously and onRegeocodeSearched then draws the car marker through ViewShowUtil.
 * A marker tap centres the camera, opens the station info window and passes the station to the
 * MarkerDataListener. When a camera move ends, the new centre is stored on the application and
 * sent to the MarkerRefreshListener, unless the static mapChangeState flag marks the move as
 * caused by the code itself.
 */
package com.fenveto.fragment.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.event.LocationPointEvent;
import com.fenveto.event.MoveEvent;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.interfaces.MarkerDataListener;
import com.fenveto.interfaces.MarkerRefreshListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.ViewShowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapViewFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener {

    /**
     * Map-supplied sink for location fixes; it is non-null only between activate and deactivate,
     * and onLocationChanged forwards fixes only while it is set.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so a null value means no
     * location request is running.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LatLng mLatLng_user;
    /**
     * Receives the station of a tapped marker in onMarkerClick.
     */
    private MarkerDataListener listener;//回调接口
    /**
     * Receives the camera target after a user-driven camera move in onCameraChangeFinish.
     */
    private MarkerRefreshListener refreshListener;
    /**
     * Station markers keyed by station id. setChargeMarks uses it to replace a station's old
     * marker and setSinglePile uses it to find a marker to focus.
     */
    private Map<String, Marker> markers;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.tv_map_title_time)
    TextView tvMapTitleTime;
    public BasePresenter presenter;

    @Bind(R.id.mapView_all)
    RelativeLayout mapViewAll;
    @Bind(R.id.iv_Location)
    ImageView ivLocation;

    public AMap aMap;
    public List<CarItemInfo> cars;
    /**
     * Replaced in setChargeMarks by the markers currently on screen, then scanned to drop stale
     * ones.
     */
    private List<Marker> saveMarkerList = new ArrayList<>();
    /**
     * The single location marker, removed and re-added on each setChargeMarks call.
     */
    private Marker centerMarker;
    /**
     * The single screen-centre marker, also re-created on each setChargeMarks call.
     */
    private Marker pointsMarker;
    /**
     * Address of the car shown in the car marker's snippet; reset to empty at the start of each
     * geocode callback.
     */
    private String  addressName = "";

    /***
     * 设置回调接口
     *
     * @param listener
     */
    public void callback(MarkerDataListener listener) {
        this.listener = listener;
    }

    public void Refresh(MarkerRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it exists before any base-class
        // setup runs.
        presenter = new MainPresenter();
        super.onCreate(savedInstanceState);
        // ButterKnife binds mapView only in onCreateView, so this guard skips the call until the
        // view exists; onCreateView repeats mapView.onCreate after binding.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        // Created here, before any setChargeMarks or setSinglePile call can read it.
        markers = new HashMap<>();
        // Registered for MoveEvent; onDestroy unregisters it, so the fragment receives events for
        // its whole lifetime, not only while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_view, container, false);
        // On Android, setting a click listener makes the root clickable even when the listener is
        // null, so taps on empty areas are consumed here and do not reach views underneath.
        view.setOnClickListener(null);
        ButterKnife.bind(this, view);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        initMap();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /***
     * 初始化地图
     */
    private void initMap() {
        // The listeners are attached only the first time the map is obtained. setMyMarker runs on
        // every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomPosition(1);
            // With the fragment as LocationSource, the map drives activate and deactivate, and
            // fixes flow back through mListener.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnCameraChangeListener(this);
        }
        setMyMarker();
    }

    void search(LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Reverse geocodes the point with a 200 search radius. The result arrives later in
        // onRegeocodeSearched, which this fragment also handles.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /***
     * 车辆marker: the booked car while an order is open, else the first free car with the count of
     * free cars; search() finds the address for its snippet, then onRegeocodeSearched draws it.
     */
    public void setCarMarks(List<CarItemInfo> cars) {
        this.cars = cars;
        // carNum and car are cached in fields because onRegeocodeSearched needs them when the
        // asynchronous result arrives. For example, a list of three cars gives carNum 3 and car =
        // the first item; null or empty gives 0 and null.
        carNum = cars == null ? 0 : cars.size();
        car = carNum > 0 ? cars.get(0) : null;
        carOrder = application.getCarInfo();
        if (MainApplication.isLoginSuccess && UserState.isNeetRevival(application.getUserInfo().getStatus()) && carOrder != null) {
            search(new LatLonPoint(Double.valueOf(carOrder.getLatitude()), Double.valueOf(carOrder.getLongitude())));
        } else if (car != null) {
            search(new LatLonPoint(Double.valueOf(car.getLatitude()), Double.valueOf(car.getLongitude())));
        } else {
            // With no coordinates to look up, the callback is run directly with code 0. That is
            // not the success code, so the address stays empty and the marker is drawn from car,
            // which is null here.
            onRegeocodeSearched(null, 0);
        }
    }

    @Subscribe
    public void onMainEvent(MoveEvent moveEvent) {
        // Announces the location request first, then recentres the camera on the stored user
        // position.
        EventBus.getDefault().post(new LocationPointEvent());
        setMyLocation();
    }

    /***
     * 设置中心点
     */
    public void setMyLocation() {
        // Parses the application's stored coordinate strings, and zoom 20 moves to a close-up
        // view.
        mLatLng_user = new LatLng(Double.valueOf(application.latitude), Double.valueOf(application.longitude));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng_user, 20));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mapView != null) {
            mapView.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Static and shared by all instances. Code that moves the camera itself sets it false, so the
     * next onCameraChangeFinish only resets it to true and skips the station refresh.
     */
    public static boolean mapChangeState = true;

    public void setSinglePile(SelectStationData selectStationData) {
        // A station is found only if it was drawn by an earlier setChargeMarks call with the same
        // id.
        Marker marker = markers.get(selectStationData.getId());
        if (marker != null && marker.getPosition() != null) {
            mapChangeState = false;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            marker.showInfoWindow();
        }
    }

    /***
     * 设置充电桩marker 并删除范围外的marker
     */
    public void setChargeMarks(List<SelectStationData> selectPileInfos) {
        // Only markers currently within the screen are checked, and only when there are at least
        // two of them. Stale markers that are off screen stay until their station id is drawn
        // again.
        saveMarkerList = aMap.getMapScreenMarkers();
        if (saveMarkerList != null && saveMarkerList.size() > 1) {
            for (Marker marker : saveMarkerList) {
                // The location and centre markers are removed here because they are re-added
                // below, after the station markers.
                if (marker.getTitle().equals("CENTER") || marker.getTitle().equals("POINTS")) {
                    marker.remove();
                }
                if (marker.getObject() != null) {
                    SelectStationData chargePileInfo = (SelectStationData) marker.getObject();
                    if (chargePileInfo != null) {
                        if (selectPileInfos != null) {
                            // Matching relies on SelectStationData equality. A station still in
                            // the new list keeps its old marker here, and the loop below replaces
                            // it with a fresh marker.
                            if (!selectPileInfos.contains(chargePileInfo)) {
                                marker.remove();
                            }
                        } else {
                            marker.remove();
                        }
                    }
                }
            }
        }

        // Each station with both coordinates gets a new marker. A station with an empty lat or lng
        // is skipped and keeps any marker it already had.
        if (selectPileInfos != null && selectPileInfos.size() > 0) {
            for (SelectStationData info : selectPileInfos) {
                if (!TextUtils.isEmpty(info.getLat()) && !TextUtils.isEmpty(info.getLng())) {
                    LatLng mLatLng_charge = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLng()));
                    Bitmap bmImarker = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_pin);
                    MarkerOptions markerOption = new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(mLatLng_charge)
                            .title("charge")
                            .icon(BitmapDescriptorFactory.fromBitmap(bmImarker))
                            .draggable(true);
                    // Removing the old marker under the same id before adding keeps at most one
                    // marker per station id on the map.
                    Marker oldMarker = markers.get(info.getId());
                    if (oldMarker != null) {
                        oldMarker.remove();
                    }
                    Marker marker = aMap.addMarker(markerOption);
                    // The station is attached to the marker, and onMarkerClick, render and the
                    // navigation handler read it back from there.
                    marker.setObject(info);
                    markers.put(info.getId(), marker);
                }
            }
        }
        // Falls back to (0, 0) when the application has no stored location.
        LatLng mLatLng = new LatLng(0, 0);
        if (!TextUtils.isEmpty(application.latitude) && !TextUtils.isEmpty(application.longitude)) {
            mLatLng = new LatLng(Double.valueOf(application.latitude), Double.valueOf(application.longitude));
        }
        if (centerMarker != null) {
            centerMarker.remove();
        }
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(mLatLng).title("CENTER")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_loc)).snippet(application.curLocationSite)
                .draggable(true).period(10));

        // latitude1 and longitude1 hold the last camera target written by onCameraChangeFinish,
        // with (0, 0) until one exists.
        LatLng mLatLng_user = new LatLng(0, 0);
        if (!TextUtils.isEmpty(application.latitude1) && !TextUtils.isEmpty(application.longitude1)) {
            mLatLng_user = new LatLng(Double.valueOf(application.latitude1), Double.valueOf(application.longitude1));
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(mLatLng_user);
        markerOption.title("POINTS");
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_center));
        markerOption.draggable(true);
        if (pointsMarker != null) {
            pointsMarker.remove();
        }
        Marker marker = aMap.addMarker(markerOption);
        pointsMarker = marker;
        // The position is overridden in screen pixels, so the marker stays near the view centre,
        // 50 pixels above it. For example, a 1080 by 1920 view puts it at (540, 910).
        marker.setPositionByPixels(mapView.getWidth() / 2, (mapView.getHeight() / 2 - 50));

    }

    /**
     * State from setCarMarks that is used later when the geocode result comes in.
     */
    private CarInfo carOrder;
    private CarItemInfo car;
    private int carNum;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        addressName = "";
        // Only code 1000 is taken as success; any other code, including the 0 sent by setCarMarks,
        // leaves the address empty.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                // The province prefix is stripped first and the city prefix is then checked
                // against the rest. With province "P" and city "C", the address "PC Road 1"
                // becomes "Road 1". If the province is not removed, a city that follows it is left
                // in place.
                if (!TextUtils.isEmpty(result.getRegeocodeAddress().getProvince()) && addressName.startsWith(result.getRegeocodeAddress().getProvince())) {
                    addressName = addressName.substring(result.getRegeocodeAddress().getProvince().length(),
                            addressName.length());
                }
                if (!TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) && addressName.startsWith(result.getRegeocodeAddress().getCity())) {
                    addressName = addressName.substring(result.getRegeocodeAddress().getCity().length(),
                            addressName.length());
                }

            } else {
                addressName = "";
            }
        } else {
            addressName = "";
        }
        // The marker is drawn from carOrder only for a logged-in user whose status
        // UserState.isNeetRevival accepts and who has a car order. Otherwise car is used.
        if (MainApplication.isLoginSuccess && !TextUtils.isEmpty(application.getUserInfo().getStatus()) && UserState.isNeetRevival(application.getUserInfo().getStatus()) && carOrder != null) {
            ViewShowUtil.setCarMarker(application,mContext,aMap,carOrder,addressName,carNum);
        }else {
            ViewShowUtil.setCarMarker(application,mContext,aMap,car,addressName,carNum);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /***
     * 设置自己的位置marker
     */
    public void setMyMarker() {
        // Drawing is delegated to ViewShowUtil; it is used by initMap, activate and the location
        // button.
        ViewShowUtil.setMyMarker(application,aMap);
    }

    /***
     * 提示文字
     *
     * @param timeStr
     */
    public void setTimeOutSeconds(String timeStr) {
        if (tvMapTitleTime != null) {
            tvMapTitleTime.setText(timeStr);
        }
    }

    public void setTipGone() {
        if (tvMapTitleTime != null) {
            tvMapTitleTime.setVisibility(View.GONE);
        }
    }

    public void setTipVisible() {
        if (tvMapTitleTime != null) {
            tvMapTitleTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every activate, but a new client is made only when none is
        // running.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
        setMyMarker();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
        // Every callback, whether a success or an error, stops and destroys the client, so each
        // activate delivers at most one fix.
        deactivate();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A second tap on a marker with an open info window only closes it.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            // The camera animation below would otherwise end in onCameraChangeFinish and trigger a
            // station refresh.
            mapChangeState = false;
            if (marker.getPosition() != null) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            }

            marker.showInfoWindow();
            // The marker's attached object is passed on cast as a station, whatever marker was
            // tapped.
            listener.execute((SelectStationData)marker.getObject());

        }
        // Returning true consumes the tap, so the map's default marker handling does not also run.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MLog.e("onInfoWindowClick", "点击地图标记");

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Markers other than station markers get a null view, and render returns early for a null
        // view.
        View infoWindow = null;
        //只有充电桩marker才显示InfoWindow
        if (marker.getTitle().equals("charge")) {
            infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_map_charge, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Uses the same layout and render step as getInfoWindow, so both hooks produce the same
        // view for station markers.
        View infoWindow = null;
        if (marker.getTitle().equals("charge")) {
            infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_map_charge, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    public void render(final Marker marker, View view) {
        if (view == null) {
            return;
        }
        if (marker.getTitle().equals("charge")) {
            SelectStationData selectPileInfo = (SelectStationData) marker.getObject();
            TextView tv_main_charge_position = (TextView) view
                    .findViewById(R.id.tv_main_charge_position);
            TextView tv_ndc = (TextView) view.findViewById(R.id.tv_ndc);
            TextView tv_nac = (TextView) view.findViewById(R.id.tv_nac);
            //如果name大于10则截取前十个字符
            if(selectPileInfo.getName().length() > 10){
                tv_main_charge_position.setText(selectPileInfo.getName().substring(0, 10) + "...");
            }else {
                tv_main_charge_position.setText("" + selectPileInfo.getName());
            }
            tv_ndc.setText("直流：" + selectPileInfo.getNdc());
            tv_nac.setText("交流：" + selectPileInfo.getNac());
        }
        // The navigation button is looked up even outside the station branch. Only station markers
        // reach this point, because getInfoWindow and getInfoContents give other markers a null
        // view.
        view.findViewById(R.id.ll_main_navi)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.show(mContext,"开始导航");
                        // 高德导航
                        NaviPara naviPara = new NaviPara();
                        naviPara.setTargetPoint(marker.getPosition());
                        // Requests navigation in the AMap app to the marker's position.
                        naviPara.setNaviStyle(4);
                        try {
                            AMapUtils.openAMapNavi(naviPara, mContext.getApplicationContext());
                        } catch (AMapException e) {
                            ToastUtils.show(mContext,"未装高德地图，将跳转至网页导航");
                            // 未安装高德地图时跳转网页导航
                            String url = "http://ditu.amap.com/dir?type=car&policy=1&dateTime=now&from%5Bname%5D=%E6%88%91%E7%9A%84%E4%BD%8D%E7%BD%AE&from%5Blnglat%5D=" + application.longitude + "%2C" + application.latitude
                                    + "&to%5Bname%5D=" + Uri.encode(((SelectStationData) marker.getObject()).getName()) + "&to%5Blnglat%5D=" + marker.getPosition().longitude + "%2C" + marker.getPosition().latitude + "&refwd=0";
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_Location)
    public void onClick() {
        // The location button only redraws the location marker; it does not move the camera.
        setMyMarker();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only camera moves the user made reach this branch. A move started by setSinglePile or
        // onMarkerClick just resets the flag, so the next user move refreshes again.
        if (mapChangeState) {
            LatLng mLatLng_user = cameraPosition.target;
            // These values become the centre-marker position in the next setChargeMarks call.
            application.longitude1 = "" + mLatLng_user.longitude;
            application.latitude1 = "" + mLatLng_user.latitude;
            refreshListener.execute(mLatLng_user);//电站数据刷新监听
        } else {
            mapChangeState = true;
        }
    }
}
