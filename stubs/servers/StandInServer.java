/*
 * Stand-in for the servers the code names, which these machines lack: the cloud config CDN
 * (cloud-configs/<appId>.json and the survey it names), the crash-report upload
 * (api/client/exception), the SDK version upload (utils/sdk/version/upload), the feedback API
 * (apps/<appId>/feedback.json, v2/auth, v2/feedback), purchase verification
 * (iap/{purchase,subscribe}/google/{submit,result}) and the time host (every answer carries a Date
 * header). One HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver): GET and HEAD serve the
 * files of its data folder (stubs/servers/data; "{{server}}" in a .json file becomes this server's
 * address), each POST is kept as a file in its posts folder and printed as one "SERVER POST" line.
 * start() puts the server on a free port and sets the property soulbox.server
 * (com.ixtafen.service.core.ServerSetting) to it; stop() ends it and restores the property.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String PROPERTY = "soulbox.server";

    private final HttpServer server;
    private final File data;
    private final File posts;
    private final String previous;
    private final List<File> recorded = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();

    private StandInServer(File data, File posts) throws IOException {
        this.data = data;
        this.posts = posts;
        this.previous = System.getProperty(PROPERTY);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "StandInServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.setProperty(PROPERTY, url());
    }

    /** Starts on a free port with the data folder stubs/servers/data and a new posts folder. */
    public static StandInServer start() throws IOException {
        return start(new File("stubs/servers/data"), Files.createTempDirectory("stand-in-posts").toFile());
    }

    public static StandInServer start(File data, File posts) throws IOException {
        posts.mkdirs();
        return new StandInServer(data, posts);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The kept posts to a path (such as "/api/client/exception"), oldest first, as their text. */
    public synchronized List<String> posts(String path) throws IOException {
        List<String> texts = new ArrayList<>();
        String suffix = "-" + path.substring(1).replace('/', '_') + ".txt";
        for (File file : recorded) {
            if (file.getName().endsWith(suffix)) {
                texts.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return texts;
    }

    public void stop() {
        server.stop(0);
        if (previous == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, previous);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("POST")) {
                byte[] body = readAll(exchange.getRequestBody());
                record(exchange, path, body);
                post(exchange, path);
            } else if (path.equals("/")) {
                // the time host: only the Date header is read
                answer(exchange, 200, new byte[0]);
            } else {
                File file = new File(data, path.substring(1));
                if (path.contains("..") || !file.isFile()) {
                    answer(exchange, 404, "{\"error\":{\"status\":404,\"message\":\"not found\"}}");
                    return;
                }
                byte[] bytes = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{server}}", url()).getBytes(StandardCharsets.UTF_8);
                }
                answer(exchange, 200, bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers each POST as its caller reads it. */
    private void post(HttpExchange exchange, String path) throws IOException {
        switch (path) {
            case "/api/client/exception":
            case "/utils/sdk/version/upload":
                answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
                return;
            case "/v2/auth": {
                String token = UUID.randomUUID().toString();
                synchronized (this) {
                    tokens.add(token);
                }
                answer(exchange, 200, "{\"data\":{\"access_token\":\"" + token + "\",\"expires_in\":7200}}");
                return;
            }
            case "/v2/feedback": {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                int id;
                synchronized (this) {
                    boolean known = authorization != null && tokens.contains(authorization.replaceFirst("^Bearer ", ""));
                    id = known ? recorded.size() : -1;
                }
                if (id >= 0) {
                    answer(exchange, 200, "{\"data\":{\"id\":" + id + "}}");
                } else {
                    answer(exchange, 401, "{\"error\":{\"status\":401,\"message\":\"invalid token\"}}");
                }
                return;
            }
            case "/iap/purchase/google/submit":
            case "/iap/subscribe/google/submit":
            case "/iap/purchase/google/result":
            case "/iap/subscribe/google/result":
                // No store to confirm the purchase with: verification done (state 200), not paid
                // (purchaseState 1). It never answers paid (purchaseState 0).
                answer(exchange, 200, "{\"state\":200,\"purchaseState\":1,\"requestToken\":\"\",\"message\":\"not confirmed by the store\"}");
                return;
            default:
                answer(exchange, 404, "{\"error\":{\"status\":404,\"message\":\"not found\"}}");
        }
    }

    /** Keeps the post as "<n>-<path>.txt": its headers, then each multipart field, or the body as sent. */
    private void record(HttpExchange exchange, String path, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        StringBuilder text = new StringBuilder("POST ").append(path).append('\n');
        for (String name : new String[]{"Content-Type", "Authorization", "x-fb-bid", "x-fb-nid", "x-fb-sn"}) {
            String value = exchange.getRequestHeaders().getFirst(name);
            if (value != null) text.append(name).append(": ").append(value).append('\n');
        }
        text.append('\n');
        List<String> fields = new ArrayList<>();
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if (type != null && type.startsWith("multipart/") && boundaryAt >= 0) {
            String boundary = "--" + type.substring(boundaryAt + 9).replace("\"", "");
            // ISO-8859-1 keeps every byte as one char, so the parts can be cut by index
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                int nameAt = head.indexOf("name=\"");
                String name = nameAt < 0 ? "?" : head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                fields.add(name);
                text.append("[").append(name).append("]\n")
                        .append(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).append('\n');
            }
        }
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        kept.write(text.toString().getBytes(StandardCharsets.UTF_8));
        if (fields.isEmpty()) kept.write(body);
        File file;
        synchronized (this) {
            file = new File(posts, (recorded.size() + 1) + "-" + path.substring(1).replace('/', '_') + ".txt");
            Files.write(file.toPath(), kept.toByteArray());
            recorded.add(file);
        }
        System.out.println("SERVER POST " + path + " " + (fields.isEmpty() ? body.length + " bytes" : fields) + " -> " + file);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        answer(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", format.format(new Date()));
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
