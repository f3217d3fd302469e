/*
 * Stand-in for the app's backend server (the HTTP service behind MainApplication.url).
 * A small HTTP server on 127.0.0.1 with in-memory state seeded from /standin/backend/seed.json.
 * It reads the app's request envelope (the JSON of BaseRequestParams after /i/e/, the multipart
 * form at /i/b/) and answers {"code","msg","result"} as BaseHttpCallback parses it.
 * The same server carries the WeChat-pay stand-in (WeixinPay) at /pay/unifiedorder.
 * Uses only the JDK's HTTP server and fastjson.
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.LongSupplier;

public class Backend {

    // ---- state: plain objects ----
    public static class Member {
        public String id, phone, password, name = "", sex = "", idcard = "", email = "", status = "experience",
                memberLevel = "general", driverIdcard = "", driverIdcardPhotoUrl = "", idcardPhotoUrl = "",
                headPhotoUrl = "", remark = "", enterpriseId = "", cityCode = "";
        public long balance, deposit, integral;
        public Map<String, String> oauth = new HashMap<>();          // platform type -> oauth2_id
        public Map<String, byte[]> files = new HashMap<>();          // fileUse -> uploaded bytes
    }

    public static class Park {
        public String parkId, parkName, parkType, cityCode, address, latitude, longitude;
        public int totalParkSpace;
    }

    public static class Car {
        public String lpn, carBrand, models, modelsId, carColor, carSetsNums, parkId, cost4km, cost4time, timeUnit,
                minConsump, maxConsump, carBluetoothAddress, elpn, starLevel, latitude, longitude;
        public double mileage, batteryResidual, totalMileage;
        public String orderNo = "";                                  // booked or in use when not empty
        public int hoots;                                            // trumpet/flash-light requests
    }

    public static class Order {
        public String orderNo, phone, lpn, parkId, returnParkId = "", status = "ordered", startLocation = "",
                endLocation = "", describe = "", couponsCode = "", evaluateLabel = "", evaluateContent = "",
                evaluateType = "", enterpriseId = "", epState = "", reason = "";
        public long orderTime, beginTime, endTime, minutes, timeCost, mileageCost, orderCost, actualCost, coupons,
                breaks, integral;
        public double mileage;
        public int evaluateStar;
        public boolean evaluated;
    }

    public static class Pile {
        public String id, code, type, stationId;
        public double power;                                         // kW
        public String chargeId = "";                                 // running charge order
    }

    public static class Station {
        public String id, name, address, lat, lng;
        public double price;                                         // yuan per kWh
        public List<Pile> piles = new ArrayList<>();
    }

    public static class Charge {
        public String id, pileId, phone;
        public long started, stopped, energy, cost;                  // energy in 0.01 kWh, cost in fen
    }

    public static class Coupon {
        public String couponNo, couponName, endTime, owner = "", enterpriseId = "";
        public long balance;
        public boolean used;
    }

    public static class EPMember {
        public String id, phone, name, rank, enterpriseId;
        public boolean checked;
    }

    public static class Msg {
        public String phone, msgTitle, msgFirstP, msgContent, msgUrl, createTime;
    }

    public static class MoneyLog {
        public String phone, category, createTime;
        public long money;
    }

    public static class Payment {
        public String outTradeNo, phone, bankCategory, chargeCategory, moneyUse;
        public long money;
        public boolean paid;
    }

    public final Map<String, Member> members = new LinkedHashMap<>();      // by phone
    public final Map<String, String> tokens = new HashMap<>();             // token -> phone
    public final Map<String, String> codes = new HashMap<>();              // phone -> last SMS code
    public final Map<String, Park> parks = new LinkedHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Station> stations = new LinkedHashMap<>();
    public final Map<String, Pile> piles = new LinkedHashMap<>();
    public final Map<String, Charge> charges = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, EPMember> epMembers = new LinkedHashMap<>();
    public final List<Msg> messages = new ArrayList<>();
    public final List<MoneyLog> moneyLog = new ArrayList<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    public JSONObject enterprise, appVersion;
    public final WeixinPay weixinPay = new WeixinPay(this);              // WeChat's unified order
    public JSONArray cities, evaluateLabels, shares;

    private LongSupplier clock = System::currentTimeMillis;
    private long clockOffset;
    private final Random random = new Random();
    private int seq = 1000;
    private HttpServer server;

    // ---- life cycle and accessors for tests ----
    private static final byte[] APK = "stand-in apk".getBytes(StandardCharsets.UTF_8);

    public static Backend start() {
        Backend b = new Backend();
        b.seed();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::serve);
        b.server.createContext("/pay/unifiedorder", b.weixinPay::serve);
        b.server.start();
        b.appVersion.put("downloadUrl", b.url().replace("service-interface/i/e/", "app.apk"));
        return b;
    }

    /** Base URL for MainApplication.url; it ends with "i/e/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/service-interface/i/e/";
    }

    /** Address for PayData.WEIXIN_PAYURL: the WeChat-pay stand-in on this server. */
    public String weixinPayUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/unifiedorder";
    }

    public void stop() {
        server.stop(0);
    }

    public long now() {
        return clock.getAsLong() + clockOffset;
    }

    public void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public void advance(long millis) {
        clockOffset += millis;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public Member member(String phone) {
        return members.get(phone);
    }

    public Car car(String lpn) {
        return cars.get(lpn);
    }

    public Order order(String orderNo) {
        return orders.get(orderNo);
    }

    // ---- HTTP ----
    private synchronized void serve(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            String path = ex.getRequestURI().getRawPath();
            Req r = new Req();
            String auth = ex.getRequestHeaders().getFirst("authorization");
            int e = path.indexOf("/i/e/");
            if (path.equals("/app.apk")) {                                  // the new version's download
                ex.sendResponseHeaders(200, APK.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(APK);
                }
                return;
            } else if (e >= 0) {
                String json = URLDecoder.decode(path.substring(e + 5), "UTF-8");
                r.env = JSON.parseObject(json);
                r.param = toObject(first(r.env, "param", "data", "body", "bodyData", "params"));
            } else if (path.contains("/i/b/")) {
                r.env = multipart(ex, r.files);
                r.param = toObject(first(r.env, "param", "data", "body", "bodyData", "params"));
                if (auth == null) auth = r.env.getString("authorization");
                if (auth == null && !s(r.env, "token").isEmpty()) auth = "Token " + s(r.env, "token");
                r.upload = true;
            } else {
                throw new Err("01", "未知请求");
            }
            if (auth != null && auth.startsWith("Token ")) r.token = auth.substring(6).trim();
            r.method = s(r.env, "method", "service");
            Handler h = handlers.get(r.method);
            if (h == null) throw new Err("01", "未知方法: " + r.method);
            Object result = h.run(r);
            answer = new JSONObject(true);
            answer.put("code", "00");
            answer.put("msg", "成功");
            if (r.upload && result instanceof JSON) answer.put("result", result);   // SecData reads an object
            else answer.put("result", result == null ? "" : result instanceof String ? result : JSON.toJSONString(result));
        } catch (Err err) {
            answer = new JSONObject(true);
            answer.put("code", err.code);
            answer.put("msg", err.getMessage());
            answer.put("result", err.result);
        } catch (RuntimeException err) {
            answer = new JSONObject(true);
            answer.put("code", "99");
            answer.put("msg", "服务器错误: " + err);
            answer.put("result", "");
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Reads a multipart/form-data body: text fields into the returned object, files into files. */
    private static JSONObject multipart(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] all = readAll(ex.getRequestBody());
        JSONObject fields = new JSONObject();
        if (type == null || !type.contains("boundary=")) return fields;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(all, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(m.group(1), bytes);
            else fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return fields;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- request helpers ----
    private static class Req {
        String method, token;
        JSONObject env, param;
        Map<String, byte[]> files = new HashMap<>();
        boolean upload;
    }

    private interface Handler {
        Object run(Req r);
    }

    private static class Err extends RuntimeException {
        final String code;
        String result = "";

        Err(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Err fail(String msg) {
        return new Err("01", msg);
    }

    private static Object first(JSONObject o, String... keys) {
        for (String k : keys) if (o.get(k) != null) return o.get(k);
        return null;
    }

    private static JSONObject toObject(Object p) {
        if (p instanceof JSONObject) return (JSONObject) p;
        if (p instanceof String && ((String) p).trim().startsWith("{")) return JSON.parseObject((String) p);
        return new JSONObject();
    }

    /** The first non-empty value among keys, as a string ("" when none). */
    private static String s(JSONObject o, String... keys) {
        for (String k : keys) {
            Object v = o.get(k);
            if (v != null && !v.toString().isEmpty()) return v.toString();
        }
        return "";
    }

    private static long num(String v, long dflt) {
        try {
            return v.isEmpty() ? dflt : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double dbl(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private String time(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    /** The logged-in member from the token; "04" when the token is missing or unknown. */
    private Member me(Req r) {
        String phone = r.token == null ? null : tokens.get(r.token);
        if (phone == null || !members.containsKey(phone)) throw new Err("04", "登录已过期,请重新登录");
        return members.get(phone);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static <T> List<T> page(List<T> list, long page, long size) {
        if (size <= 0) return list;
        int from = (int) Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, (int) Math.min(list.size(), from + size));
    }

    private void log(Member m, String category, long money) {
        MoneyLog l = new MoneyLog();
        l.phone = m.phone;
        l.category = category;
        l.money = money;
        l.createTime = time(now());
        moneyLog.add(l);
    }

    // ---- JSON views with the field names of the app's beans ----
    private JSONObject userJson(Member m, String token) {
        int n = 0;
        for (Coupon c : coupons.values()) if (m.phone.equals(c.owner) && !c.used) n++;
        return o("id", m.id, "phone", m.phone, "name", m.name, "sex", m.sex, "idcard", m.idcard, "email", m.email,
                "status", m.status, "memberLevel", m.memberLevel, "accoutStatus", "normal", "balance", "" + m.balance,
                "deposit", "" + m.deposit, "integral", "" + m.integral, "couponsNums", "" + n,
                "driverIdcard", m.driverIdcard, "driverIdcardPhotoUrl", m.driverIdcardPhotoUrl,
                "idcardPhotoUrl", m.idcardPhotoUrl, "headPhotoUrl", m.headPhotoUrl, "remark", m.remark,
                "token", token == null ? "" : token);
    }

    private String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.phone);
        return token;
    }

    private int freeSpaces(Park p) {
        int used = 0;
        for (Car c : cars.values()) if (p.parkId.equals(c.parkId)) used++;
        for (Order o : orders.values()) if (p.parkId.equals(o.returnParkId) && "return".equals(o.status)) used++;
        return Math.max(0, p.totalParkSpace - used);
    }

    private JSONObject parkJson(Park p) {
        return o("parkId", p.parkId, "parkName", p.parkName, "parkType", p.parkType, "cityCode", p.cityCode,
                "address", p.address, "latitude", p.latitude, "longitude", p.longitude,
                "totalParkSpace", "" + p.totalParkSpace, "carSpaceResidual", "" + freeSpaces(p));
    }

    private JSONObject carJson(Car c) {
        Order o = orders.get(c.orderNo);
        return o("lpn", c.lpn, "carBrand", c.carBrand, "models", c.models, "modelsId", c.modelsId, "carColor", c.carColor,
                "carSetsNums", c.carSetsNums, "mileage", c.mileage, "batteryResidual", c.batteryResidual, "speed", "0",
                "carBluetoothAddress", c.carBluetoothAddress, "elpn", c.elpn, "cost4km", c.cost4km,
                "cost4time", c.cost4time, "timeUnit", c.timeUnit, "longitude", c.longitude, "latitude", c.latitude,
                "parkId", c.parkId, "orderNo", c.orderNo, "orderTime", o == null ? "" : time(o.orderTime),
                "systemTime", time(now()), "powerRapeType", "electric", "onLineStatus", "online", "carImgUri", "",
                "starLevel", c.starLevel, "isCall", "1", "isNav", "1", "isTripRecord", "0");
    }

    private JSONObject carParkJson(Car c, String parkId) {
        Park p = parks.get(parkId);
        return o("carInfo", carJson(c), "parkInfo", p == null ? null : parkJson(p));
    }

    private JSONObject orderDetailJson(Order o) {
        Car c = cars.get(o.lpn);
        Park p = parks.get(o.parkId);
        return o("orderId", o.orderNo, "memberId", members.get(o.phone).id, "lpn", o.lpn, "carBrand", c.carBrand,
                "brandName", c.carBrand, "parkId", o.parkId, "returnParkId", o.returnParkId,
                "cityCode", p == null ? "" : p.cityCode, "enterpriseId", o.enterpriseId,
                "isEnterpriseUseCar", o.enterpriseId.isEmpty() ? "0" : "1", "status", o.status, "orderType", "timesharing",
                "orderTime", time(o.orderTime), "beginTime", time(o.beginTime), "endTime", time(o.endTime),
                "totalMinute", "" + o.minutes, "totalMinuteCost", "" + o.timeCost, "totalMileage", "" + o.mileage,
                "totalRunMileage", "" + o.mileage, "totalMileageCost", "" + o.mileageCost, "orderCost", "" + o.orderCost,
                "payMoney", "" + o.actualCost, "minConsump", c.minConsump, "maxConsump", c.maxConsump,
                "cost4km", c.cost4km, "cost4time", c.cost4time, "timeUnit", c.timeUnit, "milesRate", c.cost4km,
                "timeRate", c.cost4time, "coupons", "" + o.coupons, "couponsCode", o.couponsCode,
                "isEvaluate", o.evaluated ? "1" : "0", "evaluateStar", o.evaluateStar, "evaluateLabel", o.evaluateLabel,
                "evaluateContent", o.evaluateContent, "startLocation", o.startLocation, "endLocation", o.endLocation);
    }

    private JSONObject epOrderJson(Order o) {
        EPMember e = epByPhone(o.phone, o.enterpriseId);
        return o("orderNo", o.orderNo, "enterpriseMemberId", e == null ? "" : e.id, "enterpriseMemberPhone", o.phone,
                "enterpriseMemberName", e == null ? "" : e.name, "enterpriseMemberRank", e == null ? "" : e.rank,
                "orderStartTime", time(o.orderTime), "reason", o.describe, "cost", "" + o.actualCost,
                "startPoint", o.startLocation, "endPoint", o.endLocation,
                "orderState", "0".equals(o.epState) ? "checkWait" : "1".equals(o.epState) ? "checkSucc" : "checkFail");
    }

    private JSONObject epMemberJson(EPMember e) {
        return o("enterpriseMemberId", e.id, "enterpriseMemberPhone", e.phone, "enterpriseMemberName", e.name,
                "enterpriseMemberRank", e.rank);
    }

    private EPMember epByPhone(String phone, String enterpriseId) {
        for (EPMember e : epMembers.values()) if (e.phone.equals(phone) && e.enterpriseId.equals(enterpriseId)) return e;
        return null;
    }

    private Order current(Member m) {
        for (Order o : orders.values())
            if (o.phone.equals(m.phone) && ("ordered".equals(o.status) || "useCar".equals(o.status) || "return".equals(o.status)))
                return o;
        return null;
    }

    private Order myOrder(Member m, JSONObject p) {
        Order o = orders.get(s(p, "orderNo", "orderId"));
        if (o == null) o = current(m);
        if (o == null || !o.phone.equals(m.phone)) throw fail("订单不存在");
        return o;
    }

    // ---- charging ----
    private void grow(Charge c) {
        long end = c.stopped == 0 ? now() : c.stopped;
        Pile pile = piles.get(c.pileId);
        double hours = Math.max(0, end - c.started) / 3600000.0;
        c.energy = Math.round(pile.power * hours * 100);
        c.cost = Math.round(c.energy * stations.get(pile.stationId).price);
    }

    private String duration(Charge c) {
        long sec = Math.max(0, (c.stopped == 0 ? now() : c.stopped) - c.started) / 1000;
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    private JSONObject chargeInfo(Charge c) {
        grow(c);
        Pile pile = piles.get(c.pileId);
        return o("id", c.id, "pileId", c.pileId, "state", c.stopped == 0 ? "1" : "0", "energy", "" + c.energy,
                "cost", "" + c.cost, "duration", duration(c), "startTime", time(c.started), "endTime", time(c.stopped),
                "stationName", stations.get(pile.stationId).name, "voltage", pile.power > 20 ? "500" : "220",
                "current", pile.power > 20 ? "120" : "32");
    }

    /** A finished charge's bill (FinishChargingOrderInfo): the energy in kWh, the cost in fen. */
    private JSONObject bill(Charge c) {
        JSONObject j = chargeInfo(c);
        j.put("energy", String.format(java.util.Locale.ROOT, "%.2f", c.energy / 100.0));
        return j;
    }

    private Charge running(Member m) {
        for (Charge c : charges.values()) if (c.phone.equals(m.phone) && c.stopped == 0) return c;
        return null;
    }

    private JSONObject pileJson(Pile p) {
        Station st = stations.get(p.stationId);
        return o("id", p.id, "code", p.code, "name", p.code, "type", p.type, "power", "" + p.power,
                "price", st.price, "state", p.chargeId.isEmpty() ? "0" : "1", "stationId", st.id,
                "stationName", st.name, "address", st.address);
    }

    private JSONObject stationJson(Station st, double dist) {
        int ac = 0, dc = 0;
        for (Pile p : st.piles) if (p.chargeId.isEmpty()) { if ("DC".equals(p.type)) dc++; else ac++; }
        return o("id", st.id, "name", st.name, "address", st.address, "lat", st.lat, "lng", st.lng, "price", st.price,
                "nac", ac, "ndc", dc, "distance", Math.round(dist));
    }

    // ---- the methods ----
    private final Map<String, Handler> handlers = new HashMap<>();

    {
        // account
        handlers.put("verificationCode", r -> {
            String phone = s(r.param, "phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            return code;                                   // the app compares the typed code with this
        });
        handlers.put("quickRegister", r -> {
            String phone = s(r.param, "phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            if (members.containsKey(phone)) throw fail("该手机号已注册");
            String code = s(r.param, "code", "verificationCode", "verifyCode");
            if (!code.isEmpty() && !code.equals(codes.get(phone))) throw fail("验证码错误");
            Member m = new Member();
            m.id = next("M");
            m.phone = phone;
            m.password = phone.substring(5);                // the app logs in with this after registering
            m.cityCode = s(r.param, "cityCode");
            members.put(phone, m);
            return userJson(m, null);
        });
        handlers.put("memberLogin", r -> {
            Member m = members.get(s(r.param, "phone"));
            if (m == null) throw fail("该手机号未注册");
            if (!m.password.equals(s(r.param, "password", "pwd"))) throw fail("密码错误");
            return userJson(m, login(m));
        });
        handlers.put("restMemberPassword", r -> {
            Member m = members.get(s(r.env, "phone").isEmpty() ? s(r.param, "phone") : s(r.env, "phone"));
            if (m == null) throw fail("该手机号未注册");
            String pwd = s(r.param, "newPassword", "password", "pwd", "newPwd");
            if (pwd.length() < 6) throw fail("密码不能少于6位");
            m.password = pwd;
            return "密码修改成功";
        });
        handlers.put("modifyMemberPassword", r -> {
            Member m = me(r);
            if (!m.password.equals(s(r.param, "oldPassword", "oldPwd", "password"))) throw fail("原密码错误");
            String pwd = s(r.param, "newPassword", "newPwd");
            if (pwd.length() < 6) throw fail("密码不能少于6位");
            m.password = pwd;
            return "密码修改成功";
        });
        handlers.put("memberQueryInfo", r -> userJson(me(r), r.token));
        handlers.put("rebirth", r -> {
            Member m = me(r);
            Order o = current(m);
            if (o == null) throw fail("当前没有订单");
            return carParkJson(cars.get(o.lpn), "return".equals(o.status) ? o.returnParkId : o.parkId);
        });
        Handler upload = r -> {
            Member m = me(r);
            String use = s(r.env, "fileUse");
            byte[] file = r.files.get("file");
            if (file != null) m.files.put(use, file);
            String fileUrl = "/files/" + m.id + "/" + s(r.env, "fileName");
            if ("head".equals(use)) {
                m.headPhotoUrl = fileUrl;
            } else {
                m.name = s(r.param, "name").isEmpty() ? m.name : s(r.param, "name");
                m.idcard = s(r.param, "idcard").isEmpty() ? m.idcard : s(r.param, "idcard");
                m.driverIdcard = s(r.param, "driverIdcard", "idcard").isEmpty() ? m.driverIdcard : s(r.param, "driverIdcard", "idcard");
                m.sex = s(r.param, "sex").isEmpty() ? m.sex : s(r.param, "sex");
                m.email = s(r.param, "email").isEmpty() ? m.email : s(r.param, "email");
                if (file != null) m.driverIdcardPhotoUrl = fileUrl;
                m.remark = "";                               // waiting for review; status stays as it is
            }
            return userJson(m, r.token);
        };
        handlers.put("doneMemberInfo", upload);
        handlers.put("uploadHeadPhoto", upload);
        handlers.put("oauth2IsBinding", r -> {
            String phone = s(r.param, "phone"), type = s(r.param, "type");
            Member m = members.get(phone);
            if (m != null && m.oauth.containsKey(type) && !m.oauth.get(type).equals(s(r.param, "oauth2_id")))
                throw fail("该手机号已绑定其他账号");
            return m == null ? "0" : "1";
        });
        handlers.put("oauth2Binding", r -> {
            String phone = s(r.param, "phone"), type = s(r.param, "type"), id = s(r.param, "oauth2_id");
            if (id.isEmpty()) throw fail("第三方账号信息有误");
            Member m = members.get(phone);
            if (m == null) {
                if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
                m = new Member();
                m.id = next("M");
                m.phone = phone;
                m.password = phone.substring(5);
                members.put(phone, m);
            }
            for (Member other : members.values()) other.oauth.remove(type, id);      // one phone per account
            m.oauth.put(type, id);
            if (r.token != null && tokens.containsKey(r.token)) tokens.put(r.token, phone);   // the session goes on as the bound phone
            return userJson(m, login(m));
        });
        handlers.put("oauth2Login", r -> {
            for (Member m : members.values())
                if (s(r.param, "oauth2_id").equals(m.oauth.get(s(r.param, "type")))) {
                    if (m.headPhotoUrl.isEmpty()) m.headPhotoUrl = s(r.param, "head_url");
                    return userJson(m, login(m));
                }
            throw fail("该账号尚未绑定手机号");
        });
        handlers.put("queryAllCity", r -> cities);
        handlers.put("queryAPPVersion", r -> appVersion);
        handlers.put("shareContent", r -> {
            JSONArray a = new JSONArray();
            for (Object x : shares) if (s(r.param, "type").isEmpty() || s((JSONObject) x, "type").equals(s(r.param, "type"))) a.add(x);
            return a.isEmpty() ? shares : a;
        });

        // cars
        handlers.put("queryTimeShareUsableCar", r -> {
            double lat = dbl(s(r.param, "latitude", "lat")), lng = dbl(s(r.param, "longitude", "lng"));
            double radius = dbl(s(r.param, "radius", "distance"));
            List<Object[]> near = new ArrayList<>();
            for (Car c : cars.values()) {
                if (!c.orderNo.isEmpty() || c.parkId.isEmpty()) continue;
                if (!s(r.param, "parkId").isEmpty() && !c.parkId.equals(s(r.param, "parkId"))) continue;
                double d = lat == 0 && lng == 0 ? 0 : distance(lat, lng, dbl(c.latitude), dbl(c.longitude));
                if (radius > 0 && d > radius) continue;
                near.add(new Object[]{d, c});
            }
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            JSONArray a = new JSONArray();
            for (Object[] x : near) a.add(carJson((Car) x[1]));
            return a;
        });
        handlers.put("queryCarInfoAndParkInfoByLpn", r -> {
            Car c = cars.get(s(r.param, "lpn").toUpperCase());
            if (c == null) throw fail("车牌号不存在");
            return carParkJson(c, c.parkId);
        });
        handlers.put("memberGenerateOrder", r -> {
            Member m = me(r);
            if ("experience".equals(m.status)) throw fail("您的驾照信息尚未审核通过");
            if (current(m) != null) throw fail("您已有未完成的订单");
            if (m.deposit <= 0) throw fail("请先缴纳押金");
            Car c = cars.get(s(r.param, "lpn"));
            if (c == null) throw fail("车辆不存在");
            if (!c.orderNo.isEmpty() || c.parkId.isEmpty()) throw fail("该车辆已被预约");
            boolean ep = "1".equals(s(r.param, "isEnterpriseOrder"));
            if (!ep && m.balance < num(c.minConsump, 0)) throw fail("余额不足,请先充值");
            Order o = new Order();
            o.orderNo = next("D" + new SimpleDateFormat("yyyyMMdd").format(new Date(now())));
            o.phone = m.phone;
            o.lpn = c.lpn;
            o.parkId = c.parkId;
            o.orderTime = now();
            o.startLocation = s(r.param, "startLocation").isEmpty() ? parks.get(c.parkId).parkName : s(r.param, "startLocation");
            o.describe = s(r.param, "describe");
            if (ep) {
                if (m.enterpriseId.isEmpty()) throw fail("您还不是企业用户");
                o.enterpriseId = m.enterpriseId;
                o.epState = "0";                              // waiting for the manager's check
            }
            orders.put(o.orderNo, o);
            c.orderNo = o.orderNo;
            m.status = "ordered";
            return o("orderNo", o.orderNo, "carOrderJson", carJson(c).toJSONString());
        });
        handlers.put("memberCancelOrder", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"ordered".equals(o.status)) throw fail("订单当前不能取消");
            o.status = "cancel";
            o.endTime = now();
            cars.get(o.lpn).orderNo = "";
            m.status = "ready";
            return "取消成功";
        });
        handlers.put("memberGetCarSuccess", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"ordered".equals(o.status)) throw fail("订单状态有误");
            o.status = "useCar";
            o.beginTime = now();
            cars.get(o.lpn).parkId = "";                     // the car has left its park
            m.status = "useCar";
            return "取车成功";
        });
        handlers.put("trumpetlashingLight", r -> {
            Member m = me(r);
            Order o = current(m);
            if (o == null || !o.lpn.equals(s(r.param, "lpn"))) throw fail("您没有使用该车辆");
            cars.get(o.lpn).hoots++;
            return "鸣笛闪灯成功";
        });
        handlers.put("memberParkReturnCarList", r -> {
            JSONArray a = new JSONArray();
            for (Park p : parks.values())
                if (s(r.param, "cityCode").isEmpty() || p.cityCode.equals(s(r.param, "cityCode"))) a.add(parkJson(p));
            return a;
        });
        handlers.put("memberChooseParkReturnCar", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"useCar".equals(o.status)) throw fail("订单状态有误");
            Park p = parks.get(s(r.param, "parkId"));
            if (p == null) throw fail("网点不存在");
            if (freeSpaces(p) <= 0) throw fail("该网点车位已满,请选择其他网点");
            o.returnParkId = p.parkId;
            o.status = "return";
            m.status = "return";
            return "选择网点成功";
        });
        handlers.put("memberCancelParkReturnCar", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"return".equals(o.status)) throw fail("订单状态有误");
            o.returnParkId = "";
            o.status = "useCar";
            m.status = "useCar";
            return "取消还车成功";
        });
        handlers.put("memberParkReturnCar", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"return".equals(o.status) && !"useCar".equals(o.status)) throw fail("订单状态有误");
            Park p = parks.get(s(r.param, "parkId").isEmpty() ? o.returnParkId : s(r.param, "parkId"));
            if (p == null) throw fail("请先选择还车网点");
            if (!p.parkId.equals(o.returnParkId) && freeSpaces(p) <= 0) throw fail("该网点车位已满,请选择其他网点");
            Car c = cars.get(o.lpn);
            o.returnParkId = p.parkId;
            o.endTime = now();
            o.endLocation = s(r.param, "endLocation").isEmpty() ? p.parkName : s(r.param, "endLocation");
            o.mileage = Math.max(0, dbl(s(r.param, "orderMileage")));
            o.minutes = Math.max(1, (o.endTime - o.beginTime + 59999) / 60000);
            long unit = Math.max(1, num(c.timeUnit, 1));
            o.timeCost = (o.minutes + unit - 1) / unit * num(c.cost4time, 0);
            o.mileageCost = Math.round(o.mileage * num(c.cost4km, 0));
            o.orderCost = o.timeCost + o.mileageCost;
            long cost = Math.min(Math.max(o.orderCost, num(c.minConsump, 0)), num(c.maxConsump, Long.MAX_VALUE));
            o.breaks = Math.max(0, o.orderCost - cost);
            for (Coupon cp : coupons.values())
                if (m.phone.equals(cp.owner) && !cp.used && cost > 0) {
                    cp.used = true;
                    o.coupons = Math.min(cp.balance, cost);
                    o.couponsCode = cp.couponNo;
                    cost -= o.coupons;
                    break;
                }
            o.actualCost = cost;
            if (!o.enterpriseId.isEmpty() && enterprise != null) {
                enterprise.put("residueQuota", enterprise.getLongValue("residueQuota") - cost);
            } else {
                m.balance -= cost;
                log(m, "timesharing", cost);
            }
            o.integral = cost / 100;
            m.integral += o.integral;
            o.status = "finish";
            c.orderNo = "";
            c.parkId = p.parkId;
            c.latitude = p.latitude;
            c.longitude = p.longitude;
            c.totalMileage += o.mileage;
            c.mileage = Math.max(0, c.mileage - o.mileage);
            m.status = "ready";
            return o("orderNo", o.orderNo, "orderStartTime", time(o.beginTime), "orderEndTime", time(o.endTime),
                    "orderCostTime", "" + o.minutes, "orderTimeCost", "" + o.timeCost, "orderMileage", "" + o.mileage,
                    "orderMileageCost", "" + o.mileageCost, "orderCost", "" + o.orderCost, "minCost", c.minConsump,
                    "maxConsump", c.maxConsump, "breaks", "" + o.breaks, "breaksInfo", o.breaks > 0 ? "日租封顶优惠" : "",
                    "coupons", "" + o.coupons, "couponsCode", o.couponsCode, "actualCost", "" + o.actualCost,
                    "balance", "" + m.balance, "integralNum", "" + o.integral, "integralMny", "0");
        });
        handlers.put("memberRequestTimeShare", r -> orderDetailJson(myOrder(me(r), r.param)));
        handlers.put("requestHistoryCarOrder", r -> {
            Member m = me(r);
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (o.phone.equals(m.phone)) mine.add(o);
            Collections.reverse(mine);
            long size = num(s(r.param, "size", "pageSize", "rows", "limit"), 10), start = num(s(r.param, "start", "page"), 1);
            JSONArray a = new JSONArray();
            for (Order o : page(mine, start, size)) {
                Car c = cars.get(o.lpn);
                a.add(o("orderId", o.orderNo, "lpn", o.lpn, "brandName", c.carBrand, "status", o.status,
                        "beginTime", time(o.beginTime == 0 ? o.orderTime : o.beginTime), "endTime", time(o.endTime),
                        "startLocation", o.startLocation, "endLocation", o.endLocation, "payMoney", "" + o.actualCost,
                        "isEvaluate", o.evaluated ? "1" : "0"));
            }
            return o("totalCount", mine.size(), "datas", a.toJSONString());
        });
        handlers.put("queryPile", r -> {
            JSONArray a = new JSONArray();
            for (Station st : stations.values()) for (Pile p : st.piles) a.add(pileJson(p));
            return a;
        });
        handlers.put("memberRequestEvaluateLable", r -> evaluateLabels);
        handlers.put("memberSubmitEvaluate", r -> {
            Member m = me(r);
            Order o = myOrder(m, r.param);
            if (!"finish".equals(o.status)) throw fail("订单尚未完成");
            if (o.evaluated) throw fail("该订单已评价");
            o.evaluated = true;
            o.evaluateStar = (int) num(s(r.param, "evaluateStar"), 5);
            o.evaluateContent = s(r.param, "evaluateContent");
            o.evaluateLabel = s(r.param, "label", "evaluateLabel");
            o.evaluateType = s(r.param, "evaluateType");
            return "评价成功";
        });
        handlers.put("queryEvaluate", r -> {
            Order o = myOrder(me(r), r.param);
            String star = o.evaluated ? "" + o.evaluateStar : "";
            return o("carStar", star, "serviceStar", star, "dispatcherSendStar", star, "dispatcherReceiveStar", star,
                    "comment", o.evaluateContent);
        });
        handlers.put("queryCarEvaluateList", r -> {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values())
                if (o.evaluated && (s(r.param, "lpn").isEmpty() || o.lpn.equals(s(r.param, "lpn")))) list.add(o);
            Collections.reverse(list);
            JSONArray a = new JSONArray();
            for (Order o : page(list, num(s(r.param, "page", "start"), 1), num(s(r.param, "size", "pageSize"), 10))) {
                Member m = members.get(o.phone);
                a.add(o("evaluateContent", o.evaluateContent, "evaluateLabel", o.evaluateLabel,
                        "evaluateStar", "" + o.evaluateStar, "evaluateTime", time(o.endTime),
                        "memberHeadPhoto", m.headPhotoUrl, "memberName", m.name));
            }
            return o("totalCount", list.size(), "datas", a);
        });

        // charging
        handlers.put("selectStationList", r -> {
            double lat = dbl(s(r.param, "lat", "latitude")), lng = dbl(s(r.param, "lng", "longitude"));
            double radius = dbl(s(r.param, "radius"));
            List<Object[]> near = new ArrayList<>();
            for (Station st : stations.values()) {
                double d = lat == 0 && lng == 0 ? 0 : distance(lat, lng, dbl(st.lat), dbl(st.lng));
                if (radius > 0 && d > radius) continue;
                near.add(new Object[]{d, st});
            }
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            JSONArray a = new JSONArray();
            for (Object[] x : page(near, num(s(r.param, "page"), 1), num(s(r.param, "size", "pageSize"), 0)))
                a.add(stationJson((Station) x[1], (Double) x[0]));
            return o("results", a);
        });
        handlers.put("selectPileList", r -> {
            Station st = stations.get(s(r.param, "stationId", "id"));
            if (st == null) throw fail("充电站不存在");
            JSONArray a = new JSONArray();
            for (Pile p : st.piles) a.add(pileJson(p));
            return a;
        });
        handlers.put("scanCode", r -> {
            String code = s(r.param, "code", "pileCode", "qrcode");
            for (Pile p : piles.values())
                if (p.code.equals(code) || p.id.equals(code)) {
                    JSONArray a = new JSONArray();
                    a.add(pileJson(p));
                    return a;
                }
            throw fail("充电桩不存在");
        });
        handlers.put("startChargingOrder", r -> {
            Member m = me(r);
            Pile p = piles.get(s(r.param, "pileId"));
            if (p == null) throw fail("充电桩不存在");
            if (running(m) != null) throw fail("您有正在进行的充电订单");
            if (!p.chargeId.isEmpty()) throw fail("该充电桩正在使用中");
            if (m.balance <= 0) throw fail("余额不足,请先充值");
            Charge c = new Charge();
            c.id = next("C");
            c.pileId = p.id;
            c.phone = m.phone;
            c.started = now();
            charges.put(c.id, c);
            p.chargeId = c.id;
            return o("id", c.id, "pile", p.id, "station", p.stationId, "owner", m.id, "state", "1",
                    "started", time(c.started), "stopped", "", "cost", "0", "power", "" + p.power,
                    "out_id", c.id, "out_user_id", m.id);
        });
        handlers.put("selectCharging", r -> {
            Charge c = running(me(r));
            return c == null ? "" : chargeInfo(c);
        });
        handlers.put("selectChargingInfo", r -> {
            Member m = me(r);
            Charge c = running(m);
            if (c == null) {                                 // finished: code "100" with the bill
                Charge last = null;
                for (Charge x : charges.values())
                    if (x.phone.equals(m.phone) && (s(r.param, "pileId").isEmpty() || x.pileId.equals(s(r.param, "pileId")))) last = x;
                if (last == null) throw fail("没有充电订单");
                Err done = new Err("100", "充电已结束");
                done.result = JSON.toJSONString(bill(last));
                throw done;
            }
            return chargeInfo(c);
        });
        handlers.put("finishChargingOrder", r -> {
            Member m = me(r);
            Charge c = running(m);
            if (c == null) throw fail("没有正在进行的充电订单");
            grow(c);
            c.stopped = now();
            grow(c);
            piles.get(c.pileId).chargeId = "";
            m.balance -= c.cost;
            log(m, "charging", c.cost);
            if (m.balance < 0) {                             // the balance did not cover it: code "100", the bill to pay
                Err due = new Err("100", "余额不足,请支付充电费用");
                due.result = JSON.toJSONString(bill(c));
                throw due;
            }
            return bill(c);
        });
        handlers.put("selectChargingOrder", r -> {
            Member m = me(r);
            List<Charge> mine = new ArrayList<>();
            for (Charge c : charges.values()) if (c.phone.equals(m.phone)) mine.add(c);
            Collections.reverse(mine);
            JSONArray a = new JSONArray();
            for (Charge c : page(mine, num(s(r.param, "page"), 1), num(s(r.param, "size"), 10))) {
                grow(c);
                a.add(o("id", c.id, "beginTime", time(c.started), "cost", c.cost, "power", c.energy,
                        "time", ((c.stopped == 0 ? now() : c.stopped) - c.started) / 1000,
                        "parkName", stations.get(piles.get(c.pileId).stationId).name));
            }
            return o("total", mine.size(), "datas", a);
        });

        // money
        handlers.put("preloadCharge", r -> {
            Member m = me(r);
            long money = num(s(r.param, "money"), 0);
            if (money <= 0) throw fail("充值金额有误");
            Payment p = new Payment();
            p.outTradeNo = next("P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())));
            p.phone = m.phone;
            p.money = money;
            p.bankCategory = s(r.param, "bankCategory");
            p.chargeCategory = s(r.param, "chargeCategory");
            p.moneyUse = s(r.param, "moneyUse");
            payments.put(p.outTradeNo, p);
            String requestData = "WX".equals(p.bankCategory)
                    ? o("appId", WeixinPay.APP_ID, "mchId", WeixinPay.MCH_ID, "apiKey", WeixinPay.API_KEY, "notifyUrl", url() + "notify",
                    "outTradeNo", p.outTradeNo, "body", p.moneyUse, "totalFee", "" + money).toJSONString()
                    : "out_trade_no=\"" + p.outTradeNo + "\"&subject=\"" + p.moneyUse + "\"&total_fee=\"" + money / 100.0 + "\"";
            return o("outTradeNo", p.outTradeNo, "requestData", requestData);
        });
        handlers.put("tmpCharge", r -> {
            Member m = me(r);
            long money = num(s(r.param, "money"), 0);
            if (money <= 0) throw fail("充值金额有误");
            String cat = s(r.param, "chargeCategory");
            if ("D".equals(cat) || "deposit".equals(cat)) {
                m.deposit += money;
                log(m, "deposit", money);
            } else {
                m.balance += money;
                log(m, "balance", money);
            }
            return "充值成功";
        });
        handlers.put("refundRequest", r -> {
            Member m = me(r);
            if (current(m) != null) throw fail("您有未完成的订单,暂不能退款");
            if (m.deposit <= 0) throw fail("没有可退的押金");
            if (m.balance < 0) throw fail("余额不足,请先补足欠款");
            long money = m.deposit;
            m.deposit = 0;
            log(m, "refund", money);
            return "退款申请已提交";
        });
        handlers.put("queryMonenLog", r -> {
            Member m = me(r);
            String cats = "," + s(r.param, "category") + ",";
            List<MoneyLog> mine = new ArrayList<>();
            for (MoneyLog l : moneyLog)
                if (l.phone.equals(m.phone) && (cats.equals(",,") || cats.contains("," + l.category + ","))) mine.add(l);
            Collections.reverse(mine);
            JSONArray a = new JSONArray();
            for (MoneyLog l : page(mine, num(s(r.param, "page"), 1), num(s(r.param, "size"), 20)))
                a.add(o("category", l.category, "money", "" + l.money, "createTime", l.createTime));
            return o("total", mine.size(), "data", a);
        });
        handlers.put("memberBindingCoupon", r -> {
            Member m = me(r);
            Coupon c = coupons.get(s(r.param, "couponNo", "couponNum", "code"));
            if (c == null) throw fail("优惠券不存在");
            if (!c.owner.isEmpty() || !c.enterpriseId.isEmpty()) throw fail("优惠券已被绑定");
            c.owner = m.phone;
            return "绑定成功";
        });
        handlers.put("queryMemberBindingCoupon", r -> {
            Member m = me(r);
            JSONArray a = new JSONArray();
            for (Coupon c : coupons.values()) if (m.phone.equals(c.owner) && !c.used) a.add(couponJson(c));
            return a;
        });

        // enterprise
        handlers.put("selectEnterpriseInfo", r -> {
            Member m = myEnterprise(r);
            int travel = 0, newbies = 0, couponNum = 0, used = 0;
            for (Order o : orders.values()) if (m.enterpriseId.equals(o.enterpriseId)) { used++; if ("0".equals(o.epState)) travel++; }
            for (EPMember e : epMembers.values()) if (e.enterpriseId.equals(m.enterpriseId) && !e.checked) newbies++;
            for (Coupon c : coupons.values()) if (m.enterpriseId.equals(c.enterpriseId) && !c.used) couponNum++;
            JSONObject j = o();
            for (String k : enterprise.keySet()) if (!"members".equals(k)) j.put(k, "" + enterprise.get(k));
            j.put("useCarNum", "" + used);
            j.put("travelCheckNum", "" + travel);
            j.put("newEmployeeCheckNum", "" + newbies);
            j.put("enterpriseCouponNum", "" + couponNum);
            return j;
        });
        handlers.put("queryEnterpriseCoupon", r -> {
            Member m = myEnterprise(r);
            JSONArray a = new JSONArray();
            for (Coupon c : coupons.values()) if (m.enterpriseId.equals(c.enterpriseId) && !c.used) a.add(couponJson(c));
            return a;
        });
        handlers.put("bindEnterpriseCoupon", r -> {
            Member m = manager(r);
            Coupon c = coupons.get(s(r.param, "couponNo", "couponNum", "code"));
            if (c == null) throw fail("优惠券不存在");
            if (!c.owner.isEmpty() || !c.enterpriseId.isEmpty()) throw fail("优惠券已被绑定");
            c.enterpriseId = m.enterpriseId;
            return "绑定成功";
        });
        handlers.put("selectStayCheckOrder", r -> epOrders(r, true));
        handlers.put("selectCheckedEnterpriseOrder", r -> epOrders(r, false));
        handlers.put("checkEnterpriseOrder", r -> {
            Member m = manager(r);
            for (String no : s(r.param, "orderNo", "orderNum").split(",")) {     // "A1,B2": several at once
                Order o = orders.get(no);
                if (o == null || !m.enterpriseId.equals(o.enterpriseId)) throw fail("订单不存在");
                if (!"0".equals(o.epState)) throw fail("该订单已审核");
            }
            for (String no : s(r.param, "orderNo", "orderNum").split(","))      // isPrivilege "0" passes, "1" refuses
                orders.get(no).epState = "0".equals(s(r.param, "isPrivilege", "isCheck")) ? "1" : "2";
            return "审核成功";
        });
        handlers.put("selectStayCheckEnterpriseMember", r -> epMembers(manager(r), false));
        handlers.put("selectEnterpriseMemberList", r -> epMembers(manager(r), true));
        handlers.put("checkEnterpriseMember", r -> {
            Member m = manager(r);
            Object ids = r.param.get("enterpriseMemberId");
            List<Object> list = ids instanceof JSONArray ? (JSONArray) ids : Collections.singletonList(ids);
            boolean pass = !"0".equals(s(r.param, "isCheck"));
            for (Object id : list) {
                EPMember e = epMembers.get(String.valueOf(id));
                if (e == null || !e.enterpriseId.equals(m.enterpriseId)) throw fail("成员不存在");
                if (pass) {
                    e.checked = true;
                    Member mm = members.get(e.phone);
                    if (mm != null) { mm.enterpriseId = e.enterpriseId; mm.memberLevel = e.rank; }
                } else {
                    epMembers.remove(e.id);
                }
            }
            return "审核成功";
        });
        handlers.put("addEnterpriseMember", r -> {
            Member m = manager(r);
            String phone = s(r.param, "enterpriseMemberPhone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            if (epByPhone(phone, m.enterpriseId) != null) throw fail("该成员已存在");
            EPMember e = new EPMember();
            e.id = next("EM");
            e.phone = phone;
            e.name = s(r.param, "enterpriseMemberName");
            e.rank = "inside";
            e.enterpriseId = m.enterpriseId;
            e.checked = true;
            epMembers.put(e.id, e);
            Member mm = members.get(phone);
            if (mm != null) { mm.enterpriseId = e.enterpriseId; mm.memberLevel = e.rank; }
            return "添加成功";
        });
        handlers.put("updateEnterpriseMember", r -> {
            Member m = manager(r);
            EPMember e = epMembers.get(s(r.param, "enterpriseMemberId"));
            if (e == null || !e.enterpriseId.equals(m.enterpriseId)) throw fail("成员不存在");
            if (!s(r.param, "enterpriseMemberRank").isEmpty()) e.rank = s(r.param, "enterpriseMemberRank");
            Member mm = members.get(e.phone);
            if (mm != null) mm.memberLevel = e.rank;
            return "修改成功";
        });

        // messages
        handlers.put("systemMsgLog", r -> msgs(me(r).phone));      // the member's own (memberId), text rows
        handlers.put("queryPMsgLog", r -> msgs(null));             // everyone's, also signed out; picture rows with links
    }

    private JSONObject couponJson(Coupon c) {
        return o("couponNo", c.couponNo, "couponName", c.couponName, "balance", "" + c.balance, "endTime", c.endTime);
    }

    private Member myEnterprise(Req r) {
        Member m = me(r);
        if (m.enterpriseId.isEmpty() || enterprise == null || !m.enterpriseId.equals(enterprise.getString("enterpriseId")))
            throw fail("您还不是企业用户");
        return m;
    }

    private Member manager(Req r) {
        Member m = myEnterprise(r);
        if (!"manager".equals(m.memberLevel)) throw fail("您不是企业管理员");
        return m;
    }

    private JSONObject epOrders(Req r, boolean waiting) {
        Member m = manager(r);
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if (m.enterpriseId.equals(o.enterpriseId) && waiting == "0".equals(o.epState)) list.add(o);
        Collections.reverse(list);
        JSONArray a = new JSONArray();
        for (Order o : page(list, num(s(r.param, "start", "page"), 1), num(s(r.param, "size", "pageSize", "rows"), 10)))
            a.add(epOrderJson(o));
        return o("totalCount", list.size(), "datas", a.toJSONString());
    }

    private JSONArray epMembers(Member m, boolean checked) {
        JSONArray a = new JSONArray();
        for (EPMember e : epMembers.values())
            if (e.enterpriseId.equals(m.enterpriseId) && e.checked == checked) a.add(epMemberJson(e));
        return a;
    }

    private JSONArray msgs(String phone) {
        JSONArray a = new JSONArray();
        for (Msg x : messages)
            if (phone == null ? x.phone == null : phone.equals(x.phone))
                a.add(o("msgTitle", x.msgTitle, "msgFirstP", x.msgFirstP,
                        "msgContent", x.msgContent, "msgUrl", x.msgUrl, "createTime", x.createTime));
        return a;
    }

    // ---- seed ----
    private void seed() {
        JSONObject d;
        try (InputStream in = Backend.class.getResourceAsStream("/standin/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /standin/backend/seed.json not on the class path");
            d = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cities = d.getJSONArray("cities");
        evaluateLabels = d.getJSONArray("evaluateLabels");
        shares = d.getJSONArray("share");
        appVersion = d.getJSONObject("appVersion");
        enterprise = d.getJSONObject("enterprise");
        for (Park p : d.getJSONArray("parks").toJavaList(Park.class)) parks.put(p.parkId, p);
        for (Car c : d.getJSONArray("cars").toJavaList(Car.class)) {
            Park p = parks.get(c.parkId);
            c.latitude = p.latitude;
            c.longitude = p.longitude;
            cars.put(c.lpn, c);
        }
        for (Object x : d.getJSONArray("stations")) {
            JSONObject js = (JSONObject) x;
            Station st = js.toJavaObject(Station.class);
            for (Pile p : st.piles) {
                p.stationId = st.id;
                piles.put(p.id, p);
            }
            stations.put(st.id, st);
        }
        for (Coupon c : d.getJSONArray("coupons").toJavaList(Coupon.class)) coupons.put(c.couponNo, c);
        for (Member m : d.getJSONArray("members").toJavaList(Member.class)) members.put(m.phone, m);
        for (Object x : enterprise.getJSONArray("members")) {
            JSONObject j = (JSONObject) x;
            EPMember e = new EPMember();
            e.id = j.getString("enterpriseMemberId");
            e.phone = j.getString("enterpriseMemberPhone");
            e.name = j.getString("enterpriseMemberName");
            e.rank = j.getString("enterpriseMemberRank");
            e.checked = j.getBooleanValue("checked");
            e.enterpriseId = enterprise.getString("enterpriseId");
            epMembers.put(e.id, e);
        }
        for (Msg m : d.getJSONArray("messages").toJavaList(Msg.class)) messages.add(m);
        if (d.containsKey("orders")) for (Order o : d.getJSONArray("orders").toJavaList(Order.class)) orders.put(o.orderNo, o);
    }
}
