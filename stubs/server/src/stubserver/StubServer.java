// Stand-in for the app's REST server and its SignalR hub (AuthorizeHub): in-memory state, uploads kept
// in a temp folder and served back under /files/, a plain TCP listener standing in for the RTMP ingest.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.javalin.Javalin;
import io.javalin.config.SizeUnit;
import io.javalin.http.Context;
import io.javalin.http.UploadedFile;
import io.javalin.websocket.WsContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {
    static final String RS = "\u001e";
    static final String WATCH_ME = "My Watch Me Group";
    static final long DAY = 24L * 3600 * 1000;
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, String> EMERGENCY = Map.of("US", "911", "CA", "911", "MX", "911", "IN", "112",
            "GB", "999", "IE", "112", "AU", "000", "NZ", "111", "DE", "112", "FR", "112");
    static final Map<String, String> COUNTRY_NAMES = Map.of("UNITED STATES", "US", "INDIA", "IN",
            "UNITED KINGDOM", "GB", "CANADA", "CA", "AUSTRALIA", "AU", "GERMANY", "DE", "FRANCE", "FR");
    static final Map<String, Double> TAX = Map.of("US", 7.25, "CA", 5.0, "IN", 18.0, "GB", 20.0, "AU", 10.0);
    static final Map<String, Double> DISCOUNTS = Map.of("WELCOME10", 10.0, "SAVE20", 20.0, "BODYCAM5", 5.0);
    static final int FREE_STORAGE_MB = 500;

    static class Plan {
        final int id; final String name, desc; final int monthly, annual, registration;
        Plan(int id, String name, String desc, int monthly, int annual, int registration) {
            this.id = id; this.name = name; this.desc = desc; this.monthly = monthly; this.annual = annual; this.registration = registration;
        }
    }
    static final List<Plan> PLANS = List.of(
            new Plan(27, "Pro", "Unlimited recordings|Cloud backup 50 GB|Live streaming to groups", 5, 50, 0),
            new Plan(28, "Enterprise", "Everything in Pro|Cloud backup 500 GB|Priority support", 15, 150, 0));

    static class User {
        int id; String email, password, firstName = "", lastName = "", mobile = "", gender = "", referralCode, imageUrl = "";
        long created = System.currentTimeMillis(), trialEnd; boolean trialUsed;
        String name() { return (firstName + " " + lastName).trim(); }
    }
    static class Member {
        int requestId; String email, name, contactNo, status = "Pending";
    }
    static class Group {
        int id, ownerId; String name; long created = System.currentTimeMillis(); boolean emergency;
        final List<Member> members = new ArrayList<>();
    }
    static class Chunk {
        String videoFile, name, startTime, endTime, playTime; int sequence;
    }
    static class Project {
        int id, ownerId, groupId; String title, details = "", streamType, address, uploadKey, streamKey;
        String videoFile, locationFile, speechTextFile, thumbNail, playTime, lat, lng;
        boolean live, streaming, deleted, emergency; long created = System.currentTimeMillis(), updated = created;
        double fileSizeMb; final List<Chunk> chunks = new ArrayList<>(); final Map<String, String> sharedWith = new LinkedHashMap<>();
    }
    static class Notification {
        int id, userId; String title, desc, type, lat = "", lng = ""; long created = System.currentTimeMillis(); boolean received;
    }
    static class HubConn {
        final String id; final WsContext ws; User user; final Set<Integer> projects = ConcurrentHashMap.newKeySet();
        final StringBuilder buffer = new StringBuilder(); boolean handshaken;
        HubConn(String id, WsContext ws) { this.id = id; this.ws = ws; }
    }
    static class Fail extends RuntimeException {
        final int code; Fail(int code, String msg) { super(msg); this.code = code; }
    }
    interface Handler { Object handle(Req r) throws Exception; }
    class Req {
        final Context ctx; final User user; JsonObject body;
        Req(Context ctx, User user) { this.ctx = ctx; this.user = user; }
        JsonObject body() {
            if (body == null) {
                String text = ctx.isMultipartFormData() ? "" : ctx.body();
                JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }
        String str(String... names) {
            for (String n : names) {
                String q = ctx.queryParam(n);
                if (q != null) return q;
                if (ctx.isMultipartFormData()) { String f = ctx.formParam(n); if (f != null) return f; continue; }
                for (Map.Entry<String, JsonElement> e : body().entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n) && !e.getValue().isJsonNull())
                        return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                }
            }
            return null;
        }
        String need(String... names) {
            String v = str(names);
            if (v == null || v.isBlank()) throw new Fail(400, names[0] + " is required");
            return v.trim();
        }
        int integer(String... names) {
            String v = str(names);
            try { return v == null ? 0 : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; }
        }
        boolean bool(String... names) { return "true".equalsIgnoreCase(str(names)); }
    }

    private final Object lock = new Object();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> mails = new ConcurrentHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(), resetCodes = new HashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Project> projects = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, HubConn> hub = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> rtmpBytes = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100), fileIds = new AtomicInteger();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hub-ping"); t.setDaemon(true); return t;
    });
    private Path files;
    private Javalin app;
    private ServerSocket rtmp;
    private int port;

    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getenv("PORT");
        String r = System.getenv("RTMP_PORT");
        StubServer s = new StubServer();
        s.run(p == null || p.isBlank() ? 8080 : Integer.parseInt(p.trim()), r == null || r.isBlank() ? 1935 : Integer.parseInt(r.trim()));
        System.out.println("Stub server at " + s.baseUrl() + " (hub " + s.hubUrl() + ", RTMP " + s.rtmpUrl() + ", files in " + s.files + ")");
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.run(port, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    public int port() { return port; }
    public int rtmpPort() { return rtmp.getLocalPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port + "/api/"; }
    public String hubUrl() { return "http://127.0.0.1:" + port + "/AuthorizeHub"; }
    public String streamingUrl() { return "http://127.0.0.1:" + port + "/LBC/"; }
    public String rtmpUrl() { return "rtmp://127.0.0.1:" + rtmpPort() + "/LBC/"; }
    public String lastCodeFor(String email) { return email == null ? null : codes.get(email.trim().toLowerCase(Locale.ROOT)); }
    public String lastMailTo(String email) { return email == null ? null : mails.get(email.trim().toLowerCase(Locale.ROOT)); }
    public long rtmpBytesFor(String key) { AtomicLong n = rtmpBytes.get(key); return n == null ? -1 : n.get(); }

    /** The one advertisement this server runs: a small solid banner, as a data URI. */
    private static String adImage() throws IOException {
        java.awt.image.BufferedImage banner = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                banner.setRGB(x, y, 0xF57C00);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(banner, "png", png);
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    public void stop() {
        pinger.shutdownNow();
        try { rtmp.close(); } catch (IOException ignored) { }
        app.stop();
    }

    private void run(int httpPort, int rtmpPort) throws IOException {
        files = Files.createTempDirectory("stubserver-files");
        try {
            rtmp = new ServerSocket(rtmpPort, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            rtmp = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        }
        Thread t = new Thread(this::acceptRtmp, "rtmp-accept");
        t.setDaemon(true);
        t.start();
        app = Javalin.create(cfg -> {
            cfg.showJavalinBanner = false;
            cfg.http.maxRequestSize = 2L << 30;
            cfg.jetty.multipartConfig.maxFileSize(2, SizeUnit.GB);
            cfg.jetty.multipartConfig.maxTotalRequestSize(2, SizeUnit.GB);
            cfg.jetty.multipartConfig.maxInMemoryFileSize(1, SizeUnit.MB);
            cfg.jetty.modifyWebSocketServletFactory(f -> f.setIdleTimeout(Duration.ofMinutes(5)));
            cfg.router.ignoreTrailingSlashes = true;
            cfg.router.caseInsensitiveRoutes = true;
        });
        routes();
        app.start("127.0.0.1", httpPort);
        port = app.port();
        pinger.scheduleAtFixedRate(() -> hub.values().forEach(c -> { if (c.handshaken) send(c, "{\"type\":6}"); }), 10, 10, TimeUnit.SECONDS);
    }

    // ---------------------------------------------------------------- routing

    private void on(String method, String path, boolean auth, Handler h) {
        io.javalin.http.Handler jh = ctx -> {
            ctx.attribute("stub", true);
            String tok = ctx.header("Token");
            String who = "-";
            try {
                Object out;
                synchronized (lock) {
                    User u = tok == null || tok.isEmpty() ? null : tokens.get(tok);
                    if (u != null) who = u.email;
                    if (auth && u == null) throw new Fail(401, "Token expired or invalid");
                    out = h.handle(new Req(ctx, u));
                }
                if (out != null) ctx.contentType("application/json").result(GSON.toJson(out));
            } catch (Fail f) {
                ctx.status(f.code).contentType("application/json").result(GSON.toJson(reply(false, f.getMessage())));
            } catch (Exception e) {
                e.printStackTrace();
                ctx.status(500).contentType("application/json").result(GSON.toJson(reply(false, "Server error: " + e)));
            }
            log(method + " " + ctx.path() + (ctx.queryString() == null ? "" : "?" + ctx.queryString()) + " user=" + who + " -> " + ctx.statusCode());
        };
        if (method.equals("GET")) app.get(path, jh); else app.post(path, jh);
    }

    private void routes() {
        app.error(404, ctx -> {
            if (ctx.attribute("stub") == null) {
                log(ctx.method() + " " + ctx.path() + " -> 404 (unknown path)");
                ctx.contentType("application/json").result(GSON.toJson(reply(false, "Not found: " + ctx.path())));
            }
        });
        app.get("/files/{id}/{name}", this::download);
        app.get("/ads/1", ctx -> ctx.html("<h1>Bodycam</h1><p>Record, stream and keep your recordings safe.</p>"));
        app.get("/api/models/{name}", this::speechModel);
        app.post("/AuthorizeHub/negotiate", this::negotiate);
        app.ws("/AuthorizeHub", ws -> {
            ws.onConnect(this::hubOpen);
            ws.onMessage(c -> hubText(c, c.message()));
            ws.onBinaryMessage(c -> hubText(c, new String(c.data(), c.offset(), c.length(), StandardCharsets.UTF_8)));
            ws.onClose(this::hubClose);
            ws.onError(this::hubClose);
        });

        on("POST", "/api/Registration/Register", false, this::register);
        on("POST", "/api/Registration/Verification", false, this::verification);
        on("POST", "/api/LoginLBC/PostLogin", false, this::login);
        on("POST", "/api/api/auth/silentLogin", false, this::silentLogin);
        on("POST", "/api/Registration/ForgetPassword", false, this::forgetPassword);
        on("POST", "/api/Registration/PasswordReset", false, this::passwordReset);
        on("POST", "/api/Registration/ChangePassword", true, this::changePassword);
        on("POST", "/api/Registration/DeRegister", true, this::deRegister);
        on("GET", "/api/Registration/GetMobileDeviceDetail", true, this::mobileDeviceDetail);
        on("POST", "/api/LoginLBC/PostLogout", true, r -> {
            tokens.remove(r.ctx.header("Token"));
            return reply(true, "Logged out");
        });
        on("POST", "/api/LoginLBC/PostSaveAPNSToken", true, r -> {
            String guid = r.str("deviceGuid");
            if (guid != null && !guid.isBlank()) devices.put(guid, r.user);
            String fcm = r.str("mobileToken");
            if (fcm != null && !fcm.isBlank()) devices.put("fcm:" + fcm, r.user);
            return reply(true, "Token saved");
        });
        on("GET", "/api/LoginLBC/GetDeviceDetails", true, r -> {
            Map<String, Object> m = reply(true, "success");
            m.put("record", deviceDetails(r.user));
            return m;
        });
        on("GET", "/api/LoginLBC/getProfile", true, r -> record(1, "success", profile(r.user)));
        on("GET", "/api/api/profile/getProfile", true, r -> record(1, "success", profile(r.user)));
        on("POST", "/api/LoginLBC/updateProfile", true, this::updateProfile);
        on("POST", "/api/LoginLBC/UpdateProfileImage", true, this::updateProfileImage);
        on("GET", "/api/profile/getMyLicenseInfo", true, r -> reply(false, "No licence is registered for this account"));

        on("GET", "/api/LoginLBC/GetGroup", true, this::getGroups);
        on("POST", "/api/LoginLBC/PostCreateGroup", true, this::createGroup);
        on("POST", "/api/LoginLBC/PostSaveContactWithGroup", true, this::saveContacts);
        on("GET", "/api/LoginLBC/GetGroupContactList", true, this::groupContacts);
        on("GET", "/api/LoginLBC/RemoveGroup", true, this::removeGroup);
        on("POST", "/api/LoginLBC/RemovePersonGroup", true, this::removePerson);
        on("GET", "/api/LoginLBC/GetContactPendingRequest", true, this::pendingRequests);
        on("POST", "/api/LoginLBC/PostContactAccept", true, this::acceptContact);
        on("GET", "/api/LoginLBC/GetSharedWith", true, this::sharedWith);
        on("POST", "/api/LoginLBC/PostRemoveFromSharedUser", true, this::removeSharedUser);

        on("POST", "/api/LoginLBC/PostProject", true, r -> postProject(r, false));
        on("POST", "/api/LoginLBC/PostProjectAndShare", true, r -> postProject(r, true));
        on("POST", "/api/LoginLBC/PostVideo", true, this::postVideo);
        on("POST", "/api/LoginLBC/PostOfflineVideoChunk", true, this::offlineChunk);
        on("POST", "/api/uploadLBCVideo", true, this::uploadVideo);
        on("POST", "/LBC/uploadLBCVideo", true, this::uploadVideo);
        on("POST", "/uploadLBCVideo", true, this::uploadVideo);
        on("GET", "/api/LoginLBC/ProjectList", true, this::projectList);
        on("GET", "/api/LoginLBC/RemoveProject", true, this::removeProject);
        on("POST", "/api/LoginLBC/ProjectShare", true, this::projectShare);
        on("POST", "/api/LoginLBC/ProjectShareWithGroup", true, this::projectShareWithGroup);
        on("GET", "/api/LoginLBC/GetSharedProject", true, this::sharedProjects);
        on("GET", "/api/LoginLBC/GetStorage", true, this::storage);
        on("POST", "/api/Streaming/PostStreamingStatus", true, this::streamingStatus);
        on("POST", "/api/Streaming/PushLiveStreamingLocationData", true, this::pushLocation);

        on("GET", "/api/EDP/GetNotificationList", true, this::notificationList);
        on("GET", "/api/Advertisement/GetAdvertisementList", false, r -> {
            Map<String, Object> m = reply(true, "success");
            List<Map<String, Object>> ads = new ArrayList<>();
            if ("1".equals(r.str("Event"))) {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("file", adImage());
                ad.put("url", "http://127.0.0.1:" + port + "/ads/1");
                ad.put("duration", 3);
                ads.add(ad);
            }
            m.put("record", ads);
            return m;
        });
        on("GET", "/api/Common/GetEmergencyNo", false, r -> {
            String c = country(r.str("Country"));
            String no = EMERGENCY.get(c);
            return no == null ? record(false, "No emergency number for " + c, null) : record(true, "success", no);
        });
        on("POST", "/api/FeedBack/PostFeedBack", true, this::postFeedback);

        on("GET", "/api/LBC/GetSubscriptionPlan", true, r -> record(true, "success", subscription(r.user)));
        on("POST", "/api/LBC/ActivateTrialSubscription", true, this::activateTrial);
        on("POST", "/api/LBC/PostCancelSubscriptionPlan", true, this::cancelPlan);
        on("POST", "/api/LBC/PostPayment", true, r -> {
            Map<String, Object> m = reply(false, "Payments can't be taken on this server: the plan is unchanged.");
            m.put("record", null);
            return m;
        });
        on("POST", "/api/LBC/PostDiscountCode", false, this::discount);
        on("POST", "/api/AppPayment/PostDiscountCode", false, this::discount);
        on("GET", "/api/AppPayment/GetStateTax", true, r -> {
            Double tax = TAX.get(country(r.str("Country")));
            return tax == null ? record(false, "No tax rate for this country", null) : record(true, "success", tax / 100);
        });
        on("GET", "/api/v2/LBC/GetAppVersion", false, r -> planList(true));
        on("GET", "/api/AppPayment/GetAppVersion", false, r -> planList(false));
    }

    // ---------------------------------------------------------------- account

    private Object register(Req r) {
        String email = r.need("email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply(false, "Enter a valid e-mail address");
        if (users.containsKey(email)) return reply(false, "This e-mail is already registered");
        pendingCodes.put(email, newCode(email));
        return reply(true, "A verification code has been sent to " + email);
    }

    private Object verification(Req r) {
        String email = r.need("email").toLowerCase(Locale.ROOT);
        String otp = r.need("VerificationOTP");
        if (users.containsKey(email)) return reply(false, "This e-mail is already registered");
        if (!otp.equals(pendingCodes.get(email))) return reply(false, "The verification code is not valid");
        String password = r.need("LoginCredential");
        pendingCodes.remove(email);
        User u = new User();
        u.id = ids.incrementAndGet();
        u.email = email;
        u.password = password;
        u.firstName = nz(r.str("FirstName"));
        u.lastName = nz(r.str("LastName"));
        u.mobile = nz(r.str("Mobile"));
        u.gender = nz(r.str("Gender"));
        u.referralCode = nz(r.str("referralCode"));
        users.put(email, u);
        Group g = new Group();
        g.id = ids.incrementAndGet();
        g.ownerId = u.id;
        g.name = WATCH_ME;
        g.emergency = true;
        groups.put(g.id, g);
        for (Group other : groups.values())
            for (Member m : other.members)
                if (m.email.equals(email) && m.status.equals("Pending")) notify(u, "Contact request", owner(other).name() + " invited you to " + other.name, "ContactRequest");
        return session(u);
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Group g = emergencyGroup(u);
        Map<String, Object> m = reply(true, token);
        Map<String, Object> rec = map("groupID", g.id, "groupStatus", isSetUp(g));
        m.put("record", rec);
        return m;
    }

    private Object login(Req r) {
        String name = nz(r.str("username")).trim().toLowerCase(Locale.ROOT);
        User u = users.get(name);
        if (u == null || !u.password.equals(r.str("password"))) return reply(false, "Invalid username or password");
        return session(u);
    }

    private Object silentLogin(Req r) {
        User u = devices.get(nz(r.str("deviceGuid")));
        String fcm = r.str("fcmToken");
        if (u == null && fcm != null && !fcm.isBlank()) u = devices.get("fcm:" + fcm);
        if (u == null) return record(false, "This device is not registered: log in again", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, Object> rec = map("token", token, "pk_user_id", String.valueOf(u.id), "firstName", u.firstName,
                "lastName", u.lastName, "email", u.email, "mobile", u.mobile);
        return record(true, "success", rec);
    }

    private Object forgetPassword(Req r) {
        String email = r.need("email").toLowerCase(Locale.ROOT);
        if (!users.containsKey(email)) return reply(false, "No account is registered with this e-mail");
        resetCodes.put(email, newCode(email));
        return reply(true, "A password reset code has been sent to " + email);
    }

    private Object passwordReset(Req r) {
        String email = r.need("email").toLowerCase(Locale.ROOT);
        User u = users.get(email);
        if (u == null) return reply(false, "No account is registered with this e-mail");
        if (!r.need("passwordResetOTP").equals(resetCodes.get(email))) return reply(false, "The reset code is not valid");
        u.password = r.need("newCredential");
        resetCodes.remove(email);
        tokens.values().removeIf(x -> x == u);
        return reply(true, "Your password has been reset");
    }

    private Object changePassword(Req r) {
        if (!r.user.password.equals(r.str("oldPassword"))) return reply(false, "The old password is not correct");
        r.user.password = r.need("newPassword");
        return reply(true, "Password changed");
    }

    private Object deRegister(Req r) {
        User u = r.user;
        if (!u.password.equals(r.str("password"))) return reply(false, "The password is not correct");
        users.remove(u.email);
        tokens.values().removeIf(x -> x == u);
        devices.values().removeIf(x -> x == u);
        groups.values().removeIf(g -> g.ownerId == u.id);
        groups.values().forEach(g -> g.members.removeIf(m -> m.email.equals(u.email)));
        projects.values().removeIf(p -> p.ownerId == u.id);
        projects.values().forEach(p -> p.sharedWith.remove(u.email));
        notifications.removeIf(n -> n.userId == u.id);
        return reply(true, "Your account has been deleted");
    }

    private Object mobileDeviceDetail(Req r) {
        Map<String, Object> m = map("status", true, "msg", "success", "mobileDeviceID", r.user.id,
                "transporterID", 0, "allowSendMsgToDriver", false, "calAmpUserName", "", "calAmpPassword", "",
                "zoomLevel", 15, "pingTime", 30, "onBreak", false, "breakRecordID", 0);
        return m;
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> rec = map("pk_user_id", String.valueOf(u.id), "username", u.email, "email", u.email,
                "mobile", u.mobile, "firstName", u.firstName, "lastName", u.lastName, "imageUrl", u.imageUrl,
                "profilePhotoURL", u.imageUrl, "referralCode", u.referralCode);
        return rec;
    }

    private Object updateProfile(Req r) throws IOException {
        User u = r.user;
        String f = r.str("FirstName"), l = r.str("LastName"), m = r.str("Mobile"), e = r.str("Email");
        if (f != null) u.firstName = f.trim();
        if (l != null) u.lastName = l.trim();
        if (m != null) u.mobile = m.trim();
        if (e != null && !e.isBlank() && !e.trim().equalsIgnoreCase(u.email)) return reply(false, "The e-mail address can't be changed");
        UploadedFile pic = firstFile(r.ctx);
        if (pic != null) u.imageUrl = store(pic);
        return reply(true, "Profile updated");
    }

    private Object updateProfileImage(Req r) throws IOException {
        UploadedFile pic = firstFile(r.ctx);
        if (pic == null) return reply(false, "No image was sent");
        r.user.imageUrl = store(pic);
        Map<String, Object> m = reply(true, "Profile image updated");
        m.put("record", r.user.imageUrl);
        m.put("filePath", r.user.imageUrl);
        return m;
    }

    // ---------------------------------------------------------------- groups and contacts

    private Group emergencyGroup(User u) {
        for (Group g : groups.values()) if (g.ownerId == u.id && g.emergency) return g;
        Group g = new Group();
        g.id = ids.incrementAndGet();
        g.ownerId = u.id;
        g.name = WATCH_ME;
        g.emergency = true;
        groups.put(g.id, g);
        return g;
    }

    private boolean isSetUp(Group g) {
        return g.members.stream().anyMatch(m -> m.status.equals("Accepted"));
    }

    private Map<String, Object> deviceDetails(User u) {
        Group g = emergencyGroup(u);
        Map<String, Object> rec = map("EmergencyGroupID", g.id, "EmergencySetup", isSetUp(g), "groupID", g.id,
                "groupStatus", isSetUp(g), "StreamingServer", streamingUrl(), "SignalRServer", hubUrl(),
                "RTMPServer", rtmpUrl());
        return rec;
    }

    private Group ownGroup(Req r, int id) {
        Group g = groups.get(id);
        if (g == null || g.ownerId != r.user.id) throw new Fail(404, "No such group");
        return g;
    }

    private Object getGroups(Req r) {
        emergencyGroup(r.user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.ownerId != r.user.id) continue;
            Map<String, Object> rec = map("id", g.id, "groupName", g.name, "createdDate", iso(g.created),
                    "groupMember", g.members.stream().filter(m -> m.status.equals("Accepted")).count(),
                    "pendingMember", g.members.stream().filter(m -> m.status.equals("Pending")).count());
            list.add(rec);
        }
        return record(true, "success", list);
    }

    private Object createGroup(Req r) {
        String name = r.need("groupName");
        for (Group g : groups.values())
            if (g.ownerId == r.user.id && g.name.equalsIgnoreCase(name)) return reply(false, "A group with this name already exists");
        Group g = new Group();
        g.id = ids.incrementAndGet();
        g.ownerId = r.user.id;
        g.name = name;
        groups.put(g.id, g);
        JsonElement emails = r.body().get("emailIDs");
        if (emails != null && emails.isJsonArray()) for (JsonElement e : emails.getAsJsonArray()) invite(r.user, g, e.getAsString(), "", "");
        Map<String, Object> m = reply(true, "Group created");
        m.put("recordID", g.id);
        return m;
    }

    private Object saveContacts(Req r) {
        Group g = ownGroup(r, r.integer("GroupID", "groupID"));
        List<String> added = new ArrayList<>(), refused = new ArrayList<>();
        JsonElement details = r.body().get("requestDetail");
        JsonElement emails = r.body().get("emails");
        if (details != null && details.isJsonArray()) {
            for (JsonElement e : details.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String email = o.has("email") ? o.get("email").getAsString() : "";
                (invite(r.user, g, email, o.has("personName") ? o.get("personName").getAsString() : "",
                        o.has("contactNo") ? o.get("contactNo").getAsString() : "") ? added : refused).add(email);
            }
        } else if (emails != null && emails.isJsonArray()) {
            for (JsonElement e : emails.getAsJsonArray()) (invite(r.user, g, e.getAsString(), "", "") ? added : refused).add(e.getAsString());
        }
        if (added.isEmpty()) return reply(false, refused.isEmpty() ? "No contact was sent" : "Not added: " + String.join(", ", refused));
        return reply(true, "Request sent to " + String.join(", ", added));
    }

    private boolean invite(User from, Group g, String email, String name, String contactNo) {
        email = nz(email).trim().toLowerCase(Locale.ROOT);
        if (!email.contains("@") || email.equals(from.email)) return false;
        for (Member m : g.members) if (m.email.equals(email)) return false;
        Member m = new Member();
        m.requestId = ids.incrementAndGet();
        m.email = email;
        User to = users.get(email);
        m.name = name == null || name.isBlank() ? (to != null ? to.name() : email) : name;
        m.contactNo = contactNo;
        g.members.add(m);
        if (to != null) notify(to, "Contact request", from.name() + " (" + from.email + ") invited you to " + g.name, "ContactRequest");
        else mail(email, from.email + " invited you to " + g.name);
        return true;
    }

    private Object groupContacts(Req r) {
        String gid = r.str("GroupID");
        Group g = gid == null ? emergencyGroup(r.user) : ownGroup(r, r.integer("GroupID"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member m : g.members) {
            User u = users.get(m.email);
            Map<String, Object> rec = map("userProfileImage", u == null ? "" : u.imageUrl, "email", m.email,
                    "userName", u != null && !u.name().isEmpty() ? u.name() : m.name, "requestStatus", m.status);
            list.add(rec);
        }
        return record(true, "success", list);
    }

    private Object removeGroup(Req r) {
        Group g = ownGroup(r, r.integer("GroupID"));
        if (g.emergency) return record(0, "The My Watch Me group can't be removed", null);
        groups.remove(g.id);
        return record(1, "Group removed", null);
    }

    private Object removePerson(Req r) {
        Group g = ownGroup(r, r.integer("GroupID"));
        String email = r.need("email").toLowerCase(Locale.ROOT);
        boolean removed = g.members.removeIf(m -> m.email.equals(email));
        return record(removed ? 1 : 0, removed ? "Member removed" : "No such member", null);
    }

    private Object pendingRequests(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : groups.values())
            for (Member m : g.members)
                if (m.email.equals(r.user.email) && m.status.equals("Pending")) list.add(contact(m.requestId, owner(g)));
        return record(true, "success", list);
    }

    private Map<String, Object> contact(int id, User from) {
        Map<String, Object> rec = map("pKLBCContactID", id, "firstName", from.firstName, "lastName", from.lastName,
                "email", from.email, "imagePath", from.imageUrl, "createdByUserId", String.valueOf(from.id));
        return rec;
    }

    private Object acceptContact(Req r) {
        int id = r.integer("requestID");
        boolean accept = r.bool("status");
        for (Group g : groups.values())
            for (Member m : g.members)
                if (m.requestId == id && m.email.equals(r.user.email)) {
                    m.status = accept ? "Accepted" : "Rejected";
                    notify(owner(g), accept ? "Request accepted" : "Request rejected",
                            r.user.name() + " (" + r.user.email + ") " + (accept ? "accepted" : "rejected") + " your request for " + g.name, "ContactResponse");
                    Map<String, Object> out = reply(true, accept ? "Request accepted" : "Request rejected");
                    out.put("recordID", String.valueOf(id));
                    return out;
                }
        throw new Fail(404, "No such request");
    }

    private Object sharedWith(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<Integer> seen = ConcurrentHashMap.newKeySet();
        for (Group g : groups.values())
            for (Member m : g.members)
                if (m.email.equals(r.user.email) && m.status.equals("Accepted") && seen.add(g.ownerId)) list.add(contact(m.requestId, owner(g)));
        return record(true, "success", list);
    }

    private Object removeSharedUser(Req r) {
        int ownerId = r.integer("created_by_User_id");
        boolean removed = false;
        for (Group g : groups.values())
            if (g.ownerId == ownerId) removed |= g.members.removeIf(m -> m.email.equals(r.user.email));
        for (Project p : projects.values()) if (p.ownerId == ownerId) removed |= p.sharedWith.remove(r.user.email) != null;
        return reply(removed, removed ? "Access removed" : "Nothing is shared by this user");
    }

    // ---------------------------------------------------------------- projects and uploads

    private Project ownProject(Req r, String id) {
        Project p = id == null ? null : projects.get(parseId(id));
        if (p == null || p.ownerId != r.user.id || p.deleted) throw new Fail(404, "No such project");
        return p;
    }

    private boolean canSee(User u, Project p) {
        if (p.deleted) return false;
        if (p.ownerId == u.id || p.sharedWith.containsKey(u.email)) return true;
        Group g = groups.get(p.groupId);
        return g != null && g.members.stream().anyMatch(m -> m.email.equals(u.email) && m.status.equals("Accepted"));
    }

    private Object postProject(Req r, boolean share) {
        String existing = r.str("pK_LiveBodyCamID");
        Project p = existing != null && !existing.isBlank() && projects.containsKey(parseId(existing)) ? ownProject(r, existing) : null;
        if (p == null) {
            p = new Project();
            p.id = ids.incrementAndGet();
            p.ownerId = r.user.id;
            p.uploadKey = UUID.randomUUID().toString();
            projects.put(p.id, p);
        }
        p.title = nz(r.str("title"));
        p.details = nz(r.str("details"));
        p.address = nz(r.str("addressLocation"));
        p.streamType = r.str("streamType") == null ? "video" : r.str("streamType");
        p.live = r.bool("live");
        p.updated = System.currentTimeMillis();
        if (share) {
            int gid = r.integer("groupID", "GroupID");
            Group g = gid == 0 ? emergencyGroup(r.user) : ownGroup(r, gid);
            p.groupId = g.id;
            p.emergency = g.emergency;
            if (p.live) {
                p.streaming = true;
                p.streamKey = String.valueOf(p.id);
            }
            for (Member m : g.members) {
                if (!m.status.equals("Accepted")) continue;
                p.sharedWith.put(m.email, "");
                User to = users.get(m.email);
                if (to != null) notify(to, p.live ? "Live now" : "Recording shared",
                        r.user.name() + (p.live ? " is live: " : " shared: ") + p.title, p.live ? "Live" : "Share");
            }
        }
        Map<String, Object> m = reply(true, p.uploadKey);
        m.put("recordID", String.valueOf(p.id));
        m.put("record", share ? "uploadKey=" + p.uploadKey : null);
        return m;
    }

    private Object postVideo(Req r) throws IOException {
        Project p = ownProject(r, r.need("ProjectID"));
        String playTime = r.str("PlayTime");
        if (playTime != null && !playTime.isBlank()) p.playTime = playTime;
        int stored = 0;
        for (Map.Entry<String, List<UploadedFile>> e : r.ctx.uploadedFileMap().entrySet()) {
            for (UploadedFile f : e.getValue()) {
                String url = store(f);
                String field = e.getKey().toLowerCase(Locale.ROOT);
                if (field.startsWith("location")) p.locationFile = url;
                else if (field.startsWith("speech") || field.contains("srt") || field.contains("subtitle")) p.speechTextFile = url;
                else if (field.startsWith("thumb")) p.thumbNail = url;
                else {
                    p.videoFile = url;
                    p.fileSizeMb += f.size() / 1048576.0;
                }
                stored++;
            }
        }
        p.updated = System.currentTimeMillis();
        return reply(true, stored + " file(s) stored for project " + p.id);
    }

    private Object uploadVideo(Req r) throws IOException {
        String key = r.need("uploadKey");
        Project p = projects.values().stream().filter(x -> key.equals(x.uploadKey) && x.ownerId == r.user.id && !x.deleted).findFirst().orElse(null);
        if (p == null) throw new Fail(404, "No project for this upload key");
        UploadedFile f = firstFile(r.ctx);
        if (f == null) throw new Fail(400, "No file was sent");
        String url = store(f);
        p.fileSizeMb += f.size() / 1048576.0;
        if (p.live || "live".equals(p.streamType)) {
            Chunk c = p.chunks.stream().filter(x -> f.filename().equals(x.name)).findFirst().orElse(null);
            if (c == null) {
                c = new Chunk();
                c.name = f.filename();
                c.sequence = p.chunks.size() + 1;
                p.chunks.add(c);
            }
            c.videoFile = url;
            if (p.videoFile == null) p.videoFile = url;
        } else {
            p.videoFile = url;
        }
        p.updated = System.currentTimeMillis();
        Map<String, Object> m = map("success", true, "record", url, "message", "Uploaded");
        return m;
    }

    private Object offlineChunk(Req r) {
        Project p = ownProject(r, r.need("ProjectID"));
        String name = nz(r.str("videoName"));
        String base = name.substring(name.lastIndexOf('/') + 1);
        Chunk c = p.chunks.stream().filter(x -> base.equals(x.name)).findFirst().orElse(null);
        if (c == null) {
            c = new Chunk();
            c.name = base;
            p.chunks.add(c);
        }
        c.sequence = r.integer("Sequence");
        c.startTime = r.str("StartTime");
        c.endTime = r.str("EndTime");
        p.chunks.sort((a, b) -> Integer.compare(a.sequence, b.sequence));
        p.updated = System.currentTimeMillis();
        return reply(true, "Chunk " + c.sequence + " recorded");
    }

    private Map<String, Object> projectRecord(Project p) {
        Map<String, Object> rec = map("pK_LiveBodyCamID", String.valueOf(p.id), "title", p.title,
                "detail", p.details, "streamType", p.streamType, "fileSize", Math.round(p.fileSizeMb * 100) / 100.0,
                "isDeleted", p.deleted, "updateDate", iso(p.updated), "locationFile", p.locationFile,
                "videoFile", p.videoFile, "speechTextFile", p.speechTextFile, "addressLocation", p.address,
                "thumbNail", p.thumbNail, "playTime", p.playTime, "createDate", iso(p.created), "live", p.live);
        List<Map<String, Object>> play = new ArrayList<>();
        for (Chunk c : p.chunks) {
            if (c.videoFile == null) continue;
            Map<String, Object> item = map("videoFile", c.videoFile, "playTime", c.playTime,
                    "startTime", c.startTime, "endTime", c.endTime);
            play.add(item);
        }
        if (play.isEmpty() && p.videoFile != null) {
            Map<String, Object> item = map("videoFile", p.videoFile, "playTime", p.playTime,
                    "startTime", iso(p.created), "endTime", iso(p.updated));
            play.add(item);
        }
        rec.put("playList", play);
        return rec;
    }

    private Object projectList(Req r) {
        String one = r.str("ProjectID");
        List<Map<String, Object>> list = new ArrayList<>();
        if (one != null && !one.isBlank()) {
            Project p = projects.get(parseId(one));
            if (p == null || !canSee(r.user, p)) throw new Fail(404, "No such project");
            list.add(projectRecord(p));
        } else {
            long since = parseDate(r.str("LastUpdateDate"));
            int size = Math.max(1, r.integer("PageSize") == 0 ? 20 : r.integer("PageSize"));
            int page = Math.max(1, r.integer("PageNumber"));
            List<Project> mine = new ArrayList<>();
            for (Project p : projects.values())
                if (p.ownerId == r.user.id && p.updated > since && (!p.deleted || since > 0)) mine.add(p);
            mine.sort((a, b) -> Long.compare(b.created, a.created));
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(projectRecord(mine.get(i)));
        }
        Map<String, Object> m = record(true, "success", list);
        m.put("recordID", list.size());
        return m;
    }

    private Object removeProject(Req r) {
        Project p = ownProject(r, r.need("projectid"));
        p.deleted = true;
        p.streaming = false;
        p.updated = System.currentTimeMillis();
        return reply(true, "Project removed");
    }

    private Object projectShare(Req r) {
        Project p = ownProject(r, r.need("projectID"));
        String key = nz(r.str("secureKey"));
        JsonElement list = r.body().get("userList");
        List<String> done = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String email = e.isJsonObject() && e.getAsJsonObject().has("email") ? e.getAsJsonObject().get("email").getAsString() : e.isJsonPrimitive() ? e.getAsString() : "";
                email = email.trim().toLowerCase(Locale.ROOT);
                if (!email.contains("@") || email.equals(r.user.email)) continue;
                p.sharedWith.put(email, key);
                done.add(email);
                User to = users.get(email);
                if (to != null) notify(to, "Recording shared", r.user.name() + " shared \"" + p.title + "\" with you" + (key.isEmpty() ? "" : " (protected by a key)"), "Share");
                mail(email, r.user.email + " shared \"" + p.title + "\" with you" + (key.isEmpty() ? "" : ", key " + key));
            }
        }
        if (done.isEmpty()) return reply(false, "No valid e-mail to share with");
        Map<String, Object> m = reply(true, "Shared with " + String.join(", ", done));
        m.put("recordID", String.valueOf(p.id));
        return m;
    }

    private Object projectShareWithGroup(Req r) {
        Project p = ownProject(r, r.need("projectID", "ProjectID"));
        Group g = ownGroup(r, r.integer("groupID", "GroupID"));
        int n = 0;
        for (Member m : g.members)
            if (m.status.equals("Accepted") && p.sharedWith.putIfAbsent(m.email, "") == null) {
                n++;
                User to = users.get(m.email);
                if (to != null) notify(to, "Recording shared", r.user.name() + " shared \"" + p.title + "\" with " + g.name, "Share");
            }
        return reply(n > 0, n > 0 ? "Shared with " + n + " member(s) of " + g.name : "No accepted member to share with");
    }

    private Map<String, Object> liveRecord(Project p) {
        User owner = users.values().stream().filter(u -> u.id == p.ownerId).findFirst().orElse(null);
        Map<String, Object> rec = map("projectID", String.valueOf(p.id), "projectTitle", p.title,
                "streamType", p.streamType, "fileSize", Math.round(p.fileSizeMb * 100) / 100.0,
                "videoFile", p.videoFile, "locationFile", p.locationFile,
                "sharedBy", owner == null ? "" : owner.name().isEmpty() ? owner.email : owner.name(),
                "userProfileImage", owner == null ? "" : owner.imageUrl, "create_TimeStamp", iso(p.created),
                "isLive", p.streaming, "streamingURL", p.streaming ? rtmpUrl() + p.streamKey : p.videoFile,
                "isEmergecy", p.emergency, "streamingKey", p.streamKey == null ? String.valueOf(p.id) : p.streamKey);
        return rec;
    }

    private Object sharedProjects(Req r) {
        String one = r.str("ProjectID");
        List<Map<String, Object>> list = new ArrayList<>();
        if (one != null && !one.isBlank()) {
            Project p = projects.get(parseId(one));
            if (p != null && canSee(r.user, p)) list.add(liveRecord(p));
        } else {
            List<Project> ps = new ArrayList<>();
            for (Project p : projects.values()) if (p.ownerId != r.user.id && p.streaming && canSee(r.user, p)) ps.add(p);
            ps.sort((a, b) -> Long.compare(b.created, a.created));
            for (Project p : ps) list.add(liveRecord(p));
        }
        Map<String, Object> m = reply(true, "success");
        m.put("record", list);
        return m;
    }

    private Object storage(Req r) {
        double used = projects.values().stream().filter(p -> p.ownerId == r.user.id && !p.deleted).mapToDouble(p -> p.fileSizeMb).sum();
        int cap = storageGiven(r.user);
        Map<String, Object> rec = map("capacity", cap, "inUsedStorage", Math.round(used * 100) / 100.0,
                "totalPercentage", Math.round(used * 10000.0 / cap) / 100.0, "totalStorage", cap,
                "usedStorage", (int) Math.ceil(used));
        return record(true, "success", rec);
    }

    private Object streamingStatus(Req r) {
        Project p = ownProject(r, r.need("projectID", "ProjectID", "pK_LiveBodyCamID"));
        boolean live = r.str("isLive", "status", "live") == null || r.bool("isLive", "status", "live");
        setStreaming(p, live);
        return reply(true, live ? "Stream is live" : "Stream stopped");
    }

    private void setStreaming(Project p, boolean live) {
        if (p.streaming && !live) broadcast(p.id, "StopLiveStream", String.valueOf(p.id));
        p.streaming = live;
        if (live && p.streamKey == null) p.streamKey = String.valueOf(p.id);
        p.updated = System.currentTimeMillis();
    }

    private Object pushLocation(Req r) {
        Project p = ownProject(r, r.need("projectID", "ProjectID", "pK_LiveBodyCamID"));
        p.lat = r.need("lat", "latitude", "Lat");
        p.lng = r.need("lng", "long", "longitude", "Lng");
        broadcast(p.id, "SendLiveLocationData", String.valueOf(p.id), p.lat, p.lng);
        return reply(true, "Location updated");
    }

    // ---------------------------------------------------------------- notifications, feedback, plans

    private void notify(User u, String title, String desc, String type) {
        Notification n = new Notification();
        n.id = ids.incrementAndGet();
        n.userId = u.id;
        n.title = title;
        n.desc = desc;
        n.type = type;
        notifications.add(n);
    }

    private Object notificationList(Req r) {
        int size = r.integer("PageSize") <= 0 ? 20 : r.integer("PageSize");
        int page = Math.max(1, r.integer("PageNumber"));
        List<Notification> mine = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) if (notifications.get(i).userId == r.user.id) mine.add(notifications.get(i));
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Notification n = mine.get(i);
            Map<String, Object> rec = map("pK_UniversalNotificationID", String.valueOf(n.id), "fK_UserID", n.userId,
                    "lat", n.lat, "long", n.lng, "alt", "", "isReceived", n.received, "notificationDesc", n.desc,
                    "notificationTitle", n.title, "notificationType", n.type,
                    "createdDate", f.format(new Date(n.created)));
            list.add(rec);
            n.received = true;
        }
        Map<String, Object> m = record(true, "success", list);
        m.put("recordID", mine.size());
        return m;
    }

    private Object postFeedback(Req r) throws IOException {
        String desc = r.str("FeedBackDesc");
        if (desc == null || desc.isBlank()) return reply(false, "Feedback text is required");
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"AppName", "AppVersion", "DeviceOS", "DeviceOSVersion", "DeviceName", "FeedBackDesc", "Location", "Lat", "Lng", "Alt", "UserName", "UserEmail", "create_timestamp"})
            f.put(k, r.str(k));
        f.put("user", r.user.email);
        UploadedFile shot = firstFile(r.ctx);
        if (shot != null) f.put("backFile", store(shot));
        feedback.add(f);
        log("FEEDBACK " + f);
        return reply(true, "Thank you for your feedback");
    }

    private boolean trialActive(User u) { return u.trialEnd > System.currentTimeMillis(); }

    private int storageGiven(User u) { return trialActive(u) ? 50 * 1024 : FREE_STORAGE_MB; }

    private Map<String, Object> subscription(User u) {
        boolean trial = trialActive(u);
        double used = projects.values().stream().filter(p -> p.ownerId == u.id && !p.deleted).mapToDouble(p -> p.fileSizeMb).sum();
        Map<String, Object> rec = map("id", trial ? PLANS.get(0).id : 26, "planName", trial ? "Pro (trial)" : "Free",
                "selectedPrice", 0.0, "paymnetMode", trial ? "trial" : "free", "canUpgrade", true,
                "canCancel", trial, "startDate", iso(trial ? u.trialEnd - 7 * DAY : u.created),
                "endData", iso(trial ? u.trialEnd : u.trialUsed ? u.trialEnd : u.created + 365 * DAY),
                "nextBillingDate", null, "billingFromCard", "", "storageUsed", String.valueOf((int) Math.ceil(used)),
                "storageGiven", String.valueOf(storageGiven(u)), "hasProVersion", trial,
                "hasEnterpriseVersion", false, "isTrial", trial, "trialAvailable", !u.trialUsed);
        return rec;
    }

    private Object activateTrial(Req r) {
        User u = r.user;
        if (u.trialUsed) return reply(false, "The free trial has already been used on this account");
        u.trialUsed = true;
        u.trialEnd = System.currentTimeMillis() + 7 * DAY;
        notify(u, "Trial started", "Your 7-day Pro trial ends on " + iso(u.trialEnd).substring(0, 10), "Plan");
        Map<String, Object> m = reply(true, "Your 7-day trial has started");
        m.put("recordID", String.valueOf(u.id));
        return m;
    }

    private Object cancelPlan(Req r) {
        User u = r.user;
        if (!trialActive(u)) return reply(false, "There is no paid subscription to cancel");
        u.trialEnd = System.currentTimeMillis();
        return reply(true, "Your trial has been cancelled");
    }

    private Object discount(Req r) {
        String c = nz(r.str("code")).trim().toUpperCase(Locale.ROOT);
        Double d = DISCOUNTS.get(c);
        Map<String, Object> m = reply(d != null, d != null ? "Code applied: " + d + "% off" : "This code is not valid");
        Plan p = PLANS.stream().filter(x -> x.id == r.integer("versionID")).findFirst().orElse(null);
        double price = p == null ? 0 : "yearly".equalsIgnoreCase(r.str("paymentMode")) ? p.annual : p.monthly;
        m.put("record", d == null ? 0.0 : Math.round(price * d) / 100.0);
        return m;
    }

    private Object planList(boolean v2) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plan p : PLANS) {
            Map<String, Object> rec = map("versionID", p.id, "versionName", p.name, "versionDesc", p.desc,
                    "registrationCost", p.registration, "monthlyPrice", p.monthly, "annualPrice", p.annual);
            if (!v2) rec.put("appModuleID", 58);
            list.add(rec);
        }
        return record(true, "success", list);
    }

    // ---------------------------------------------------------------- SignalR hub

    private void negotiate(Context ctx) {
        // Fresh random connectionId and connectionToken are returned but neither is kept, so
        // hubOpen takes any id in the query; an ASP.NET Core SignalR hub answers 404 for an id it
        // did not negotiate.
        String token = UUID.randomUUID().toString();
        Map<String, Object> m = map("negotiateVersion", 1, "connectionId", UUID.randomUUID().toString(),
                "connectionToken", token,
                "availableTransports", List.of(Map.of("transport", "WebSockets", "transferFormats", List.of("Text", "Binary"))));
        log("POST /AuthorizeHub/negotiate -> 200");
        ctx.contentType("application/json").result(GSON.toJson(m));
    }

    private void hubOpen(WsContext ctx) {
        ctx.session.setIdleTimeout(Duration.ofMinutes(5));
        String id = ctx.queryParam("id");
        hub.put(ctx.sessionId(), new HubConn(id == null ? ctx.sessionId() : id, ctx));
        log("WS /AuthorizeHub open id=" + id);
    }

    private void hubClose(WsContext ctx) {
        HubConn c = hub.remove(ctx.sessionId());
        if (c == null) return;
        log("WS /AuthorizeHub close id=" + c.id);
        synchronized (lock) {
            for (int pid : c.projects) viewersChanged(pid);
        }
    }

    private void hubText(WsContext ctx, String text) {
        HubConn c = hub.get(ctx.sessionId());
        if (c == null) return;
        c.buffer.append(text);
        int end;
        while ((end = c.buffer.indexOf(RS)) >= 0) {
            String msg = c.buffer.substring(0, end);
            c.buffer.delete(0, end + 1);
            try {
                hubMessage(c, JsonParser.parseString(msg).getAsJsonObject());
            } catch (Exception e) {
                log("HUB bad message " + msg + ": " + e);
            }
        }
    }

    /**
     * The first message on a connection is taken as the handshake without checking its version
     * field; only a json protocol request gets the empty success reply.
     */
    private void hubMessage(HubConn c, JsonObject m) {
        if (!c.handshaken) {
            c.handshaken = true;
            String proto = m.has("protocol") ? m.get("protocol").getAsString() : "";
            send(c, proto.equals("json") ? "{}" : "{\"error\":\"Only the json protocol is served\"}");
            return;
        }
        int type = m.has("type") ? m.get("type").getAsInt() : 0;
        if (type == 6) return;
        if (type == 7) {
            c.ws.closeSession();
            return;
        }
        // Type 4, a SignalR stream invocation, is handled like a plain invocation: the hub sends
        // no stream items, only the single completion below.
        if (type != 1 && type != 4) return;
        String target = m.get("target").getAsString();
        JsonArray a = m.has("arguments") ? m.getAsJsonArray("arguments") : new JsonArray();
        String invocationId = m.has("invocationId") ? m.get("invocationId").getAsString() : null;
        String error = null;
        synchronized (lock) {
            log("HUB " + target + " " + a + (c.user == null ? "" : " user=" + c.user.email));
            try {
                hubInvoke(c, target, a);
            } catch (Fail f) {
                error = f.getMessage();
            }
        }
        if (invocationId != null) {
            JsonObject done = new JsonObject();
            done.addProperty("type", 3);
            done.addProperty("invocationId", invocationId);
            if (error != null) done.addProperty("error", error);
            send(c, done.toString());
        }
    }

    private static String arg(JsonArray a, int i) {
        return a.size() > i && !a.get(i).isJsonNull() ? a.get(i).getAsString() : "";
    }

    private void hubInvoke(HubConn c, String target, JsonArray a) {
        String pidText = arg(a, 0);
        int pid = parseId(pidText);
        Project p = projects.get(pid);
        switch (target) {
            case "ConnectGroup": {
                User u = tokens.get(arg(a, 1));
                if (u == null) throw new Fail(401, "Token expired or invalid");
                if (p == null || !canSee(u, p)) throw new Fail(404, "No such stream");
                c.user = u;
                c.projects.add(pid);
                viewersChanged(pid);
                return;
            }
            case "DisconnectViewer":
                c.projects.remove(pid);
                viewersChanged(pid);
                return;
            case "VideoResume": {
                if (p == null || c.user != null && p.ownerId != c.user.id) throw new Fail(403, "Only the streamer can resume");
                String key = a.size() > 1 && !arg(a, 1).isEmpty() ? arg(a, 1) : p.streamKey == null ? String.valueOf(p.id) : p.streamKey;
                p.streamKey = key;
                p.streaming = true;
                p.updated = System.currentTimeMillis();
                broadcast(pid, "ResumeVideo", pidText, key);
                return;
            }
            case "SendStreamingLocationData":
                if (p == null || c.user != null && p.ownerId != c.user.id) throw new Fail(403, "Only the streamer sends its location");
                p.lat = arg(a, 1);
                p.lng = arg(a, 2);
                broadcast(pid, "SendLiveLocationData", pidText, p.lat, p.lng);
                return;
            case "GetSpeechToText":
                if (p == null || c.user != null && p.ownerId != c.user.id) throw new Fail(403, "Only the streamer sends subtitles");
                broadcast(pid, "SendSpeechToText", pidText, arg(a, 1));
                return;
            case "StopLive":
            case "StopLiveStream":
                if (p == null) throw new Fail(404, "No such stream");
                User u = a.size() > 1 ? tokens.get(arg(a, 1)) : c.user;
                if (a.size() > 1 ? u == null || p.ownerId != u.id : u != null && p.ownerId != u.id) throw new Fail(403, "Only the streamer can stop");
                if (p.streaming) setStreaming(p, false);
                else broadcast(pid, "StopLiveStream", pidText);
                return;
            default:
                throw new Fail(404, "Unknown hub method " + target);
        }
    }

    private void viewersChanged(int pid) {
        Project p = projects.get(pid);
        if (p == null) return;
        JsonArray list = new JsonArray();
        Set<Integer> seen = ConcurrentHashMap.newKeySet();
        for (HubConn h : hub.values()) {
            if (h.user == null || !h.projects.contains(pid) || h.user.id == p.ownerId || !seen.add(h.user.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("UserID", String.valueOf(h.user.id));
            o.addProperty("UserEmail", h.user.email);
            o.addProperty("UserName", h.user.name().isEmpty() ? h.user.email : h.user.name());
            o.addProperty("UserImage", h.user.imageUrl);
            list.add(o);
        }
        String text = hubCall("SendLiveUsers", list.toString());
        for (HubConn h : hub.values()) if (h.user != null && h.user.id == p.ownerId && h.projects.contains(pid)) send(h, text);
    }

    private void broadcast(int pid, String target, String... args) {
        Project p = projects.get(pid);
        String text = hubCall(target, args);
        for (HubConn h : hub.values())
            if (h.projects.contains(pid) && (p == null || h.user == null || h.user.id != p.ownerId)) send(h, text);
    }

    private static String hubCall(String target, String... args) {
        JsonObject m = new JsonObject();
        m.addProperty("type", 1);
        m.addProperty("target", target);
        JsonArray a = new JsonArray();
        for (String s : args) a.add(s);
        m.add("arguments", a);
        return m.toString();
    }

    private void send(HubConn c, String json) {
        synchronized (c) {
            try {
                c.ws.send(json + RS);
            } catch (Exception e) {
                log("HUB send failed to " + c.id + ": " + e);
            }
        }
    }

    // ---------------------------------------------------------------- RTMP stand-in

    private void acceptRtmp() {
        AtomicInteger n = new AtomicInteger();
        while (!rtmp.isClosed()) {
            try {
                Socket s = rtmp.accept();
                Thread t = new Thread(() -> readRtmp(s, "conn-" + n.incrementAndGet()), "rtmp-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Unlike an RTMP server this never writes to the socket, so no handshake reply is sent; it
     * only counts received bytes, keyed by the text after /LBC/ in the first read, or else by the
     * per-connection fallback name.
     */
    private void readRtmp(Socket s, String fallbackKey) {
        String key = fallbackKey;
        log("RTMP connect " + s.getRemoteSocketAddress());
        try (Socket sock = s; InputStream in = sock.getInputStream()) {
            byte[] buf = new byte[8192];
            int read;
            boolean first = true;
            while ((read = in.read(buf)) >= 0) {
                if (first) {
                    first = false;
                    String head = new String(buf, 0, read, StandardCharsets.ISO_8859_1);
                    int at = head.indexOf("/LBC/");
                    String published = at < 0 ? "" : head.substring(at + 5).split("[\\s?]", 2)[0];
                    if (!published.isEmpty()) key = published;
                }
                rtmpBytes.computeIfAbsent(key, k -> new AtomicLong()).addAndGet(read);
            }
        } catch (IOException ignored) {
        }
        rtmpBytes.computeIfAbsent(key, k -> new AtomicLong());
        log("RTMP close " + key + " bytes=" + rtmpBytes.get(key).get());
    }

    // ---------------------------------------------------------------- files and helpers

    private UploadedFile firstFile(Context ctx) {
        if (!ctx.isMultipartFormData()) return null;
        for (List<UploadedFile> l : ctx.uploadedFileMap().values()) if (!l.isEmpty()) return l.get(0);
        return null;
    }

    private String store(UploadedFile f) throws IOException {
        int id = fileIds.incrementAndGet();
        String name = f.filename() == null || f.filename().isBlank() ? "file" : f.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        Path dir = Files.createDirectories(files.resolve(String.valueOf(id)));
        try (InputStream in = f.content()) {
            Files.copy(in, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        return "http://127.0.0.1:" + port + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    private void speechModel(Context ctx) throws IOException {
        ctx.attribute("stub", true);
        String file = ctx.pathParam("name");
        boolean ok = file.matches("vosk-model-[a-z0-9.-]+\\.zip");
        log("GET " + ctx.path() + " -> " + (ok ? 200 : 404));
        if (!ok) {
            ctx.status(404).contentType("application/json").result(GSON.toJson(reply(false, "No such model")));
            return;
        }
        String name = file.substring(0, file.length() - 4);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String[] e : new String[][]{{"conf/model.conf", "--sample-frequency=16000\n"}, {"am/final.mdl", name + "\n"},
                    {"transcript.txt", "speech heard by " + name + "\n"}}) {
                zip.putNextEntry(new java.util.zip.ZipEntry(name + "/" + e[0]));
                zip.write(e[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        ctx.contentType("application/zip").result(bytes.toByteArray());
    }

    private void download(Context ctx) throws IOException {
        ctx.attribute("stub", true);
        String name = ctx.pathParam("name");
        Path p = files.resolve(ctx.pathParam("id").replaceAll("[^0-9]", "")).resolve(name.replaceAll("[^A-Za-z0-9._-]", "_"));
        log("GET " + ctx.path() + " -> " + (Files.isRegularFile(p) ? 200 : 404));
        if (!Files.isRegularFile(p)) {
            ctx.status(404).contentType("application/json").result(GSON.toJson(reply(false, "No such file")));
            return;
        }
        String type = Files.probeContentType(p);
        if (name.endsWith(".vtt")) type = "text/vtt";
        ctx.contentType(type == null ? "application/octet-stream" : type);
        ctx.header("Content-Length", String.valueOf(Files.size(p)));
        ctx.result(Files.newInputStream(p));
    }

    private User owner(Group g) {
        return users.values().stream().filter(u -> u.id == g.ownerId).findFirst().orElseGet(() -> {
            User gone = new User();
            gone.email = "";
            return gone;
        });
    }

    private void mail(String email, String text) {
        mails.put(email, text);
        log("MAIL to " + email + ": " + text);
    }

    private String newCode(String email) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(email, code);
        log("CODE for " + email + ": " + code);
        return code;
    }

    private static String country(String c) {
        String v = nz(c).trim().toUpperCase(Locale.ROOT);
        return COUNTRY_NAMES.getOrDefault(v, v);
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(nz(s).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long parseDate(String s) {
        if (s == null || s.isBlank()) return 0;
        for (String pat : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd  HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pat, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    private static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    private static String nz(String s) { return s == null ? "" : s; }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(Object status, String message) {
        Map<String, Object> m = map("status", status, "message", message);
        return m;
    }

    private static Map<String, Object> record(Object status, String message, Object record) {
        Map<String, Object> m = reply(status, message);
        m.put("record", record);
        return m;
    }

    private static void log(String line) {
        System.out.println("[stub " + iso(System.currentTimeMillis()).substring(11) + "] " + line);
    }
}
