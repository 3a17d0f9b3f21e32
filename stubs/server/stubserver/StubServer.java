// Stand-in server for tests and local runs: plays both of the app's web APIs (the site API under /crida/
// and the online services under /cridaonline/) on 127.0.0.1, answering from the JSON files in its data directory;
// the site's uploaded files (/crida/uploads/...) come from its uploads folder.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The server this JVM started, or null if none (or another process holds the port). */
    private static StubServer running;
    private static int runningPort = -1;

    private final Path dataDir;
    private final JsonArray news;
    private final JsonArray blog;
    private final JsonArray projects;
    private final JsonArray vacancies;
    private final JsonArray partners;
    private final JsonArray sliders;
    private final JsonArray notifications;
    private final JsonElement subMenus;
    private final JsonArray accounts;
    private final JsonObject menus;
    private final JsonArray forms;
    /** user id -> the push token that user registered last. */
    private final Map<Integer, String> tokens = new HashMap<>();

    private HttpServer http;

    StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        news = load("news.json").getAsJsonArray();
        blog = load("blog.json").getAsJsonArray();
        projects = load("projects.json").getAsJsonArray();
        vacancies = load("vacancies.json").getAsJsonArray();
        partners = load("partners.json").getAsJsonArray();
        sliders = load("sliders.json").getAsJsonArray();
        notifications = load("notifications.json").getAsJsonArray();
        subMenus = load("sub_menus.json");
        accounts = load("accounts.json").getAsJsonArray();
        menus = load("menus.json").getAsJsonObject();
        forms = load("forms.json").getAsJsonArray();
    }

    private JsonElement load(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    // ---------------------------------------------------------------- starting

    /**
     * Starts the server once per JVM on port crida.stub.port (default 18321) with data from
     * crida.stub.data (default stubs/data). A port already in use is taken to mean the server
     * already runs there, e.g. started by hand or by another test JVM.
     */
    public static synchronized void ensureStarted() {
        if (running != null || runningPort != -1) {
            return;
        }
        final int port = Integer.getInteger("crida.stub.port", 18321);
        final Path data = Paths.get(System.getProperty("crida.stub.data", "stubs/data"));
        final Object[] outcome = new Object[1];
        // Threads inherit the daemon flag of the thread that creates them, so starting from a
        // daemon thread keeps the server's threads from holding the test JVM open.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    outcome[0] = start(port, data);
                } catch (Throwable t) {
                    outcome[0] = t;
                }
            }
        }, "stub-server-starter");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the stub server", e);
        }
        if (outcome[0] instanceof BindException) {
            runningPort = port;
            return;
        }
        if (outcome[0] instanceof Throwable) {
            throw new IllegalStateException("stub server did not start on port " + port, (Throwable) outcome[0]);
        }
        running = (StubServer) outcome[0];
        runningPort = port;
    }

    private static StubServer start(int port, Path data) throws IOException {
        StubServer server = new StubServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", server::handle);
        // Daemon workers; the dispatcher thread takes the daemon flag of the thread calling start.
        http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                Thread thread = new Thread(task, "stub-server-worker");
                thread.setDaemon(true);
                return thread;
            }
        }));
        http.start();
        server.http = http;
        return server;
    }

    /** args: port [data dir]. Starts the server and keeps running. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("crida.stub.port", 18321);
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("crida.stub.data", "stubs/data"));
        StubServer server = start(port, data);
        synchronized (StubServer.class) {
            running = server;
            runningPort = server.http.getAddress().getPort();
        }
        System.out.println("stub server listening on http://127.0.0.1:" + runningPort + "/ (data: "
                + data.toAbsolutePath() + ")");
    }

    /**
     * The token the user registered last and has not logged out, or null. Only sees a server
     * started in this JVM.
     */
    public static String registeredToken(int userId) {
        StubServer server;
        synchronized (StubServer.class) {
            server = running;
        }
        if (server == null) {
            return null;
        }
        synchronized (server) {
            return server.tokens.get(userId);
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String uploadsPrefix = "/crida/uploads/";
            String filePath = exchange.getRequestURI().getPath(); // decoded as a path: "+" stays "+"
            if ("GET".equals(method) && filePath.startsWith(uploadsPrefix)) {
                sendUpload(exchange, filePath.substring(uploadsPrefix.length()));
                return;
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Reply reply;
            synchronized (this) {
                if ("GET".equals(method)) {
                    reply = get(path, query);
                } else if ("POST".equals(method)) {
                    reply = post(path, readBody(exchange));
                } else {
                    reply = null;
                }
            }
            if (reply == null) {
                reply = notFound();
            }
            send(exchange, reply.status, GSON.toJson(reply.body));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            send(exchange, 500, GSON.toJson(error));
        } finally {
            exchange.close();
        }
    }

    private Reply get(String path, Map<String, String> query) {
        switch (path) {
            case "/crida/api/news":
                return ok(news);
            case "/crida/api/blog":
                return ok(blog);
            case "/crida/api/bidding-opportunities": {
                JsonArray list = new JsonArray();
                for (JsonElement project : projects) {
                    JsonObject copy = project.getAsJsonObject().deepCopy();
                    copy.remove("files");
                    list.add(copy);
                }
                return ok(list);
            }
            case "/crida/api/vacancies":
                return ok(vacancies);
            case "/crida/api/partners":
                return ok(partners);
            case "/crida/api/sliders":
                return ok(sliders);
            case "/crida/api/notifications":
                return ok(notifications);
            case "/cridaonline/api/menu-items":
                return menuItems(query.get("user_id"));
            case "/cridaonline/api/forms":
                return forms(query.get("form_id"));
            default:
                break;
        }
        String projectPrefix = "/crida/api/bidding-opportunities/";
        if (path.startsWith(projectPrefix)) {
            JsonObject project = findById(projects, "project_id", path.substring(projectPrefix.length()));
            return project == null ? null : ok(project);
        }
        String subMenuPrefix = "/crida/api/sub-menus/";
        if (path.startsWith(subMenuPrefix)) {
            return ok(subMenus(path.substring(subMenuPrefix.length())));
        }
        return null;
    }

    private Reply post(String path, String body) {
        switch (path) {
            case "/crida/api/news/like":
                return likeNews(body);
            case "/cridaonline/api/login": {
                Map<String, String> form = parseForm(body);
                return login(form.get("username"), form.get("password"));
            }
            case "/cridaonline/api/register-token": {
                Map<String, String> form = parseForm(body);
                Integer userId = parseInt(form.get("user_id"));
                String token = form.get("token");
                if (userId == null || token == null || token.isEmpty()) {
                    return ok(result("Failed"));
                }
                tokens.put(userId, token);
                return ok(result("Success"));
            }
            case "/cridaonline/api/logout": {
                String token = parseForm(body).get("token");
                if (token != null) {
                    tokens.values().removeIf(token::equals);
                }
                return ok(result("Success"));
            }
            default:
                return null;
        }
    }

    private Reply likeNews(String body) {
        Integer newsId = null;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject() && parsed.getAsJsonObject().has("news_id")) {
                newsId = parsed.getAsJsonObject().get("news_id").getAsInt();
            }
        } catch (RuntimeException e) {
            newsId = null;
        }
        if (newsId == null) {
            return new Reply(400, result("Failed"));
        }
        JsonObject item = findById(news, "news_id", String.valueOf(newsId));
        if (item == null) {
            return ok(result("Not Found"));
        }
        int likes = item.has("news_likes") ? item.get("news_likes").getAsInt() : 0;
        item.addProperty("news_likes", likes + 1);
        return ok(result("Success"));
    }

    private Reply login(String username, String password) {
        if (password == null || password.isEmpty()) {
            return ok(errorCode("1000"));
        }
        JsonObject account = null;
        for (JsonElement element : accounts) {
            JsonObject candidate = element.getAsJsonObject();
            if (username != null && username.equals(text(candidate, "username"))) {
                account = candidate;
                break;
            }
        }
        if (account == null) {
            return ok(errorCode("1004"));
        }
        if (!password.equals(text(account, "password"))) {
            return ok(errorCode("1003"));
        }
        if (!"active".equalsIgnoreCase(text(account, "account_status"))) {
            return ok(errorCode("1001"));
        }
        return ok(account);
    }

    private Reply menuItems(String userId) {
        Integer id = parseInt(userId);
        JsonElement items = id == null ? null : menus.get(String.valueOf(id));
        if (items == null) {
            return ok(errorCode("1004"));
        }
        JsonObject menu = new JsonObject();
        menu.add("menu_items", items);
        return ok(menu);
    }

    private Reply forms(String formIdText) {
        int formId = 0;
        if (formIdText != null && !formIdText.isEmpty()) {
            Integer parsed = parseInt(formIdText);
            if (parsed == null) {
                return ok(new JsonArray());
            }
            formId = parsed;
        }
        JsonArray list = new JsonArray();
        for (JsonElement form : forms) {
            if (formId == 0 || form.getAsJsonObject().get("form_id").getAsInt() == formId) {
                list.add(form);
            }
        }
        return ok(list);
    }

    /** sub_menus.json is an object keyed by menu id; each value is the list of that menu's pages. */
    private JsonElement subMenus(String menuId) {
        Integer id = parseInt(menuId);
        if (id != null && subMenus.isJsonObject()) {
            JsonElement pages = subMenus.getAsJsonObject().get(String.valueOf(id));
            if (pages != null && pages.isJsonArray()) {
                return pages;
            }
        }
        return new JsonArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject findById(JsonArray list, String key, String idText) {
        Integer id = parseInt(idText);
        if (id == null) {
            return null;
        }
        for (JsonElement element : list) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsInt() == id) {
                return object;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer parseInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Parses "a=1&b=x%20y" (a query string or a form-urlencoded body) as UTF-8. */
    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a malformed escape leaves the field out
            }
        }
        return fields;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The file at that path below the data directory's uploads folder, or 404 when there is none. */
    private void sendUpload(HttpExchange exchange, String relative) throws IOException {
        Path uploads = dataDir.resolve("uploads").toAbsolutePath().normalize();
        Path file = uploads.resolve(relative).normalize();
        if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
            send(exchange, 404, GSON.toJson(notFound().body));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("result", value);
        return object;
    }

    private static JsonObject errorCode(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("error_code", code);
        return object;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply notFound() {
        JsonObject object = new JsonObject();
        object.addProperty("error", "Not Found");
        return new Reply(404, object);
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }
}
