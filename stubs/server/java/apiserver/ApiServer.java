// Stand-in for the app's server, https://gateway.health-api.example (test code).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's server (gateway.health-api.example): serves the API over HTTPS on a
 * loopback port from api-data.json beside it, with the certificate in api-server.p12 (password
 * "apiserver"), which start() makes the JVM trust. start() points Java's HTTPS proxy at a loopback
 * tunnel to it, so the app's own URLs reach it unchanged. Dates written "@-8M", "@+1D" or "@-40Y"
 * in the data are taken from today.
 */
public class ApiServer {

    private static final Pattern RELATIVE_DATE = Pattern.compile("@([+-]\\d+)([DMY])");
    private static final String[] CATALOGUES = {"diagnostics", "specialties", "medicines", "completions"};

    private static final char[] PASSWORD = "apiserver".toCharArray();

    private static HttpServer http;
    private static ServerSocket tunnel;
    private static JsonObject data;
    private static final Map<String, Object[]> tokens = new HashMap<>();
    private static final Map<Long, JsonObject> received = new HashMap<>();

    /** Starts the server (in place of the last one) with fresh data, points https.proxyHost/https.proxyPort at its tunnel and returns its port. */
    public static synchronized int start() throws IOException {
        if (http != null) {
            http.stop(0);
            tunnel.close();
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = resolveDates(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        }
        for (String catalogue : CATALOGUES) {
            for (JsonElement item : data.getAsJsonArray(catalogue)) {
                item.getAsJsonObject().addProperty("changed_at", System.currentTimeMillis());
            }
        }
        tokens.clear();
        received.clear();
        SSLContext tls = tls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http = https;
        http.createContext("/", ApiServer::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        int port = http.getAddress().getPort();
        ServerSocket listening = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        tunnel = listening;
        daemon(() -> {
            try {
                while (true) {
                    Socket client = listening.accept();
                    daemon(() -> connect(client, port));
                }
            } catch (IOException closed) {
                // stopped by the next start()
            }
        });
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(listening.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-server.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "api-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the proxy's CONNECT, then passes the TLS bytes both ways between the app and the server. */
    private static void connect(Socket client, int port) {
        try {
            Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
            InputStream in = client.getInputStream();
            for (int last4 = 0; last4 != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                last4 = last4 << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            // the app went away
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
            // either side closed
        }
    }

    /** Makes every token handed out so far expired. */
    public static synchronized void expireTokens() {
        for (Object[] session : tokens.values()) {
            session[1] = 0L;
        }
    }

    /** Adds or replaces (by id) an item of a catalogue, as changed now. */
    public static synchronized void change(String catalogue, String itemJson) {
        JsonObject item = JsonParser.parseString(itemJson).getAsJsonObject();
        item.addProperty("changed_at", System.currentTimeMillis());
        JsonArray items = data.getAsJsonArray(catalogue);
        JsonObject old = find(items, "id", item.get("id").getAsLong());
        if (old != null) {
            items.remove(old);
        }
        items.add(item);
    }

    /** Removes an item (by id) of the data, such as a quiz. */
    public static synchronized void remove(String catalogue, long id) {
        data.getAsJsonArray(catalogue).remove(find(data.getAsJsonArray(catalogue), "id", id));
    }

    /** The follow-up care last posted and stored under this id, or null. */
    public static synchronized JsonObject received(long followUpCareId) {
        return received.get(followUpCareId);
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.substring(1).split("/");

            if (method.equals("POST") && path.equals("/authentication")) {
                authenticate(exchange);
                return;
            }
            if (method.equals("GET") && parts.length == 3 && parts[0].equals("followupcares") && parts[2].equals("person")) {
                JsonObject care = find(allFollowUpCares(), "id", Long.parseLong(parts[1]));
                JsonElement etag = care == null ? null : care.getAsJsonObject("person").get("profile_photo_etag");
                image(exchange, etag == null || etag.isJsonNull() ? null : etag.getAsString(), 96, 96);
                return;
            }
            if (method.equals("GET") && parts.length == 2 && parts[0].equals("insurance")) {
                JsonObject insurance = find(data.getAsJsonArray("insurances"), "codigoOperadora", Long.parseLong(parts[1]));
                image(exchange, insurance == null ? null : insurance.get("nomeOperadora").getAsString(), 100, 50);
                return;
            }

            JsonObject user = loggedUser(exchange);
            if (user == null) {
                send(exchange, 401, "Token ausente, inválido ou expirado");
                return;
            }
            JsonArray cares = user.getAsJsonArray("followupcares");

            if (path.equals("/followupcares") && method.equals("GET")) {
                send(exchange, 200, page(cares, query).toString());
            } else if (path.equals("/followupcares") && method.equals("POST")) {
                receive(exchange, cares);
            } else if (parts.length == 3 && parts[0].equals("followupcares") && parts[2].equals("history")) {
                long id = Long.parseLong(parts[1]);
                JsonObject history = find(data.getAsJsonArray("quiz_history"), "followupcare_id", id);
                if (find(cares, "id", id) == null) {
                    send(exchange, 404, "Não encontrado");
                } else if (history == null) {
                    send(exchange, 200, "{\"followupcare_id\":" + id + ",\"previous_answers\":[]}");
                } else {
                    send(exchange, 200, history.toString());
                }
            } else if (parts.length == 3 && parts[0].equals("insurance") && parts[2].equals("complexitylevels")) {
                sendFound(exchange, find(data.getAsJsonArray("insurances"), "codigoOperadora", Long.parseLong(parts[1])));
            } else if (parts.length == 2 && parts[0].equals("quiz")) {
                sendFound(exchange, find(data.getAsJsonArray("quizzes"), "id", Long.parseLong(parts[1])));
            } else if (path.startsWith("/monitoring/") || path.equals("/completions")) {
                String catalogue = parts[parts.length - 1];
                long since = Long.parseLong(query.getOrDefault("since", "0"));
                JsonArray changed = new JsonArray();
                for (JsonElement item : data.getAsJsonArray(catalogue)) {
                    if (item.getAsJsonObject().get("changed_at").getAsLong() > since) {
                        changed.add(item);
                    }
                }
                send(exchange, 200, page(changed, query).toString());
            } else {
                send(exchange, 404, "Não encontrado");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static void authenticate(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(body(exchange)).getAsJsonObject();
        JsonObject user = find(data.getAsJsonArray("users"), "login", body.get("username").getAsString());
        if (user == null || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
            send(exchange, 401, "Usuário ou senha inválidos");
            return;
        }
        String token = UUID.randomUUID().toString();
        long expiresIn = user.get("expires_in").getAsLong();
        tokens.put(token, new Object[]{user, System.currentTimeMillis() + expiresIn * 1000});
        JsonObject answer = new JsonObject();
        answer.addProperty("full_name", user.get("full_name").getAsString());
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", expiresIn);
        send(exchange, 200, answer.toString());
    }

    private static void receive(HttpExchange exchange, JsonArray cares) throws IOException {
        JsonObject sent = JsonParser.parseString(body(exchange)).getAsJsonObject();
        JsonObject care = find(cares, "id", sent.get("id").getAsLong());
        if (care == null) {
            send(exchange, 404, "Não encontrado");
            return;
        }
        JsonElement completionId = sent.get("completion");
        JsonObject completion = completionId == null ? null
                : find(data.getAsJsonArray("completions"), "id", completionId.getAsLong());
        if (completion == null || "DELETE".equals(string(completion, "_operation"))) {
            send(exchange, 200, "Conclusão desconhecida: " + completionId);
            return;
        }
        for (JsonElement field : completion.getAsJsonArray("fields")) {
            String keypath = string(field.getAsJsonObject(), "keypath");
            JsonElement required = field.getAsJsonObject().get("required");
            String value = string(sent, keypath);
            if (required != null && required.getAsBoolean() && (value == null || value.trim().isEmpty())) {
                send(exchange, 200, "O campo " + keypath + " é obrigatório para a conclusão " + completion.get("name").getAsString());
                return;
            }
        }
        received.put(sent.get("id").getAsLong(), sent);
        cares.remove(care);
        send(exchange, 200, "");
    }

    private static JsonObject loggedUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] session = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        return session == null || (Long) session[1] < System.currentTimeMillis() ? null : (JsonObject) session[0];
    }

    private static JsonArray allFollowUpCares() {
        JsonArray all = new JsonArray();
        for (JsonElement user : data.getAsJsonArray("users")) {
            all.addAll(user.getAsJsonObject().getAsJsonArray("followupcares"));
        }
        return all;
    }

    /** The 1-based page _offset of _limit items. */
    private static JsonArray page(JsonArray items, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("_offset", "1"));
        int limit = Integer.parseInt(query.getOrDefault("_limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray result = new JsonArray();
        for (long i = (long) (page - 1) * limit; i >= 0 && i < items.size() && result.size() < limit; i++) {
            result.add(items.get((int) i));
        }
        return result;
    }

    private static JsonObject find(JsonArray items, String key, Object value) {
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(String.valueOf(value))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDates(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = RELATIVE_DATE.matcher(element.getAsString());
            if (matcher.matches()) {
                int amount = Integer.parseInt(matcher.group(1));
                LocalDate today = LocalDate.now(ZoneOffset.UTC);
                LocalDate date = matcher.group(2).equals("D") ? today.plusDays(amount)
                        : matcher.group(2).equals("M") ? today.plusMonths(amount) : today.plusYears(amount);
                return new JsonPrimitive(date + "T12:00:00Z");
            }
        }
        return element;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sendFound(HttpExchange exchange, JsonObject found) throws IOException {
        send(exchange, found == null ? 404 : 200, found == null ? "Não encontrado" : found.toString());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        send(exchange, status, bytes);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PNG of one solid rectangle whose colour comes from the image's name; 404 without a name. */
    private static void image(HttpExchange exchange, String name, int width, int height) throws IOException {
        if (name == null) {
            send(exchange, 404, "Não encontrado");
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 + (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }
}
