/*
 * A small working replacement of the app's backend, the three Google Maps web calls and the FCM
 * legacy send, for running and testing the app here. It keeps its state in memory and serves
 * /api/on-demand/<endpoint>, /maps/api/..., /fcm/send and /uploads/<file> on 127.0.0.1, plus
 * POST /stub/<action> (the same as hook(action, params)) for what other programs do: customers
 * booking orders, an admin approving accounts, services and documents, reading OTPs and pushes.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {

    /** message_code values; the app shows R.string.api_msg_N for them. */
    enum Msg {
        ERROR(0, "Something went wrong"), SUCCESS(1, "Success"), VERIFY_PHONE(2, "Verify your phone first"),
        AWAITING_APPROVAL(3, "Account awaiting approval"), SESSION_EXPIRED(4, "Session expired, log in again"),
        REQUIRED_FIELDS(5, "Fill in all required fields"), WRONG_CREDENTIALS(6, "Email/phone or password is wrong"),
        NO_ACCOUNT(7, "No account found with these details"), EMAIL_TAKEN(8, "Email already registered"),
        PHONE_TAKEN(9, "Phone number already registered"), OTP_SENT(10, "A verification code has been sent to your phone"),
        OTP_WRONG(11, "The verification code is wrong"), PHONE_VERIFIED(12, "Phone number verified"),
        PASSWORD_CHANGED(13, "Password changed"), OLD_PASSWORD_WRONG(14, "Old password is wrong"),
        PROFILE_UPDATED(15, "Profile updated"), BLOCKED(16, "Account blocked"), REJECTED(17, "Account rejected"),
        ORDER_NOT_FOUND(18, "Order not found"), BAD_ORDER_STEP(19, "The order can't move to that status"),
        ORDER_ACCEPTED(20, "Order accepted"), ORDER_REJECTED(21, "Order rejected"),
        ORDER_UPDATED(22, "Order status updated"), PAYMENT_COLLECTED(23, "Payment collected"),
        PAYMENT_ALREADY_COLLECTED(24, "Payment already collected"), RATED(25, "Thank you for your rating"),
        ALREADY_RATED(26, "Already rated"), SERVICE_NOT_FOUND(27, "Service not found"),
        SERVICES_ADDED(28, "Services added"), SERVICE_REMOVED(29, "Service removed"),
        SERVICE_STATUS_CHANGED(30, "Service status changed"), PACKAGE_SAVED(31, "Package saved"),
        PACKAGE_NOT_FOUND(32, "Package not found"), PACKAGE_DELETED(33, "Package deleted"),
        PACKAGE_STATUS_CHANGED(34, "Package status changed"),
        DOCUMENT_UPLOADED(35, "Document uploaded, waiting for approval"),
        DOCUMENT_TYPE_NOT_FOUND(36, "Document type not found"), CHOOSE_FILE(37, "Choose a file to upload"),
        CURRENCY_NOT_FOUND(38, "Currency not found"), SETTINGS_UPDATED(39, "Settings updated"),
        ONLINE(40, "You are online"), OFFLINE(41, "You are offline"), REASON_REQUIRED(42, "Give a reason"),
        EMAIL_INVALID(43, "Enter a valid email"), PASSWORD_SHORT(44, "Password needs at least 6 characters"),
        NOT_APPROVED(45, "You can't go online until your account is approved"),
        ORDER_CANCELLED(117, "The customer cancelled this order"), ORDER_EXPIRED(118, "This order has expired");

        final int code;
        final String text;

        Msg(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    /** A refused call: answered with HTTP 200, this status and message code. */
    static class Fail extends RuntimeException {
        final int status;
        final Msg msg;

        Fail(int status, Msg msg) {
            super(msg.text);
            this.status = status;
            this.msg = msg;
        }
    }

    static class Provider {
        int id, gender, verified, approval, online, radius = 10, serviceId;
        String name = "", email = "", password = "", phone = "", code = "", loginType = "email", loginId = "",
                deviceToken = "", language = "en", currency = "$", token = "", verifyOtp = "", resetOtp = "",
                address = "", landmark = "", latLong = "", image = "";
    }

    static class Service {
        int id, providerId, catId, status, current = 1;
    }

    static class Pkg {
        int id, serviceId, catId, max, status = 1;
        String name, description;
        double price;
        boolean deleted;
    }

    static class Customer {
        int id, gender;
        String name, phone, token, address, latLong, image = "";
    }

    static class Item {
        String category, name;
        double price;
        int qty;
    }

    static class Order {
        int id, providerId, customerId, serviceId, type, status = 1, payType = 1, paid, rated;
        String reason = "", address, landmark, flatNo, dest, pickup = "", info, promoName;
        LocalDateTime when;
        List<Item> items = new ArrayList<>();
        double itemTotal, tax, tip, discount, promoDiscount, total, rating;
        String comment = "";
    }

    // Seeded reference data: {id, name, symbol}, {id, name, dial code}, {id, name},
    // {id, service category, name} and {place id, name, address, lat, lng}.
    static final String[][] CURRENCIES = {{"1", "US Dollar", "$"}, {"2", "Euro", "€"},
            {"3", "British Pound", "£"}, {"4", "Indian Rupee", "₹"}};
    static final String[][] COUNTRIES = {{"1", "United States", "+1"}, {"2", "United Kingdom", "+44"},
            {"3", "Spain", "+34"}, {"4", "India", "+91"}};
    static final String[][] SERVICE_CATEGORIES = {{"1", "Massage"}, {"2", "Spa"}, {"3", "Beauty"}, {"4", "Hair care"}};
    static final String[][] PACKAGE_CATEGORIES = {{"1", "1", "Swedish massage"}, {"2", "1", "Deep tissue massage"},
            {"3", "1", "Hot stone massage"}, {"4", "2", "Facial"}, {"5", "2", "Body scrub"}, {"6", "3", "Manicure"},
            {"7", "3", "Pedicure"}, {"8", "4", "Haircut"}, {"9", "4", "Hair colouring"}};
    static final String[][] DOCUMENT_TYPES = {{"1", "1", "Identity proof"}, {"2", "1", "Massage therapy certificate"},
            {"3", "2", "Identity proof"}, {"4", "2", "Spa therapy certificate"}, {"5", "3", "Identity proof"},
            {"6", "3", "Beauty therapy certificate"}, {"7", "4", "Identity proof"}, {"8", "4", "Hairdressing certificate"}};
    static final String[][] PLACES = {
            {"place-1", "Hyde Park", "London W2 2UH, UK", "51.5073", "-0.1657"},
            {"place-2", "Covent Garden", "London WC2E 8RF, UK", "51.5117", "-0.1240"},
            {"place-3", "King's Cross Station", "Euston Road, London N1 9AL, UK", "51.5308", "-0.1238"},
            {"place-4", "Canary Wharf", "London E14 5AB, UK", "51.5054", "-0.0235"},
            {"place-5", "Camden Market", "Camden High Street, London NW1 8AF, UK", "51.5414", "-0.1460"},
            {"place-6", "Greenwich Park", "London SE10 8QY, UK", "51.4769", "-0.0005"},
            {"place-7", "Tower Bridge", "Tower Bridge Road, London SE1 2UP, UK", "51.5055", "-0.0754"},
            {"place-8", "Oxford Street", "London W1C 1DE, UK", "51.5154", "-0.1410"}};

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Provider> providers = new TreeMap<>();
    private final Map<Integer, Service> services = new TreeMap<>();
    private final Map<Integer, Pkg> packages = new TreeMap<>();
    private final Map<Integer, Customer> customers = new TreeMap<>();
    private final Map<Integer, Order> orders = new TreeMap<>();
    /** Uploaded documents by "provider_service_id:document_id": {url, status}. */
    private final Map<String, Object[]> documents = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    private int nextId = 1;

    private ReplacementServer(HttpServer http) {
        this.http = http;
        customer(Map.of("name", "Anna Smith", "gender", "2", "contact_no", "+44 7700900001", "fcm_token", "customer-fcm-1",
                "address", "Covent Garden, London WC2E 8RF, UK", "lat_long", "51.5117,-0.1240"));
        customer(Map.of("name", "James Brown", "gender", "1", "contact_no", "+44 7700900002", "fcm_token", "customer-fcm-2",
                "address", "Camden Market, London NW1 8AF, UK", "lat_long", "51.5414,-0.1460"));
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ReplacementServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ReplacementServer server = new ReplacementServer(http);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "replacement-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        Object reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, fields, files);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), fields);
            }
            if (path.startsWith("/api/on-demand/")) {
                reply = backend(path.substring(15), fields, files);
            } else if (path.startsWith("/maps/api/")) {
                parseQuery(ex.getRequestURI().getRawQuery(), fields);
                // The key parameter is not read, so any or no API key works; Google answers
                // REQUEST_DENIED for a missing or invalid key.
                reply = maps(path.substring(10), fields);
            } else if (path.equals("/fcm/send")) {
                String key = System.getProperty("stub.fcmKey", "YOUR_FCM_SERVER_KEY");
                if (!("key=" + key).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                    send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply = fcmSend(new String(body, StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path.substring(9));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
                return;
            } else if (path.startsWith("/stub/")) {
                reply = hook(path.substring(6), fields);
            } else {
                code = 404;
                reply = map("error", "no such path");
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            reply = map("status", 0, "error", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = map("status", 0, "error", String.valueOf(e));
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into fields (a JSON string literal loses its quotes), parts with a filename into files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0 || text.startsWith("--", start)) break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, Math.max(split, 0));
            byte[] data = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (split >= 0 && name.find()) {
                if (file.find()) {
                    files.put(name.group(1), data);
                    fields.put(name.group(1) + ".filename", file.group(1));
                } else {
                    String value = new String(data, StandardCharsets.UTF_8);
                    if (headers.contains("application/json") && value.startsWith("\"")) {
                        value = GSON.fromJson(value, String.class);
                    }
                    fields.put(name.group(1), value);
                }
            }
            at = next + 2;
        }
    }

    // ---------------------------------------------------------------- backend

    private synchronized Object backend(String endpoint, Map<String, String> f, Map<String, byte[]> files) {
        try {
            switch (endpoint) {
                case "login": return login(f);
                case "register": return register(f);
                case "forgot-password-request": return forgotPasswordRequest(f);
                case "forgot-change-password": return forgotChangePassword(f);
                case "country-and-currency-list": return currencyList();
                default: break;
            }
            Provider p = auth(f);
            switch (endpoint) {
                case "social-required-field": return socialRequiredField(p, f);
                case "contact-verification": return verifyOtp(p, f);
                case "resend-otp-verification": sendOtp(p, false); return ok(Msg.OTP_SENT);
                case "change-password": return changePassword(p, f);
                case "edit-profile": return editProfile(p, f, files);
                case "update-country-and-currency": return updateCurrency(p, f);
                case "home": return home(p, Msg.SUCCESS);
                case "change-current-status": return changeCurrentStatus(p, f);
                case "update-order-status": return updateOrderStatus(p, f);
                case "order-details": return orderDetails(p, f);
                case "order-collect-payment": return collectPayment(p, f);
                case "order-rating": return rate(p, f);
                case "order-history": return history(p);
                case "beautyprovider-service-list": return serviceList(p, Msg.SUCCESS);
                case "get-service-list": return categoriesToAdd(p);
                case "add-services": return addServices(p, f);
                case "remove-service": return removeService(p, f);
                case "change-service-current-status": return changeServiceStatus(p, f);
                case "document-list": return documentList(p, Msg.SUCCESS);
                case "upload-single-document": return uploadDocument(p, f, files);
                case "get-category-list": return packageCategories(p, f);
                case "package-list": return packageList(service(p, f), Msg.SUCCESS);
                case "add-update-package": return savePackage(p, f);
                case "delete-package": return deletePackage(p, f);
                case "change-package-status": return changePackageStatus(p, f);
                default: throw new IllegalArgumentException("unknown endpoint " + endpoint);
            }
        } catch (Fail fail) {
            return map("status", fail.status, "message_code", fail.msg.code, "message", fail.msg.text);
        }
    }

    private static Map<String, Object> ok(Msg msg) {
        return map("status", 1, "message_code", msg.code, "message", msg.text);
    }

    private static Map<String, Object> ok(Msg msg, Object... keyValues) {
        Map<String, Object> reply = ok(msg);
        reply.putAll(map(keyValues));
        return reply;
    }

    private static Fail fail(Msg msg) {
        return new Fail(0, msg);
    }

    private Provider auth(Map<String, String> f) {
        Provider p = providers.get(num(f.get("provider_id")));
        if (p == null || p.token.isEmpty() || !p.token.equals(f.get("access_token"))) {
            throw new Fail(4, Msg.SESSION_EXPIRED);
        }
        checkHeld(p);
        return p;
    }

    private static void checkHeld(Provider p) {
        if (p.approval == 2) throw new Fail(3, Msg.BLOCKED);
        if (p.approval == 3) throw new Fail(3, Msg.REJECTED);
    }

    private Map<String, Object> authReply(Provider p, Msg msg) {
        return ok(msg, "provider_id", p.id, "access_token", p.token, "provider_name", p.name, "email", p.email,
                "contact_number", p.phone, "select_country_code", p.code, "gender", p.gender,
                "login_type", p.loginType, "profile_image", p.image, "address", p.address, "landmark", p.landmark,
                "lat_long", p.latLong, "service_radius", p.radius, "provider_current_status", p.online,
                "provider_verified", p.verified, "provider_service_id", p.serviceId,
                "select_language", p.language, "select_currency", p.currency);
    }

    private Provider byEmail(String email) {
        for (Provider p : providers.values()) if (!email.isEmpty() && p.email.equalsIgnoreCase(email)) return p;
        return null;
    }

    private Provider byPhone(String code, String phone) {
        for (Provider p : providers.values()) {
            if (!phone.isEmpty() && p.phone.equals(phone) && (code.isEmpty() || p.code.equals(code))) return p;
        }
        return null;
    }

    private void rotateToken(Provider p) {
        p.token = String.format("%032x", new java.math.BigInteger(128, random));
    }

    private void sendOtp(Provider p, boolean reset) {
        String otp = String.format("%04d", random.nextInt(10000));
        if (reset) p.resetOtp = otp;
        else p.verifyOtp = otp;
        System.out.println("[replacement-server SMS] to " + p.code + " " + p.phone + ": your "
                + (reset ? "password reset" : "verification") + " code is " + otp);
    }

    private void settings(Provider p, Map<String, String> f) {
        p.deviceToken = f.getOrDefault("device_token", p.deviceToken);
        if (!str(f, "select_language").isEmpty()) p.language = f.get("select_language");
        if (!str(f, "select_currency").isEmpty()) p.currency = f.get("select_currency");
    }

    /** A new account with its primary service (whose id the package screens use). */
    private Provider newProvider(Map<String, String> f, int serviceCat) {
        Provider p = new Provider();
        p.id = nextId++;
        p.name = str(f, "name");
        p.email = str(f, "email");
        p.password = str(f, "password");
        p.phone = str(f, "contact_number");
        p.code = str(f, "select_country_code");
        p.gender = Math.max(0, num(f.get("gender")));
        settings(p, f);
        Service s = new Service();
        s.id = nextId++;
        s.providerId = p.id;
        s.catId = serviceCat;
        p.serviceId = s.id;
        providers.put(p.id, p);
        services.put(s.id, s);
        rotateToken(p);
        return p;
    }

    private void checkNewContact(Provider self, String email, String code, String phone) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(Msg.EMAIL_INVALID);
        Provider other = byEmail(email);
        if (other != null && other != self) throw fail(Msg.EMAIL_TAKEN);
        other = byPhone(code, phone);
        if (other != null && other != self) throw fail(Msg.PHONE_TAKEN);
    }

    private Object login(Map<String, String> f) {
        String type = str(f, "login_type");
        Provider p;
        if (type.equals("email")) {
            String id = str(f, "email");
            if (id.isEmpty() || str(f, "password").isEmpty()) throw fail(Msg.REQUIRED_FIELDS);
            p = id.contains("@") ? byEmail(id) : byPhone(str(f, "select_country_code"), id);
            if (p == null || p.password.isEmpty() || !p.password.equals(f.get("password"))) {
                throw fail(Msg.WRONG_CREDENTIALS);
            }
        } else if (type.equals("facebook") || type.equals("google")) {
            String loginId = str(f, "login_id");
            if (loginId.isEmpty()) throw fail(Msg.REQUIRED_FIELDS);
            p = null;
            for (Provider q : providers.values()) if (q.loginType.equals(type) && q.loginId.equals(loginId)) p = q;
            if (p == null) {
                Map<String, String> fields = new LinkedHashMap<>(f);
                fields.remove("select_country_code");
                if (byEmail(str(f, "email")) != null) fields.remove("email");
                p = newProvider(fields, 1);
                p.loginType = type;
                p.loginId = loginId;
            }
        } else {
            throw fail(Msg.REQUIRED_FIELDS);
        }
        checkHeld(p);
        settings(p, f);
        rotateToken(p);
        if (p.verified == 0 && !p.phone.isEmpty() && p.verifyOtp.isEmpty()) sendOtp(p, false);
        return authReply(p, Msg.SUCCESS);
    }

    private Object register(Map<String, String> f) {
        for (String name : new String[]{"email", "password", "name", "contact_number"}) {
            if (str(f, name).isEmpty()) throw fail(Msg.REQUIRED_FIELDS);
        }
        checkNewContact(null, str(f, "email"), str(f, "select_country_code"), str(f, "contact_number"));
        if (str(f, "password").length() < 6) throw fail(Msg.PASSWORD_SHORT);
        Provider p = newProvider(f, 1);
        sendOtp(p, false);
        return authReply(p, Msg.OTP_SENT);
    }

    private Object socialRequiredField(Provider p, Map<String, String> f) {
        String email = str(f, "email"), phone = str(f, "contact_number"), code = str(f, "select_country_code");
        if (email.isEmpty() || phone.isEmpty()) throw fail(Msg.REQUIRED_FIELDS);
        checkNewContact(p, email, code, phone);
        p.email = email;
        p.phone = phone;
        p.code = code;
        p.verified = 0;
        sendOtp(p, false);
        return ok(Msg.OTP_SENT, "email", p.email, "contact_number", p.phone, "select_country_code", p.code);
    }

    private Object verifyOtp(Provider p, Map<String, String> f) {
        if (p.verifyOtp.isEmpty() || !p.verifyOtp.equals(f.get("otp"))) throw fail(Msg.OTP_WRONG);
        p.verifyOtp = "";
        p.verified = 1;
        return ok(Msg.PHONE_VERIFIED);
    }

    private Object forgotPasswordRequest(Map<String, String> f) {
        Provider p = byPhone(str(f, "select_country_code"), str(f, "contact_number"));
        if (p == null) throw fail(Msg.NO_ACCOUNT);
        sendOtp(p, true);
        return ok(Msg.OTP_SENT, "provider_id", p.id, "select_country_code", p.code);
    }

    private Object forgotChangePassword(Map<String, String> f) {
        Provider p = providers.get(num(f.get("provider_id")));
        if (p == null) throw fail(Msg.NO_ACCOUNT);
        if (p.resetOtp.isEmpty() || !p.resetOtp.equals(f.get("otp"))) throw fail(Msg.OTP_WRONG);
        if (str(f, "new_password").length() < 6) throw fail(Msg.PASSWORD_SHORT);
        checkHeld(p);
        p.resetOtp = "";
        p.password = f.get("new_password");
        p.verified = 1;
        rotateToken(p);
        return authReply(p, Msg.PASSWORD_CHANGED);
    }

    private Object changePassword(Provider p, Map<String, String> f) {
        if (p.password.isEmpty() || !p.password.equals(f.get("old_password"))) throw fail(Msg.OLD_PASSWORD_WRONG);
        if (str(f, "new_password").length() < 6) throw fail(Msg.PASSWORD_SHORT);
        p.password = f.get("new_password");
        return ok(Msg.PASSWORD_CHANGED);
    }

    private Object editProfile(Provider p, Map<String, String> f, Map<String, byte[]> files) {
        String email = str(f, "email"), phone = str(f, "contact_number"), code = str(f, "select_country_code");
        if (str(f, "name").isEmpty() || email.isEmpty() || phone.isEmpty()) throw fail(Msg.REQUIRED_FIELDS);
        checkNewContact(p, email, code, phone);
        p.name = f.get("name");
        p.email = email;
        p.phone = phone;
        p.code = code;
        p.gender = Math.max(0, num(f.get("gender")));
        p.address = str(f, "address");
        p.landmark = str(f, "landmark");
        if (!str(f, "lat").isEmpty() && !str(f, "long").isEmpty()) p.latLong = f.get("lat") + "," + f.get("long");
        if (num(f.get("service_radius")) > 0) p.radius = num(f.get("service_radius"));
        if (files.containsKey("profile_image")) p.image = store(files.get("profile_image"), f.get("profile_image.filename"));
        return authReply(p, Msg.PROFILE_UPDATED);
    }

    private String store(byte[] data, String filename) {
        String name = "f" + (nextId++) + (filename != null && filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        uploads.put(name, data);
        return baseUrl() + "uploads/" + name;
    }

    private Object updateCurrency(Provider p, Map<String, String> f) {
        String symbol = str(f, "select_currency");
        if (Arrays.stream(CURRENCIES).noneMatch(c -> c[2].equals(symbol))) throw fail(Msg.CURRENCY_NOT_FOUND);
        p.currency = symbol;
        if (!str(f, "select_language").isEmpty()) p.language = f.get("select_language");
        return ok(Msg.SETTINGS_UPDATED);
    }

    private Object currencyList() {
        List<Object> currencies = new ArrayList<>(), countries = new ArrayList<>();
        for (String[] c : CURRENCIES) {
            currencies.add(map("currency_id", num(c[0]), "currency_name", c[1], "currency_symbol", c[2]));
        }
        for (String[] c : COUNTRIES) countries.add(map("country_id", num(c[0]), "country_name", c[1], "country_code", c[2]));
        return ok(Msg.SUCCESS, "currency_list", currencies, "country_list", countries);
    }

    private Object changeCurrentStatus(Provider p, Map<String, String> f) {
        int online = num(f.get("update_status")) == 1 ? 1 : 0;
        if (online == 1 && p.approval != 1) throw fail(Msg.NOT_APPROVED);
        p.online = online;
        return ok(online == 1 ? Msg.ONLINE : Msg.OFFLINE);
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> home(Provider p, Msg msg) {
        List<Object> pending = new ArrayList<>(), accepted = new ArrayList<>(), processing = new ArrayList<>(),
                completed = new ArrayList<>();
        List<Order> mine = providerOrders(p);
        for (Order o : mine) {
            // Only a scheduled order (type 1) has a date and time for the provider; a now-order's is empty.
            Map<String, Object> row = map("order_id", o.id, "order_no", 100000L + o.id, "customer_name",
                    customers.get(o.customerId).name, "customer_gender", customers.get(o.customerId).gender,
                    "service_cat_name", serviceName(o.serviceId), "order_package_list", packageText(o),
                    "total_pay", o.total, "order_status", o.status, "order_type", o.type,
                    "order_payment_type", o.payType, "order_payment_status", o.paid, "lat_long", o.dest,
                    "service_date_time", o.type == 1 ? o.when.format(DATE_TIME) : "");
            if (o.status == 1) pending.add(row);
            else if (o.status == 2 || o.status == 3) accepted.add(row);
            else if (o.status >= 6 && o.status <= 8) processing.add(row);
            else if (o.status == 9 && (o.paid == 0 || o.rated == 0)) completed.add(row);
        }
        List<String> serviceNames = new ArrayList<>(), packageNames = new ArrayList<>();
        for (Service s : services.values()) if (s.providerId == p.id) serviceNames.add(serviceName(s.id));
        for (Pkg k : packages.values()) {
            if (!k.deleted && k.status == 1 && services.get(k.serviceId).providerId == p.id) packageNames.add(k.name);
        }
        return ok(msg, "current_status", p.online, "provider_status", p.approval, "provider_name", p.name,
                "provider_profile_image", p.image, "provider_service_radius", String.valueOf(p.radius),
                "provider_services_list", String.join(", ", serviceNames),
                "provider_package_list", String.join(", ", packageNames), "pending_orders", pending,
                "accepted_orders", accepted, "processing_order", processing, "completed_order", completed);
    }

    /** The provider's orders, newest first. */
    private List<Order> providerOrders(Provider p) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.providerId == p.id) mine.add(0, o);
        return mine;
    }

    private String serviceName(int serviceId) {
        return SERVICE_CATEGORIES[services.get(serviceId).catId - 1][1];
    }

    private static String packageText(Order o) {
        List<String> parts = new ArrayList<>();
        for (Item i : o.items) parts.add(i.name + " x" + i.qty);
        return String.join(", ", parts);
    }

    private Order order(Provider p, Map<String, String> f) {
        Order o = orders.get(num(f.get("order_id")));
        if (o == null || o.providerId != p.id) throw fail(Msg.ORDER_NOT_FOUND);
        return o;
    }

    private Object updateOrderStatus(Provider p, Map<String, String> f) {
        Order o = order(p, f);
        if (o.status == 5) throw fail(Msg.ORDER_CANCELLED);
        if (o.status == 10) throw fail(Msg.ORDER_EXPIRED);
        int to = num(f.get("update_status"));
        int from = o.status == 3 ? 2 : o.status;
        boolean allowed = (to == 2 || to == 4) ? from == 1 : to == 6 ? from == 2 : to >= 7 && to <= 9 && from == to - 1;
        if (!allowed) throw fail(Msg.BAD_ORDER_STEP);
        if (to == 4) {
            if (str(f, "reason").trim().isEmpty()) throw fail(Msg.REASON_REQUIRED);
            o.reason = f.get("reason");
        }
        if (to == 2) o.pickup = p.latLong;
        o.status = to;
        return home(p, to == 2 ? Msg.ORDER_ACCEPTED : to == 4 ? Msg.ORDER_REJECTED : Msg.ORDER_UPDATED);
    }

    private Object orderDetails(Provider p, Map<String, String> f) {
        Order o = order(p, f);
        Customer c = customers.get(o.customerId);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Item i : o.items) {
            groups.computeIfAbsent(i.category, k -> new ArrayList<>()).add(map("package_name", i.name,
                    "sub_category_name", i.category, "price_for_one", i.price, "num_of_items", i.qty));
        }
        List<Object> packageList = new ArrayList<>();
        groups.forEach((category, items) -> packageList.add(map("category_name", category, "packages", items)));
        String when = o.when.format(DATE_TIME);
        // A now-order has no schedule time.
        return ok(Msg.SUCCESS, "order_id", o.id, "order_no", 100000L + o.id, "order_status", o.status,
                "order_type", o.type, "order_payment_type", o.payType, "order_payment_status", o.paid,
                "provider_pay_settle_status", 0, "provider_rating_status", o.rated, "customer_id", c.id,
                "customer_name", c.name, "customer_contact_no", c.phone, "customer_profile_image", c.image,
                "customer_fcm_token", c.token, "destination_address", o.address, "landmark", o.landmark,
                "flat_no", o.flatNo, "destination_lat_long", o.dest,
                "pickup_lat_long", o.pickup.isEmpty() ? p.latLong : o.pickup, "pickup_address", p.address,
                "additional_info", o.info, "service_cat_name", serviceName(o.serviceId),
                "schedule_date_time", o.type == 1 ? when : "", "service_date_time", when,
                "service_date", o.when.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                "service_time", o.when.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)),
                "item_total", o.itemTotal, "tax", o.tax, "tip", o.tip, "discount", o.discount,
                "promo_code_name", o.promoName, "promo_code_discount", o.promoDiscount, "total_pay", o.total,
                "package_list", packageList);
    }

    private Object collectPayment(Provider p, Map<String, String> f) {
        Order o = order(p, f);
        if (o.status != 9) throw fail(Msg.BAD_ORDER_STEP);
        if (o.paid == 1) throw fail(Msg.PAYMENT_ALREADY_COLLECTED);
        o.paid = 1;
        return home(p, Msg.PAYMENT_COLLECTED);
    }

    private Object rate(Provider p, Map<String, String> f) {
        Order o = order(p, f);
        if (o.status != 9 || o.paid == 0) throw fail(Msg.BAD_ORDER_STEP);
        if (o.rated == 1) throw fail(Msg.ALREADY_RATED);
        double rating = dbl(f.get("rating"));
        if (!(rating >= 1 && rating <= 5)) throw fail(Msg.REQUIRED_FIELDS);
        o.rated = 1;
        o.rating = rating;
        o.comment = str(f, "comment");
        return ok(Msg.RATED);
    }

    private Object history(Provider p) {
        List<Object> rows = new ArrayList<>();
        int completed = 0, pending = 0, cancelled = 0;
        double unpaid = 0;
        for (Order o : providerOrders(p)) {
            rows.add(map("order_id", o.id, "order_no", 100000L + o.id, "customer_name", customers.get(o.customerId).name,
                    "service_cat_name", serviceName(o.serviceId), "order_package_list", packageText(o),
                    "total_amount", o.total, "order_status", o.status, "order_payment_status", o.paid));
            if (o.status == 9) completed++;
            else if (o.status == 4 || o.status == 5 || o.status == 10) cancelled++;
            else pending++;
            if (o.status == 9 && o.paid == 0) unpaid += o.total;
        }
        return ok(Msg.SUCCESS, "order_history", rows, "completed_order", completed, "pending_order", pending,
                "canceled order", cancelled, "pending_payments", money(unpaid));
    }

    // ---------------------------------------------------------------- services, packages, documents

    private Service service(Provider p, Map<String, String> f) {
        Service s = services.get(num(f.get("provider_service_id")));
        if (s == null || s.providerId != p.id) throw fail(Msg.SERVICE_NOT_FOUND);
        return s;
    }

    private Map<String, Object> serviceList(Provider p, Msg msg) {
        List<Object> list = new ArrayList<>();
        for (Service s : services.values()) {
            if (s.providerId == p.id) {
                list.add(map("provider_service_id", s.id, "provider_service_name", serviceName(s.id),
                        "provider_service_status", s.status, "provider_service_current_status", s.current));
            }
        }
        return ok(msg, "provider_service_list", list);
    }

    private boolean hasService(Provider p, int catId) {
        return services.values().stream().anyMatch(s -> s.providerId == p.id && s.catId == catId);
    }

    private Object categoriesToAdd(Provider p) {
        List<Object> list = new ArrayList<>();
        for (String[] c : SERVICE_CATEGORIES) {
            if (!hasService(p, num(c[0]))) list.add(map("service_cat_id", num(c[0]), "service_cat_name", c[1]));
        }
        return ok(Msg.SUCCESS, "service_category_list", list);
    }

    private Object addServices(Provider p, Map<String, String> f) {
        List<Integer> ids = new ArrayList<>();
        for (String id : str(f, "service_cat_id").split(",")) {
            int catId = num(id.trim());
            if (catId < 1 || catId > SERVICE_CATEGORIES.length) throw fail(Msg.SERVICE_NOT_FOUND);
            if (!hasService(p, catId) && !ids.contains(catId)) ids.add(catId);
        }
        for (int catId : ids) {
            Service s = new Service();
            s.id = nextId++;
            s.providerId = p.id;
            s.catId = catId;
            services.put(s.id, s);
        }
        return serviceList(p, Msg.SERVICES_ADDED);
    }

    private Object removeService(Provider p, Map<String, String> f) {
        Service s = service(p, f);
        boolean open = orders.values().stream().anyMatch(o -> o.serviceId == s.id && o.status != 4 && o.status != 5
                && o.status != 9 && o.status != 10);
        if (s.id == p.serviceId || open) throw fail(Msg.ERROR);
        services.remove(s.id);
        packages.values().forEach(k -> k.deleted |= k.serviceId == s.id);
        documents.keySet().removeIf(key -> key.startsWith(s.id + ":"));
        return serviceList(p, Msg.SERVICE_REMOVED);
    }

    private Object changeServiceStatus(Provider p, Map<String, String> f) {
        service(p, f).current = num(f.get("current_status")) == 1 ? 1 : 0;
        return ok(Msg.SERVICE_STATUS_CHANGED);
    }

    private Object packageCategories(Provider p, Map<String, String> f) {
        Service s = service(p, f);
        List<Object> list = new ArrayList<>();
        for (String[] c : PACKAGE_CATEGORIES) {
            if (num(c[1]) == s.catId) list.add(map("category_id", num(c[0]), "category_name", c[2]));
        }
        return ok(Msg.SUCCESS, "category_list", list);
    }

    private Map<String, Object> packageList(Service s, Msg msg) {
        List<Object> list = new ArrayList<>();
        for (String[] c : PACKAGE_CATEGORIES) {
            List<Object> items = new ArrayList<>();
            for (Pkg k : packages.values()) {
                if (k.serviceId == s.id && k.catId == num(c[0]) && !k.deleted) {
                    items.add(map("package_id", k.id, "package_name", k.name, "package_description", k.description,
                            "package_price", k.price, "package_max_book_quantity", k.max, "package_status", k.status));
                }
            }
            if (!items.isEmpty()) list.add(map("category_id", num(c[0]), "category_name", c[2], "packages", items));
        }
        return ok(msg, "package_list", list);
    }

    private Pkg pkg(Service s, Map<String, String> f) {
        Pkg k = packages.get(num(f.get("package_id")));
        if (k == null || k.deleted || k.serviceId != s.id) throw fail(Msg.PACKAGE_NOT_FOUND);
        return k;
    }

    private Object savePackage(Provider p, Map<String, String> f) {
        putPackage(service(p, f), f);
        return ok(Msg.PACKAGE_SAVED);
    }

    /** Creates (package_id 0 or none) or updates a package of the service. */
    private Pkg putPackage(Service s, Map<String, String> f) {
        Pkg k = num(f.get("package_id")) <= 0 ? new Pkg() : pkg(s, f);
        int category = num(f.get("category_id")), max = num(f.get("max_book_quantity"));
        double price = dbl(f.get("package_price"));
        boolean known = Arrays.stream(PACKAGE_CATEGORIES).anyMatch(c -> num(c[0]) == category && num(c[1]) == s.catId);
        if (str(f, "package_name").trim().isEmpty() || str(f, "package_description").trim().isEmpty()
                || !(price > 0) || max < 1 || max > 6 || !known) {
            throw fail(Msg.REQUIRED_FIELDS);
        }
        if (k.id == 0) {
            k.id = nextId++;
            k.serviceId = s.id;
            packages.put(k.id, k);
        }
        k.catId = category;
        k.name = f.get("package_name");
        k.description = f.get("package_description");
        k.price = price;
        k.max = max;
        return k;
    }

    private Object deletePackage(Provider p, Map<String, String> f) {
        Service s = service(p, f);
        pkg(s, f).deleted = true;
        return packageList(s, Msg.PACKAGE_DELETED);
    }

    private Object changePackageStatus(Provider p, Map<String, String> f) {
        pkg(service(p, f), f).status = num(f.get("update_status")) == 1 ? 1 : 0;
        return ok(Msg.PACKAGE_STATUS_CHANGED);
    }

    private Map<String, Object> documentList(Provider p, Msg msg) {
        List<Object> list = new ArrayList<>();
        for (Service s : services.values()) {
            if (s.providerId != p.id) continue;
            List<Object> docs = new ArrayList<>();
            for (String[] d : DOCUMENT_TYPES) {
                if (num(d[1]) != s.catId) continue;
                Object[] upload = documents.getOrDefault(s.id + ":" + d[0], new Object[]{"", 0});
                docs.add(map("document_id", num(d[0]), "document_name", d[2], "document_status", upload[1],
                        "document_file", upload[0]));
            }
            list.add(map("provider_service_id", s.id, "service_cat_id", s.catId, "service_cat_name",
                    serviceName(s.id), "document_list", docs));
        }
        return ok(msg, "required_document_list", list);
    }

    private Object uploadDocument(Provider p, Map<String, String> f, Map<String, byte[]> files) {
        Service s = service(p, f);
        String docId = str(f, "document_id");
        if (Arrays.stream(DOCUMENT_TYPES).noneMatch(d -> d[0].equals(docId) && num(d[1]) == s.catId)) {
            throw fail(Msg.DOCUMENT_TYPE_NOT_FOUND);
        }
        byte[] file = files.get("document_file");
        if (file == null || file.length == 0) throw fail(Msg.CHOOSE_FILE);
        documents.put(s.id + ":" + docId, new Object[]{store(file, f.get("document_file.filename")), 0});
        return documentList(p, Msg.DOCUMENT_UPLOADED);
    }

    // ---------------------------------------------------------------- Google Maps web calls

    private synchronized Object maps(String call, Map<String, String> q) {
        switch (call) {
            case "place/autocomplete/json": {
                String input = str(q, "input").trim().toLowerCase(Locale.ROOT);
                if (input.isEmpty()) return map("status", "INVALID_REQUEST", "predictions", List.of());
                double[] near = latLng(q.get("location"));
                List<String[]> found = new ArrayList<>();
                // Only the eight seeded PLACES are searched, by plain substring; Google searches
                // its whole place index.
                for (String[] place : PLACES) {
                    if ((place[1] + ", " + place[2]).toLowerCase(Locale.ROOT).contains(input)) found.add(place);
                }
                // Results are strictly ordered by distance from location here, while Google uses
                // location only to bias the ranking.
                if (near != null) found.sort((a, b) -> Double.compare(metres(near, at(a)), metres(near, at(b))));
                List<Object> predictions = new ArrayList<>();
                for (String[] place : found.subList(0, Math.min(5, found.size()))) {
                    String description = place[1] + ", " + place[2];
                    Object match = List.of(map("offset", description.toLowerCase(Locale.ROOT).indexOf(input),
                            "length", input.length()));
                    predictions.add(map("description", description, "place_id", place[0], "reference", place[0],
                            "matched_substrings", match, "structured_formatting",
                            map("main_text", place[1], "secondary_text", place[2])));
                }
                return map("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
            }
            case "place/details/json":
                for (String[] place : PLACES) {
                    // Only the placeid parameter is read; Google's Place Details also accepts
                    // place_id.
                    if (place[0].equals(q.get("placeid"))) {
                        // Only id, name, address and location are returned; Google also sends
                        // fields such as address_components and types.
                        return map("status", "OK", "html_attributions", List.of(), "result", map("place_id", place[0],
                                "name", place[1], "formatted_address", place[1] + ", " + place[2], "geometry",
                                map("location", point(at(place)))));
                    }
                }
                return map("status", q.containsKey("placeid") ? "NOT_FOUND" : "INVALID_REQUEST", "html_attributions", List.of());
            case "directions/json":
                // Only "lat,lng" text is understood; Google also geocodes addresses and place ids
                // given as origin or destination, and answers NOT_FOUND rather than
                // INVALID_REQUEST when one can't be found.
                return directions(latLng(q.get("origin")), latLng(q.get("destination")));
            default:
                throw new IllegalArgumentException("unknown maps call " + call);
        }
    }

    /** A route that runs north or south first, then east or west, as one leg of up to two steps. */
    private static Object directions(double[] from, double[] to) {
        if (from == null || to == null) {
            return map("status", "INVALID_REQUEST", "geocoded_waypoints", List.of(), "routes", List.of());
        }
        // The legs run straight through this corner rather than along roads as Google's do, so
        // distances are great-circle lengths of the two legs.
        double[] corner = {to[0], from[1]};
        List<Object> steps = new ArrayList<>();
        List<double[]> path = new ArrayList<>();
        double total = 0;
        for (double[][] step : new double[][][]{{from, corner}, {corner, to}}) {
            double m = metres(step[0], step[1]);
            if (m < 1 && !(steps.isEmpty() && step[1] == to)) continue;
            List<double[]> points = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                points.add(new double[]{step[0][0] + (step[1][0] - step[0][0]) * i / 4,
                        step[0][1] + (step[1][1] - step[0][1]) * i / 4});
            }
            path.addAll(path.isEmpty() ? points : points.subList(1, points.size()));
            String heading = step[1] == corner ? (to[0] >= from[0] ? "Head north" : "Head south")
                    : (to[1] >= from[1] ? "Turn east" : "Turn west");
            // travel_mode is always DRIVING; Google honours the mode parameter and uses road
            // speeds for the duration.
            steps.add(map("start_location", point(step[0]), "end_location", point(step[1]), "distance", distance(m),
                    "duration", duration(m), "html_instructions", heading, "travel_mode", "DRIVING",
                    "polyline", map("points", encode(points))));
            total += m;
        }
        Map<String, Object> leg = map("start_address", addressNear(from), "end_address", addressNear(to),
                "start_location", point(from), "end_location", point(to), "distance", distance(total),
                "duration", duration(total), "steps", steps);
        Map<String, Object> bounds = map("northeast", point(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                "southwest", point(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])}));
        // Both geocoded waypoints carry an empty place_id and no types, where Google gives the
        // geocoded place's id and types.
        Object waypoint = map("geocoder_status", "OK", "place_id", "", "types", List.of());
        // Always one route with an empty summary; Google names the route in summary and returns
        // several routes when alternatives=true is asked for.
        return map("status", "OK", "geocoded_waypoints", List.of(waypoint, waypoint), "routes", List.of(map(
                "summary", "", "bounds", bounds, "overview_polyline", map("points", encode(path)), "legs", List.of(leg))));
    }

    private static Map<String, Object> distance(double m) {
        return map("text", m >= 1000 ? String.format(Locale.ROOT, "%.1f km", m / 1000) : Math.round(m) + " m",
                "value", Math.round(m));
    }

    /** At 30 km/h. */
    private static Map<String, Object> duration(double m) {
        long seconds = Math.round(m * 0.12), minutes = Math.max(1, Math.round(seconds / 60.0));
        return map("text", minutes + (minutes == 1 ? " min" : " mins"), "value", seconds);
    }

    private static String addressNear(double[] point) {
        // Google gives a reverse-geocoded street address; here it is a seeded place within 300 m,
        // else the coordinates.
        for (String[] place : PLACES) if (metres(point, at(place)) < 300) return place[1] + ", " + place[2];
        return String.format(Locale.ROOT, "%.5f, %.5f", point[0], point[1]);
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double[] at(String[] place) {
        return new double[]{Double.parseDouble(place[3]), Double.parseDouble(place[4])};
    }

    private static Map<String, Object> point(double[] p) {
        return map("lat", p[0], "lng", p[1]);
    }

    /** "lat,lng" or null. */
    static double[] latLng(String value) {
        String[] parts = value == null ? new String[0] : value.split(",");
        if (parts.length != 2) return null;
        double lat = dbl(parts[0].trim()), lng = dbl(parts[1].trim());
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
    }

    // ---------------------------------------------------------------- FCM legacy send

    private synchronized Object fcmSend(String body) {
        Map<?, ?> message;
        try {
            message = GSON.fromJson(body, Map.class);
        } catch (RuntimeException e) {
            message = null;
        }
        if (message == null) throw new IllegalArgumentException("body is not JSON");
        Object to = message.get("to");
        long multicast = random.nextLong() & Long.MAX_VALUE;
        // Any non-empty to string is accepted; FCM answers NotRegistered or InvalidRegistration
        // for a token it does not know, and also sends to a registration_ids list, which is not
        // read here.
        if (!(to instanceof String) || ((String) to).isEmpty()) {
            return map("multicast_id", multicast, "success", 0, "failure", 1, "canonical_ids", 0, "results",
                    List.of(map("error", to == null ? "MissingRegistration" : "InvalidRegistration")));
        }
        Map<String, Object> record = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : message.entrySet()) record.put(String.valueOf(e.getKey()), e.getValue());
        String id = "0:" + System.currentTimeMillis() + "%" + outbox.size();
        record.put("message_id", id);
        // The message is only kept in the outbox for the fcm hook; nothing is delivered to any
        // device.
        outbox.add(record);
        return map("multicast_id", multicast, "success", 1, "failure", 0, "canonical_ids", 0, "results",
                List.of(map("message_id", id)));
    }

    // ---------------------------------------------------------------- hook

    /**
     * What other programs do; the same as POST /stub/&lt;action&gt;. A bad request throws
     * IllegalArgumentException (HTTP 400).
     */
    public synchronized Map<String, Object> hook(String action, Map<String, String> params) {
        Map<String, String> f = new LinkedHashMap<>(params);
        switch (action) {
            case "provider": {
                f.putIfAbsent("select_country_code", str(f, "country_code"));
                if (byEmail(str(f, "email")) != null || byPhone(str(f, "select_country_code"), str(f, "contact_number")) != null) {
                    throw new IllegalArgumentException("email or phone number already registered");
                }
                int serviceCat = f.containsKey("service_cat_id") ? num(f.get("service_cat_id")) : 1;
                if (serviceCat < 1 || serviceCat > SERVICE_CATEGORIES.length) throw new IllegalArgumentException("service_cat_id");
                Provider p = newProvider(f, serviceCat);
                p.loginType = f.getOrDefault("login_type", "email");
                p.loginId = str(f, "login_id");
                p.verified = f.containsKey("verified") ? num(f.get("verified")) : 1;
                p.approval = f.containsKey("approval") ? num(f.get("approval")) : 1;
                services.get(p.serviceId).status = p.approval;
                p.address = str(f, "address");
                p.latLong = str(f, "lat_long");
                return map("provider_id", p.id, "access_token", p.token, "provider_service_id", p.serviceId);
            }
            case "approve": {
                int state = num(f.get("state"));
                switch (str(f, "kind")) {
                    case "provider": provider(f.get("id")).approval = state; break;
                    case "service": {
                        Service s = services.get(num(f.get("id")));
                        if (s == null) throw new IllegalArgumentException("no such provider service");
                        s.status = state;
                        break;
                    }
                    case "document": {
                        Object[] upload = documents.get(str(f, "provider_service_id") + ":" + str(f, "id"));
                        if (upload == null) throw new IllegalArgumentException("no such uploaded document");
                        upload[1] = state;
                        break;
                    }
                    default: throw new IllegalArgumentException("kind is provider, service or document");
                }
                return map("status", 1);
            }
            case "customer":
                return map("customer_id", customer(f).id);
            case "package": {
                Service s = services.get(num(f.get("provider_service_id")));
                if (s == null) throw new IllegalArgumentException("no such provider service");
                try {
                    return map("package_id", putPackage(s, f).id);
                } catch (Fail fail) {
                    throw new IllegalArgumentException(fail.msg.text);
                }
            }
            case "order":
                return map("order_id", book(f).id);
            case "cancel": {
                Order o = orders.get(num(f.get("order_id")));
                if (o == null) throw new IllegalArgumentException("no such order");
                o.status = "1".equals(f.get("expired")) ? 10 : 5;
                return map("status", 1, "order_status", o.status);
            }
            case "otp": {
                Provider p = f.containsKey("provider_id") ? provider(f.get("provider_id"))
                        : byPhone(str(f, "select_country_code"), str(f, "contact_number"));
                if (p == null) throw new IllegalArgumentException("no such provider");
                return map("provider_id", p.id, "otp", p.resetOtp.isEmpty() ? p.verifyOtp : p.resetOtp,
                        "verify_otp", p.verifyOtp, "reset_otp", p.resetOtp);
            }
            case "fcm": {
                List<Object> messages = new ArrayList<>();
                for (Map<String, Object> m : outbox) if (!f.containsKey("to") || f.get("to").equals(m.get("to"))) messages.add(m);
                return map("messages", messages);
            }
            case "state":
                return state(f);
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private Provider provider(String id) {
        Provider p = providers.get(num(id));
        if (p == null) throw new IllegalArgumentException("no such provider");
        return p;
    }

    private Customer customer(Map<String, String> f) {
        Customer c = new Customer();
        c.id = nextId++;
        c.name = f.getOrDefault("name", "Customer " + c.id);
        c.gender = Math.max(0, num(f.get("gender")));
        c.phone = str(f, "contact_no");
        c.token = str(f, "fcm_token");
        c.image = str(f, "profile_image");
        c.address = f.getOrDefault("address", PLACES[1][1] + ", " + PLACES[1][2]);
        c.latLong = f.getOrDefault("lat_long", PLACES[1][3] + "," + PLACES[1][4]);
        customers.put(c.id, c);
        return c;
    }

    /** Books an order for a provider and records the push the backend sends to the provider's device. */
    private Order book(Map<String, String> f) {
        Provider p = provider(f.get("provider_id"));
        Customer c = f.containsKey("customer_id") ? customers.get(num(f.get("customer_id"))) : customers.values().iterator().next();
        if (c == null) throw new IllegalArgumentException("no such customer");
        Service s = services.get(f.containsKey("provider_service_id") ? num(f.get("provider_service_id")) : p.serviceId);
        if (s == null || s.providerId != p.id) throw new IllegalArgumentException("no such provider service");
        Order o = new Order();
        String wanted = str(f, "packages");
        if (wanted.isEmpty()) {
            Pkg first = packages.values().stream().filter(k -> k.serviceId == s.id && !k.deleted && k.status == 1)
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("the service has no active package"));
            wanted = first.id + ":1";
        }
        for (String entry : wanted.split(",")) {
            String[] idQty = entry.trim().split(":");
            Pkg k = packages.get(num(idQty[0]));
            int qty = idQty.length > 1 ? num(idQty[1]) : 1;
            if (k == null || k.deleted || k.serviceId != s.id || qty < 1 || qty > k.max) {
                throw new IllegalArgumentException("bad package " + entry);
            }
            Item i = new Item();
            i.category = PACKAGE_CATEGORIES[k.catId - 1][2];
            i.name = k.name;
            i.price = k.price;
            i.qty = qty;
            o.items.add(i);
            o.itemTotal += k.price * qty;
        }
        o.id = nextId++;
        o.providerId = p.id;
        o.customerId = c.id;
        o.serviceId = s.id;
        o.type = num(f.get("order_type")) == 1 ? 1 : 0;
        try {
            o.when = o.type == 1 ? LocalDateTime.parse(str(f, "schedule"), DATE_TIME) : LocalDateTime.now().withNano(0);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("schedule is yyyy-MM-dd HH:mm:ss");
        }
        o.payType = f.containsKey("payment_type") ? num(f.get("payment_type")) : 1;
        o.paid = o.payType == 1 ? 0 : 1;
        o.address = f.getOrDefault("address", c.address);
        o.dest = f.getOrDefault("lat_long", c.latLong);
        if (!o.dest.isEmpty() && latLng(o.dest) == null) throw new IllegalArgumentException("lat_long is lat,lng");
        o.landmark = str(f, "landmark");
        o.flatNo = str(f, "flat_no");
        o.info = str(f, "additional_info");
        o.itemTotal = money(o.itemTotal);
        o.tax = money(o.itemTotal * 0.05);
        o.tip = money(Math.max(0, dbl(f.getOrDefault("tip", "0"))));
        o.discount = money(Math.max(0, dbl(f.getOrDefault("discount", "0"))));
        o.promoName = str(f, "promo_code_name");
        o.promoDiscount = money(Math.max(0, dbl(f.getOrDefault("promo_code_discount", "0"))));
        o.total = money(o.itemTotal + o.tax + o.tip - o.discount - o.promoDiscount);
        orders.put(o.id, o);
        Map<String, Object> data = map("notification_type", "1", "order_id", String.valueOf(o.id), "order_status", "1",
                "title", "New order", "message", "Order #" + (100000 + o.id) + " from " + c.name);
        outbox.add(map("to", p.deviceToken, "data", data, "message_id", "0:" + System.currentTimeMillis() + "%" + outbox.size()));
        return o;
    }

    private Map<String, Object> state(Map<String, String> f) {
        if (f.containsKey("order_id")) {
            Order o = orders.get(num(f.get("order_id")));
            if (o == null) throw new IllegalArgumentException("no such order");
            return map("order_id", o.id, "order_no", 100000L + o.id, "status", o.status, "payment_status", o.paid,
                    "rating_status", o.rated, "rating", o.rating, "comment", o.comment, "reject_reason", o.reason,
                    "pickup_lat_long", o.pickup, "total_pay", o.total);
        }
        if (f.containsKey("package_id")) {
            Pkg k = packages.get(num(f.get("package_id")));
            if (k == null) throw new IllegalArgumentException("no such package");
            return map("package_id", k.id, "name", k.name, "price", k.price, "max", k.max, "status", k.status,
                    "deleted", k.deleted ? 1 : 0);
        }
        if (f.containsKey("provider_service_id")) {
            Service s = services.get(num(f.get("provider_service_id")));
            if (s == null) throw new IllegalArgumentException("no such provider service");
            return map("provider_service_id", s.id, "service_cat_id", s.catId, "status", s.status,
                    "current_status", s.current);
        }
        Provider p = provider(f.get("provider_id"));
        List<Object> serviceIds = new ArrayList<>();
        for (Service s : services.values()) if (s.providerId == p.id) serviceIds.add(s.id);
        return map("provider_id", p.id, "name", p.name, "email", p.email, "contact_number", p.phone,
                "select_country_code", p.code, "gender", p.gender, "login_type", p.loginType, "verified", p.verified,
                "approval", p.approval, "online", p.online, "access_token", p.token, "device_token", p.deviceToken,
                "select_language", p.language, "select_currency", p.currency, "address", p.address,
                "landmark", p.landmark, "lat_long", p.latLong, "service_radius", p.radius, "profile_image", p.image,
                "provider_service_id", p.serviceId, "provider_service_ids", serviceIds);
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static String str(Map<String, String> f, String name) {
        String value = f.get(name);
        return value == null ? "" : value;
    }

    /** An int field, or -1 when missing or not a number. */
    static int num(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static double dbl(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
