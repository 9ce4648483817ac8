// Stands in for the payment gateway server that the SDK talks to (card, Google Pay, H5 cashier, 3DS, crash log).
package gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppConstants;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * An HTTP server on 127.0.0.1 answering as the gateway does; orders are unpaid unless a test sets them. The state
 * lives in System.getProperties(), so each Robolectric sandbox's copy of this class reaches the same server.
 */
public class GatewayStub {
    public static final String PAID = "PAID";
    public static final String THREE_DS = "THREE_DS";
    public static final String FAILED = "FAILED";
    /** The sign key of merchants that setMerchantKey did not name (AppConstants.DEFAULT_SIGN_KEY). */
    private static final String TEST_KEY = "12345678";
    private static final String PROPERTY_PREFIX = "braronia.gateway.";

    /** Starts the server once per JVM, on the port of braronia.gateway.url or a free one; returns the base URL. */
    public static String start() {
        var props = System.getProperties();
        synchronized (props) {
            if (props.get(PROPERTY_PREFIX + "server") == null) {
                try {
                    String url = props.getProperty(PROPERTY_PREFIX + "url", "http://127.0.0.1:0/");
                    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url).getPort()), 0);
                    server.createContext("/", GatewayStub::handle);
                    // The dispatcher thread, which also runs the handler, is a daemon when its starter is one.
                    Thread starter = new Thread(server::start);
                    starter.setDaemon(true);
                    starter.start();
                    starter.join();
                    props.put(PROPERTY_PREFIX + "server", server);
                    props.setProperty(PROPERTY_PREFIX + "url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return props.getProperty(PROPERTY_PREFIX + "url");
        }
    }

    /** Sets an order's status. A raw payment hides its order from the stand-in, so it is answered for the last one named here, once. */
    public static void setOrder(String orderNo, String status) {
        map("orders").put(orderNo, status);
        System.setProperty(PROPERTY_PREFIX + "last", orderNo);
    }

    public static void setMerchantKey(String gatewayNo, String key) {
        map("keys").put(gatewayNo, key);
    }

    @SuppressWarnings("unchecked")
    public static List<String> crashLogs() {
        return (List<String>) System.getProperties().computeIfAbsent(PROPERTY_PREFIX + "crashLogs", k -> new CopyOnWriteArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> map(String name) {
        return (Map<String, String>) System.getProperties().computeIfAbsent(PROPERTY_PREFIX + name, k -> new ConcurrentHashMap<String, String>());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        String text;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = form(ex.getRequestURI().getRawQuery());
            fields.putAll(path.equals("h5/pay") || path.equals("rawPayment") ? Map.of() : form(new String(body, UTF_8)));
            switch (path) {
                case "rawPayment" -> text = (data(new String(body, UTF_8)) == null ? answer("0002", "Malformed request")
                        : order(new HashMap<>(), (String) System.getProperties().remove(PROPERTY_PREFIX + "last"))).toString();
                case "payment" -> text = payment(fields);
                case "webPayment" -> text = webPayment(fields);
                case "crashLog" -> {
                    crashLogs().add(fields.get("orderNum") + ": " + fields.get("error"));
                    text = answer("0000", "received").toString();
                }
                case "h5/pay" -> text = cashier(body);
                case "h5/query" -> text = query(fields.get("query_body"));
                case "3ds" -> text = threeDs(fields, ex);
                case "return" -> text = page("Payment finished", "<p>You may go back to the app.</p>");
                default -> throw new IllegalArgumentException("no such path: " + path);
            }
        } catch (IllegalArgumentException | IOException e) {
            status = 400;
            text = e.getMessage();
        } catch (Exception e) {
            status = 500;
            text = e.toString();
        }
        byte[] out = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text.startsWith("<!") ? "text/html" : text.startsWith("<?xml") ? "text/xml"
                : text.startsWith("{") ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(ex.getResponseHeaders().containsKey("Location") ? 302 : status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The form payment: signInfo by EncryptedUtil's rule with the merchant's key, then the order's status. */
    private static String payment(Map<String, String> fields) throws Exception {
        StringBuilder values = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!k.equalsIgnoreCase("signInfo") && !v.isBlank()) {
                values.append(v.trim().toLowerCase());
            }
        });
        values.append(key(fields.get("gatewayNo")).trim().toLowerCase());
        if (!sha256(values.toString()).equals(fields.get("signInfo"))) {
            return answer("0001", "signInfo error").toString();
        }
        System.getProperties().remove(PROPERTY_PREFIX + "last", fields.get("orderNo"));
        return order(fields, fields.get("orderNo")).toString();
    }

    /** BraroNiaPayResponse by the order's status; a 3DS order gets the 3DS page, with any returnUrl passed on. */
    private static JsonObject order(Map<String, String> fields, String orderNo) {
        String status = orderNo == null ? "" : map("orders").getOrDefault(orderNo, "");
        String info = info(status);
        JsonObject reply = answer("0000", info);
        fields.put("orderNo", orderNo);
        for (String k : new String[] {"merNo", "gatewayNo", "orderNo", "orderAmount", "orderCurrency"}) {
            reply.addProperty(k, fields.get(k));
        }
        reply.addProperty("orderInfo", info);
        if (PAID.equals(status)) {
            reply.addProperty("orderStatus", "1");
            reply.addProperty("tradeNo", "TR" + orderNo);
        } else if (THREE_DS.equals(status)) {
            reply.addProperty("orderStatus", "-1");
            reply.addProperty("threeDsType", "1");
            reply.addProperty("threeDsUrl", System.getProperty(PROPERTY_PREFIX + "url") + "3ds?orderNo=" + enc(orderNo)
                    + (fields.get("returnUrl") == null ? "" : "&back=" + Base64.getUrlEncoder().encodeToString(fields.get("returnUrl").getBytes(UTF_8))));
        } else {
            reply.addProperty("orderStatus", "0");
        }
        return reply;
    }

    /** The XML that Pay3DResponseXmlUtil reads; signInfo is SHA-256 of merNo + gatewayNo + key. */
    private static String webPayment(Map<String, String> fields) throws Exception {
        String gatewayNo = fields.getOrDefault("gatewayNo", "");
        String orderNo = fields.getOrDefault("orderNo", "");
        String status = map("orders").getOrDefault(orderNo, "");
        String result = PAID.equals(status) ? "1" : THREE_DS.equals(status) ? "-1" : "0";
        String info = info(status);
        if (!sha256(fields.getOrDefault("merNo", "") + gatewayNo + key(gatewayNo)).equals(fields.get("signInfo"))) {
            result = "2";
            info = "signInfo error";
        }
        System.getProperties().remove(PROPERTY_PREFIX + "last", orderNo);
        return "<?xml version=\"1.0\"?><respon><tradeinfo><orderNo>" + esc(orderNo) + "</orderNo><queryResult>" + result
                + "</queryResult><orderInfo>" + info + "</orderInfo></tradeinfo></respon>";
    }

    /** The H5 cashier: the WebView posts gzip of "pay_body=" + RequestModel.getData's JSON. */
    private static String cashier(byte[] body) throws Exception {
        String text = new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), UTF_8);
        JsonObject data = text.startsWith("pay_body=") ? data(text.substring(9)) : null;
        if (data == null) {
            throw new IllegalArgumentException("malformed pay_body");
        }
        return page("Cashier", "<p>Payment for " + esc(data.get("packageName").getAsString()) + "</p>" + quitLinks("H5 payment"));
    }

    /** The order query: the real reply is encrypted with a private key that the stand-in lacks, so it goes Base64 only. */
    private static String query(String body) {
        if (!blocks(body, 256)) {
            throw new IllegalArgumentException("malformed query_body");
        }
        String reply = "{\"data\":{\"code\":\"10000\",\"params\":{\"resData\":\"Order status unknown\"}}}";
        return "result:" + Base64.getEncoder().encodeToString(enc(reply).getBytes(UTF_8));
    }

    /** The 3DS page of an order waiting for it: a card order leaves to sdklite://h5quit, a Google Pay one to its returnUrl. */
    private static String threeDs(Map<String, String> q, HttpExchange ex) throws Exception {
        String orderNo = q.getOrDefault("orderNo", "");
        String back = q.get("back");
        if (!THREE_DS.equals(map("orders").get(orderNo))) {
            throw new IllegalArgumentException("no 3DS verification pending for order " + orderNo);
        } else if (back == null) {
            return page("3DS verification", "<p>Order " + esc(orderNo) + "</p>" + quitLinks("3DS order " + orderNo));
        } else if (q.containsKey("approve")) {
            map("orders").put(orderNo, "1".equals(q.get("approve")) ? PAID : FAILED);
            ex.getResponseHeaders().set("Location", new String(Base64.getUrlDecoder().decode(back), UTF_8));
            return "";
        }
        String self = "3ds?orderNo=" + enc(orderNo) + "&back=" + back + "&approve=";
        return page("3DS verification", "<p>Order " + esc(orderNo) + "</p><a href=\"" + self + "1\">Approve</a> <a href=\""
                + self + "0\">Refuse</a>");
    }

    /** The ways out of a cashier or 3DS page, as ResponseModel.resolveUrl reads them. */
    private static String quitLinks(String what) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("resData", aes(enc(what + " paid")));
        JsonObject paid = answer("00000", what + " paid");
        paid.add("params", params);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zip)) {
            out.write(paid.toString().getBytes(UTF_8));
        }
        return "<a href=\"sdklite://h5quit?returnFlag=1&data=" + enc(Base64.getEncoder().encodeToString(zip.toByteArray()))
                + "\">Pay</a> <a href=\"sdklite://h5quit?returnFlag=0&data=" + enc(answer("0001", what + " refused").toString()) + "\">Refuse</a>";
    }

    /** A body's data when its reqData is two segments (8 hex digits of length, then the text): RSA key, AES order. */
    private static JsonObject data(String body) {
        try {
            JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
            String s = data.getAsJsonObject("params").get("reqData").getAsString();
            int at = 0;
            for (int block : new int[] {256, 16}) {
                int n = Integer.parseInt(s.substring(at, at + 8), 16);
                if (!s.substring(at, at + 8).matches("[0-9a-f]{8}") || !blocks(s.substring(at + 8, at + 8 + n), block)) {
                    return null;
                }
                at += 8 + n;
            }
            return at == s.length() ? data : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean blocks(String text, int block) {
        try {
            int n = Base64.getMimeDecoder().decode(text).length;
            return n > 0 && n % block == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String info(String status) {
        return PAID.equals(status) ? "Payment approved" : THREE_DS.equals(status) ? "3DS verification required"
                : FAILED.equals(status) ? "Payment declined" : "Order unpaid";
    }

    private static String key(String gatewayNo) {
        return map("keys").getOrDefault(String.valueOf(gatewayNo), TEST_KEY);
    }

    private static JsonObject answer(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** AES/ECB/PKCS5 with AppConstants.aesKey, the key that the SDK shares with the gateway; Base64 text. */
    private static String aes(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConstants.aesKey.getBytes(UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }

    private static String sha256(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return m;
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><body><h1>" + title + "</h1>" + content + "</body></html>";
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, UTF_8);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
