// Stand-in for the app's server (not available here): the JDK HTTP server on 127.0.0.1 serving the paths of the
// app's Retrofit interfaces inside the {code,msg,success,data} envelope, backed by the in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
  public static final Gson GSON = new GsonBuilder().serializeNulls().create();
  /** Code the app's error handler takes as "log in again". */
  public static final int NOT_LOGGED_IN = 6020104;

  public interface Handler { Object handle(Req r); }

  /** Thrown by a handler: answered as {"code":code,"msg":msg,"success":false,"data":null}. */
  public static final class Fail extends RuntimeException {
    final int code;
    int status = 200;
    public Fail(int code, String msg) { super(msg); this.code = code; }
    /** Answers with this HTTP status instead of 200 (for raw downloads). */
    public Fail status(int s) { status = s; return this; }
  }

  /** Returned by a handler to answer with these bytes as they are (e.g. an uploaded file), without the envelope. */
  public static final class Raw {
    final String type;
    final byte[] bytes;
    public Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
  }

  /** One request: its parameters (query, form fields and top-level JSON body fields together) and its caller. */
  public final class Req {
    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    public final JsonObject body;
    public final String token;
    /** The body as sent (e.g. for multipart uploads). */
    public final byte[] raw;

    Req(String method, String path, String query, String contentType, byte[] bytes, String token) {
      this.method = method; this.path = path; this.token = token; this.raw = bytes;
      String text = new String(bytes, StandardCharsets.UTF_8);
      parseForm(query);
      JsonObject b = new JsonObject();
      if (contentType != null && contentType.contains("form-urlencoded")) parseForm(text);
      else if (text.trim().startsWith("{")) b = JsonParser.parseString(text).getAsJsonObject();
      body = b;
      for (Map.Entry<String, JsonElement> e : b.entrySet())
        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
    }

    private void parseForm(String s) {
      if (s == null || s.isEmpty()) return;
      for (String kv : s.split("&")) {
        int i = kv.indexOf('=');
        if (i > 0) params.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
      }
    }

    public String s(String name) { return params.get(name); }
    public int i(String name, int def) {
      String v = params.get(name);
      try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; }
    }
    public String need(String name) {
      String v = params.get(name);
      if (v == null || v.isEmpty()) throw new Fail(400, name + "不能为空");
      return v;
    }
    /** The logged-in account of the `token` header; fails with NOT_LOGGED_IN without a valid one. */
    public JsonObject user() {
      JsonObject u = store.userOf(token);
      if (u == null) throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
      return u;
    }
  }

  public final Store store = new Store();
  private final Map<String, Handler> routes = new HashMap<>();
  private HttpServer http;

  public StubServer() {
    Endpoints.register(this);
    EndpointsAccount.register(this);
    EndpointsContent.register(this);
    EndpointsWebPages.register(this);
  }

  public StubServer get(String path, Handler h) { return on("GET", path, h); }
  public StubServer post(String path, Handler h) { return on("POST", path, h); }
  /** Path relative to the base URL (a leading "/" is dropped); a trailing "/*" matches one more segment. */
  public StubServer on(String method, String path, Handler h) {
    routes.put(method + " " + (path.startsWith("/") ? path.substring(1) : path), h);
    return this;
  }

  public static StubServer start(int port) throws IOException { return new StubServer().listen(port); }

  public StubServer listen(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
    http.start();
    return this;
  }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

  public void stop() { http.stop(0); }

  private void serve(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
    Handler h = routes.get(method + " " + path);
    if (h == null && path.contains("/")) h = routes.get(method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
    JsonObject env = new JsonObject();
    int status = 200;
    if (h == null) {
      System.err.println("stub server: no endpoint " + method + " /" + path);
      status = 404;
      fill(env, 404, "no such endpoint: " + path, false, null);
    } else {
      try {
        Req r = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
            ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("token"));
        Object data;
        synchronized (store) { data = h.handle(r); }
        if (data instanceof byte[]) data = new Raw("application/octet-stream", (byte[]) data);
        if (data instanceof Raw) { send(ex, 200, ((Raw) data).type, ((Raw) data).bytes); return; }
        fill(env, 200, "success", true, GSON.toJsonTree(data));
      } catch (Fail f) {
        status = f.status;
        fill(env, f.code, f.getMessage(), false, null);
      } catch (RuntimeException e) {
        e.printStackTrace();
        fill(env, 500, String.valueOf(e), false, null);
      }
    }
    send(ex, status, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(out); }
  }

  private static void fill(JsonObject env, int code, String msg, boolean ok, JsonElement data) {
    env.addProperty("code", code);
    env.addProperty("msg", msg);
    env.addProperty("success", ok);
    env.add("data", data);
  }

  private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  /** Runs the server alone: port from the first argument (default 8080). */
  public static void main(String[] args) throws Exception {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("stub server on " + s.baseUrl());
    Thread.currentThread().join();
  }
}
