package com.fenveto.utils.weixinpay;

public class PayData {

	/**
	 * Unified-order endpoint, a setting like the fields below: it can be pointed elsewhere at runtime.
	 */
	public static String WEIXIN_PAYURL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	public static String WEIXINBACKURL = "";// 微信支付成功后服务器回调地址
	public static String APP_ID = ""; // 公众账号ID
	public static String MCH_ID = ""; // 商户号
	public static String API_KEY = ""; // 秘钥
	public static String BODY = ""; // 支付中会显示的关键词

}
