/*
 * Stand-in for the app's own back end (not available here): serves the REST calls under core/api/...
 * and the GraphQL operations under core/prod/<client_id>/graphql that the app makes, with real logic
 * over the small data set in BackendData.json, on 127.0.0.1 at the port given by -Dbackend.port
 * (default 18080). Request and reply bodies use the app's {data, key} envelope: the server holds
 * the private half of the RSA key pair whose public half the app's config carries. The pages and
 * placeholder pictures that the settings and the data name are files under www/ beside the data.
 *
 *   run:          java -cp target/classes:$(cat target/cp.txt) backend.BackendServer [port]
 *   make config:  java -cp target/classes:$(cat target/cp.txt) backend.BackendServer --make-config
 *                 stubs/backend/app-config.json src/main/assets/wsdk/config.txt
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    // Business codes shared with the app's unnamed.ErrorCode.
    static final int UNAUTHORIZED = 401, ILLEGAL_REQUEST = 2001, EXISTS_BIND_ALIPAY = 2004,
            EXISTS_BIND_WECHAT = 2005, REQUEST_INVALID = 2007;
    static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final JsonObject db;
    final String clientId, clientSecret;
    final PrivateKey privateKey;
    final Path www;
    final byte[] tokenSecret = new byte[32];
    final SecureRandom random = new SecureRandom();
    HttpServer http;

    /** Users by install id: user_id, bindings, shows per day. */
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    final List<Map<String, String>> praiseRecords = new CopyOnWriteArrayList<>();
    /** Count of requests served, for tests that check no traffic happened. */
    public final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
    /** Paths of requests answered with 401 on purpose (tests set them). */
    public final java.util.Set<String> rejectOnce = ConcurrentHashMap.newKeySet();

    public BackendServer(String dataFile) throws Exception {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject client = db.getAsJsonObject("client");
        clientId = client.get("client_id").getAsString();
        clientSecret = client.get("client_secret").getAsString();
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(client.get("rsa_private_key").getAsString())));
        random.nextBytes(tokenSecret);
        www = Paths.get(dataFile).toAbsolutePath().getParent().resolve("www");
    }

    /** Waits up to two minutes for the port while another run on this machine holds it. */
    public BackendServer start(int port) throws IOException {
        for (int tries = 0; http == null; tries++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (tries == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 3 && args[0].equals("--make-config")) {
            makeConfig(args[1], args[2]);
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        new BackendServer(System.getProperty("backend.data", "stubs/backend/BackendData.json")).start(port);
        System.out.println("stand-in back end on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        Object reply;
        try {
            if (rejectOnce.remove(path)) {
                status = 401;
                reply = fail(UNAUTHORIZED, "未授权");
            } else {
                String body = readAll(ex.getRequestBody());
                JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                reply = route(path, req, ex);
                if (reply == null) {
                    status = 404;
                    reply = fail(404, "not found");
                } else if (reply instanceof Unauthorized) {
                    status = 401;
                    reply = fail(UNAUTHORIZED, "未授权");
                }
            }
        } catch (Illegal e) {
            reply = fail(ILLEGAL_REQUEST, "非法请求");
        } catch (Exception e) {
            status = 500;
            reply = fail(500, String.valueOf(e));
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        String type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", !(reply instanceof byte[]) ? "application/json; charset=utf-8"
                : type != null ? type : "application/vnd.android.package-archive");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static final class Unauthorized {
    }

    static final class Illegal extends RuntimeException {
    }

    Object route(String path, JsonObject req, HttpExchange ex) throws Exception {
        switch (path) {
            case "core/api/ip":
                return ok(ex.getRemoteAddress().getAddress().getHostAddress());
            case "core/api/client/update":
                return clientUpdate(req, ex);
            case "apk/latest.apk":
                return apk();
            case "hero/getHeroInfo.php":
                return heroInfo(ex.getRequestURI().getQuery());
            case "core/api/client/auth":
                return clientAuth(req);
            case "core/api/token/check":
                return ok(tokenCheck(req));
            case "core/api/client/config/json/update_timestamp":
                checkSecret(req);
                return ok(seal(map("update_timestamp", db.getAsJsonObject("config").get("update_timestamp").getAsString())));
            case "core/api/client/config/json/content":
                checkSecret(req);
                return ok(seal(map("config", gson.toJson(db.getAsJsonObject("config")))));
        }
        Path file = www.resolve(path).normalize();
        if (file.startsWith(www) && Files.isRegularFile(file)) {
            return Files.readAllBytes(file);
        }
        Map<String, Object> user = userOf(ex);
        if (user == null) {
            return new Unauthorized();
        }
        switch (path) {
            case "core/api/user/info":
                return ok(seal(map("info", gson.toJson(userInfo(user, null)))));
            case "core/api/user/info/alipay":
                return ok(seal(map("info", gson.toJson(userInfo(user, "alipay_open_id")))));
            case "core/api/user/info/wechat":
                return ok(seal(map("info", gson.toJson(userInfo(user, "wechat_open_id")))));
            case "core/api/alipay/authinfo":
                return ok(seal(map("auth_info", "apiname=com.alipay.account.auth&app_id=" + db.getAsJsonObject("client").get("alipay_app_id").getAsString() + "&method=alipay.open.auth.sdk.code.get"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + user.get("user_id"))));
            case "core/api/alipay/bind":
                return bind(user, open(req), "alipay_open_id", "auth_code", EXISTS_BIND_ALIPAY);
            case "core/api/wechat/bind":
                // the app sends no WeChat code (code: null): the signed-in user is bound
                return bind(user, open(req), "wechat_open_id", null, EXISTS_BIND_WECHAT);
            case "core/api/ad/update/action/v2":
                return ok(seal(map("data", gson.toJson(adShow(user, open(req))))));
        }
        if (path.equals("core/prod/" + clientId + "/graphql")) {
            Map<String, String> params = req.has("key") ? open(req) : null;
            String query = params != null
                    ? JsonParser.parseString(params.get("params")).getAsJsonObject().get("query").getAsString()
                    : req.get("query").getAsString();
            return seal(map("data", gson.toJson(graphql(user, query))));
        }
        return null;
    }

    // ---- REST operations ----

    /** The APK an update downloads: its bytes follow from the version it carries. */
    byte[] apk() {
        return ("stand-in apk " + db.getAsJsonObject("client").get("latest_version_name").getAsString()).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The level lookup's outside service (WZLevleDetailsActivity, setting wz_level_api): the power
     * values a hero needs for a national, province, city and area badge on one platform (type aqq,
     * awx, iqq or iwx), from hero_power.
     */
    Object heroInfo(String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        JsonObject power = db.getAsJsonObject("hero_power");
        JsonObject hero = power.getAsJsonObject("heroes").getAsJsonObject(String.valueOf(q.get("hero")));
        if (hero == null || !hero.has(String.valueOf(q.get("type")))) {
            return fail(404, "暂无该英雄战力数据");
        }
        JsonObject data = hero.getAsJsonObject(q.get("type")).deepCopy();
        data.addProperty("alias", q.get("hero"));
        data.addProperty("platform", q.get("type"));
        data.addProperty("updatetime", power.get("updatetime").getAsString());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("data", data);
        return reply;
    }

    Object clientUpdate(JsonObject req, HttpExchange ex) throws Exception {
        checkSecret(req);
        JsonObject c = db.getAsJsonObject("client");
        int have = Integer.parseInt(req.get("app_version_code").getAsString());
        if (have >= c.get("latest_version_code").getAsInt()) {
            return ok(null);
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("updateCategory", have < c.get("force_below_version_code").getAsInt() ? "FORCE_UPDATE" : "OPTIONAL_UPDATE");
        update.put("newVersionName", c.get("latest_version_name").getAsString());
        // The APK is served here, at the address the request came to.
        update.put("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + c.get("update_url").getAsString());
        update.put("md5", md5(apk()));
        update.put("descs", c.get("update_descs"));
        return ok(seal(map("data", gson.toJson(update))));
    }

    Object clientAuth(JsonObject req) throws Exception {
        if (!clientId.equals(str(req, "client_id"))) {
            throw new Illegal();
        }
        Map<String, String> info = open(req);
        String installId = info.getOrDefault("install_id", info.getOrDefault("android_id", ""));
        if (installId.isEmpty()) {
            return fail(REQUEST_INVALID, "缺少设备标识");
        }
        Map<String, Object> user = users.computeIfAbsent(installId, k -> newUser(k));
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("token_id", hex(16));
        claims.put("user_id", user.get("user_id"));
        claims.put("client_id", clientId);
        claims.put("channel_id", info.getOrDefault("channel_id", ""));
        claims.put("app_version_code", info.getOrDefault("app_version_code", ""));
        claims.put("install_id", installId);
        claims.put("ad_id", user.get("ad_id"));
        claims.put("user_create_time", user.get("create_time"));
        claims.put("exp", System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        return ok(sign(claims));
    }

    boolean tokenCheck(JsonObject req) {
        Map<String, Object> claims = verify(str(req, "token"));
        return claims != null
                && String.valueOf(claims.get("install_id")).equals(str(req, "install_id"))
                && String.valueOf(claims.get("channel_id")).equals(str(req, "channel_id"))
                && String.valueOf(claims.get("app_version_code")).equals(str(req, "app_version_code"));
    }

    Object bind(Map<String, Object> user, Map<String, String> req, String field, String codeKey, int exists) {
        String code = codeKey == null ? "" : req.get(codeKey);
        if (codeKey != null && (code == null || code.isEmpty())) {
            return fail(REQUEST_INVALID, "缺少授权码");
        }
        if (user.get(field) != null) {
            return fail(exists, "已绑定");
        }
        user.put(field, "oid_" + Integer.toHexString((code + user.get("user_id")).hashCode()));
        return ok(true);
    }

    Map<String, Object> userInfo(Map<String, Object> user, String only) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "alipay_open_id", "wechat_open_id", "risk_level", "user_disabled_ad"}) {
            if (user.get(k) != null && (only == null || only.equals(k))) {
                info.put(k, user.get(k));
            }
        }
        return info;
    }

    /** One reward per show: the ad type's amount, halved after the day's full-reward shows. */
    Map<String, Object> adShow(Map<String, Object> user, Map<String, String> req) {
        String adType = req.getOrDefault("ad_type", "");
        JsonObject amounts = db.getAsJsonObject("ad_rewards");
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, String>> rewards = new ArrayList<>();
        if (amounts.has(adType)) {
            String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
            @SuppressWarnings("unchecked")
            Map<String, Integer> shows = (Map<String, Integer>) user.get("shows");
            int n = shows.merge(day + adType, 1, Integer::sum);
            int value = amounts.get(adType).getAsInt();
            if (n > db.get("ad_reward_full_shows_per_day").getAsInt()) {
                value = Math.max(1, value / 2);
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("rewardType", "COIN");
            r.put("rewardValue", String.valueOf(value));
            rewards.add(r);
        }
        reply.put("data", rewards);
        return reply;
    }

    // ---- GraphQL ----

    static final Pattern ARG = Pattern.compile("(\\w+)\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|\\[[^\\]]*]|[\\w.-]+)");

    Map<String, Object> graphql(Map<String, Object> user, String query) {
        Map<String, Object> service = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> reply = new LinkedHashMap<>();
        // The operation is told by its name outside the string arguments; a string argument is read
        // whole, brackets included, and its escapes (quote, backslash, line break ...) are those of JSON.
        String op = query.replaceAll("\"(?:[^\"\\\\]|\\\\.)*\"", "\"\"").replaceAll("\\s+", " ");
        Map<String, String> args = new HashMap<>();
        Matcher m = ARG.matcher(query);
        while (m.find()) {
            args.put(m.group(1), m.group(3) != null ? JsonParser.parseString(m.group(2)).getAsString() : m.group(2));
        }
        int first = Integer.parseInt(args.getOrDefault("first", "20"));
        int offset = Integer.parseInt(args.getOrDefault("offset", "0"));
        if (op.contains("getGCGameSKinPostingOrders")) {
            service.put("getGCGameSKinPostingOrders", page(db.getAsJsonArray("orders"), first, offset));
        } else if (op.contains("getGCGameSKinOfGame")) {
            service.put("getGCGameSKinOfGame", db.getAsJsonArray("games"));
        } else if (op.contains("getGCGameSkinRedemptionCodeOfGame")) {
            JsonArray withCodes = new JsonArray();
            for (JsonElement g : db.getAsJsonArray("games")) {
                if (g.getAsJsonObject().get("codes").getAsBoolean()) withCodes.add(g);
            }
            service.put("getGCGameSkinRedemptionCodeOfGame", withCodes);
        } else if (op.contains("getGCGameSkinRedemptionCodeInfo")) {
            String game = args.getOrDefault("game", "");
            JsonArray codes = new JsonArray();
            for (JsonElement c : db.getAsJsonArray("codes")) {
                if (c.getAsJsonObject().get("game").getAsString().equals(game)) codes.add(c);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            JsonElement descs = db.getAsJsonObject("code_descs").get(game);
            info.put("descs", descs != null ? descs : new JsonArray());
            info.put("datas", codes);
            service.put("getGCGameSkinRedemptionCodeInfo", info);
        } else if (op.contains("searchGCGameSKinOfSkin") || op.contains("getGCGameSKinOfSkin")) {
            boolean search = op.contains("searchGCGameSKinOfSkin");
            String needle = args.getOrDefault(search ? "name" : "game", "");
            JsonArray hits = new JsonArray();
            for (JsonElement s : db.getAsJsonArray("skins")) {
                JsonObject o = s.getAsJsonObject();
                if (search ? o.get("name").getAsString().contains(needle) : o.get("game").getAsString().equals(needle)) hits.add(o);
            }
            service.put(search ? "searchGCGameSKinOfSkin" : "getGCGameSKinOfSkin", page(hits, first, offset));
        } else if (op.contains("getGCGameSkinMarketPraiseContent")) {
            service.put("getGCGameSkinMarketPraiseContent", db.getAsJsonObject("praise").get("content"));
        } else if (op.contains("getGCGameSkinMarketPraiseReward")) {
            JsonObject p = db.getAsJsonObject("praise");
            JsonObject r = p.getAsJsonObject("reward");
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("rewardType", r.get("rewardType").getAsString());
            reward.put("rewardValue", String.valueOf(r.get("minRewardValue").getAsInt()));
            reward.put("minRewardValue", String.valueOf(r.get("minRewardValue").getAsInt()));
            reward.put("maxRewardValue", String.valueOf(r.get("maxRewardValue").getAsInt()));
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("reward", java.util.Collections.singletonList(reward));
            offer.put("content", p.get("content"));
            offer.put("enabled", p.get("enabled").getAsBoolean());
            offer.put("isReward", user.get("praised") != null);
            service.put("getGCGameSkinMarketPraiseReward", offer);
        } else if (op.contains("getBanner")) {
            service.put("getBanner", db.get("banners"));
        } else if (op.contains("getMarquee")) {
            service.put("getMarquee", db.get("marquee"));
        } else if (op.contains("createGCGameSkinMarketPraiseReward") || op.contains("createGCGameSkinMarketPraiseRecord")) {
            boolean record = op.contains("createGCGameSkinMarketPraiseRecord");
            List<Map<String, String>> rewards = new ArrayList<>();
            // The praise reward is granted once per user; the record is kept every time.
            if (record) {
                praiseRecords.add(map("user_id", String.valueOf(user.get("user_id"))));
            }
            if (user.putIfAbsent("praised", Boolean.TRUE) == null || record) {
                JsonObject r = db.getAsJsonObject("praise").getAsJsonObject("reward");
                int min = r.get("minRewardValue").getAsInt(), max = r.get("maxRewardValue").getAsInt();
                Map<String, String> one = new LinkedHashMap<>();
                one.put("rewardType", r.get("rewardType").getAsString());
                one.put("rewardValue", String.valueOf(record ? min : min + random.nextInt(max - min + 1)));
                rewards.add(one);
            }
            data.put(record ? "createGCGameSkinMarketPraiseRecord" : "createGCGameSkinMarketPraiseReward", rewards);
        } else if (op.contains("createGCFeedback")) {
            String content = args.getOrDefault("content", "");
            if (content.trim().isEmpty()) {
                return graphqlError(REQUEST_INVALID, "反馈内容不能为空");
            }
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : new String[]{"title", "content", "contact", "category"}) f.put(k, args.getOrDefault(k, ""));
            f.put("user_id", String.valueOf(user.get("user_id")));
            feedback.add(f);
            data.put("createGCFeedback", true);
        } else {
            return graphqlError(REQUEST_INVALID, "unknown operation");
        }
        if (!service.isEmpty()) {
            data.put("getGCGameSkinService", service);
        }
        reply.put("data", data);
        return reply;
    }

    Map<String, Object> graphqlError(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("message", message);
        inner.put("code", code);
        reply.put("errors", java.util.Collections.singletonList(map("message", gson.toJson(inner))));
        return reply;
    }

    static JsonArray page(JsonArray all, int first, int offset) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && out.size() < first; i++) out.add(all.get(i));
        return out;
    }

    // ---- users and tokens ----

    Map<String, Object> newUser(String installId) {
        Map<String, Object> u = new ConcurrentHashMap<>();
        u.put("user_id", hex(6)); // twelve hex digits, as the app's readers expect (they show the first 8)
        u.put("ad_id", hex(8));
        u.put("create_time", System.currentTimeMillis());
        u.put("risk_level", 0);
        u.put("user_disabled_ad", false);
        u.put("shows", new ConcurrentHashMap<String, Integer>());
        return u;
    }

    Map<String, Object> userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Map<String, Object> claims = verify(auth.substring(7));
        return claims == null ? null : users.get(String.valueOf(claims.get("install_id")));
    }

    String sign(Map<String, Object> claims) throws Exception {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String head = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b.encodeToString(hmac(head + "." + body));
    }

    Map<String, Object> verify(String token) {
        try {
            String[] p = token.split("\\.");
            if (p.length != 3 || !java.security.MessageDigest.isEqual(hmac(p[0] + "." + p[1]), Base64.getUrlDecoder().decode(p[2]))) {
                return null;
            }
            Map<String, Object> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
            return ((Number) claims.get("exp")).longValue() > System.currentTimeMillis() ? claims : null;
        } catch (Exception e) {
            return null;
        }
    }

    byte[] hmac(String s) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(tokenSecret, "HmacSHA256"));
        return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- envelope: request {data, key} with key = RSA(aesKey); reply key = AES(client_secret, aesKey) ----

    Map<String, String> open(JsonObject req) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] key = rsa.doFinal(Base64.getDecoder().decode(str(req, "key")));
            String json = new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(str(req, "data"))), StandardCharsets.UTF_8);
            return gson.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {
            throw new Illegal();
        }
    }

    Map<String, String> seal(Map<String, String> plain) throws Exception {
        byte[] key = hex(8).getBytes(StandardCharsets.UTF_8);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, gson.toJson(plain).getBytes(StandardCharsets.UTF_8))));
        out.put("key", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, clientSecret.getBytes(StandardCharsets.UTF_8), key)));
        return out;
    }

    static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c.doFinal(data);
    }

    // ---- helpers ----

    void checkSecret(JsonObject req) {
        if (!clientId.equals(str(req, "client_id")) || !clientSecret.equals(str(req, "client_secret"))) {
            throw new Illegal();
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("message", "ok");
        r.put("data", data);
        return r;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", null);
        return r;
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static Map<String, String> map(String k, String v) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /**
     * Writes the app's config asset: Base64 of the JSON, AES/ECB/PKCS5 with the key
     * client_id[8:24] (client_id from res/values/strings.xml), as lowercase hex, the format that
     * MainApplication.loadConfig reads.
     */
    static void makeConfig(String jsonFile, String out) throws Exception {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"w_string_client_id\">([^<]+)<").matcher(strings);
        if (!m.find()) throw new IllegalStateException("w_string_client_id not found");
        String json = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(jsonFile)), StandardCharsets.UTF_8)).toString();
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(m.group(1).substring(8, 24).getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] enc = c.doFinal(Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte x : enc) hex.append(String.format("%02x", x));
        Files.createDirectories(Paths.get(out).getParent());
        Files.write(Paths.get(out), hex.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
