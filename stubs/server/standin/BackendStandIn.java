/*
 * Stand-in for the program's backend (the REST API its Retrofit services call, the bank payment page and the insurers' logos).
 * The real server can't be had here: this one listens on 127.0.0.1 (a free port), keeps its state in memory and
 * computes each answer from the request, in the JSON shapes the program's models parse, with the error bodies the
 * program handles ({"message": …} with 401, 412, 417, 900, 901). Used by the tests and the README's start command.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStandIn {

    /** One signed-up user, found by mobile number or by token. */
    public static final class Account {
        public final String mobile;
        public final String token;
        public long balance = 500_000L;
        public JsonObject profile = new JsonObject();
        public final List<JsonObject> transactions = new ArrayList<>();
        public final List<JsonObject> invitations = new ArrayList<>();

        Account(String mobile, String token) {
            this.mobile = mobile;
            this.token = token;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** SMS codes "sent" per mobile number (what the user would read on the phone). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> smsAuthIds = new LinkedHashMap<>();
    /** USSD registration codes handed out, and the mobile each belongs to. */
    public final Map<String, String> ussdCodes = new LinkedHashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> crashLogs = new ArrayList<>();
    public final List<JsonObject> notificationEvents = new ArrayList<>();
    public final List<String> fcmTokens = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();
    public final List<JsonObject> uploads = new ArrayList<>();
    /** The older version's sessions (its token -> mobile): a caller sending one as ExCustomerToken/ExCustomerMobile gets a Token. */
    public final Map<String, String> legacySessions = new LinkedHashMap<>();
    public boolean updateOffered;
    public boolean updateMandatory;
    /** When set, every payment answers with this HTTP code (e.g. 500 to make the program fall back to USSD). */
    public int failPaymentsWith;
    public String clientPaymentMedia = "1";
    /** Milliseconds GET /api/v3/presentation/main waits before it answers (a slow server; 0 answers at once). */
    public long mainPageDelayMs;
    /** The config's walletSetting.walletUSSDString: the USSD code that charges the wallet, filled in by price and card. */
    static final String WALLET_USSD = "*789*3*CUSTOM_PRICE_KEY*PAN_KEY#";
    /** The config's walletSetting.chargeWalletPaymentMethod: 1 USSD, 2 the bank page, 3 card and password. */
    public int chargeWalletPaymentMethod = 1;
    /** One-time card passwords "sent" per source card (what the user would read on the phone). */
    public final Map<String, String> otpCodes = new LinkedHashMap<>();
    /** The config's walletSetting.bazaarIABEnabled: wallet charges go through Cafe Bazaar in-app billing. */
    public boolean bazaarIab;

    private final Gson gson = new Gson();
    private final Random random = new Random(7);
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, JsonObject> inquiries = new LinkedHashMap<>();
    private HttpServer server;

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Signs a user up directly (as a finished SMS login would) and gives back the token. */
    public synchronized String signUp(String mobile) {
        return accountFor(mobile).token;
    }

    private Account accountFor(String mobile) {
        if (!accounts.containsKey(mobile))
            for (Account a : accounts.values())
                for (JsonObject inv : a.invitations)
                    if (mobile.equals(normalMobile(str(inv, "mobileNumber")))) inv.addProperty("status", "0");
        return accounts.computeIfAbsent(mobile, m -> new Account(m, "tk-" + m + "-" + Long.toHexString(random.nextLong())));
    }

    /** 0912…, 912… and 98912… name the same number; accounts are kept under 98912…. */
    private static String normalMobile(String m) {
        return m == null ? null : m.startsWith("98") ? m : m.startsWith("0") ? "98" + m.substring(1) : "98" + m;
    }

    // ---- dispatch -------------------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String raw = read(ex.getRequestBody());
        requests.add(method + " " + path);
        if (path.matches("/logo/\\d+\\.png")) { send(ex, 200, "image/png", logo(Integer.parseInt(path.replaceAll("\\D", ""))), null); return; }
        try {
            Reply reply = route(method, path, query, raw, ex);
            Account carried = caller(ex) == null ? legacyCaller(ex) : null;
            Map<String, String> headers = reply.headers == null ? new LinkedHashMap<>() : new LinkedHashMap<>(reply.headers);
            if (carried != null) headers.put("Token", carried.token);
            send(ex, reply.code, reply.type, reply.body, headers);
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", message(String.valueOf(e.getMessage())), null);
        }
    }

    private static final class Reply {
        final int code; final String type; final String body; final Map<String, String> headers;
        Reply(int code, String type, String body, Map<String, String> headers) {
            this.code = code; this.type = type; this.body = body; this.headers = headers;
        }
    }

    private Reply json(Object o) {
        return new Reply(200, "application/json", o instanceof String ? (String) o : gson.toJson(o), null);
    }

    private Reply error(int code, String message) {
        return new Reply(code, "application/json", message(message), null);
    }

    private String message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o.toString();
    }

    private Reply route(String method, String path, Map<String, String> q, String raw, HttpExchange ex) {
        JsonObject body = raw.isEmpty() || !raw.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        String key = method + " " + path;
        // ---- open endpoints
        switch (key) {
            case "POST /api/v3/auth/registration": return ussdRegister(body);
            case "POST /api/v3/auth/sms/register": return smsRegister(body);
            case "POST /api/v3/auth/sms/resent": return smsResend(body);
            case "PUT /api/v3/auth/sms/verify": return smsVerify(body);
            case "PUT /api/v3/auth/registration": return ussdVerify(body);
            case "GET /api/v3/info/config": return json(config());
            case "POST /api/v3/clientcrashlog/log": crashLogs.add(body); return new Reply(200, "application/json", "", null);
            case "GET /bank/pay": return bankPage(q);
            case "GET /page/rules": case "GET /page/news": return new Reply(200, "text/html; charset=utf-8", "<html><body>" + path + "</body></html>", null);
            default: break;
        }
        Account me = caller(ex);
        if (me == null) return error(401, "توکن نامعتبر است");
        if (path.startsWith("/api/v3/insurance/")) return insurance(method, path, body, q, me, raw);
        switch (key) {
            case "GET /api/v3/auth/metrixuseridentifier": {
                JsonObject o = new JsonObject(); o.addProperty("identifier", Integer.toHexString(me.mobile.hashCode())); return json(o);
            }
            case "PUT /api/v3/info/config": {
                // The program sends the chosen medium's id ({"clientPaymentMedia": 2}); a list of {id, isSelected} is taken too.
                if (body.has("clientPaymentMedia") && body.get("clientPaymentMedia").isJsonPrimitive()) {
                    String id = body.get("clientPaymentMedia").getAsString();
                    if (!id.matches("[1234]")) return error(417, "روش پرداخت نامعتبر است");
                    clientPaymentMedia = id;
                    return new Reply(200, "application/json", "{}", null);
                }
                JsonArray media = body.has("clientPaymentMedia") ? body.getAsJsonArray("clientPaymentMedia") : new JsonArray();
                for (JsonElement m : media) {
                    JsonObject o = m.getAsJsonObject();
                    if (o.has("isSelected") && o.get("isSelected").getAsBoolean()) clientPaymentMedia = o.get("id").getAsString();
                }
                return new Reply(200, "application/json", "{}", null);
            }
            case "GET /api/v3/info/config/payment": {
                JsonObject o = new JsonObject(); o.add("paymentConfig", paymentConfig()); return json(o);
            }
            case "GET /api/v3/presentation/main": {
                try { Thread.sleep(mainPageDelayMs); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                return json(mainPage(me));
            }
            case "GET /api/v3/presentation/nodes": return json(nodesOf(Long.parseLong(q.getOrDefault("nodeid", "0"))));
            case "GET /api/v3/presentation/detail": return json(detail(me, Long.parseLong(q.getOrDefault("productid", "0")), Long.parseLong(q.getOrDefault("nodeid", "0"))));
            case "POST /api/v3/purchase/pay/pan": return clientPaymentMedia.matches("[24]") ? bankOrder(me, body) : purchase(me, body, false);
            case "POST /api/v3/purchase/pay/wallet": return purchase(me, body, true);
            case "POST /api/v3/bill/pay/pan": return billPay(me, body, false);
            case "POST /api/v3/bill/pay/wallet": return billPay(me, body, true);
            case "POST /api/v3/wallet/deposit/pan": return deposit(me, body);
            case "POST /api/v3/payment/prepare/iab/bazaar": {
                JsonObject o = new JsonObject(); o.addProperty("bazaarIabToken", "iab-" + ids.incrementAndGet()); return json(o);
            }
            case "GET /api/v3/wallet/balance": {
                JsonObject o = new JsonObject(); o.addProperty("balance", me.balance); return json(o);
            }
            case "GET /api/v3/wallet/balances": return json(balances(me));
            case "GET /api/v3/wallet/transaction": return json(transactions(me, q));
            case "GET /api/v3/cardtocard/validbankcards": return json(validCards());
            case "POST /api/v3/cardtocard/bankcardinquiry": return cardInquiry(body);
            case "POST /api/v3/otp/send": {
                if (!validPan(str(body, "card"))) return error(417, "شماره کارت نامعتبر است");
                otpCodes.put(str(body, "card"), String.valueOf(100000 + random.nextInt(900000)));
                return new Reply(200, "application/json", "", null);
            }
            case "POST /api/v3/cardtocard/transfer": return transfer(me, body);
            case "POST /api/v3/invite": return invite(me, body);
            case "GET /api/v4/invite/invities": return json(invitees(me, q));
            case "POST /api/v3/profile/personalinfo": return profile(me, body);
            case "POST /api/v3/notification/refresh": fcmTokens.add(body.get("fcmToken").getAsString()); return new Reply(200, "application/json", "", null);
            case "PUT /api/v3/notification/status": notificationEvents.add(body); return new Reply(200, "application/json", "", null);
            case "GET /api/v3/prilabex/products": return json(shopProducts(q));
            case "POST /api/v3/kalaresan/preorder": return json(preOrder(raw));
            case "POST /api/v3/kalaresan/pay/pan": return pay(me, "shop-pan", shopTotal(body.getAsJsonArray("selectedProducts")) + DELIVERY, body, false);
            case "POST /api/v3/kalaresan/pay/wallet": return pay(me, "shop-wallet", shopTotal(body.getAsJsonArray("selectedProducts")) + DELIVERY, body, true);
            case "GET /api/v3/url/dynamic": {
                JsonObject o = new JsonObject(); o.addProperty("url", baseUrl() + "page/" + q.getOrDefault("page", "news")); return json(o);
            }
            default: return error(404, "not found: " + key);
        }
    }

    private Account caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        for (Account a : accounts.values()) if (a.token.equals(token)) return a;
        return null;
    }

    /** The account an older version's session names, when its token and mobile match one the server knows. */
    private Account legacyCaller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("ExCustomerToken"), mobile = ex.getRequestHeaders().getFirst("ExCustomerMobile");
        if (token == null || token.isEmpty() || mobile == null || !legacySessions.containsKey(token)) return null;
        return normalMobile(mobile).equals(normalMobile(legacySessions.get(token))) ? accountFor(normalMobile(mobile)) : null;
    }

    // ---- sign-up ----------------------------------------------------------------------------------------------

    private static boolean validMobile(String m) {
        return m != null && m.matches("989\\d{9}");
    }

    private Reply ussdRegister(JsonObject body) {
        String mobile = str(body, "mobileNumber");
        if (!validMobile(mobile)) return error(417, "شماره موبایل نامعتبر است");
        String code = String.valueOf(10000 + random.nextInt(90000));
        ussdCodes.put(code, mobile);
        JsonObject o = new JsonObject();
        o.addProperty("ussdUri", "*789*1*" + code + "%23");      // a URI: the program dials "tel:" + it, where a bare '#' would start a fragment
        o.addProperty("verificationCode", code);
        return json(o);
    }

    private Reply ussdVerify(JsonObject body) {
        String mobile = ussdCodes.remove(str(body, "verificationCode"));
        if (mobile == null) return error(417, "کد تایید نامعتبر است");
        return verified(accountFor(mobile));
    }

    private Reply smsRegister(JsonObject body) {
        String mobile = str(body, "mobileNumber");
        if (!validMobile(mobile)) return error(417, "شماره موبایل نامعتبر است");
        return issueSms(mobile);
    }

    private Reply issueSms(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        String authId = "auth-" + ids.incrementAndGet();
        smsCodes.put(mobile, code);
        smsAuthIds.put(mobile, authId);
        JsonObject o = new JsonObject();
        o.addProperty("authenticationDataId", authId);
        JsonArray numbers = new JsonArray();
        numbers.add("3000" + (mobile.hashCode() & 0xfff));
        o.add("smsVirtualNumbers", numbers);
        return json(o);
    }

    private Reply smsResend(JsonObject body) {
        String mobile = str(body, "mobileNumber");
        if (!smsAuthIds.containsKey(mobile) || !smsAuthIds.get(mobile).equals(str(body, "authenticationDataId")))
            return error(417, "درخواست نامعتبر است");
        issueSms(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("message", "کد دوباره ارسال شد");
        return json(o);
    }

    private Reply smsVerify(JsonObject body) {
        String mobile = str(body, "mobileNumber");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(body, "verificationCode"))) return error(417, "کد وارد شده صحیح نیست");
        smsCodes.remove(mobile);
        return verified(accountFor(mobile));
    }

    private Reply verified(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("mobileNumber", a.mobile);
        o.add("config", config());
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Token", a.token);
        return new Reply(200, "application/json", o.toString(), headers);
    }

    // ---- configuration and presentation -----------------------------------------------------------------------

    private JsonObject paymentConfig() {
        JsonObject pc = new JsonObject();
        pc.addProperty("paymentMediaPermission", 2);
        JsonArray server = new JsonArray(), client = new JsonArray();
        String[][] media = {{"1", "کارت بانکی"}, {"2", "کیف پول"}, {"3", "USSD"}, {"4", "درگاه کارت"}};
        for (String[] m : media) {
            JsonObject s = new JsonObject(); s.addProperty("id", m[0]); s.addProperty("title", m[1]); server.add(s);
            JsonObject c = s.deepCopy(); c.addProperty("isSelected", m[0].equals(clientPaymentMedia)); client.add(c);
        }
        pc.add("serverPaymentMedia", server);
        pc.add("clientPaymentMedia", client);
        return pc;
    }

    public JsonObject config() {
        JsonObject c = new JsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("isUpdateReady", updateOffered);
        update.addProperty("isMandatory", updateMandatory);
        update.addProperty("updateUrl", updateOffered ? baseUrl() + "update.apk" : "");
        JsonObject desc = new JsonObject(); desc.addProperty("message", updateOffered ? "نسخه جدید آماده است" : "");
        JsonArray changeLogs = new JsonArray(), sources = new JsonArray();
        if (updateOffered) {     // one change log and one source: the new version's file, fetched by the browser
            JsonObject log = new JsonObject(); log.addProperty("title", "تغییرات");
            JsonArray lines = new JsonArray(); lines.add("رفع اشکالات"); log.add("logs", lines); changeLogs.add(log);
            JsonObject src = new JsonObject(); src.addProperty("title", "دانلود مستقیم"); src.addProperty("preferedDownloader", 2);
            src.addProperty("webUrl", baseUrl() + "update.apk"); src.addProperty("appUrl", baseUrl() + "update.apk"); src.addProperty("packageName", "");
            sources.add(src);
        }
        desc.add("changeLogs", changeLogs);
        update.add("updateDescription", desc);
        update.add("updateSources", sources);
        c.add("updateDetail", update);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("walletIsActive", true);
        wallet.addProperty("chargeWallet", true);
        wallet.addProperty("bazaarIABEnabled", bazaarIab);
        wallet.addProperty("chargeWalletPaymentMethod", chargeWalletPaymentMethod);
        wallet.addProperty("walletUSSDString", WALLET_USSD);
        wallet.addProperty("walletChargeMinValue", 10_000);
        wallet.addProperty("walletChargeMaxValue", 5_000_000);
        c.add("walletSetting", wallet);
        JsonArray banks = new JsonArray();
        String[][] bankRows = {{"1", "ملت", "Mellat", "610433", "mellat"}, {"2", "ملی", "Melli", "603799", "iran"}, {"3", "سامان", "Saman", "621986", "saman"}};
        for (String[] b : bankRows) {
            JsonObject o = new JsonObject();
            o.addProperty("bankId", Long.parseLong(b[0])); o.addProperty("name", b[1]); o.addProperty("englishName", b[2]);
            o.addProperty("cardNumberPattern", b[3]); o.addProperty("logoResId", "bank_logo_" + b[4]);
            banks.add(o);
        }
        c.add("bankList", banks);
        JsonArray pre = new JsonArray();
        for (long amount : new long[]{10_000, 20_000, 50_000}) {
            JsonObject o = new JsonObject(); o.addProperty("catId", 1); o.addProperty("amount", amount); pre.add(o);
        }
        c.add("preDefinedList", pre);
        c.add("navigationNodes", nodesOf(1).getAsJsonArray("nodes"));
        c.add("paymentConfig", paymentConfig());
        JsonObject bill = new JsonObject();
        bill.addProperty("rawUSSDString", "*789*2*BILL_ID_KEY*PAY_ID_KEY*PAN_KEY%23");      // a URI, as ussdUri: the program fills it in and dials "tel:" + it
        bill.addProperty("paymentMethod", 1);
        c.add("billConfig", bill);
        c.addProperty("verificationMethodSetting", 1);
        c.addProperty("verificationMethodDefaultSetting", 1);
        c.addProperty("resentWaitingTimeSetting", 60);
        c.addProperty("showSendOtpSetting", true);
        return c;
    }

    /** The node tree: root tiles under 0, products under 10 (top-up). */
    private static final String[][] NODES = {
            // id, parent, action, title, productId, price
            {"10", "0", "GO_TO_NODE_LIST", "شارژ", "0", "0"},
            {"11", "0", "GO_TO_Bill", "قبض", "0", "0"},
            {"12", "0", "GO_TO_WALLET", "کیف پول", "0", "0"},
            {"13", "0", "GO_TO_CARD_TO_CARD", "کارت به کارت", "0", "0"},
            {"14", "0", "GO_TO_INSURANCE", "بیمه", "0", "0"},
            {"15", "0", "GO_TO_PRILABEX", "فروشگاه", "0", "0"},
            {"16", "0", "GO_TO_INVITATION", "دعوت", "0", "0"},
            {"17", "0", "GO_TO_PURCHASE_HISTORY", "سوابق", "0", "0"},
            // id, parent, action, title, productId, price, page address (the web pages' actionData.url)
            {"18", "0", "GO_TO_DYNAMIC_URL", "اخبار", "0", "0", "api/v3/url/dynamic?page=news"},
            // the drawer menu (config.navigationNodes) hangs under 1
            {"21", "1", "GO_TO_PROFILE", "پروفایل", "0", "0"},
            {"22", "1", "GO_TO_SETTINGS", "تنظیمات پرداخت", "0", "0"},
            {"23", "1", "GO_TO_ABOUT_US", "درباره ما", "0", "0"},
            {"24", "1", "GO_TO_OFFLINE_SUPPORT", "پشتیبانی", "0", "0"},
            {"25", "1", "GO_TO_STATIC_URL", "قوانین", "0", "0", "page/rules"},
            {"26", "1", "OPEN_CAFE_BAZAAR_APP", "نظر در بازار", "0", "0"},
            {"27", "1", "EXIT_APP", "خروج", "0", "0"},
            {"28", "1", "GO_TO_CARD_MANAGER", "کارت های من", "0", "0"},
            {"101", "10", "GO_TO_PURCHASE", "شارژ ۱۰ هزار", "501", "10000"},
            {"102", "10", "GO_TO_PURCHASE", "شارژ دلخواه", "502", "20000"},      // the amount is the user's, within OPEN_MIN..OPEN_MAX
            // a categorized list inside the charge list; its products carry their group (the tab): ..., page address, group
            {"103", "10", "GO_TO_PRODUCT_LIST_CATEGORIZED", "بسته اینترنت", "0", "0"},
            {"104", "103", "GO_TO_PURCHASE", "بسته یک روزه", "503", "30000", "", "روزانه"},
            {"105", "103", "GO_TO_PURCHASE", "بسته یک ماهه", "504", "150000", "", "ماهانه"},
    };

    /** The product whose amount the user types, and its range. */
    private static final String OPEN_AMOUNT_PRODUCT = "502";
    private static final long OPEN_MIN = 10_000, OPEN_MAX = 1_000_000;
    private static final int VAT_PERCENT = 9;

    private static String[] product(long productId) {
        for (String[] n : NODES) if (productId != 0 && Long.parseLong(n[4]) == productId) return n;
        return null;
    }

    /** The icon the program draws for each kind of node (names its icon table knows). */
    static final Map<String, String> ICONS = Map.ofEntries(Map.entry("GO_TO_NODE_LIST", "ic_top_up"), Map.entry("GO_TO_Bill", "ic_bill_main"),
            Map.entry("GO_TO_WALLET", "ic_wallet"), Map.entry("GO_TO_CARD_TO_CARD", "ic_card_to_card"), Map.entry("GO_TO_INSURANCE", "ic_insurance"),
            Map.entry("GO_TO_PRILABEX", "ic_prilabex"), Map.entry("GO_TO_INVITATION", "friends"), Map.entry("GO_TO_PURCHASE_HISTORY", "ic_retry"),
            Map.entry("GO_TO_PROFILE", "ic_profile"), Map.entry("GO_TO_SETTINGS", "ic_settings"), Map.entry("GO_TO_ABOUT_US", "ic_about_us"),
            Map.entry("GO_TO_OFFLINE_SUPPORT", "ic_support"), Map.entry("GO_TO_CARD_MANAGER", "ic_credit_card"), Map.entry("GO_TO_PURCHASE", "ic_mci"),
            Map.entry("GO_TO_PRODUCT_LIST_CATEGORIZED", "ic_internet"));

    private JsonObject nodesOf(long parent) {
        JsonArray list = new JsonArray();
        int order = 0;
        for (String[] n : NODES) {
            if (Long.parseLong(n[1]) != parent) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(n[0])); o.addProperty("parentNodeId", parent);
            o.addProperty("nodeAction", n[2]); o.addProperty("buttonText", n[3]); o.addProperty("pageTitle", n[3]);
            o.addProperty("productId", Long.parseLong(n[4])); o.addProperty("price", Long.parseLong(n[5]));
            o.addProperty("catId", 1); o.addProperty("displayOrder", order++);
            o.addProperty("isEnabled", true); o.addProperty("isVisible", true);
            o.addProperty("icon", ICONS.getOrDefault(n[2], "ic_default_link")); o.addProperty("description", n[3]);
            o.addProperty("buttonTextColor", "#FFFFFF"); o.addProperty("buttonBackColor", "#3F51B5");
            o.addProperty("pageTitleBarColor", "#3F51B5"); o.addProperty("pageTitleTextColor", "#FFFFFF");
            JsonObject action = new JsonObject(); action.addProperty("internetRequired", "False"); o.add("actionData", action);
            if (n.length > 7) o.addProperty("groupName", n[7]);
            if (n.length > 6 && !n[6].isEmpty()) {     // a web page: opened inside the program; the dynamic one asks for its address first
                action.addProperty("url", baseUrl() + n[6]); action.addProperty("browserType", "0");
                action.addProperty("internetRequired", n[2].equals("GO_TO_DYNAMIC_URL") ? "True" : "False");
            }
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("nodes", list);
        return r;
    }

    private JsonObject mainPage(Account me) {
        JsonObject m = nodesOf(0);
        m.addProperty("walletBalance", me.balance);
        m.addProperty("balance", me.balance);
        m.addProperty("isForceLogout", false);
        JsonObject wallet = new JsonObject(); wallet.addProperty("isEnabled", true); wallet.addProperty("isVisible", true);
        m.add("wallet", wallet);
        return m;
    }

    private JsonObject detail(Account me, long productId, long nodeId) {
        String[] node = null;
        for (String[] n : NODES) if (Long.parseLong(n[0]) == nodeId || (productId != 0 && Long.parseLong(n[4]) == productId)) node = n;
        if (node == null) throw new IllegalArgumentException("no such product");
        long price = Long.parseLong(node[5]);
        JsonObject d = new JsonObject();
        d.addProperty("productId", Long.parseLong(node[4])); d.addProperty("nodeId", Long.parseLong(node[0])); d.addProperty("catId", 1);
        JsonObject amount = new JsonObject();
        boolean open = OPEN_AMOUNT_PRODUCT.equals(node[4]);
        amount.addProperty("isFixedAmount", !open); amount.addProperty("isAmountVisible", true); amount.addProperty("fixedPrice", price);
        amount.addProperty("preDefinedAmount", price); amount.addProperty("minAcceptableAmount", open ? OPEN_MIN : price); amount.addProperty("maxAcceptableAmount", open ? OPEN_MAX : price);
        amount.addProperty("currency", "ریال"); amount.addProperty("vatPercent", (float) VAT_PERCENT);
        d.add("amountSubModel", amount);
        JsonObject phone = new JsonObject();
        phone.addProperty("preDefinedNumber", "0" + me.mobile.substring(2));
        // Prefixes in the form the program compares: the international number's first four digits (0912… -> 9891).
        JsonArray prefixes = new JsonArray(); prefixes.add("9891"); prefixes.add("9899");
        phone.add("acceptablePrefixes", prefixes); phone.add("forbiddenPrefixes", new JsonArray()); phone.add("exclusivePrefixes", new JsonArray());
        d.add("phoneNumberSubModel", phone);
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentMethod", Integer.parseInt(clientPaymentMedia));
        // The USSD string carries the placeholders the program fills in (product, number, price, card).
        payment.addProperty("ussdString", "*789*1*PRODUCT_ID_KEY*PN_KEY*CUSTOM_PRICE_KEY*PAN_KEY#");
        payment.addProperty("walletBalance", me.balance);
        JsonObject shown = new JsonObject();
        shown.addProperty("isPayByPanVisible", true); shown.addProperty("isPayByWalletVisible", me.balance >= price);
        payment.add("paymentDetail", shown);
        // The user's last order of this product, offered for a repeat.
        JsonObject last = null;
        for (JsonObject o : orders) if (me.mobile.equals(str(o, "mobile")) && String.valueOf(productId == 0 ? node[4] : productId).equals(str(o, "productId"))) last = o;
        JsonObject repeat = new JsonObject();
        repeat.addProperty("title", node[3]); repeat.addProperty("mobileNumberTitle", "شماره"); repeat.addProperty("priceTitle", "مبلغ");
        repeat.addProperty("color", "#1E88E5"); repeat.addProperty("tradeMark", node[3]); repeat.addProperty("description", node[3]);
        repeat.addProperty("mobileNumber", last == null ? "" : str(last, "phoneNumber"));
        repeat.addProperty("price", last == null ? "" : String.valueOf(last.get("amount").getAsLong()));
        repeat.addProperty("pan", last == null || str(last, "pan") == null ? "" : str(last, "pan"));
        if (last != null) repeat.addProperty("retryPurchaseId", last.get("trackingCode").getAsLong());
        payment.add("repeatPurchaseDetail", repeat);
        d.add("paymentSubModel", payment);
        JsonObject product = new JsonObject(); product.addProperty("productTitle", node[3]); product.addProperty("productDesc", node[3]);
        product.addProperty("isDetailVisible", true);
        JsonObject productDetail = new JsonObject(); productDetail.addProperty("title", node[3]);
        productDetail.addProperty("rightText", "مبلغ"); productDetail.addProperty("leftText", String.valueOf(price));
        JsonArray granules = new JsonArray();
        JsonObject g = new JsonObject(); g.addProperty("key", "مبلغ"); g.addProperty("value", String.valueOf(price));
        g.addProperty("currency", "ریال"); g.addProperty("isCurrencyVisible", true); granules.add(g);
        productDetail.add("details", granules);
        product.add("productDetail", productDetail);
        d.add("productSubModel", product);
        JsonObject title = new JsonObject(); title.addProperty("pageTitle", node[3]);
        title.addProperty("titleColor", "#3F51B5"); title.addProperty("pageTitleTextColor", "#FFFFFF");
        d.add("titleSubModel", title);
        return d;
    }

    // ---- payments -------------------------------------------------------------------------------------------

    /** A top-up: a fixed product costs its price, an open one what the user typed within its range; from the wallet
     *  the VAT is added, as the program's wallet dialog shows it. */
    private Reply purchase(Account me, JsonObject body, boolean fromWallet) {
        String[] node = product(body.get("productId").getAsLong());
        long price = body.get("customPrice").getAsLong();
        if (node == null) return error(417, "محصول نامعتبر است");
        boolean open = OPEN_AMOUNT_PRODUCT.equals(node[4]);
        if (open ? price < OPEN_MIN || price > OPEN_MAX : price != Long.parseLong(node[5])) return error(417, "مبلغ نامعتبر است");
        return pay(me, fromWallet ? "purchase-wallet" : "purchase-pan", fromWallet ? price + price * VAT_PERCENT / 100 : price, body, fromWallet);
    }

    private Reply pay(Account me, String kind, long amount, JsonObject body, boolean fromWallet) {
        if (failPaymentsWith != 0) return error(failPaymentsWith, "خطا در پرداخت");
        if (amount <= 0) return error(417, "مبلغ نامعتبر است");
        if (!fromWallet && !validPan(str(body, "pan"))) return error(417, "شماره کارت نامعتبر است");
        if (fromWallet) {
            if (me.balance < amount) return error(412, "موجودی کیف پول کافی نیست");
            me.balance -= amount;
            transaction(me, -amount, kind);
        }
        JsonObject order = body.deepCopy();
        order.addProperty("kind", kind);
        order.addProperty("amount", amount);
        order.addProperty("mobile", me.mobile);
        order.addProperty("trackingCode", String.valueOf(ids.incrementAndGet()));
        order.addProperty("date", String.join(" ", now()));
        orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("message", "پرداخت با موفقیت انجام شد. کد پیگیری: " + order.get("trackingCode").getAsString());
        // The bill screen counts a payment done only with a non-empty address that is neither a USSD code nor a
        // link (it then shows its success message): the receipt's tracking code. The top-up and shop screens show
        // the message of an answer without one.
        o.addProperty("externalURI", kind.startsWith("bill") ? order.get("trackingCode").getAsString() : "");
        return json(o);
    }

    /** A purchase by a bank-page medium (2, or 4 with the card chosen): kept pending, and the answer sends the user to the bank's page. */
    private Reply bankOrder(Account me, JsonObject body) {
        if (failPaymentsWith != 0) return error(failPaymentsWith, "خطا در پرداخت");
        if (body.get("customPrice").getAsLong() <= 0) return error(417, "مبلغ نامعتبر است");
        if ("4".equals(clientPaymentMedia) && !validPan(str(body, "pan"))) return error(417, "شماره کارت نامعتبر است");
        return json(bankPayment(me, "purchase-ipg", body.get("customPrice").getAsLong(), body));
    }

    /** Keeps an order pending until it is paid on the bank's page; the answer carries the page's address. */
    private JsonObject bankPayment(Account me, String kind, long amount, JsonObject body) {
        JsonObject order = body.deepCopy();
        order.addProperty("kind", kind);
        order.addProperty("status", "pending");
        order.addProperty("amount", amount);
        order.addProperty("mobile", me.mobile);
        order.addProperty("trackingCode", String.valueOf(ids.incrementAndGet()));
        order.addProperty("date", String.join(" ", now()));
        orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("message", "به درگاه بانک منتقل می شوید");
        o.addProperty("externalURI", baseUrl() + "bank/pay?order=" + order.get("trackingCode").getAsString()
                + "&back=" + java.net.URLEncoder.encode("topupapp://pay.example", StandardCharsets.UTF_8));
        return o;
    }

    private static boolean validPan(String pan) {
        if (pan == null || !pan.matches("\\d{16}")) return false;
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = pan.charAt(i) - '0';
            if (i % 2 == 0) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Reply billPay(Account me, JsonObject body, boolean fromWallet) {
        String billId = str(body, "billId"), payId = str(body, "payId");
        if (!BillCheck.valid(billId, payId)) return error(417, "شناسه قبض یا پرداخت نامعتبر است");
        long amount = BillCheck.amount(payId);
        if (fromWallet && body.has("amount") && body.get("amount").getAsLong() != amount) return error(417, "مبلغ با شناسه پرداخت نمی خواند");
        return pay(me, fromWallet ? "bill-wallet" : "bill-pan", amount, body, fromWallet);
    }

    /** A wallet charge by the config's route: 1 answers the USSD code that pays it (the wallet's string, filled in),
     *  2 the bank's page (the wallet is charged when paid there), 3 charges the card at once with its password. */
    private Reply deposit(Account me, JsonObject body) {
        long price = body.get("price").getAsLong();
        if (price < 10_000 || price > 5_000_000) return error(417, "مبلغ خارج از محدوده است");
        if (chargeWalletPaymentMethod == 2) return json(bankPayment(me, "deposit-ipg", price, body));
        if (!validPan(str(body, "pan"))) return error(417, "شماره کارت نامعتبر است");
        JsonObject order = body.deepCopy(); order.addProperty("kind", "deposit"); order.addProperty("mobile", me.mobile); orders.add(order);
        JsonObject o = new JsonObject();
        if (chargeWalletPaymentMethod == 1) {
            order.addProperty("kind", "deposit-ussd");
            String sent = str(body, "ussdString"), template = sent == null || sent.isEmpty() ? WALLET_USSD : sent;
            o.addProperty("message", "کد دستوری پرداخت");
            o.addProperty("externalURI", template.replace("CUSTOM_PRICE_KEY", String.valueOf(price)).replace("PAN_KEY", str(body, "pan")).replace("#", "%23"));
            return json(o);
        }
        if (str(body, "pin") == null || str(body, "pin").isEmpty()) return error(417, "رمز کارت وارد نشده است");
        me.balance += price;
        transaction(me, price, "deposit");
        o.addProperty("message", "کیف پول شارژ شد");
        o.addProperty("externalURI", "");
        return json(o);
    }

    private void transaction(Account me, long amount, String title) {
        JsonObject t = new JsonObject();
        t.addProperty("id", ids.incrementAndGet()); t.addProperty("amount", Math.abs(amount)); t.addProperty("balance", me.balance);
        t.addProperty("type", amount < 0 ? 2 : 1); t.addProperty("title", title); t.addProperty("desc", title);
        String[] at = now(); t.addProperty("date", at[0]); t.addProperty("time", at[1]);
        me.transactions.add(0, t);
    }

    private JsonObject balances(Account me) {
        JsonArray list = new JsonArray();
        JsonObject w = new JsonObject();
        w.addProperty("id", 1); w.addProperty("title", "کیف پول"); w.addProperty("amountText", String.format(Locale.ROOT, "%,d", me.balance));
        w.addProperty("currency", "ریال"); w.addProperty("increasable", true); w.addProperty("showTransactions", true); w.addProperty("icon", "ic_balance_credit");
        list.add(w);
        JsonObject o = new JsonObject(); o.add("balances", list);
        return o;
    }

    private JsonObject transactions(Account me, Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("pagenumber", "1"));
        int size = Integer.parseInt(q.getOrDefault("pagesize", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(me.transactions.size(), page * size); i++) list.add(me.transactions.get(i));
        JsonObject o = new JsonObject(); o.add("transactions", list);
        return o;
    }

    // ---- card to card -----------------------------------------------------------------------------------------

    private JsonObject validCards() {
        JsonArray cards = new JsonArray();
        for (JsonElement b : config().getAsJsonArray("bankList")) {
            JsonObject c = b.getAsJsonObject().deepCopy(); c.addProperty("minAmount", 1000); c.addProperty("maxAmount", 50_000_000); cards.add(c);
        }
        JsonObject o = new JsonObject(); o.add("validCards", cards);
        return o;
    }

    private Reply cardInquiry(JsonObject body) {
        String src = str(body, "sourceCard"), dst = str(body, "destinationCard");
        if (!validPan(src) || !validPan(dst)) return error(417, "شماره کارت نامعتبر است");
        if (body.get("amount").getAsLong() <= 0) return error(417, "مبلغ نامعتبر است");
        JsonObject o = new JsonObject();
        long ref = ids.incrementAndGet();
        o.addProperty("fullName", "دارنده کارت " + dst.substring(12));
        o.addProperty("transferKey", "tk" + ref);
        o.addProperty("referenceId", ref);
        inquiries.put("tk" + ref, body);
        return json(o);
    }

    private Reply transfer(Account me, JsonObject body) {
        JsonObject inquiry = inquiries.get(str(body, "transferKey"));
        JsonObject o = new JsonObject();
        String[] at = now(); o.addProperty("requestDate", at[0]); o.addProperty("requestTime", at[1]);
        if (inquiry == null) {
            o.addProperty("isSuccessful", false); o.addProperty("errorDescription", "استعلام یافت نشد");
            return json(o);
        }
        // The password is the one-time one sent for the source card.
        String otp = otpCodes.get(str(inquiry, "sourceCard"));
        if (otp == null || !otp.equals(str(body, "pin"))) {
            o.addProperty("isSuccessful", false); o.addProperty("errorDescription", "رمز پویا نادرست است");
            return json(o);
        }
        inquiries.remove(str(body, "transferKey"));
        otpCodes.remove(str(inquiry, "sourceCard"));
        JsonObject order = inquiry.deepCopy(); order.addProperty("kind", "card-to-card"); order.addProperty("mobile", me.mobile);
        order.addProperty("date", String.join(" ", at)); orders.add(order);
        o.addProperty("isSuccessful", true);
        o.addProperty("providerTransactionId", "ctc" + ids.incrementAndGet());
        o.addProperty("ctcRequestId", ids.incrementAndGet());
        return json(o);
    }

    // ---- invite, profile, shop --------------------------------------------------------------------------------

    private Reply invite(Account me, JsonObject body) {
        String mobile = str(body, "mobileNumber");
        if (mobile == null || !mobile.matches("(98|0)?9\\d{9}")) return error(417, "شماره موبایل نامعتبر است");
        JsonObject inv = new JsonObject();
        inv.addProperty("mobileNumber", mobile); inv.addProperty("status", accounts.containsKey(normalMobile(mobile)) ? "0" : "4008");
        String[] at = now(); inv.addProperty("persianDate", at[0]); inv.addProperty("time", at[1]);
        me.invitations.add(inv);
        JsonObject o = new JsonObject(); o.addProperty("message", "دعوت نامه ارسال شد");
        return json(o);
    }

    private JsonObject invitees(Account me, Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("pagenumber", "1"));
        int size = Integer.parseInt(q.getOrDefault("pagesize", "10"));
        String status = q.getOrDefault("status", "0");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject inv : me.invitations) if (status.equals("0") || status.equals(str(inv, "status"))) chosen.add(inv);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) list.add(chosen.get(i));
        JsonObject o = new JsonObject(); o.add("invities", list); o.addProperty("count", chosen.size());
        return o;
    }

    private Reply profile(Account me, JsonObject body) {
        String first = str(body, "firstName"), last = str(body, "lastName");
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) return error(901, "نام و نام خانوادگی الزامی است");
        if (!validNationalCode(str(body, "nationalCode"))) return error(901, "کد ملی نامعتبر است");
        me.profile = body;
        JsonObject o = new JsonObject(); o.addProperty("message", "اطلاعات ذخیره شد");
        return json(o);
    }

    /** Ten digits whose last is the check digit of the first nine (weights 10..2, modulo 11). */
    private static boolean validNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int r = sum % 11, check = code.charAt(9) - '0';
        return r < 2 ? check == r : check == 11 - r;
    }

    private static final String[][] SHOP = {{"1", "کتاب", "120000"}, {"2", "لیوان", "80000"}, {"3", "کوله", "450000"}};

    private JsonObject shopProducts(Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("pagenumber", "1"));
        int size = Integer.parseInt(q.getOrDefault("pagesize", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(SHOP.length, page * size); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", Long.parseLong(SHOP[i][0])); p.addProperty("name", SHOP[i][1]); p.addProperty("price", Long.parseLong(SHOP[i][2]));
            p.addProperty("stockQuantity", 10); p.addProperty("description", SHOP[i][1]); p.addProperty("shortDescription", SHOP[i][1]);
            p.addProperty("thumbnailUrl", "");
            list.add(p);
        }
        JsonObject o = new JsonObject(); o.addProperty("count", SHOP.length); o.add("products", list);
        return o;
    }

    private static final long DELIVERY = 30_000;

    /** The products' price: each chosen product's price times its count. */
    private static long shopTotal(JsonArray items) {
        long total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            for (String[] p : SHOP) if (p[0].equals(it.get("id").getAsString())) total += Long.parseLong(p[2]) * it.get("count").getAsInt();
        }
        return total;
    }

    private JsonObject preOrder(String raw) {
        JsonArray items = JsonParser.parseString(raw).getAsJsonArray();
        long total = shopTotal(items);
        JsonObject cost = new JsonObject();
        cost.addProperty("productsTotalPrice", total); cost.addProperty("deliveryCost", DELIVERY); cost.addProperty("totalPrice", total + DELIVERY);
        JsonObject o = new JsonObject();
        o.add("costs", cost); o.add("prilaBexProducts", items); o.addProperty("paymentMethod", 1); o.add("receivers", new JsonArray());
        return o;
    }

    // ---- insurance (filled as the insurance job needs it) ------------------------------------------------------

    private Reply insurance(String method, String path, JsonObject body, Map<String, String> q, Account me, String raw) {
        // Fixed catalogue: brands with their models, insurers, discounts and loss counts (id, title).
        String[][] brands = {{"1", "پراید", "11:131,12:111"}, {"2", "پژو", "21:206,22:405"}, {"3", "سمند", "31:LX"}};
        String[][] insurers = {{"1", "بیمه ایران"}, {"2", "بیمه آسیا"}, {"3", "بیمه دانا"}};
        String[][] discounts = {{"0", "بدون تخفیف"}, {"1", "۵ درصد"}, {"2", "۱۰ درصد"}, {"3", "۱۵ درصد"}};
        String[][] losses = {{"0", "بدون خسارت"}, {"1", "یک بار"}, {"2", "دو بار"}};
        String[][] provinces = {{"1", "تهران"}, {"2", "اصفهان"}, {"3", "فارس"}};
        String[] sub = path.substring("/api/v3/insurance/".length()).split("/");
        JsonObject policy = null;
        // The policies live in orders (kind "insurance"), found by the id the program sends back.
        String policyKey = sub[0].equals("requiredfiles") && sub.length > 1 ? sub[1]
                : sub[0].equals("insurancepolicy") && sub.length > 1 ? sub[1]
                : body.has("insurancePolicyId") && !body.get("insurancePolicyId").isJsonNull() ? body.get("insurancePolicyId").getAsString()
                : body.has("InsurancePolicyId") ? body.get("InsurancePolicyId").getAsString() : null;
        for (JsonObject o : orders)
            if ("insurance".equals(str(o, "kind")) && me.mobile.equals(str(o, "mobile")) && String.valueOf(str(o, "insurancePolicyId")).equals(policyKey)) policy = o;
        switch (method + " " + sub[0]) {
            case "GET cars":
            case "GET basicinformation": {
                JsonArray cars = new JsonArray();
                for (String[] b : brands) {
                    JsonObject c = new JsonObject(); c.addProperty("brandId", Long.parseLong(b[0])); c.addProperty("brandTitle", b[1]);
                    JsonArray models = new JsonArray();
                    for (String m : b[2].split(",")) {
                        JsonObject mo = new JsonObject(); mo.addProperty("id", Integer.parseInt(m.split(":")[0])); mo.addProperty("title", m.split(":")[1]); models.add(mo);
                    }
                    c.add("carModels", models);
                    cars.add(c);
                }
                if (sub[0].equals("cars")) return json(cars);
                JsonArray years = new JsonArray();
                for (int y = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR); y >= 2005; y--) {
                    JsonObject o = new JsonObject(); o.addProperty("id", y); o.addProperty("title", String.valueOf(y)); years.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("cars", cars); o.add("productionYears", years); o.add("coverageTypes", new JsonArray()); o.add("usingTypes", new JsonArray());
                return json(o);
            }
            case "GET insurers":
            case "GET previouspolicybasicinformation": {
                JsonArray companies = new JsonArray();
                for (String[] i : insurers) {
                    JsonObject o = new JsonObject(); o.addProperty("id", Integer.parseInt(i[0])); o.addProperty("title", i[1]);
                    o.addProperty("logoUrl", baseUrl() + "logo/" + i[0] + ".png"); companies.add(o);
                }
                if (sub[0].equals("insurers")) return json(companies);
                JsonObject o = new JsonObject();
                o.add("companies", companies);
                String[][][] lists = {discounts, discounts, losses, losses, losses};
                String[] names = {"thirdPartyDiscounts", "driverDiscounts", "lifeLosses", "propertyLosses", "driverLosses"};
                for (int n = 0; n < names.length; n++) {
                    JsonArray a = new JsonArray();
                    for (String[] e : lists[n]) { JsonObject x = new JsonObject(); x.addProperty("id", Integer.parseInt(e[0])); x.addProperty("title", e[1]); a.add(x); }
                    o.add(names[n], a);
                }
                return json(o);
            }
            case "POST packages": {
                JsonObject car = body.has("carInfo") && body.get("carInfo").isJsonObject() ? body.getAsJsonObject("carInfo") : new JsonObject();
                String[] brand = null;
                for (String[] b : brands) if (b[0].equals(str(car, "brandId"))) brand = b;
                if (brand == null || !(("," + brand[2]).contains("," + str(car, "modelId") + ":"))) return error(417, "خودرو نامعتبر است");
                int year = car.has("productionYearId") ? car.get("productionYearId").getAsInt() : 0;
                if (year < 2005 || year > java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)) return error(417, "سال ساخت نامعتبر است");
                JsonObject prev = body.has("previousInsuranceInfo") && body.get("previousInsuranceInfo").isJsonObject() ? body.getAsJsonObject("previousInsuranceInfo") : new JsonObject();
                // The price: a base by brand and age, less 5% per third-party discount step, plus 10% per loss.
                long base = 4_000_000L + 500_000L * Integer.parseInt(brand[0]) + 50_000L * Math.max(0, year - 2005);
                int discount = prev.has("thirdPartyDiscountId") && !prev.get("thirdPartyDiscountId").isJsonNull() ? prev.get("thirdPartyDiscountId").getAsInt() : 0;
                int lossCount = 0;
                for (String k : new String[]{"lifeLossCountId", "propertyLossCountId", "driverLossCountId"})
                    if (prev.has(k) && !prev.get(k).isJsonNull()) lossCount += Math.max(0, prev.get(k).getAsInt());   // -1: not asked
                long price = base * (100 - 5L * discount) / 100 * (100 + 10L * lossCount) / 100;
                policy = new JsonObject();
                policy.addProperty("kind", "insurance"); policy.addProperty("mobile", me.mobile);
                policy.addProperty("insurancePolicyId", ids.incrementAndGet());
                policy.addProperty("previousInsuranceStatusId", body.has("previousInsuranceStatusId") ? body.get("previousInsuranceStatusId").getAsInt() : 0);
                policy.add("request", body.deepCopy());
                JsonArray payloads = new JsonArray();
                for (String[] i : insurers) {
                    long p = price + 150_000L * (Integer.parseInt(i[0]) - 1);
                    JsonObject pk = new JsonObject();
                    pk.addProperty("packageId", "pk" + policy.get("insurancePolicyId").getAsString() + "-" + i[0]);
                    pk.addProperty("companyId", Long.parseLong(i[0])); pk.addProperty("companyName", i[1]);
                    pk.addProperty("companyAvatar", baseUrl() + "logo/" + i[0] + ".png");
                    pk.addProperty("coverageId", 1L); pk.addProperty("coverageTitle", "۱۰۰ میلیون");
                    pk.addProperty("durationId", 12L); pk.addProperty("durationTitle", "یک ساله");
                    pk.addProperty("price", p); pk.addProperty("firstAmount", p); pk.addProperty("hasInstallments", false);
                    pk.addProperty("delayPenalty", 0L); pk.addProperty("penaltyDayCount", 0L); pk.addProperty("description", i[1]);
                    payloads.add(pk);
                }
                policy.add("packages", payloads);
                orders.add(policy);
                JsonObject o = new JsonObject();
                o.addProperty("insurancePolicyId", policy.get("insurancePolicyId").getAsLong()); o.add("payloads", payloads);
                return json(o);
            }
            case "POST selectpackage": {
                if (policy == null) return error(417, "بیمه نامه یافت نشد");
                JsonObject chosen = null;
                for (JsonElement e : policy.getAsJsonArray("packages"))
                    if (e.getAsJsonObject().get("packageId").getAsString().equals(str(body, "packageId"))) chosen = e.getAsJsonObject();
                if (chosen == null) return error(417, "بسته نامعتبر است");
                if (body.has("price") && body.get("price").getAsLong() != chosen.get("price").getAsLong()) return error(417, "مبلغ بسته تغییر کرده است");
                policy.add("selected", chosen);
                JsonArray list = new JsonArray();
                for (String[] p : provinces) { JsonObject o = new JsonObject(); o.addProperty("id", Long.parseLong(p[0])); o.addProperty("title", p[1]); list.add(o); }
                JsonObject o = new JsonObject(); o.add("provinces", list);
                return json(o);
            }
            case "GET requiredfiles": {
                if (policy == null) return error(417, "بیمه نامه یافت نشد");
                // A car with no previous policy (status 0) needs no previous-policy file.
                String[][] files = policy.get("previousInsuranceStatusId").getAsInt() == 0
                        ? new String[][]{{"1", "کارت خودرو"}, {"2", "گواهینامه"}}
                        : new String[][]{{"1", "کارت خودرو"}, {"2", "گواهینامه"}, {"3", "بیمه نامه قبلی"}};
                JsonArray list = new JsonArray();
                for (String[] f : files) {
                    JsonObject o = new JsonObject(); o.addProperty("id", Integer.parseInt(f[0])); o.addProperty("title", f[1]);
                    o.addProperty("fileName", "file" + f[0]); o.addProperty("required", true); o.addProperty("description", f[1]); list.add(o);
                }
                policy.addProperty("requiredFileCount", files.length);
                JsonObject o = new JsonObject(); o.add("requiredFiles", list);
                return json(o);
            }
            case "POST upload": {
                // multipart/form-data: the first line holds the boundary; each part has its headers, a blank line, its value.
                int eol = raw.indexOf("\r\n");
                if (eol <= 0) return error(417, "فایلی ارسال نشد");
                String boundary = raw.substring(0, eol);
                JsonObject up = new JsonObject();
                for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                    int sep = part.indexOf("\r\n\r\n");
                    if (sep < 0) continue;
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, sep));
                    if (!m.find()) continue;
                    String value = part.substring(sep + 4).replaceAll("\r\n$", "");
                    if (part.substring(0, sep).contains("filename=")) up.addProperty("size", value.length());
                    else up.addProperty(m.group(1), value.trim());
                }
                if (!up.has("size") || up.get("size").getAsInt() == 0) return error(417, "فایلی ارسال نشد");
                up.addProperty("mobile", me.mobile);
                String ext = up.has("extension") ? up.get("extension").getAsString().replace(".", "") : "";
                up.addProperty("name", "f" + ids.incrementAndGet() + "." + (ext.matches("[A-Za-z0-9]{1,5}") ? ext : "jpg"));
                uploads.add(up);
                JsonObject o = new JsonObject(); o.addProperty("name", up.get("name").getAsString()); o.addProperty("referenceId", str(up, "referenceId"));
                return json(o);
            }
            case "GET insurancepolicy": {
                if (policy == null) return error(417, "بیمه نامه یافت نشد");
                int province = Integer.parseInt(sub[3]);
                JsonArray list = new JsonArray();
                for (int c = 1; c <= 3; c++) {
                    JsonObject o = new JsonObject(); o.addProperty("id", province * 100L + c); o.addProperty("title", provinces[(province - 1) % 3][1] + " " + c); list.add(o);
                }
                JsonObject o = new JsonObject(); o.add("cities", list);
                return json(o);
            }
            case "POST completeinsurancepolicy": {
                if (policy == null || !policy.has("selected")) return error(417, "بیمه نامه یافت نشد");
                JsonObject chosen = policy.getAsJsonObject("selected");
                if (body.get("amount").getAsLong() != chosen.get("price").getAsLong()) return error(417, "مبلغ نامعتبر است");
                for (String k : new String[]{"firstName", "lastName", "nationalCode", "mobileNumber", "birthDate"})
                    if (str(body, k) == null || str(body, k).trim().isEmpty()) return error(417, "اطلاعات بیمه گذار کامل نیست");
                JsonObject address = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : new JsonObject();
                if (str(address, "postalCode") == null || !str(address, "postalCode").matches("\\d{10}") || str(address, "cityId") == null)
                    return error(417, "نشانی نامعتبر است");
                int uploaded = 0;
                JsonArray files = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
                for (JsonElement e : files)
                    for (JsonObject up : uploads)
                        if (me.mobile.equals(str(up, "mobile")) && up.get("name").getAsString().equals(str(e.getAsJsonObject(), "FileName"))) { uploaded++; break; }
                if (uploaded < (policy.has("requiredFileCount") ? policy.get("requiredFileCount").getAsInt() : 1)) return error(417, "مدارک کامل نیست");
                policy.add("completion", body.deepCopy());
                policy.addProperty("status", "pending");          // paid when the bank page is opened
                policy.addProperty("trackingCode", String.valueOf(ids.incrementAndGet()));
                String back = "topupapp://pay.example?isInsurance=true&price=" + chosen.get("price").getAsLong()
                        + "&insurerTitle=" + java.net.URLEncoder.encode(chosen.get("companyName").getAsString(), StandardCharsets.UTF_8)
                        + "&policyDuration=" + java.net.URLEncoder.encode(chosen.get("durationTitle").getAsString(), StandardCharsets.UTF_8)
                        + "&policyDate=" + now()[0];
                JsonObject o = new JsonObject();
                o.addProperty("paymentUrl", baseUrl() + "bank/pay?order=" + policy.get("trackingCode").getAsString()
                        + "&back=" + java.net.URLEncoder.encode(back, StandardCharsets.UTF_8));
                o.addProperty("type", 1L);
                o.addProperty("message", "به درگاه بانک منتقل می شوید");
                return json(o);
            }
            default:
                return error(404, "not found: " + method + " " + path);
        }
    }

    /** The bank's payment page. A pending order is offered to pay or cancel (two links back to this page with a
     *  choice); the choice, or an order it does not know, sends the browser back to the program's deep link with
     *  status=true only for a paid order. A paid wallet charge is added to the wallet. */
    private Reply bankPage(Map<String, String> q) {
        String back = q.getOrDefault("back", "topupapp://pay.example");
        String choice = q.get("choice");
        JsonObject order = null;
        for (JsonObject o : orders)
            if (q.containsKey("order") && q.get("order").equals(str(o, "trackingCode")) && str(o, "status") != null) order = o;
        if (order != null && "pending".equals(str(order, "status"))) {
            if (choice == null) {
                String self = baseUrl() + "bank/pay?order=" + q.get("order") + "&back=" + java.net.URLEncoder.encode(back, StandardCharsets.UTF_8) + "&choice=";
                return new Reply(200, "text/html; charset=utf-8", "<html><body><p>" + str(order, "amount") + " ریال</p>"
                        + "<a href=\"" + self + "pay\">پرداخت</a> <a href=\"" + self + "cancel\">انصراف</a></body></html>", null);
            }
            order.addProperty("status", choice.equals("pay") ? "paid" : "cancelled");
            if (choice.equals("pay") && "deposit-ipg".equals(str(order, "kind"))) {
                Account payer = accounts.get(str(order, "mobile"));
                payer.balance += order.get("amount").getAsLong();
                transaction(payer, order.get("amount").getAsLong(), "deposit");
            }
        }
        // The program reads the status with Kotlin's toBoolean(): "true" is a paid order.
        boolean paid = order != null && "paid".equals(str(order, "status"));
        String tracking = order != null ? str(order, "trackingCode") : String.valueOf(ids.incrementAndGet());
        String target = back + (back.contains("?") ? "&" : "?") + "status=" + paid + "&trackingCode=" + tracking + "&fromWebView=false";
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head><body>"
                + "<a href=\"" + target + "\">بازگشت به برنامه</a></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html, null);
    }

    /** Today's date in the Solar Hijri calendar the program shows (yyyy/MM/dd) and the time (HH:mm), at Tehran. */
    private static String[] now() {
        java.time.ZonedDateTime t = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tehran"));
        // The arithmetic rule: days counted from a start 1595 years before 1 AP, in 33-year cycles of 12053 days and
        // 4-year runs of 1461; the first six months have 31 days, the next 30.
        long days = t.toLocalDate().toEpochDay() + 1_075_195;
        long year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { year += (days - 1) / 365; days = (days - 1) % 365; }
        int month = days < 186 ? 1 + (int) days / 31 : 7 + (int) (days - 186) / 30;
        int day = 1 + (int) (days < 186 ? days % 31 : (days - 186) % 30);
        return new String[]{String.format(Locale.ROOT, "%d/%02d/%02d", year, month, day), String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute())};
    }

    // ---- plumbing ---------------------------------------------------------------------------------------------

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toString(StandardCharsets.UTF_8);
    }

    /** An insurer's logo (the program shows insurers by logo alone): a plain disc in a colour made from its id. */
    private static byte[] logo(int id) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(id * 0.618f, 0.7f, 0.8f));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body, Map<String, String> headers) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8), headers);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        ex.close();
    }
}
