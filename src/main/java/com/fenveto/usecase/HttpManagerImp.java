/*
 * Builds and sends every request the app makes to one server, using the xUtils HTTP manager. Each
 * public method wraps its payload and a server method name in a BaseRequestParams, or an
 * UploadRequestParams for files. It passes that object to setRequest or setRequestPost, then hands
 * the resulting RequestParams and the caller's callback to the shared manager, which delivers the
 * response to that callback. Ordinary calls are GETs: the whole serialized request object is
 * URL-encoded and appended to the base url. File uploads are multipart POSTs to a url derived from
 * the same base. The application instance is shared by all calls: it goes into every request
 * object and supplies the token that is added once the static login flag is set.
 */
package com.fenveto.usecase;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.AppInfoCallback;
import com.fenveto.callback.CarInfoCallback;
import com.fenveto.callback.CarListCallback;
import com.fenveto.callback.ChargePointCallback;
import com.fenveto.callback.CheckEPCarOrderCallback;
import com.fenveto.callback.CityListCallback;
import com.fenveto.callback.CouponListCallback;
import com.fenveto.callback.EPMemberListCallback;
import com.fenveto.callback.EnterpriseInfoCallback;
import com.fenveto.callback.FinishChargingOrderCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.GetEvaluateInfoCallback;
import com.fenveto.callback.GetEvaluateLableCallback;
import com.fenveto.callback.GetOldOrderInfoCallback;
import com.fenveto.callback.GetOrderDetailCallback;
import com.fenveto.callback.LoginCallback;
import com.fenveto.callback.MemberOrderCarCallback;
import com.fenveto.callback.Oauth2IsBindingCallback;
import com.fenveto.callback.Oauth2LoginCallback;
import com.fenveto.callback.QueryCarEvaluateListCallback;
import com.fenveto.callback.QueryMoneyCallback;
import com.fenveto.callback.QueryPMsgLogCallback;
import com.fenveto.callback.ReadyRechargeCallback;
import com.fenveto.callback.RegisterCallback;
import com.fenveto.callback.ReturnCarFinishCallback;
import com.fenveto.callback.ReturnParkListCallback;
import com.fenveto.callback.ScancodeCallback;
import com.fenveto.callback.SelectChargingCallback;
import com.fenveto.callback.SelectChargingOInfoCallback;
import com.fenveto.callback.SelectChargingOrderCallback;
import com.fenveto.callback.SelectPileCallback;
import com.fenveto.callback.SelectStationListCallback;
import com.fenveto.callback.ShareContentCallback;
import com.fenveto.callback.StartChargingOrderCallback;
import com.fenveto.callback.SystemMsgLogCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.request.BaseRequestParams;
import com.fenveto.request.UploadRequestParams;
import com.fenveto.request.bean.common.S_APPVersionData;
import com.fenveto.request.bean.common.S_CancelOrderCarData;
import com.fenveto.request.bean.common.S_CancelReturnData;
import com.fenveto.request.bean.common.S_CarInfoData;
import com.fenveto.request.bean.common.S_CarListData;
import com.fenveto.request.bean.common.S_ChargeData;
import com.fenveto.request.bean.common.S_ChargePointData;
import com.fenveto.request.bean.common.S_ChooseParkData;
import com.fenveto.request.bean.common.S_EvaluateData;
import com.fenveto.request.bean.common.S_FinishChargingOrderData;
import com.fenveto.request.bean.common.S_GetAllCityData;
import com.fenveto.request.bean.common.S_GetEvaluateData;
import com.fenveto.request.bean.common.S_GetEvaluateListData;
import com.fenveto.request.bean.common.S_GetOldOrderData;
import com.fenveto.request.bean.common.S_GetOrderDetailData;
import com.fenveto.request.bean.common.S_LoginData;
import com.fenveto.request.bean.common.S_Oauth2BindingData;
import com.fenveto.request.bean.common.S_Oauth2LoginData;
import com.fenveto.request.bean.common.S_OpenDoorData;
import com.fenveto.request.bean.common.S_OrderCarData;
import com.fenveto.request.bean.common.S_QueryCarEvaluateListData;
import com.fenveto.request.bean.common.S_QueryMoneyData;
import com.fenveto.request.bean.common.S_RegisterData;
import com.fenveto.request.bean.common.S_ReturnCarFinishData;
import com.fenveto.request.bean.common.S_ReturnMoneyData;
import com.fenveto.request.bean.common.S_ReturnParkListData;
import com.fenveto.request.bean.common.S_ScancodeData;
import com.fenveto.request.bean.common.S_SelectChargingOrderData;
import com.fenveto.request.bean.common.S_SelectPileData;
import com.fenveto.request.bean.common.S_SelectStationData;
import com.fenveto.request.bean.common.S_ShareContentData;
import com.fenveto.request.bean.common.S_StartChargingOrderData;
import com.fenveto.request.bean.common.S_SystemMsgLogData;
import com.fenveto.request.bean.common.S_TempChargeData;
import com.fenveto.request.bean.common.S_TrumpetlashingLightData;
import com.fenveto.request.bean.common.S_Update2PWDData;
import com.fenveto.request.bean.common.S_UpdatePWDData;
import com.fenveto.request.bean.common.S_UploadCarInfoData;
import com.fenveto.request.bean.common.S_VerifyCodeData;
import com.fenveto.request.bean.common.S_VerifyInfoData;
import com.fenveto.request.bean.enterprise.S_AddEPMemberData;
import com.fenveto.request.bean.enterprise.S_CouponData;
import com.fenveto.request.bean.enterprise.S_EditEPMemberData;
import com.fenveto.request.bean.enterprise.S_GetEPInfoData;
import com.fenveto.request.bean.enterprise.S_GetEPOrderInfoData;
import com.fenveto.request.bean.enterprise.S_PassEPCarOrderData;
import com.fenveto.request.bean.enterprise.S_PassEPMemberData;
import com.fenveto.utils.MLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.xutils.HttpManager;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.http.body.RequestBody;
import org.xutils.x;

/**
 * Keeps no per-request state: every call builds fresh params from its arguments, so one instance
 * can issue calls one after another without them affecting each other.
 */
public class HttpManagerImp {
    /**
     * Obtained once in the constructor and reused; every public method ends by calling get or post
     * on it.
     */
    private HttpManager manager;
    /**
     * setRequest appends the URL-encoded JSON to this string with no separator, so it must already
     * end where the query text begins. setRequestPost derives the upload address from it by
     * swapping its "/i/e/" segment for "/i/b/".
     */
    private String url;
    /**
     * Passed into each request object, and read for the token whenever the login flag is set.
     */
    private MainApplication application;

    public HttpManagerImp(MainApplication application, String url) {
        this.url = url;
        this.application = application;
        manager = x.http();
    }

    /**
     * TODO 登陆
     */
    public void login(S_LoginData data, LoginCallback callback) {
        // Pairs the server method name ("memberLogin" here) with the payload. The same pattern,
        // with a different name, runs through every method below.
        BaseRequestParams<S_LoginData> baseData = new BaseRequestParams<>(application, "memberLogin", data);
        // Set after construction and before setRequest serializes baseData, so this empty member
        // id is what goes into the JSON. register, updatePWD and getVerificationCode do the same;
        // the other calls keep whatever the constructor put there.
        baseData.setMemberId("");
        // Sent as an asynchronous GET: this method returns at once, and the outcome arrives only
        // through callback.
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 快速注册
     */
    public void register(S_RegisterData data, RegisterCallback callback) {
        BaseRequestParams<S_RegisterData> baseData = new BaseRequestParams<>(application, "quickRegister", data);
        baseData.setMemberId("");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取车辆列表
     */
    public void getCarList(S_CarListData data, CarListCallback carListCallback) {
        // Same shape as the calls before and after it: build params with a server method name,
        // serialize them through setRequest, send them as a GET.
        BaseRequestParams<S_CarListData> baseData = new BaseRequestParams<>(application, "queryTimeShareUsableCar", data);
        manager.get(setRequest(baseData), carListCallback);
    }

    /**
     * TODO 验证车牌
     */
    public void checkCarInfo(S_CarInfoData data, CarInfoCallback carInfoCallback) {
        BaseRequestParams<S_CarInfoData> baseData = new BaseRequestParams<>(application, "queryCarInfoAndParkInfoByLpn", data);
        manager.get(setRequest(baseData), carInfoCallback);
    }

    /**
     * TODO 预约车辆
     */
    public void orderCar(S_OrderCarData data, MemberOrderCarCallback callback) {
        // The payload type and the callback type are chosen per call; the server method name is
        // the only other thing that differs between these methods.
        BaseRequestParams<S_OrderCarData> baseData = new BaseRequestParams<>(application, "memberGenerateOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 取消预约
     */
    public void CancelCarOrder(S_CancelOrderCarData data, GeneralStringCallback callback) {
        BaseRequestParams<S_CancelOrderCarData> baseData = new BaseRequestParams<>(application, "memberCancelOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 取车成功
     */
    public void openDoorSuccess(S_OpenDoorData data, GeneralStringCallback callback) {
        BaseRequestParams<S_OpenDoorData> baseData = new BaseRequestParams<>(application, "memberGetCarSuccess", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 请求还车网点列表
     */
    public void getParkList(S_ReturnParkListData data, ReturnParkListCallback callback) {
        BaseRequestParams<S_ReturnParkListData> baseData = new BaseRequestParams<>(application, "memberParkReturnCarList", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 选择还车网点
     */
    public void choosePark(S_ChooseParkData data, GeneralStringCallback callback) {
        BaseRequestParams<S_ChooseParkData> baseData = new BaseRequestParams<>(application, "memberChooseParkReturnCar", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 取消还车
     */
    public void cancelReturnCar(S_CancelReturnData data, GeneralStringCallback callback) {
        BaseRequestParams<S_CancelReturnData> baseData = new BaseRequestParams<>(application, "memberCancelParkReturnCar", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 确认还车
     */
    public void rerurnCarFinish(S_ReturnCarFinishData data, ReturnCarFinishCallback callback) {
        BaseRequestParams<S_ReturnCarFinishData> baseData = new BaseRequestParams<>(application, "memberParkReturnCar", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 请求充电桩
     */
    public void getChargePoint(S_ChargePointData data, ChargePointCallback callback) {
        BaseRequestParams<S_ChargePointData> baseData = new BaseRequestParams<>(application, "queryPile", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取用户信息
     */
    public void getUserInfo(UserInfoCallback callback) {
        // Takes no input, so an empty string is passed as the payload. getUserInfo, revivalData,
        // getEPInfo, getCouponList and getSelectCharging all follow this pattern.
        BaseRequestParams<String> baseData = new BaseRequestParams<>(application, "memberQueryInfo", "");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 恢复数据
     */
    public void revivalData(CarInfoCallback callback) {
        // Uses CarInfoCallback, the same callback type as checkCarInfo, for the "rebirth" server
        // method.
        BaseRequestParams<String> baseData = new BaseRequestParams<>(application, "rebirth", "");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取所有城市列表
     */
    public void getAllCityList(S_GetAllCityData data, CityListCallback callback) {
        BaseRequestParams<S_GetAllCityData> baseData = new BaseRequestParams<>(application, "queryAllCity", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 修改密码
     */
    public void updatePWD(String phone, S_UpdatePWDData data, GeneralStringCallback callback) {
        BaseRequestParams<S_UpdatePWDData> baseData = new BaseRequestParams<>(application, "restMemberPassword", data);
        baseData.setMemberId("");
        // Uses the two-argument setRequest, which writes phone into baseData before serializing
        // it. That overload never adds the authorization header, even when logged in.
        manager.get(setRequest(baseData, phone), callback);
    }

    /**
     * TODO 根据原密码修改密码
     */
    public void updatePWDByPWD(S_Update2PWDData data, GeneralStringCallback callback) {
        BaseRequestParams<S_Update2PWDData> baseData = new BaseRequestParams<>(application, "modifyMemberPassword", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 请求验证码
     */
    public void getVerificationCode(S_VerifyCodeData data, GeneralStringCallback callback) {
        // Like login and register, this clears the member id before serializing.
        BaseRequestParams<S_VerifyCodeData> baseData = new BaseRequestParams<>(application, "verificationCode", data);
        baseData.setMemberId("");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 上传身份验证信息和证件
     */
    public void sendVerifyInfo(S_VerifyInfoData data, File img, GeneralStringCallback callback) {
        // Uploads use UploadRequestParams instead of BaseRequestParams, and setRequestPost sends
        // them as a multipart POST body rather than in the url.
        UploadRequestParams baseData = new UploadRequestParams(application, "doneMemberInfo", data);
        // img must be non-null, because getName is called here before setRequestPost reaches its
        // own null check on the file.
        baseData.setFileName(img.getName());
        // Tag sent as one of the posted fields next to the file. uploadHeadPhoto sends "head"
        // instead, for the same payload type.
        baseData.setFileUse("driverIdcard");
        // post rather than get, since the fields and the file travel in the request body.
        manager.post(setRequestPost(baseData, img), callback);
    }

    /**
     * TODO 上传头像
     */
    public void uploadHeadPhoto(S_VerifyInfoData data, File img, GeneralStringCallback callback) {
        // Same flow as sendVerifyInfo with a different server method and file-use tag; img must be
        // non-null here as well.
        UploadRequestParams baseData = new UploadRequestParams(application, "uploadHeadPhoto", data);
        baseData.setFileName(img.getName());
        baseData.setFileUse("head");
        manager.post(setRequestPost(baseData, img), callback);
    }

    /**
     * TODO 上传车辆信息
     */
    public void uploadCarInfo(S_UploadCarInfoData data, GeneralStringCallback callback) {
        BaseRequestParams<S_UploadCarInfoData> baseData = new BaseRequestParams<S_UploadCarInfoData>(application, "carUploadCarRunInfo", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取服务器应用的版本信息
     */
    public void getServerAppVersion(S_APPVersionData data, AppInfoCallback callback) {
        BaseRequestParams<S_APPVersionData> baseData = new BaseRequestParams<>(application, "queryAPPVersion", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 企业账户信息获取
     */
    public void getEPInfo(EnterpriseInfoCallback callback) {
        BaseRequestParams<String> baseData = new BaseRequestParams<>(application, "selectEnterpriseInfo", "");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-查看订单
     *
     * @param data
     * @param callback
     */
    public void checkEPCarOrder(S_GetEPOrderInfoData data, CheckEPCarOrderCallback callback) {
        // Shares S_GetEPOrderInfoData and CheckEPCarOrderCallback with getEPCarOrderHistory. Only
        // the server method differs: "selectStayCheckOrder" here, "selectCheckedEnterpriseOrder"
        // there.
        BaseRequestParams<S_GetEPOrderInfoData> baseData = new BaseRequestParams<>(application, "selectStayCheckOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-通过订单
     *
     * @param data
     * @param callback
     */
    public void passEPCarOrder(S_PassEPCarOrderData data, GeneralStringCallback callback) {
        BaseRequestParams<S_PassEPCarOrderData> baseData = new BaseRequestParams<>(application, "checkEnterpriseOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-历史订单查看
     *
     * @param data
     * @param callback
     */
    public void getEPCarOrderHistory(S_GetEPOrderInfoData data, CheckEPCarOrderCallback callback) {
        BaseRequestParams<S_GetEPOrderInfoData> baseData = new BaseRequestParams<>(application, "selectCheckedEnterpriseOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-查看未审核成员
     *
     * @param data
     * @param callback
     */
    public void getNoPassEPMember(S_GetEPInfoData data, EPMemberListCallback callback) {
        // Same pairing as getEPMemberList: identical payload and callback types, different server
        // method name.
        BaseRequestParams<S_GetEPInfoData> baseData = new BaseRequestParams<>(application, "selectStayCheckEnterpriseMember", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-审核成员
     *
     * @param data
     * @param callback
     */
    public void passEPMember(S_PassEPMemberData data, GeneralStringCallback callback) {
        BaseRequestParams<S_PassEPMemberData> baseData = new BaseRequestParams<>(application, "checkEnterpriseMember", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-查看成员列表
     *
     * @param data
     * @param callback
     */
    public void getEPMemberList(S_GetEPInfoData data, EPMemberListCallback callback) {
        BaseRequestParams<S_GetEPInfoData> baseData = new BaseRequestParams<>(application, "selectEnterpriseMemberList", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-增加成员
     *
     * @param data
     * @param callback
     */
    public void addEPMember(S_AddEPMemberData data, GeneralStringCallback callback) {
        BaseRequestParams<S_AddEPMemberData> baseData = new BaseRequestParams<>(application, "addEnterpriseMember", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-修改成员
     *
     * @param data
     * @param callback
     */
    public void editEPMember(S_EditEPMemberData data, GeneralStringCallback callback) {
        BaseRequestParams<S_EditEPMemberData> baseData = new BaseRequestParams<>(application, "updateEnterpriseMember", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 企业-绑定企业优惠券
     *
     * @param data
     * @param callback
     */
    public void enterpriseBindCoupon(S_CouponData data, GeneralStringCallback callback) {
        // Takes the same S_CouponData as bindCoupon but is sent to "bindEnterpriseCoupon" instead
        // of "memberBindingCoupon".
        BaseRequestParams<S_CouponData> baseData = new BaseRequestParams<>(application, "bindEnterpriseCoupon", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取评价标签
     *
     * @param data
     * @param callback
     */
    public void getEvaluateLabs(S_GetEvaluateListData data, GetEvaluateLableCallback callback) {
        BaseRequestParams<S_GetEvaluateListData> baseData = new BaseRequestParams<>(application, "memberRequestEvaluateLable", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 提交评价
     *
     * @param data
     * @param callback
     */
    public void sendEvaluateInfo(S_EvaluateData data, GeneralStringCallback callback) {
        BaseRequestParams<S_EvaluateData> baseData = new BaseRequestParams<>(application, "memberSubmitEvaluate", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取评论信息
     *
     * @param data
     * @param callback
     */
    public void getEvaluateInfo(S_GetEvaluateData data, GetEvaluateInfoCallback callback) {
        BaseRequestParams<S_GetEvaluateData> baseData = new BaseRequestParams<>(application, "queryEvaluate", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取旧的订单
     *
     * @param data
     * @param callback
     */
    public void getOldCarOrderList(S_GetOldOrderData data, GetOldOrderInfoCallback callback) {
        BaseRequestParams<S_GetOldOrderData> baseData = new BaseRequestParams<>(application, "requestHistoryCarOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 获取订单详情
     *
     * @param data
     * @param callback
     */
    public void getOrderDetail(S_GetOrderDetailData data, GetOrderDetailCallback callback) {
        BaseRequestParams<S_GetOrderDetailData> baseData = new BaseRequestParams<>(application, "memberRequestTimeShare", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 绑定优惠券
     *
     * @param data
     * @param callback
     */
    public void bindCoupon(S_CouponData data, GeneralStringCallback callback) {
        BaseRequestParams<S_CouponData> baseData = new BaseRequestParams<>(application, "memberBindingCoupon", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 企业优惠券列表
     *
     * @param data
     * @param callback
     */
    public void enterpriseCoupon(S_GetEPInfoData data, CouponListCallback callback) {
        // Reuses S_GetEPInfoData from the member queries and the CouponListCallback that
        // getCouponList also uses.
        BaseRequestParams<S_GetEPInfoData> baseData = new BaseRequestParams<>(application, "queryEnterpriseCoupon", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 优惠券列表
     *
     * @param callback
     */
    public void getCouponList(CouponListCallback callback) {
        BaseRequestParams<String> baseData = new BaseRequestParams<>(application, "queryMemberBindingCoupon", "");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 增加余额
     *
     * @param data
     * @param callback
     */
    public void addMoneyTemp(S_TempChargeData data, GeneralStringCallback callback) {
        BaseRequestParams<S_TempChargeData> baseData = new BaseRequestParams<>(application, "tmpCharge", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 准备充值
     *
     * @param data
     * @param callback
     */
    public void readyRecharge(S_ChargeData data, ReadyRechargeCallback callback) {
        BaseRequestParams<S_ChargeData> baseData = new BaseRequestParams<>(application, "preloadCharge", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 退款接口
     *
     * @param data
     * @param callback
     */
    public void returnMoney(S_ReturnMoneyData data, GeneralStringCallback callback) {
        BaseRequestParams<S_ReturnMoneyData> baseData = new BaseRequestParams<>(application, "refundRequest", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询充值金额
     *
     * @param callback
     */
    public void getSelectCharging(SelectChargingCallback callback) {
        BaseRequestParams<String> baseData = new BaseRequestParams<>(application, "selectCharging", "");
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询充电站列表
     *
     * @param data
     * @param callback
     */
    public void selectStattionList(S_SelectStationData data, SelectStationListCallback callback) {
        BaseRequestParams<S_SelectStationData> baseData = new BaseRequestParams<>(application, "selectStationList", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询充电桩列表
     *
     * @param data
     * @param callback
     */
    public void selectPilelist(S_SelectPileData data, SelectPileCallback callback) {
        BaseRequestParams<S_SelectPileData> baseData = new BaseRequestParams<>(application, "selectPileList", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 扫码
     *
     * @param data
     * @param callback
     */
    public void scancode(S_ScancodeData data, ScancodeCallback callback) {
        BaseRequestParams<S_ScancodeData> baseData = new BaseRequestParams<>(application, "scanCode", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 开始充电
     *
     * @param data
     * @param callback
     */
    public void startchargingorder(S_StartChargingOrderData data, StartChargingOrderCallback callback) {
        BaseRequestParams<S_StartChargingOrderData> baseData = new BaseRequestParams<>(application, "startChargingOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询充电进度
     *
     * @param data
     * @param callback
     */
    public void selectChargingInfo(S_StartChargingOrderData data, SelectChargingOInfoCallback callback) {
        // Takes the same S_StartChargingOrderData as startchargingorder, so one payload object can
        // be sent to "startChargingOrder" and later to "selectChargingInfo".
        BaseRequestParams<S_StartChargingOrderData> baseData = new BaseRequestParams<>(application, "selectChargingInfo", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 结束充电
     *
     * @param data
     * @param callback
     */
    public void finishChargingOrder(S_FinishChargingOrderData data, FinishChargingOrderCallback callback) {
        BaseRequestParams<S_FinishChargingOrderData> baseData = new BaseRequestParams<>(application, "finishChargingOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询充电结果
     *
     * @param data
     * @param callback
     */
    public void selectChargingOrder(S_SelectChargingOrderData data, SelectChargingOrderCallback callback) {
        BaseRequestParams<S_SelectChargingOrderData> baseData = new BaseRequestParams<>(application, "selectChargingOrder", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 鸣笛闪灯
     * @param data
     * @param callback
     */
    public void trumpetlashingLight(S_TrumpetlashingLightData data, GeneralStringCallback callback){
        BaseRequestParams<S_TrumpetlashingLightData> baseData = new BaseRequestParams<>(application, "trumpetlashingLight", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * TODO 查询交易流水
     * @param data
     * @param callback
     */
    public void queryMonenLog(S_QueryMoneyData data, QueryMoneyCallback callback){
    BaseRequestParams<S_QueryMoneyData> baseData = new BaseRequestParams<>(application, "queryMonenLog", data);
     manager.get(setRequest(baseData), callback);
}

    /**
     * 第三方登陆
     * @param data
     * @param callback
     */
    public void oauth2Login(S_Oauth2LoginData data, Oauth2LoginCallback callback){
        BaseRequestParams<S_Oauth2LoginData> baseData = new BaseRequestParams<>(application, "oauth2Login", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 第三方绑定, 用户是已经登录的
     * @param data
     * @param callback
     */
    public void oauth2IsBinding(S_Oauth2BindingData data, GeneralStringCallback callback){
        // Answers through GeneralStringCallback, while oauth2Binding below uses
        // Oauth2IsBindingCallback; both send S_Oauth2BindingData.
        BaseRequestParams<S_Oauth2BindingData> baseData = new BaseRequestParams<>(application, "oauth2IsBinding", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 第三方绑定, 用户没有登录
     * @param data
     * @param callback
     */
    public void oauth2Binding(S_Oauth2BindingData data, Oauth2IsBindingCallback callback){
        BaseRequestParams<S_Oauth2BindingData> baseData = new BaseRequestParams<>(application, "oauth2Binding", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 系统消息
     * @param data
     * @param callback
     */
    public void systemMsgLog(S_SystemMsgLogData data, SystemMsgLogCallback callback){
        BaseRequestParams<S_SystemMsgLogData> baseData = new BaseRequestParams<>(application, "systemMsgLog", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 系统消息
     * @param data
     * @param callback
     */
    public void queryPMsgLog(S_SystemMsgLogData data, QueryPMsgLogCallback callback){
        // Same payload type as systemMsgLog; only the server method "queryPMsgLog" and the
        // callback type differ.
        BaseRequestParams<S_SystemMsgLogData> baseData = new BaseRequestParams<>(application, "queryPMsgLog", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 第三方分享
     * @param data
     * @param callback
     */
    public void shareContent(S_ShareContentData data, ShareContentCallback callback){
        BaseRequestParams<S_ShareContentData> baseData = new BaseRequestParams<>(application, "shareContent", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * 用车评论内容展示
     * @param data
     * @param callback
     */
    public void queryCarEvaluateList(S_QueryCarEvaluateListData data, QueryCarEvaluateListCallback callback){
        BaseRequestParams<S_QueryCarEvaluateListData> baseData = new BaseRequestParams<>(application, "queryCarEvaluateList", data);
        manager.get(setRequest(baseData), callback);
    }

    /**
     * @param data
     * @return 普通请求
     */
    @NonNull
    private RequestParams setRequest(Object data) {
        // The cast is unchecked at compile time, so an argument that is not a BaseRequestParams
        // fails here with ClassCastException. Every caller in this class passes one.
        BaseRequestParams baseRequestParams = (BaseRequestParams) data;
        // fastjson serializes the whole request object, so every property it exposes on
        // BaseRequestParams ends up in the url.
        String json = JSON.toJSONString(baseRequestParams);
        // Stays null if encoding fails, in which case RequestParams is built with a null address.
        String json2 = null;
        try {
            // The JSON is URL-encoded as UTF-8 and appended directly to url. For example, {"k":"a
            // b"} becomes %7B%22k%22%3A%22a+b%22%7D, with the space turned into +. Every Java
            // runtime must support UTF-8, so the catch below is not reached in practice.
            json2 = url + URLEncoder.encode(json, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams(json2);
        // The header depends only on the static login flag, not on data. Calls made before the
        // flag is set, login itself included, go out without it.
        if (MainApplication.isLoginSuccess) {
            Log.e("LOG", "--------------------------");
            // The header value is the word Token, a space, then the application's current token,
            // read fresh on every request.
            params.addHeader("authorization", "Token " + application.getToken());
        }
        // Every ordinary request gets the same cache age limit of 2000L; the phone overload sets
        // the same value.
        params.setCacheMaxAge(2000L);
        // Marks the content as JSON even though the payload travels in the url; both setRequest
        // overloads set it the same way.
        params.setAsJsonContent(true);
        return params;
    }

    /**
     * @param data
     * @return 上传文件请求
     */
    private RequestParams setRequestPost(Object data, File file) {
        // String.replace changes every "/i/e/" in url to "/i/b/". If the segment is absent,
        // uploads go to the base url unchanged.
        RequestParams params = new RequestParams(url.replace("/i/e/", "/i/b/"));
        // When data is null, no body is attached at all, so the file is not sent either, even if
        // it exists.
        if (data != null) {
            // 添加请求参数
            ArrayList<KeyValue> list = new ArrayList<>();
            // parserClass fills and returns the same list it is given, so this reassignment still
            // refers to the fresh list.
            list = parserClass(data.getClass(), data, list);

            // 添加文件
            if(file != null && file.exists()) {
                // Added after all the fields, under the part name "file".
                list.add(new KeyValue("file", file));
            }
            // 添加到请求体
            RequestBody body = new MultipartBody(list, "UTF-8");
            params.setRequestBody(body);
        }

        // 120 * 1000 = 120000 milliseconds, two minutes, for connecting.
        params.setConnectTimeout(120 * 1000);
        // Flags the request as multipart, matching the MultipartBody set above.
        params.setMultipart(true);
        return params;
    }

    /**
     * Flattens obj into name/value pairs by reflection: first the fields declared by c, then those
     * of each superclass in turn, all appended to list. For example, if class B extends A, B
     * declares x = 1 and A declares y = null, the result is [x = "1", y = ""] in that order.
     * Recursion stops when getSuperclass returns null, after Object.
     */
    private ArrayList<KeyValue> parserClass(Class c, Object obj, ArrayList<KeyValue> list) {
        // 1、通过class获取指定的属性
        Field[] fields = c.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                String fieldName = field.getName();
                // Lets field.get read private fields; without it those reads would throw
                // IllegalAccessException.
                field.setAccessible(true);
                // Stays null if the read fails, so such a field is still posted, as an empty
                // string.
                Object value = null;
                try {
                    // 获取对象中该属性的值
                    value = field.get(obj);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so each field gets exactly one entry whether or not the
                    // read succeeded. Names containing "$" are skipped entirely.
                    if (!field.getName().contains("$")) {
                        if (value == null) {
                            // A null value becomes an empty string instead of being dropped, so
                            // the key is always present in the body.
                            list.add(new KeyValue(field.getName(), ""));
                        } else {
                            // A field holding an S_VerifyInfoData is posted as its fastjson JSON
                            // text. Any other value, numbers and booleans included, is posted
                            // through toString: a field holding 3 posts "3".
                            if (value instanceof S_VerifyInfoData) {
                                list.add(new KeyValue(field.getName(), JSON.toJSONString(value)));
                            } else {
                                list.add(new KeyValue(field.getName(), value.toString()));
                            }
                        }
                    }
                }

            }
        }

        // Fields with the same name at different class levels are both added, each under its own
        // KeyValue.
        Class superClass = c.getSuperclass();
        if (superClass != null) {
            // The return value is not needed here, because the recursive call appends to the same
            // list in place.
            parserClass(superClass, obj, list);
        }
        return list;
    }

    /**
     * @param data
     * @return 带电话号码的请求
     */
    @NonNull
    private RequestParams setRequest(Object data, String phone) {
        // Same cast rule as the one-argument overload: data must be a BaseRequestParams.
        BaseRequestParams baseRequestParams = (BaseRequestParams) data;
        // Changes the caller's object: phone stays set on baseData after this method returns.
        baseRequestParams.setPhone(phone);
        String json = JSON.toJSONString(baseRequestParams);
        String json2 = null;
        try {
            // Same encoding and concatenation as the one-argument setRequest, so the same null
            // result follows if encoding fails.
            json2 = url + URLEncoder.encode(json, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike the other overload, this never adds an authorization header, whatever the login
        // flag says.
        RequestParams params = new RequestParams(json2);
        params.setCacheMaxAge(2000L);
        params.setAsJsonContent(true);
        return params;
    }

}
