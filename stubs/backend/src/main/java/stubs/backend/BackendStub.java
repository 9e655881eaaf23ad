/*
 * Stand-in for the Pelrano app's backend: the REST API declared in
 * src/main/java/com/pelrano/pelrano/interfaces/ApiInterface.java. It is NOT the real server and
 * shares no code with it: it was written from the calls the app makes and the JSON the app reads,
 * so that the app's screens can run end to end on this machine. All data is in memory (seeded
 * with a few contribution packages, medical plans and saving account types only); uploaded files
 * go to a temporary folder; SMS and mail are only recorded, nothing leaves the machine; mobile
 * money payments stay unpaid until a test marks their order paid through a control endpoint.
 *
 * Start: mvn -q -f stubs/backend/pom.xml compile exec:java -Dexec.args=8080   (binds 127.0.0.1)
 * In tests: BackendStub stub = BackendStub.start(0); ... stub.port() ... stub.stop();
 *
 * Control endpoints, for tests only:
 *   POST /stub/orders/{orderId}/paid      mark a payment order paid (a loan id finds the loan's
 *                                         latest repayment order)
 *   GET  /stub/orders                     all payment orders
 *   GET  /stub/sms/{phone}                messages sent to that phone (JSON list of strings)
 *   GET  /stub/mails/{email}              mails sent to that address (JSON list of strings)
 *   POST /stub/loans/{loanId}/approve     approve a pending loan
 *   POST /stub/loans/{loanId}/reject      reject a pending loan (?reason=...)
 *   POST /stub/update/{versionCode}       make /api/update/check offer that newer version
 * Other files: GET /app_update.apk (a placeholder APK download), GET /storage/... (uploads, icons).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.Models.Member;
import stubs.backend.Store.HttpError;

public final class BackendStub {

    /** Dates go out as ISO 8601 in UTC; they come in as whatever the app's Gson wrote. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter())
            .disableHtmlEscaping().create();

    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /** An empty ZIP archive: enough for a download to complete. */
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean log;

    private BackendStub(int port) throws IOException {
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        declareRoutes();
    }

    /** Starts the stand-in on 127.0.0.1 at port (0 picks a free port). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        stub.log = true;
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + stub.port());
    }

    // --- Java API for tests

    /** Marks a payment order paid, as POST /stub/orders/{id}/paid does; false if there is none. */
    public boolean markPaid(long orderId) {
        synchronized (store) {
            return store.markPaid(orderId);
        }
    }

    /** Ids of the payment orders not paid yet, oldest first. */
    public List<Long> unpaidOrders() {
        synchronized (store) {
            List<Long> ids = new ArrayList<>();
            store.orders.values().forEach(o -> {
                if (!o.paid) ids.add(o.id);
            });
            return ids;
        }
    }

    /** The messages sent to that phone, oldest first. */
    public List<String> smsTo(String phone) {
        synchronized (store) {
            return new ArrayList<>(store.sms.getOrDefault(Store.phoneKey(phone), List.of()));
        }
    }

    /** The mails sent to that address, each "Subject: ...\n\nbody", oldest first. */
    public List<String> mailsTo(String email) {
        synchronized (store) {
            return new ArrayList<>(store.mails.getOrDefault(email.trim().toLowerCase(), List.of()));
        }
    }

    /** Approves a pending loan, or rejects it with the reason; false if there is no such loan. */
    public boolean decideLoan(int loanId, boolean approve, String reason) {
        synchronized (store) {
            return store.decideLoan(loanId, approve, reason);
        }
    }

    /** The push token last sent for that user (GET /api/token/update/...); null if none or no such user. */
    public String pushToken(long userId) {
        synchronized (store) {
            Models.Account a = store.accounts.get(userId);
            return a == null ? null : a.pushToken;
        }
    }

    /** The newest version code the update check offers (0: none). */
    public void setLatestVersion(int versionCode) {
        synchronized (store) {
            store.latestVersion = versionCode;
        }
    }

    // --- routes

    private void declareRoutes() {
        Store s = store;
        // members and users
        post("/api/members/register", r -> s.registerMember(r.json(Member.class)));
        post("/api/login", r -> s.login(r.json(JsonObject.class)));
        get("/api/phone/verify/{uid}", r -> s.verifyPhone(r.l("uid")));
        post("/api/password/change", r -> s.changePassword(r.form("phone"), r.form("password")));
        post("/api/forgot/password/{email}", r -> s.forgotPassword(r.p("email")));
        post("/api/sms/send", r -> s.sendSmsEndpoint(r.form("phone"), r.form("message")));
        get("/api/member/user/{id}", r -> s.getMember(r.l("id")));
        post("/api/details/personal/update", r -> s.updatePersonalDetails(r.json(Member.class)));
        post("/api/details/next/update", r -> s.updateNextOfKin(r.json(Member.class)));
        post("/api/details/dependent/update", r -> s.updateDependents(r.json(Member.class)));
        post("/api/avatar/change", r -> {
            Part avatar = r.part("avatar");
            return s.changeAvatar(Long.parseLong(r.text("user_id")), avatar == null ? null : avatar.fileName,
                    avatar == null ? null : avatar.data);
        });
        get("/api/token/update/{token}/{id}", r -> s.updateToken(r.p("token"), r.l("id")));
        get("/api/update/check/{version}", r -> s.checkForUpdates(r.i("version"), r.base() + "/app_update.apk"));
        // plans and medical cover
        get("/api/contribution/packages", r -> s.packages);
        get("/api/plan/{id}", r -> s.getPlan(r.l("id")));
        post("/api/plan/subscribe/{plan}/{userId}", r -> s.subscribe(r.l("plan"), r.l("userId")));
        get("/api/medical/list", r -> s.medicalPlans);
        get("/api/afya/subscribe/{id}/{userId}", r -> s.subscribeToAfya(r.l("id"), r.l("userId")));
        get("/api/afya/status/{id}", r -> s.afyaStatus(r.l("id")));
        // payments
        post("/api/payments/initiate/{id}/{phone}/{orderId}/{months}",
                r -> s.initiateMonthly(false, r.l("id"), r.p("phone"), r.l("orderId"), r.i("months")));
        post("/api/payments/afya/initiate/{id}/{phone}/{orderId}/{months}",
                r -> s.initiateMonthly(true, r.l("id"), r.p("phone"), r.l("orderId"), r.i("months")));
        post("/api/payments/registration/initiate/{phone}/{userId}/{orderId}",
                r -> s.initiateRegistration(r.p("phone"), r.p("userId"), r.l("orderId")));
        post("/api/payments/savings/initiate/{phone}/{userId}/{oid}/{amount}",
                r -> s.initiateSavings(r.l("userId"), r.p("phone"), r.l("oid"), r.i("amount"), 0));
        post("/api/payments/savings/special/initiate/{userId}/{phone}/{orderId}/{amount}/{type}",
                r -> s.initiateSavings(r.l("userId"), r.p("phone"), r.l("orderId"), r.i("amount"), r.i("type")));
        post("/api/loan/repay/{id}/{userId}/{amount}/{phone}", r -> s.repayLoan(r.i("id"), r.l("userId"), r.i("amount"), r.p("phone")));
        get("/api/payments/status/{id}", r -> s.paymentStatus(r.l("id")));
        // contributions
        get("/api/contributions/{id}", r -> s.page(s.contributions, r.l("id"), r.page(), r.base() + r.path));
        get("/api/afya/contributions/{id}", r -> s.page(s.afyaContributions, r.l("id"), r.page(), r.base() + r.path));
        get("/api/contributions/total/{id}", r -> s.totalContributions(r.l("id")));
        get("/api/contributions/check/{id}", r -> s.checkContributions(r.l("id")));
        // savings
        get("/api/saving/account/types", r -> {
            for (Models.SavingType t : s.savingTypes) {
                t.icon = r.base() + "/storage/icons/" + t.name.toLowerCase(Locale.ROOT) + ".png";
            }
            return s.savingTypes;
        });
        get("/api/savings/balance/{id}", r -> new Models.Wallet(r.l("id"), s.savingsBalance(r.l("id"), null)));
        get("/api/saving/balance/type/{uid}/{type}", r -> new Models.Wallet(r.l("uid"), s.savingsBalance(r.l("uid"), r.i("type"))));
        get("/api/savings/list/{id}", r -> Store.newestFirst(s.savings, t -> t.user_id == r.l("id")));
        // loans
        get("/api/loan/limit/check/{id}", r -> s.loanLimit(r.l("id")));
        post("/api/loan/request", r -> s.requestLoan(r.json(JsonObject.class)));
        get("/api/loan/list/{id}", r -> {
            s.refreshOverdue();
            return Store.newestFirst(s.loans, l -> l.user_id == r.l("id"));
        });
        get("/api/loan/current/{id}", r -> s.currentLoan(r.l("id")));
        get("/api/loan/repayment/{id}", r -> Store.newestFirst(s.repayments, p -> p.loan_id == r.l("id")));
        // claims
        post("/api/claim/file", r -> {
            long uid = Long.parseLong(r.text("user_id"));
            Map<String, String> stored = new LinkedHashMap<>();
            for (Part p : r.parts()) {
                if (p.fileName != null) stored.put(p.name, s.saveFile("claims", p.fileName, p.data));
            }
            return s.postClaim(uid, r.text("residence"), stored);
        });
        get("/api/claim/list/{id}", r -> Store.newestFirst(s.claims, c -> c.user_id == r.l("id")));
        get("/api/claim/total/{id}", r -> Store.newestFirst(s.claims, c -> c.user_id == r.l("id")).size());
        get("/api/eligibility/check/{uid}", r -> s.checkEligibility(r.l("uid")));
        // commissions, withdrawals, notifications
        get("/api/commission/list/{id}", r -> Store.newestFirst(s.referrals, x -> x.referred_by == r.l("id")));
        get("/api/commission/total/{id}", r -> new Models.Wallet(r.l("id"), s.commissionBalance(r.l("id"))));
        post("/api/commission/withdraw", r -> s.withdraw(r.json(JsonObject.class)));
        get("/api/referrals/{id}", r -> Store.newestFirst(s.referrals, x -> x.referred_by == r.l("id")).size());
        get("/api/withdraw/list/{id}", r -> Store.newestFirst(s.withdrawals, w -> w.user_id == r.l("id")));
        get("/api/notifications/{id}", r -> Store.newestFirst(s.notifications, n -> n.to == r.l("id")));
        get("/api/notifications/read/{id}", r -> s.markAsRead(r.i("id")));
        // control endpoints for tests
        post("/stub/orders/{orderId}/paid", r -> s.markPaid(r.l("orderId"))
                ? Store.ok("Order marked paid") : Store.fail("No such order"));
        get("/stub/orders", r -> s.orders.values());
        get("/stub/sms/{phone}", r -> s.sms.getOrDefault(Store.phoneKey(r.p("phone")), List.of()));
        get("/stub/mails/{email}", r -> s.mails.getOrDefault(r.p("email").trim().toLowerCase(), List.of()));
        post("/stub/loans/{loanId}/approve", r -> s.decideLoan(r.i("loanId"), true, "")
                ? Store.ok("Loan approved") : Store.fail("No pending loan with this id"));
        post("/stub/loans/{loanId}/reject", r -> s.decideLoan(r.i("loanId"), false, r.query.get("reason"))
                ? Store.ok("Loan rejected") : Store.fail("No pending loan with this id"));
        post("/stub/update/{versionCode}", r -> {
            s.latestVersion = r.i("versionCode");
            return Store.ok("Latest version is now " + s.latestVersion);
        });
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    private void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern.substring(1).split("/"), h));
    }

    private void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern.substring(1).split("/"), h));
    }

    // --- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            if (log) System.out.println(method + " " + ex.getRequestURI());
            Req r = new Req(ex, ex.getRequestBody().readAllBytes());
            try {
                if (method.equals("GET") && rawPath.equals("/app_update.apk")) {
                    send(ex, 200, "application/vnd.android.package-archive", APK);
                } else if (method.equals("GET") && rawPath.startsWith("/storage/")) {
                    serveFile(ex, decode(rawPath.substring("/storage/".length())));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", dispatch(method, rawPath, r).getBytes(StandardCharsets.UTF_8));
                }
            } catch (HttpError e) {
                sendError(ex, e.status, e.getMessage());
            } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
                sendError(ex, 400, "Bad request: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                sendError(ex, 500, "Server error: " + e);
            }
        } finally {
            ex.close();
        }
    }

    /** Runs the matching route under the store's lock and answers its result as JSON. */
    private String dispatch(String method, String rawPath, Req r) throws Exception {
        String[] segments = rawPath.substring(1).split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments, segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            r.params = params;
            synchronized (store) {
                return GSON.toJson(route.handler.handle(r));
            }
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found: " + rawPath);
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String value = decode(segments[i]);
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), value);
            } else if (!pattern[i].equals(value)) {
                return null;
            }
        }
        return params;
    }

    /** Percent-decodes one path segment ("+" stays a plus). */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private void serveFile(HttpExchange ex, String relative) throws IOException {
        if (relative.startsWith("icons/")) {
            send(ex, 200, "image/png", ICON);
            return;
        }
        Path file = store.files.resolve(relative).normalize();
        if (!file.startsWith(store.files) || !Files.isRegularFile(file)) throw new HttpError(404, "No such file");
        String type = Files.probeContentType(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void sendError(HttpExchange ex, int status, String message) throws IOException {
        Map<String, Object> answer = Store.fail(message);
        answer.put("status", status);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One uploaded multipart part; fileName is null for a plain field. */
    static final class Part {
        String name, fileName;
        byte[] data;
    }

    /** The parts of one request: path parameters, query, and the body as JSON, form or multipart. */
    private static final class Req {
        final String path, host, contentType;
        final byte[] body;
        final Map<String, String> query;
        Map<String, String> params = Map.of();
        private Map<String, String> form;
        private List<Part> parts;

        Req(HttpExchange ex, byte[] body) {
            this.path = ex.getRequestURI().getRawPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            this.body = body;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        String base() {
            return "http://" + host;
        }

        String p(String name) {
            return params.get(name);
        }

        long l(String name) {
            return Long.parseLong(params.get(name).trim());
        }

        int i(String name) {
            return Integer.parseInt(params.get(name).trim());
        }

        int page() {
            String p = query.get("page");
            return p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
        }

        <T> T json(Class<T> type) {
            T value = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (value == null) throw new HttpError(400, "A JSON body is required");
            return value;
        }

        String form(String name) {
            if (form == null) form = parseForm(new String(body, StandardCharsets.UTF_8));
            return form.getOrDefault(name, "");
        }

        List<Part> parts() {
            if (parts == null) parts = parseMultipart(body, contentType);
            return parts;
        }

        Part part(String name) {
            for (Part p : parts()) if (p.name.equals(name)) return p;
            return null;
        }

        String text(String name) {
            Part p = part(name);
            if (p == null) throw new HttpError(400, "Missing part " + name);
            return new String(p.data, StandardCharsets.UTF_8).trim();
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || !b.find()) {
            throw new HttpError(400, "A multipart/form-data body is required");
        }
        String boundary = b.group(1) != null ? b.group(1) : b.group(2);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
                String value = line.substring(line.indexOf(':') + 1);
                Matcher n = NAME.matcher(value);
                if (n.find()) part.name = n.group(1);
                Matcher f = FILENAME.matcher(value);
                if (f.find()) part.fileName = f.group(1);
            }
            part.data = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (part.name != null) parts.add(part);
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * Writes ISO 8601 in UTC (Gson's default Date reading in the app falls back to ISO 8601).
     * Reads Gson's own default form (the app's requests), ISO 8601, Date.toString() and plain dates.
     */
    static final class DateAdapter extends TypeAdapter<Date> {
        private static final TypeAdapter<Date> GSON_DEFAULT = new Gson().getAdapter(Date.class);
        private static final String[] PATTERNS = {"EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"};

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.value(iso.format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.NUMBER) return new Date(in.nextLong());
            String text = in.nextString();
            try {
                return GSON_DEFAULT.fromJsonTree(new JsonPrimitive(text));
            } catch (RuntimeException ignored) {
                // not Gson's default form nor ISO 8601
            }
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(text);
                } catch (ParseException ignored) {
                    // try the next form
                }
            }
            return new Date();
        }
    }
}
