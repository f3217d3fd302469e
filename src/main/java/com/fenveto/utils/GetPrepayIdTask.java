/*
 * Runs as an AsyncTask. onPreExecute shows a progress dialog. doInBackground builds, signs and
 * posts the order as XML and parses the XML answer into a flat map. onPostExecute, back on the
 * main thread, closes the dialog, then fills, signs and sends req. Any exception in the background
 * step becomes a null result, which onPostExecute treats like a missing prepay_id. Both signatures
 * come from sign, which needs its parameters in key order.
 */
package com.fenveto.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import com.fenveto.app.MainApplication;
import com.fenveto.utils.weixinpay.PayData;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * WeChat pay for a recharge: places the order with WeChat's unified-order endpoint
 * (PayData.WEIXIN_PAYURL, with the PayData account), then fills req with the prepay id it answers,
 * signs it and hands it to WeChat through MainApplication.msgApi. A failure shows a toast.
 */
public class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {
    /**
     * Connect and read timeout for the order post, in milliseconds.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    private final String totalFee;
    private final String outTradeNo;
    private final PayReq req;
    private final int payType;
    private final String body;
    /**
     * Created in onPreExecute on the main thread; onPostExecute or onCancelled dismisses it.
     */
    private ProgressDialog dialog;

    /**
     * @param totalFee   amount in fen, e.g. "1000"
     * @param outTradeNo the order number the server made for this recharge
     * @param req        the request to fill and send
     * @param payType    sent back to the server as the order's attach (1 for a balance recharge)
     * @param body       the goods text WeChat shows; empty uses PayData.BODY
     */
    public GetPrepayIdTask(Context context, String totalFee, String outTradeNo, PayReq req, int payType, String body) {
        this.context = context;
        this.totalFee = totalFee;
        this.outTradeNo = outTradeNo;
        this.req = req;
        this.payType = payType;
        this.body = StringUtils.isEmpty(body) ? PayData.BODY : body;
    }

    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(context, "提示", "正在获取预支付订单...");
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        try {
            // A TreeMap keeps the keys in ascending order, which sign needs. The map decides this
            // order, not the order of the put calls.
            Map<String, String> order = new TreeMap<>();
            order.put("appid", PayData.APP_ID);
            order.put("attach", String.valueOf(payType));
            order.put("body", body);
            order.put("mch_id", PayData.MCH_ID);
            order.put("nonce_str", nonceStr());
            order.put("notify_url", PayData.WEIXINBACKURL);
            order.put("out_trade_no", outTradeNo);
            // The application object's ip field is sent as spbill_create_ip. The cast needs the
            // application to be MainApplication, and a failed cast is caught below like any other
            // error.
            order.put("spbill_create_ip", ((MainApplication) context.getApplicationContext()).ip);
            order.put("total_fee", totalFee);
            order.put("trade_type", "APP");
            // The signature is computed before "sign" is added, so it covers the other ten entries
            // only; toXml then sends all eleven.
            order.put("sign", sign(order));
            String answer = post(PayData.WEIXIN_PAYURL, toXml(order));
            MLog.e("prepay answer:" + answer);
            // Parsing stays in the background, so a malformed answer also ends as a null result.
            return parseXml(answer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only an answer that carries prepay_id goes on. Otherwise return_msg, when present, is
        // appended to the toast.
        String prepayId = result == null ? null : result.get("prepay_id");
        if (StringUtils.isEmpty(prepayId)) {
            String msg = result == null ? null : result.get("return_msg");
            ToastUtils.show(context, "获取预支付订单失败" + (StringUtils.isEmpty(msg) ? "" : ":" + msg));
            return;
        }
        req.appId = PayData.APP_ID;
        req.partnerId = PayData.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // This is a fresh nonce for the app-side request, separate from the order's nonce_str.
        req.nonceStr = nonceStr();
        // Whole seconds since the epoch as text; for example, 1,234,567 ms gives "1234".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The app-side signature uses its own key names (noncestr, partnerid, prepayid, timestamp)
        // and signs in the order appid, noncestr, package, partnerid, prepayid, timestamp.
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", req.appId);
        pay.put("noncestr", req.nonceStr);
        pay.put("package", req.packageValue);
        pay.put("partnerid", req.partnerId);
        pay.put("prepayid", req.prepayId);
        pay.put("timestamp", req.timeStamp);
        req.sign = sign(pay);
        MainApplication application = (MainApplication) context.getApplicationContext();
        // sendReq returns false when the request could not be handed on, and the user is told by
        // toast.
        if (!application.msgApi.sendReq(req)) {
            ToastUtils.show(context, "无法打开微信支付");
        }
    }

    @Override
    protected void onCancelled() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * WeChat's MD5 signature: the non-empty parameters in key order as k=v joined by "&", then
     * "&key=" + PayData.API_KEY, upper-case hex of the MD5.
     */
    private static String sign(Map<String, String> sorted) {
        // Empty values are skipped. For example, {appid=A, body="", mch_id=M} gives
        // "appid=A&mch_id=M&" followed by "key=" and the API key. The trailing "&" of the last
        // kept entry is what comes before "key=".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (!StringUtils.isEmpty(entry.getValue())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(PayData.API_KEY);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Each byte becomes two upper-case hex characters, so the 16-byte digest gives 32
            // characters.
            return ByteUtils.toHexString(md5.digest(sb.toString().getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty signature is returned rather than an exception.
            return "";
        }
    }

    private static String nonceStr() {
        Random random = new Random();
        // Joins two hex numbers of up to 16 characters each, so the nonce is at most 32
        // characters. It is shorter when a number has leading zero digits.
        return Long.toHexString(random.nextLong()).toUpperCase(Locale.US)
                + Long.toHexString(System.nanoTime()).toUpperCase(Locale.US);
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Every value goes inside CDATA, so characters such as "&" or "<" in the body text
            // need no escaping.
            sb.append('<').append(entry.getKey()).append("><![CDATA[")
                    .append(entry.getValue() == null ? "" : entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    private static Map<String, String> parseXml(String xml) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            // The root xml tag is skipped, and each other start tag's text becomes one entry.
            // nextText moves to the end tag, and a repeated tag name keeps the last value.
            if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                map.put(parser.getName(), parser.nextText());
            }
            event = parser.next();
        }
        return map;
    }

    private static String post(String url, String content) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        try {
            OutputStream os = conn.getOutputStream();
            os.write(content.getBytes("UTF-8"));
            os.close();
            // getInputStream throws for an error status, so such an answer ends in
            // doInBackground's catch as a null result.
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            return out.toString("UTF-8");
        } finally {
            // The connection is released even when writing or reading throws.
            conn.disconnect();
        }
    }
}
