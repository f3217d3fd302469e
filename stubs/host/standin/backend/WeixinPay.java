/*
 * Stand-in for WeChat Pay's unified-order service (the address in PayData.WEIXIN_PAYURL), served on
 * the backend stand-in's HTTP server at /pay/unifiedorder. It reads the XML order that
 * GetPrepayIdTask posts, checks it against the WeChat account the backend handed out and the
 * backend's own recharge order (sign, app and merchant ids, order number, fee), and answers the
 * XML with a prepay id made from the order. Nothing is paid here: the pay step is WeChat's app.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeixinPay {
    static final String APP_ID = "wxstandin", MCH_ID = "1000000001", API_KEY = "standinkey";
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL);

    public final Map<String, String> prepayIds = new LinkedHashMap<>();   // prepay id -> out_trade_no
    private final Backend backend;

    WeixinPay(Backend backend) {
        this.backend = backend;
    }

    void serve(HttpExchange ex) throws IOException {
        Map<String, String> order = new TreeMap<>();
        Matcher m = FIELD.matcher(new String(Backend.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        while (m.find()) {
            order.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        Map<String, String> answer = new TreeMap<>();
        String error = check(order);
        if (error != null) {
            answer.put("return_code", "FAIL");
            answer.put("return_msg", error);
        } else {
            String prepayId = "wx" + order.get("out_trade_no") + order.get("nonce_str").substring(0, 8);
            prepayIds.put(prepayId, order.get("out_trade_no"));
            answer.put("return_code", "SUCCESS");
            answer.put("return_msg", "OK");
            answer.put("result_code", "SUCCESS");
            answer.put("appid", APP_ID);
            answer.put("mch_id", MCH_ID);
            answer.put("nonce_str", order.get("nonce_str"));
            answer.put("trade_type", order.get("trade_type"));
            answer.put("prepay_id", prepayId);
            answer.put("sign", sign(answer));
        }
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : answer.entrySet()) {
            sb.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
        }
        byte[] body = sb.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private String check(Map<String, String> order) {
        String sign = order.remove("sign");
        if (sign == null || !sign.equals(sign(order))) return "签名错误";
        if (!APP_ID.equals(order.get("appid")) || !MCH_ID.equals(order.get("mch_id"))) return "商户号与appid不匹配";
        if (order.get("nonce_str") == null || order.get("nonce_str").length() < 8) return "nonce_str参数错误";
        synchronized (backend) {
            Backend.Payment p = backend.payments.get(order.get("out_trade_no"));
            if (p == null || !"WX".equals(p.bankCategory)) return "订单不存在";
            if (p.paid) return "订单已支付";
            if (!String.valueOf(p.money).equals(order.get("total_fee"))) return "订单金额不符";
        }
        return null;
    }

    /** WeChat's MD5 sign: the non-empty fields in key order as k=v joined by "&", then "&key=" and the API key, upper-case hex. */
    private static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
