/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): a small HTTP
 * server on 127.0.0.1 that serves the 19 endpoints of the app's Retrofit API interface in app.core
 * (settings, sessions/init, enroll/init, enroll/url, enroll/confirm, devices DELETE,
 * devices/challenge, devices/verifypin, devices/validate, devices/qr/verify and validate,
 * devices/qr/token/verify and validate, request, requests/list, requests/cancel, GET ob/urls,
 * forbidden-apps, forbidden-apps/report) in the JSON shapes of the app's model classes, with its
 * state in memory: users and their agreements, sessions and their keys, enrolled devices and
 * their secrets, single-use challenges, PIN attempts, pending requests, the settings, forbidden
 * apps and CMA urls it is given, and what the analytics agent posts under /collector/.
 *
 * Endpoints are found by the end of the path, so any base path works (baseUrl() uses "api/").
 * Errors are answered by HTTP status as the app's NetworkStatus reads them: 400 bad request,
 * 401 failed check (unknown device, wrong signature or PIN), 403 no live session or unknown init
 * key (the interceptor re-inits the session and retries), 423 user or device blocked, 426 app
 * version below the minimum.
 */
package app.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** Path prefix under which every request is kept as the analytics collector's. */
    public static final String COLLECTOR_PREFIX = "/collector/";
    /** Query parameter of the login redirect that carries the login code. */
    public static final String LOGIN_CODE_PARAM = "code";

    /** One request that came in under the collector prefix. */
    public static final class CollectorPost {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        /** The body, gunzipped when it was gzip'd. */
        public final byte[] body;

        CollectorPost(String method, String path, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final class User {
        final String id;
        final Map<String, String> agreements = new LinkedHashMap<String, String>(); // logonId -> name
        boolean blocked;
        boolean hadDeactivatedDevice;

        User(String id) {
            this.id = id;
        }
    }

    private static final class Login {
        final String redirect;
        String userId;

        Login(String redirect) {
            this.redirect = redirect;
        }
    }

    private static final class Nonce {
        final String userId;
        final long expiresAt;

        Nonce(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** What one call carried besides its body: the session and the JOSE form to answer in. */
    private static final class Call {
        Session session;
        JoseEnvelope.Form form;
        boolean bodiless;
    }

    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private final String apiPath;
    private final TlsIdentity tls;
    private KeyPair rsaKeys;
    private KeyPair ecKeys;
    private String keyId = "stand-in-init-key";
    private HttpServer http;
    private ExecutorService executor;

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final List<Session> sessions = new ArrayList<Session>();
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private final Map<String, Login> logins = new LinkedHashMap<String, Login>();
    private final Map<String, String> loginCodes = new LinkedHashMap<String, String>();
    private final Map<String, Nonce> nonces = new LinkedHashMap<String, Nonce>();
    private final Map<Integer, PendingRequest> requests = new LinkedHashMap<Integer, PendingRequest>();
    private final List<CollectorPost> collected = new ArrayList<CollectorPost>();
    private final List<JsonObject> appReports = new ArrayList<JsonObject>();
    private final List<JsonObject> settingsRequests = new ArrayList<JsonObject>();
    private int nextRequestId = 1001;

    private BackendSettings settings;
    private Map<String, Integer> forbiddenApps;
    private Map<String, String> cmaUrls;
    private List<String> weakPins;
    private String minimumAppVersion;
    private int maxPinAttempts;
    private int pinCooldownSeconds;
    private long sessionTtlMillis;
    private long challengeTtlMillis;
    private String macAlgorithm;
    private String redirectQueryKey;

    {
        reset();
    }

    /** A server over HTTP on a free port, API under "/api/". */
    public BackendServer() {
        this(0, "api", null);
    }

    /**
     * @param port the port to bind on 127.0.0.1, 0 for a free one
     * @param apiPath the path part of baseUrl() (ApiType.path); endpoints answer under any path
     * @param tls null for HTTP, else the key and certificate to answer HTTPS with
     */
    public BackendServer(int port, String apiPath, TlsIdentity tls) {
        this.requestedPort = port;
        this.tls = tls;
        this.apiPath = apiPath == null ? "" : apiPath.replaceAll("^/+|/+$", "");
        try {
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(2048, random);
            this.rsaKeys = rsa.generateKeyPair();
            KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
            ec.initialize(new ECGenParameterSpec("secp256r1"), random);
            this.ecKeys = ec.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException("cannot make the server's key pairs", e);
        }
    }

    // ---------------------------------------------------------------- start, stop, addresses

    public void start() {
        synchronized (lock) {
            if (http != null) {
                return;
            }
            try {
                InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort);
                if (tls == null) {
                    http = HttpServer.create(address, 0);
                } else {
                    HttpsServer https = HttpsServer.create(address, 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(tls.sslContext()));
                    http = https;
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
            }
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", this::handle);
            http.start();
        }
    }

    public void stop() {
        synchronized (lock) {
            if (http != null) {
                http.stop(0);
                executor.shutdownNow();
                http = null;
                executor = null;
            }
        }
    }

    public int port() {
        synchronized (lock) {
            if (http == null) {
                throw new IllegalStateException("not started");
            }
            return http.getAddress().getPort();
        }
    }

    /** "127.0.0.1:PORT", the host part of the app's base URL (ApiType.hostName). */
    public String hostName() {
        return "127.0.0.1:" + port();
    }

    /** The path part of the app's base URL (ApiType.path). */
    public String apiPath() {
        return apiPath;
    }

    /** "http://" or, with a TlsIdentity, "https://": the scheme part of the base URL. */
    public String scheme() {
        return tls == null ? "http://" : "https://";
    }

    /** "http://127.0.0.1:PORT/api/": the base URL the app's Retrofit client is built with. */
    public String baseUrl() {
        return origin() + "/" + (apiPath.isEmpty() ? "" : apiPath + "/");
    }

    /** "http://127.0.0.1:PORT/collector/": the analytics agent's collector URL. */
    public String collectorUrl() {
        return origin() + COLLECTOR_PREFIX;
    }

    private String origin() {
        return scheme() + hostName();
    }

    /** The TLS identity the server answers with, or null over HTTP. */
    public TlsIdentity tls() {
        return tls;
    }

    // ---------------------------------------------------------------- keys

    /** The public key sessions/init bodies are encrypted to (RSA 2048, RSA-OAEP*). */
    public PublicKey publicKey() {
        return rsaKeys.getPublic();
    }

    /** Base64 of publicKey()'s X.509 encoding: the app's initTechKey setting. */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(rsaKeys.getPublic().getEncoded());
    }

    /** An EC P-256 public key, for an app set up with ECDH-ES* instead. */
    public PublicKey ecPublicKey() {
        return ecKeys.getPublic();
    }

    public String ecPublicKeyBase64() {
        return Base64.getEncoder().encodeToString(ecKeys.getPublic().getEncoded());
    }

    /** The key id the app sends with the init key (initTechKeyId); another kid gets a 403. */
    public String keyId() {
        return keyId;
    }

    // ---------------------------------------------------------------- seeding

    /**
     * Forgets all state (users, sessions, devices, requests, collected posts) and every setting
     * but the port, the keys and TLS, so that one running server serves test after test.
     */
    public void reset() {
        synchronized (lock) {
            users.clear();
            sessions.clear();
            devices.clear();
            logins.clear();
            loginCodes.clear();
            nonces.clear();
            requests.clear();
            collected.clear();
            appReports.clear();
            settingsRequests.clear();
            settings = new BackendSettings(5, 0, 0, new Date(0L), 2);
            forbiddenApps = new LinkedHashMap<String, Integer>();
            cmaUrls = new LinkedHashMap<String, String>();
            weakPins = null;
            minimumAppVersion = null;
            maxPinAttempts = 3;
            pinCooldownSeconds = 0;
            sessionTtlMillis = 15 * 60 * 1000L;
            challengeTtlMillis = 5 * 60 * 1000L;
            macAlgorithm = "HmacSHA256";
            // The same lookup the app makes for AsheUrlRest.REDIRECT_QUERY_KEY.
            redirectQueryKey = app.core.StringTable.eyijj(22069);
        }
    }

    /**
     * Uses the given RSA key pair (and key id) as the init key instead of the one made at
     * construction, so that an app set up once (initTechKey, initTechKeyId) fits every server.
     */
    public void setInitKeys(KeyPair rsa, String keyId) {
        synchronized (lock) {
            this.rsaKeys = rsa;
            this.keyId = keyId;
        }
    }

    /** Adds a user with agreements (FtnAgreement) given as name, logonId pairs. */
    public void addUser(String userId, String... agreementNameAndLogonId) {
        if (agreementNameAndLogonId.length % 2 != 0) {
            throw new IllegalArgumentException("agreements come as name, logonId pairs");
        }
        synchronized (lock) {
            User u = users.computeIfAbsent(userId, User::new);
            for (int i = 0; i < agreementNameAndLogonId.length; i += 2) {
                u.agreements.put(agreementNameAndLogonId[i + 1], agreementNameAndLogonId[i]);
            }
        }
    }

    public void setUserBlocked(String userId, boolean blocked) {
        synchronized (lock) {
            user(userId).blocked = blocked;
        }
    }

    public void setSettings(BackendSettings settings) {
        synchronized (lock) {
            this.settings = settings;
        }
    }

    /** The forbidden apps: package id -> how often the block screen may show (count). */
    public void setForbiddenApps(Map<String, Integer> apps) {
        synchronized (lock) {
            this.forbiddenApps = new LinkedHashMap<String, Integer>(apps);
        }
    }

    /** The CMA urls of "ob/urls": key -> url. */
    public void setCmaUrls(Map<String, String> urls) {
        synchronized (lock) {
            this.cmaUrls = new LinkedHashMap<String, String>(urls);
        }
    }

    /** EnrollmentRest.dynamicWeakPins; null (the default) lets the app use its own list. */
    public void setWeakPins(List<String> pins) {
        synchronized (lock) {
            this.weakPins = pins == null ? null : new ArrayList<String>(pins);
        }
    }

    /** Session init from an app version below this (dotted numbers) is answered 426. */
    public void setMinimumAppVersion(String version) {
        synchronized (lock) {
            this.minimumAppVersion = version;
        }
    }

    public void setMaxPinAttempts(int attempts) {
        if (attempts < 1) {
            throw new IllegalArgumentException("at least one attempt");
        }
        synchronized (lock) {
            this.maxPinAttempts = attempts;
        }
    }

    /** Seconds a device waits after a failed PIN check (VerifyPinResponse.cooldownSecs). */
    public void setPinCooldownSeconds(int seconds) {
        synchronized (lock) {
            this.pinCooldownSeconds = Math.max(0, seconds);
        }
    }

    public void setSessionTtlSeconds(long seconds) {
        synchronized (lock) {
            this.sessionTtlMillis = seconds * 1000L;
        }
    }

    public void setChallengeTtlSeconds(long seconds) {
        synchronized (lock) {
            this.challengeTtlMillis = seconds * 1000L;
        }
    }

    /** The MAC the app signs challenges with (the name is a hidden string there). */
    public void setSignatureAlgorithm(String macAlgorithm) {
        synchronized (lock) {
            this.macAlgorithm = macAlgorithm;
        }
    }

    /** Query key of the login URL that carries the redirect (the app's AsheUrlRest key). */
    public void setRedirectQueryKey(String key) {
        synchronized (lock) {
            this.redirectQueryKey = key;
        }
    }

    /** Ends every session now: the next call that needs one is answered 403. */
    public void expireSessions() {
        synchronized (lock) {
            for (Session s : sessions) {
                s.expiresAt = 0L;
            }
        }
    }

    public void unblockDevice(String serialNumber) {
        synchronized (lock) {
            Device d = devices.get(serialNumber);
            if (d != null) {
                d.blocked = false;
                d.pinFailures = 0;
                d.cooldownUntil = 0L;
            }
        }
    }

    /**
     * The bank removes the device on its own side (from another of the user's channels): the device's
     * next call is answered 401, the code that tells the app it is no longer enrolled.
     */
    public void removeDevice(String serialNumber) {
        synchronized (lock) {
            Device d = devices.get(serialNumber);
            if (d != null) {
                d.deleted = true;
                d.challenge = null;
            }
        }
    }

    // ---------------------------------------------------------------- pending requests

    /** Adds a request for r.userId to approve by challenge; returns its id (also r.id()). */
    public int addPendingRequest(PendingRequest r) {
        synchronized (lock) {
            return register(r);
        }
    }

    /** Adds a QR request: r.qrChallenges() gets settings' qrChallengeCount challenges. */
    public int addQrRequest(PendingRequest r) {
        synchronized (lock) {
            List<String> challenges = new ArrayList<String>();
            for (int i = 0; i < settings.qrChallengeCount; i++) {
                challenges.add(randomText(24));
            }
            r.qr = true;
            r.qrChallenges = Collections.unmodifiableList(challenges);
            return register(r);
        }
    }

    /** Adds a QR app-switch request: r.appSwitchToken() is what the link into the app carries. */
    public int addQrTokenRequest(PendingRequest r) {
        synchronized (lock) {
            r.qr = true;
            r.appSwitchToken = randomText(24);
            return register(r);
        }
    }

    private int register(PendingRequest r) {
        if (r.userId == null) {
            throw new IllegalArgumentException("a request needs its userId");
        }
        r.id = nextRequestId++;
        r.status = PendingRequest.Status.PENDING;
        requests.put(r.id, r);
        return r.id;
    }

    public PendingRequest request(int id) {
        synchronized (lock) {
            return requests.get(id);
        }
    }

    // ---------------------------------------------------------------- the bank-login page

    /**
     * What the bank-login page does once userId has logged in: the redirect (the one the app gave
     * to enroll/url) with a single-use login code that enroll/init takes. A run hands this URL to
     * the app's WebViewClient, as no page loads under Robolectric.
     */
    public String loginRedirect(String loginUrl, String userId) {
        synchronized (lock) {
            Map<String, String> q = query(URI.create(loginUrl).getRawQuery());
            Login login = logins.get(q.get("login"));
            if (login == null || login.userId != null) {
                throw new IllegalArgumentException("not an open login of this server: " + loginUrl);
            }
            if (!users.containsKey(userId)) {
                throw new IllegalArgumentException("unknown user " + userId);
            }
            login.userId = userId;
            String code = randomText(16);
            loginCodes.put(code, userId);
            return login.redirect + (login.redirect.contains("?") ? "&" : "?") + LOGIN_CODE_PARAM + "=" + code;
        }
    }

    // ---------------------------------------------------------------- what the server holds

    public List<Session> sessions() {
        synchronized (lock) {
            return new ArrayList<Session>(sessions);
        }
    }

    /** The newest session still live, or null. */
    public Session currentSession() {
        synchronized (lock) {
            return latestLive();
        }
    }

    public List<Device> devices() {
        synchronized (lock) {
            return new ArrayList<Device>(devices.values());
        }
    }

    public Device device(String serialNumber) {
        synchronized (lock) {
            return devices.get(serialNumber);
        }
    }

    public List<CollectorPost> collected() {
        synchronized (lock) {
            return new ArrayList<CollectorPost>(collected);
        }
    }

    /** The BlacklistedAppReport bodies of "forbidden-apps/report". */
    public List<JsonObject> forbiddenAppReports() {
        synchronized (lock) {
            return new ArrayList<JsonObject>(appReports);
        }
    }

    /** The SettingsRequest bodies of "settings". */
    public List<JsonObject> settingsRequests() {
        synchronized (lock) {
            return new ArrayList<JsonObject>(settingsRequests);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith(COLLECTOR_PREFIX)) {
                synchronized (lock) {
                    collected.add(new CollectorPost(method, path,
                            new LinkedHashMap<String, List<String>>(ex.getRequestHeaders()), gunzip(raw)));
                }
                send(ex, 200, "application/json", new byte[0]);
                return;
            }
            if ("GET".equals(method) && path.endsWith("/login")) {
                loginPage(ex);
                return;
            }
            String endpoint = route(method, path);
            if (endpoint == null) {
                sendJson(ex, 404, error(404, "no endpoint " + method + " " + path), new Call());
                return;
            }
            Call call = new Call();
            call.bodiless = raw.length == 0;
            int status = 200;
            JsonElement answer;
            synchronized (lock) {
                try {
                    JsonElement body = open(raw, call);
                    answer = dispatch(endpoint, body, call);
                    if (answer == null) {
                        status = 204;
                    }
                } catch (BackendError e) {
                    status = e.status;
                    answer = e.body != null ? e.body : error(e.status, e.getMessage());
                } catch (RuntimeException e) {
                    status = e instanceof IllegalStateException || e instanceof UnsupportedOperationException
                            || e instanceof ClassCastException || e instanceof NumberFormatException ? 400 : 500;
                    answer = error(status, String.valueOf(e));
                }
                answer = seal(answer, call);
            }
            sendJson(ex, status, answer, call);
        } finally {
            ex.close();
        }
    }

    private static final String[] ENDPOINTS = {
        "sessions/init", "settings", "enroll/init", "enroll/url", "enroll/confirm",
        "devices/challenge", "devices/verifypin", "devices/validate",
        "devices/qr/token/verify", "devices/qr/token/validate", "devices/qr/verify", "devices/qr/validate",
        "requests/list", "requests/cancel", "request", "ob/urls", "forbidden-apps/report", "forbidden-apps",
        "devices",
    };

    private static String route(String method, String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        for (String e : ENDPOINTS) {
            if (p.equals("/" + e) || p.endsWith("/" + e)) {
                if (e.equals("devices")) {
                    return "DELETE".equals(method) ? e : null;
                }
                if (e.equals("ob/urls")) {
                    return "GET".equals(method) ? e : null;
                }
                return "POST".equals(method) ? e : null;
            }
        }
        return null;
    }

    private JsonElement dispatch(String endpoint, JsonElement body, Call call) {
        switch (endpoint) {
            case "settings": return settings(object(body));
            case "sessions/init": return sessionInit(object(body), call);
            case "enroll/url": return enrollUrl(object(body), call);
            case "enroll/init": return enrollInit(object(body), call);
            case "enroll/confirm": return enrollConfirm(object(body), call);
            case "devices": return deleteDevice(object(body), call);
            case "devices/challenge": return challenge(object(body), call);
            case "devices/verifypin": return verifyPin(object(body), call);
            case "devices/validate": return validate(object(body), call);
            case "devices/qr/verify": return verifyQr(object(body), call);
            case "devices/qr/validate": return validateQr(object(body), call);
            case "devices/qr/token/verify": return verifyQrToken(object(body), call);
            case "devices/qr/token/validate": return validateQrToken(object(body), call);
            case "request": return otpRequest(object(body), call);
            case "requests/list": return otpRequestList(object(body), call);
            case "requests/cancel": return cancel(object(body), call);
            case "ob/urls": return cmaUrls();
            case "forbidden-apps": return forbiddenApps();
            case "forbidden-apps/report": return reportApp(object(body), call);
            default: throw new BackendError(404, "no endpoint " + endpoint);
        }
    }

    /** Reads the body; a JweEncryptionModel {"token": ...} is opened with the session or init key. */
    private JsonElement open(byte[] raw, Call call) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonElement body;
        try {
            body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new BackendError(400, "body is not JSON");
        }
        if (body.isJsonObject() && body.getAsJsonObject().size() == 1 && body.getAsJsonObject().has("token")
                && body.getAsJsonObject().get("token").isJsonPrimitive()
                && JoseEnvelope.isCompact(body.getAsJsonObject().get("token").getAsString())) {
            JoseEnvelope.Opened opened = JoseEnvelope.open(body.getAsJsonObject().get("token").getAsString(), keys);
            call.form = opened.form;
            if (opened.session != null) {
                // A body whose outer layer is under an ended session's key (one the same app has
                // since replaced, too) gets 403, so the app's interceptor starts a session again.
                Session s = opened.session;
                if (!s.isLive()) {
                    throw new BackendError(403, "session " + s.id + " has ended");
                }
                s.form = opened.form;
                call.session = s;
            }
            try {
                return JsonParser.parseString(opened.json);
            } catch (RuntimeException e) {
                throw new BackendError(400, "decrypted body is not JSON");
            }
        }
        return body;
    }

    private final JoseEnvelope.Keys keys = new JoseEnvelope.Keys() {
        @Override
        public KeyPair rsa() {
            return rsaKeys;
        }

        @Override
        public KeyPair ec() {
            return ecKeys;
        }

        @Override
        public String keyId() {
            return keyId;
        }

        @Override
        public List<Session> candidates(String kid) {
            List<Session> named = new ArrayList<Session>();
            List<Session> rest = new ArrayList<Session>();
            for (int i = sessions.size() - 1; i >= 0; i--) {
                Session s = sessions.get(i);
                if (kid != null && (kid.equals(s.id) || kid.equals(s.serialNumber))) {
                    named.add(s);
                } else {
                    rest.add(s);
                }
            }
            named.addAll(rest);
            return named;
        }
    };

    /**
     * Seals the answer as the request came in; a bodiless call (GET ob/urls) is answered in the
     * form of the last body of the newest live session.
     */
    private JsonElement seal(JsonElement answer, Call call) {
        if (answer == null) {
            return null;
        }
        JoseEnvelope.Form form = call.form;
        Session s = call.session;
        if (form == null && call.bodiless) {
            if (s == null) {
                s = latestLive();
            }
            form = s == null ? null : s.form;
        }
        if (form == null || s == null) {
            return answer;
        }
        JsonObject model = new JsonObject();
        model.addProperty("token", JoseEnvelope.seal(gson.toJson(answer), s, form));
        return model;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement answer, Call call) throws IOException {
        byte[] out = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (status == 204 || out.length == 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET .../login?<redirect key>=...&login=ID&user=USER: the bank-login page logs USER in. */
    private void loginPage(HttpExchange ex) throws IOException {
        String url = ex.getRequestURI().toString();
        String user = query(ex.getRequestURI().getRawQuery()).get("user");
        if (user == null) {
            send(ex, 400, "text/plain; charset=utf-8",
                    "add &user=USER to log a user in".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            String location = loginRedirect(origin() + url, user);
            ex.getResponseHeaders().set("Location", location);
            send(ex, 302, "text/plain", new byte[0]);
        } catch (IllegalArgumentException e) {
            send(ex, 400, "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement settings(JsonObject body) {
        text(body, "userGroup");
        settingsRequests.add(body);
        JsonObject feedBack = new JsonObject();
        feedBack.addProperty("otpsApprovedMin", settings.otpsApprovedMin);
        feedBack.addProperty("delayInSeconds", settings.delayInSeconds);
        feedBack.addProperty("targetPercentage", settings.targetPercentage);
        feedBack.addProperty("lastUpdated", iso(settings.lastUpdated));
        JsonObject answer = new JsonObject();
        answer.add("feedBack", feedBack);
        answer.addProperty("qrChallengeCount", settings.qrChallengeCount);
        return answer;
    }

    private JsonElement sessionInit(JsonObject body, Call call) {
        String keyText = text(body, "sessionKey");
        byte[] key;
        try {
            key = Base64.getDecoder().decode(keyText);
        } catch (IllegalArgumentException e) {
            try {
                key = Base64.getUrlDecoder().decode(keyText);
            } catch (IllegalArgumentException e2) {
                throw new BackendError(400, "sessionKey is not Base64");
            }
        }
        if (key.length != 16 && key.length != 24 && key.length != 32 && key.length != 48 && key.length != 64) {
            throw new BackendError(400, "sessionKey has " + key.length + " bytes");
        }
        JsonObject app = obj(body, "app");
        String version = text(obj(app, "version"), "versionNumber");
        JsonObject device = obj(body, "device");
        String appInstanceId = text(device, "id");
        String pushToken = optText(device, "pushToken");
        if (minimumAppVersion != null && compareVersions(version, minimumAppVersion) < 0) {
            throw new BackendError(426, "app version " + version + " is below " + minimumAppVersion);
        }
        String userId = optText(body, "userId");
        String serial = optText(body, "serialNumber");
        Device d = null;
        if (serial != null) {
            d = devices.get(serial);
            if (d == null || d.deleted) {
                throw new BackendError(401, "device " + serial + " is not enrolled");
            }
            if (userId != null && !userId.equals(d.userId)) {
                throw new BackendError(401, "device " + serial + " is not user " + userId + "'s");
            }
            userId = d.userId;
            if (d.blocked) {
                throw new BackendError(423, "device " + serial + " is blocked");
            }
            d.pushToken = pushToken;
        }
        if (userId != null && users.containsKey(userId) && users.get(userId).blocked) {
            throw new BackendError(423, "user " + userId + " is blocked");
        }
        Session s = new Session(UUID.randomUUID().toString(), key, appInstanceId, pushToken, userId, serial,
                body, System.currentTimeMillis() + sessionTtlMillis);
        for (Session old : sessions) {
            if (old.replacedBy == null && appInstanceId.equals(old.appInstanceId)) {
                old.replacedBy = s;
            }
        }
        sessions.add(s);
        if (call.form != null) {
            s.form = call.form;
        }
        call.session = s;
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", s.id);
        answer.addProperty("userStatus", "Active");
        return answer;
    }

    private JsonElement enrollUrl(JsonObject body, Call call) {
        requireSession(call);
        // app, product and version are sent blank by the app's web flow; the country and language are its own
        for (String f : new String[] {"country", "language"}) {
            text(body, f);
        }
        String redirect = optText(body, "redirectUrl");
        if (redirect == null) {
            redirect = origin() + "/login/done";
        }
        String id = randomText(12);
        logins.put(id, new Login(redirect));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", origin() + "/login?" + enc(redirectQueryKey) + "=" + enc(redirect)
                + "&login=" + id);
        return answer;
    }

    private JsonElement enrollInit(JsonObject body, Call call) {
        Session s = requireSession(call);
        String url = text(body, "url");
        text(body, "sessionId");
        String code;
        try {
            code = query(URI.create(url.trim()).getRawQuery()).get(LOGIN_CODE_PARAM);
        } catch (IllegalArgumentException e) {
            throw new BackendError(400, "url is not a URL");
        }
        String userId = code == null ? null : loginCodes.remove(code);
        if (userId == null) {
            throw new BackendError(401, "no login behind this redirect (or it was used)");
        }
        String nonce = randomText(24);
        nonces.put(nonce, new Nonce(userId, System.currentTimeMillis() + 10 * 60 * 1000L));
        s.userId = userId;
        JsonArray agreements = new JsonArray();
        for (Map.Entry<String, String> a : user(userId).agreements.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", a.getValue());
            o.addProperty("logonId", a.getKey());
            o.addProperty("selected", false);
            agreements.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("nonce", nonce);
        answer.add("logonIds", agreements);
        return answer;
    }

    private JsonElement enrollConfirm(JsonObject body, Call call) {
        Session s = requireSession(call);
        Nonce n = nonces.remove(text(body, "nonce"));
        if (n == null || n.expiresAt < System.currentTimeMillis()) {
            throw new BackendError(401, "unknown, used or expired nonce");
        }
        String logonId = text(body, "logonId");
        User u = user(n.userId);
        if (!u.agreements.containsKey(logonId)) {
            throw new BackendError(400, "logonId " + logonId + " is not one of the user's agreements");
        }
        if (u.blocked) {
            throw new BackendError(423, "user " + u.id + " is blocked");
        }
        String serial;
        do {
            serial = String.format(Locale.ROOT, "%010d", (random.nextLong() & Long.MAX_VALUE) % 10_000_000_000L);
        } while (devices.containsKey(serial));
        Device d = new Device(serial, u.id, logonId, randomText(32));
        d.pushToken = s.pushToken;
        devices.put(serial, d);
        s.userId = u.id;
        s.serialNumber = serial;
        JsonObject answer = new JsonObject();
        answer.addProperty("prevDeactivated", u.hadDeactivatedDevice);
        answer.addProperty("serialNumber", serial);
        if (weakPins != null) {
            JsonArray pins = new JsonArray();
            for (String p : weakPins) {
                pins.add(p);
            }
            answer.add("dynamicWeakPins", pins);
        }
        answer.addProperty("deviceSecret", d.secret);
        answer.addProperty("userId", u.id);
        return answer;
    }

    private JsonElement deleteDevice(JsonObject body, Call call) {
        requireSession(call);
        String serial = text(body, "serialNumber");
        Device d = devices.get(serial);
        if (d == null || d.deleted) {
            throw new BackendError(400, "device " + serial + " is not enrolled");
        }
        d.deleted = true;
        d.deleteReason = optText(body, "reason");
        d.challenge = null;
        user(d.userId).hadDeactivatedDevice = true;
        for (Session s : sessions) {
            if (serial.equals(s.serialNumber)) {
                s.expiresAt = 0L;
            }
        }
        return null;
    }

    private JsonElement challenge(JsonObject body, Call call) {
        requireSession(call);
        Device d = usableDevice(text(body, "serialNumber"));
        d.challenge = randomText(32);
        d.challengeExpiresAt = System.currentTimeMillis() + challengeTtlMillis;
        JsonObject answer = new JsonObject();
        answer.addProperty("challenge", d.challenge);
        return answer;
    }

    /**
     * The PIN is checked through the signature: the app signs the device's challenge with the
     * device secret that only the right PIN unlocks.
     */
    private JsonElement verifyPin(JsonObject body, Call call) {
        requireSession(call);
        Device d = usableDevice(text(body, "serialNumber"));
        String signature = text(body, "signature");
        text(body, "authType");
        long now = System.currentTimeMillis();
        if (d.cooldownUntil > now) {
            throw new BackendError(401, "PIN cool-down", pinAnswer(maxPinAttempts - d.pinFailures,
                    (int) ((d.cooldownUntil - now + 999) / 1000)));
        }
        String challenge = takeChallenge(d);
        if (!signs(d, challenge, signature)) {
            pinFailed(d);
            throw new BackendError(401, "wrong PIN", pinAnswer(maxPinAttempts - d.pinFailures, pinCooldownSeconds));
        }
        d.pinFailures = 0;
        return pinAnswer(maxPinAttempts, 0);
    }

    private JsonElement validate(JsonObject body, Call call) {
        requireSession(call);
        Device d = usableDevice(text(body, "serialNumber"));
        String signature = text(body, "signature");
        Integer requestId = optInt(body, "otpRequestId");
        String authType = optText(body, "authType");
        PendingRequest r = null;
        if (requestId != null) {
            r = pending(requestId);
            if (!r.userId.equals(d.userId) || r.qr) {
                throw new BackendError(400, "request " + requestId + " is not this device's to approve here");
            }
        }
        String challenge = takeChallenge(d);
        if (!signs(d, challenge, signature)) {
            pinFailed(d);
            throw new BackendError(401, "signature does not match the challenge");
        }
        d.pinFailures = 0;
        if (r == null) {
            d.active = true;
        } else {
            approve(r, d, authType);
        }
        return null;
    }

    private JsonElement verifyQr(JsonObject body, Call call) {
        Session s = requireSession(call);
        List<String> scanned = texts(body, "qrChallenges");
        Integer requestId = optInt(body, "otpRequestId");
        PendingRequest r = null;
        if (requestId != null) {
            r = pending(requestId);
        } else {
            for (PendingRequest p : requests.values()) {
                if (p.qrChallenges != null && p.status == PendingRequest.Status.PENDING
                        && p.qrChallenges.containsAll(scanned)) {
                    r = p;
                }
            }
            if (r == null) {
                throw new BackendError(400, "these QR codes belong to no pending request");
            }
        }
        if (r.qrChallenges == null || scanned.size() != r.qrChallenges.size() || !r.qrChallenges.containsAll(scanned)) {
            throw new BackendError(400, "the QR codes do not match request " + r.id);
        }
        owned(r, s);
        r.verified = true;
        r.verifiedQrChallenges = scanned;
        return null;
    }

    private JsonElement validateQr(JsonObject body, Call call) {
        Session s = requireSession(call);
        List<String> signatures = texts(body, "signatures");
        Integer requestId = optInt(body, "otpRequestId");
        if (requestId == null) {
            throw new BackendError(400, "otpRequestId missing");
        }
        PendingRequest r = pending(requestId);
        if (r.qrChallenges == null || !r.verified) {
            throw new BackendError(400, "request " + r.id + " has no verified QR codes");
        }
        owned(r, s);
        if (signatures.size() != r.qrChallenges.size()) {
            throw new BackendError(400, "one signature per QR code is needed");
        }
        for (Device d : signers(r, s)) {
            boolean all = true;
            for (int i = 0; i < signatures.size() && all; i++) {
                all = signs(d, r.verifiedQrChallenges.get(i), signatures.get(i));
            }
            if (all) {
                d.pinFailures = 0;
                approve(r, d, optText(body, "authType"));
                return null;
            }
        }
        failOn(s);
        throw new BackendError(401, "the QR signatures do not match");
    }

    private JsonElement verifyQrToken(JsonObject body, Call call) {
        Session s = requireSession(call);
        PendingRequest r = pending(integer(body, "otpRequestId"));
        String token = text(body, "appSwitchToken");
        if (r.appSwitchToken == null || !r.appSwitchToken.equals(token)) {
            throw new BackendError(400, "the app-switch token does not match request " + r.id);
        }
        owned(r, s);
        r.verified = true;
        return null;
    }

    private JsonElement validateQrToken(JsonObject body, Call call) {
        Session s = requireSession(call);
        Integer requestId = optInt(body, "otpRequestId");
        if (requestId == null) {
            throw new BackendError(400, "otpRequestId missing");
        }
        PendingRequest r = pending(requestId);
        String signature = text(body, "appSwitchSignature");
        if (r.appSwitchToken == null || !r.verified) {
            throw new BackendError(400, "request " + r.id + " has no verified app-switch token");
        }
        owned(r, s);
        for (Device d : signers(r, s)) {
            if (signs(d, r.appSwitchToken, signature)) {
                d.pinFailures = 0;
                approve(r, d, optText(body, "authType"));
                return null;
            }
        }
        failOn(s);
        throw new BackendError(401, "the app-switch signature does not match");
    }

    /** OTPRequestBody with an otpRequestId: that request; without: the user's first pending one. */
    private JsonElement otpRequest(JsonObject body, Call call) {
        Session s = requireSession(call);
        String userId = text(body, "userId");
        sameUser(s, userId);
        Integer id = optInt(body, "otpRequestId");
        if (id != null) {
            PendingRequest r = requests.get(id);
            if (r == null || !r.userId.equals(userId)) {
                throw new BackendError(400, "no request " + id + " for this user");
            }
            if (r.status != PendingRequest.Status.PENDING) {
                throw new BackendError(400, "request " + id + " is " + r.status);
            }
            return requestJson(r);
        }
        List<PendingRequest> list = listFor(userId, optText(body, "status"));
        if (list.isEmpty()) {
            throw new BackendError(400, "no pending request for this user");
        }
        return requestJson(list.get(0));
    }

    private JsonElement otpRequestList(JsonObject body, Call call) {
        Session s = requireSession(call);
        String userId = text(body, "userId");
        sameUser(s, userId);
        JsonArray answer = new JsonArray();
        for (PendingRequest r : listFor(userId, optText(body, "status"))) {
            answer.add(requestJson(r));
        }
        return answer;
    }

    private JsonElement cancel(JsonObject body, Call call) {
        Session s = requireSession(call);
        PendingRequest r = pending(integer(body, "otpRequestId"));
        owned(r, s);
        r.status = PendingRequest.Status.CANCELLED;
        return null;
    }

    private JsonElement cmaUrls() {
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, String> e : cmaUrls.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", e.getKey());
            o.addProperty("url", e.getValue());
            answer.add(o);
        }
        return answer;
    }

    private JsonElement forbiddenApps() {
        JsonArray apps = new JsonArray();
        for (Map.Entry<String, Integer> e : forbiddenApps.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("count", e.getValue());
            apps.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("apps", apps);
        return answer;
    }

    private JsonElement reportApp(JsonObject body, Call call) {
        requireSession(call);
        text(body, "deviceId");
        String id = text(body, "id");
        if (!forbiddenApps.containsKey(id)) {
            throw new BackendError(400, id + " is not a forbidden app");
        }
        appReports.add(body);
        return null;
    }

    // ---------------------------------------------------------------- state helpers

    private Session latestLive() {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).isLive()) {
                return sessions.get(i);
            }
        }
        return null;
    }

    /** The call's session (the one whose key opened it), or for a plain call the newest live one. */
    private Session requireSession(Call call) {
        Session s = call.session != null ? call.session : latestLive();
        if (s == null || !s.isLive()) {
            throw new BackendError(403, "no live session");
        }
        call.session = s;
        return s;
    }

    private User user(String userId) {
        User u = users.get(userId);
        if (u == null) {
            throw new BackendError(400, "unknown user " + userId);
        }
        return u;
    }

    private Device usableDevice(String serial) {
        Device d = devices.get(serial);
        if (d == null || d.deleted) {
            throw new BackendError(401, "device " + serial + " is not enrolled");
        }
        if (d.blocked || user(d.userId).blocked) {
            throw new BackendError(423, "device " + serial + " is blocked");
        }
        return d;
    }

    /** The device's issued challenge, used up by this call whatever its outcome. */
    private String takeChallenge(Device d) {
        String c = d.challenge;
        long expires = d.challengeExpiresAt;
        d.challenge = null;
        if (c == null || expires < System.currentTimeMillis()) {
            throw new BackendError(400, "no open challenge for device " + d.serialNumber);
        }
        return c;
    }

    private void pinFailed(Device d) {
        d.pinFailures++;
        if (d.pinFailures >= maxPinAttempts) {
            d.blocked = true;
            throw new BackendError(423, "device " + d.serialNumber + " is blocked after "
                    + d.pinFailures + " failed attempts");
        }
        if (pinCooldownSeconds > 0) {
            d.cooldownUntil = System.currentTimeMillis() + pinCooldownSeconds * 1000L;
        }
    }

    private void failOn(Session s) {
        Device d = s.serialNumber == null ? null : devices.get(s.serialNumber);
        if (d != null && !d.deleted) {
            pinFailed(d);
        }
    }

    private JsonObject pinAnswer(int attemptsLeft, int cooldownSecs) {
        JsonObject o = new JsonObject();
        o.addProperty("attemptsLeft", Math.max(0, attemptsLeft));
        o.addProperty("cooldownSecs", cooldownSecs);
        return o;
    }

    /**
     * A signature is the MAC (HmacSHA256 unless set otherwise) of the text with the device secret
     * (UTF-8) as key, in hex (either case), Base64 or Base64url.
     */
    private boolean signs(Device d, String text, String signature) {
        if (signature == null) {
            return false;
        }
        byte[] mac;
        try {
            Mac m = Mac.getInstance(macAlgorithm);
            m.init(new SecretKeySpec(d.secret.getBytes(StandardCharsets.UTF_8), macAlgorithm));
            mac = m.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new BackendError(500, "cannot compute " + macAlgorithm + ": " + e);
        }
        String sig = signature.trim();
        StringBuilder hex = new StringBuilder();
        for (byte b : mac) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.US_ASCII),
                sig.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII))
                || sig.equals(Base64.getEncoder().encodeToString(mac))
                || sig.equals(Base64.getUrlEncoder().encodeToString(mac))
                || sig.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(mac));
    }

    private PendingRequest pending(int id) {
        PendingRequest r = requests.get(id);
        if (r == null) {
            throw new BackendError(400, "no request " + id);
        }
        if (r.status != PendingRequest.Status.PENDING) {
            throw new BackendError(400, "request " + id + " is " + r.status);
        }
        return r;
    }

    private static void owned(PendingRequest r, Session s) {
        if (s.userId != null && !s.userId.equals(r.userId)) {
            throw new BackendError(400, "request " + r.id + " is not this user's");
        }
    }

    private static void sameUser(Session s, String userId) {
        if (s.userId != null && !s.userId.equals(userId)) {
            throw new BackendError(400, "the session is not user " + userId + "'s");
        }
    }

    /** The devices that may sign for r: the session's device, else the user's enrolled ones. */
    private List<Device> signers(PendingRequest r, Session s) {
        List<Device> list = new ArrayList<Device>();
        if (s.serialNumber != null) {
            list.add(usableDevice(s.serialNumber));
            return list;
        }
        for (Device d : devices.values()) {
            if (d.userId.equals(r.userId) && !d.deleted && !d.blocked) {
                list.add(d);
            }
        }
        return list;
    }

    private static void approve(PendingRequest r, Device d, String authType) {
        r.status = PendingRequest.Status.APPROVED;
        r.approvedBy = d.serialNumber;
        r.authType = authType;
    }

    /** The user's requests: of the named status when it names one, else the pending ones. */
    private List<PendingRequest> listFor(String userId, String status) {
        PendingRequest.Status wanted = PendingRequest.Status.PENDING;
        if (status != null) {
            for (PendingRequest.Status st : PendingRequest.Status.values()) {
                if (st.name().equalsIgnoreCase(status)) {
                    wanted = st;
                }
            }
        }
        List<PendingRequest> list = new ArrayList<PendingRequest>();
        for (PendingRequest r : requests.values()) {
            if (r.userId.equals(userId) && r.status == wanted) {
                list.add(r);
            }
        }
        return list;
    }

    private static JsonObject requestJson(PendingRequest r) {
        JsonObject content = new JsonObject();
        content.addProperty("title", r.title);
        content.addProperty("line1", r.line1);
        content.addProperty("line2", r.line2);
        content.addProperty("additionalText", r.additionalText);
        content.addProperty("successTitle", r.successTitle);
        content.addProperty("successText", r.successText);
        JsonObject o = new JsonObject();
        o.addProperty("otpRequestId", r.id);
        o.addProperty("product", r.product);
        o.addProperty("brand", r.brand);
        o.addProperty("locale", r.locale);
        o.add("content", content);
        o.addProperty("isQR", r.qr);
        return o;
    }

    // ---------------------------------------------------------------- JSON and text helpers

    private static JsonObject object(JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            throw new BackendError(400, "a JSON object body is needed");
        }
        return body.getAsJsonObject();
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonObject()) {
            throw new BackendError(400, name + " missing");
        }
        return e.getAsJsonObject();
    }

    private static String text(JsonObject o, String name) {
        String s = optText(o, name);
        if (s == null) {
            throw new BackendError(400, name + " missing");
        }
        return s;
    }

    private static String optText(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            throw new BackendError(400, name + " is not a text");
        }
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    private static int integer(JsonObject o, String name) {
        Integer i = optInt(o, name);
        if (i == null) {
            throw new BackendError(400, name + " missing");
        }
        return i;
    }

    private static Integer optInt(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw new BackendError(400, name + " is not a number");
        }
    }

    private static List<String> texts(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            throw new BackendError(400, name + " missing");
        }
        List<String> list = new ArrayList<String>();
        for (JsonElement x : e.getAsJsonArray()) {
            list.add(x.getAsString());
        }
        return list;
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o;
    }

    private String randomText(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Compares dotted versions number by number; a part that is not a number counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0L;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0L;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(k, v);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] raw) {
        if (raw.length < 2 || (raw[0] & 0xff) != 0x1f || (raw[1] & 0xff) != 0x8b) {
            return raw;
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            return readAll(in);
        } catch (IOException e) {
            return raw;
        }
    }
}
