/*
 * Holds operation name strings, one constant per operation. They cover member login, registration,
 * verification codes and passwords, third-party binding, time-share cars and orders, charging
 * piles and charging orders, coupons, versions, messages and evaluations, with an enterprise group
 * at the end. Values are kept verbatim, odd spellings included, such as queryMonenLog and
 * memberRequestEvaluateLable. Renaming a constant leaves the string unchanged, but editing a value
 * changes the string itself.
 */
package com.fenveto.app.config;

public final class Methods {
    /**
     * Most names repeat their value in upper case without separators. LOGIN holds memberLogin,
     * though, so search by value rather than deriving the string from the name.
     */
    public static final String LOGIN = "memberLogin";
    public static final String DONEMEMBERINFO = "doneMemberInfo";
    public static final String QUICKREGISTER = "quickRegister";
    public static final String VERIFICATIONCODE = "verificationCode";
    public static final String RESTMEMBERPASSWORD = "restMemberPassword";
    public static final String MODIFYMEMBERPASSWORD = "modifyMemberPassword";
    public static final String OAUTH2BINDING = "oauth2Binding";
    public static final String OAUTH2LOGIN = "oauth2Login";
    public static final String OAUTH2ISBINDING = "oauth2IsBinding";
    public static final String TRUMPETLASHINGLIGHT = "trumpetlashingLight";
    public static final String UPLOADHEADPHOTO = "uploadHeadPhoto";
    public static final String QUERYALLCITY = "queryAllCity";
    public static final String MEMBERQUERYINFO = "memberQueryInfo";
    public static final String SELECTPILELIST = "selectPileList";
    public static final String SELECTSTATIONLIST = "selectStationList";
    public static final String STARTCHARGINGORDER = "startChargingOrder";
    public static final String FINISHCHARGINGORDER = "finishChargingOrder";
    public static final String SELECTSTAYCHECKORDER = "selectStayCheckOrder";
    public static final String SELECTCHARGINGORDER = "selectChargingOrder";
    public static final String SELECTCHARGINGINFO = "selectChargingInfo";
    public static final String MEMBERGETCARSUCCESS = "memberGetCarSuccess";
    public static final String MEMBERBINDINGCOUPON = "memberBindingCoupon";
    public static final String QUERYMEMBERBINDINGCOUPON = "queryMemberBindingCoupon";
    public static final String QUERYMONENLOG = "queryMonenLog";
    public static final String MEMBERREQUESTTIMESHARE = "memberRequestTimeShare";
    public static final String QUERYTIMESHAREUSABLECAR = "queryTimeShareUsableCar";
    /**
     * This run of constants, up to memberCancelOrder, covers time-share order generation, the car
     * and park lookup by lpn, and park-based car return, choice, cancellation and listing.
     */
    public static final String MEMBERGENERATEORDER= "memberGenerateOrder";
    public static final String QUERYCARINFOANDPARKINFOBYLPN= "queryCarInfoAndParkInfoByLpn";
    public static final String MEMBERPARKRETURNCAR= "memberParkReturnCar";
    public static final String MEMBERCHOOSEPARKRETURNCAR= "memberChooseParkReturnCar";
    public static final String MEMBERCANCELPARKRETURNCAR= "memberCancelParkReturnCar";
    public static final String MEMBERPARKRETURNCARLIST= "memberParkReturnCarList";
    public static final String MEMBERCANCELORDER= "memberCancelOrder";
    public static final String REFUNDREQUEST = "refundRequest";
    public static final String QUERYAPPVERSION = "queryAPPVersion";
    public static final String QUERYPMSGLOG = "queryPMsgLog";
    public static final String MEMBERREQUESTEVALUATELABLE = "memberRequestEvaluateLable";
    public static final String QUERYEVALUATE = "queryEvaluate";
    public static final String QUERYCAREVALUATELIST = "queryCarEvaluateList";
    public static final String MEMBERSUBMITEVALUATE = "memberSubmitEvaluate";
    public static final String TMPCHARGE = "tmpCharge";
    public static final String PRELOADCHARGE = "preloadCharge";
    public static final String SELECTCHARGING = "selectCharging";
    public static final String REQUESTHISTORYCARORDER = "requestHistoryCarOrder";
    public static final String SCANCODE = "scanCode";//扫码请求
    public static final String SHARECONTENT = "shareContent";//获取分享内容
    public static final String REBIRTH = "rebirth";
    /**
     * These three values are lowercase with underscores, unlike the camelCase values elsewhere;
     * their constant names match them exactly apart from case.
     */
    public static final String PUSH_SERVER_SYSTEM_MSG_LOG = "push_server_system_msg_log";
    public static final String SERVER_PUSH_PAY_OK = "server_push_pay_ok";
    public static final String SERVER_PUSH_MEMBER_DELETE_ORDER = "server_push_member_delete_order";
    public static final String SYSTEMMSGLOG = "systemMsgLog";

    // enterprise
    public static final String BINDENTERPRISECOUPON = "bindEnterpriseCoupon";
    public static final String QUERYENTERPRISECOUPON = "queryEnterpriseCoupon";
    public static final String SELECTCHECKEDENTERPRISEORDER = "selectCheckedEnterpriseOrder";
    public static final String SELECTSTAYCHECKENTERPRISEMEMBER = "selectStayCheckEnterpriseMember";
    public static final String UPDATEENTERPRISEMEMBER = "updateEnterpriseMember";
    public static final String SELECTENTERPRISEMEMBERLIST = "selectEnterpriseMemberList";
    public static final String SELECTENTERPRISEINFO = "selectEnterpriseInfo";
    public static final String CHECKENTERPRISEMEMBER = "checkEnterpriseMember";
    public static final String ADDENTERPRISEMEMBER = "addEnterpriseMember";
    public static final String CHECKENTERPRISEORDER = "checkEnterpriseOrder";
    /**
     * The name UPLOAD_CAR_INFO differs from its value carUploadCarRunInfo. It sits after the
     * enterprise group, but its value carries no enterprise wording.
     */
    public static final String UPLOAD_CAR_INFO="carUploadCarRunInfo";
}
