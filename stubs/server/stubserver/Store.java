// Stand-in for the app's server: its data, kept in memory (tables of JSON records), with a small fixed seed.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
  private final Map<String, List<JsonObject>> tables = new HashMap<>();
  private final Map<String, Integer> nextId = new HashMap<>();
  /** token → accountId */
  public final Map<String, String> sessions = new HashMap<>();
  /** phone → last code sent (printed too, as the SMS it stands for) */
  public final Map<String, String> smsCodes = new HashMap<>();
  /** verificationToken → phone */
  public final Map<String, String> verified = new HashMap<>();
  /** Stored files: path under the base URL (e.g. "files/a.pdf") → bytes, served by GET files/NAME. */
  public final Map<String, byte[]> files = new HashMap<>();
  private final Random random = new Random();

  public Store() { seed(); }

  public List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

  /** Adds a record, giving it the next numeric "id" unless it has one. */
  public JsonObject insert(String table, JsonObject rec) {
    int id = nextId.merge(table, 1, Integer::sum);
    if (!rec.has("id")) rec.addProperty("id", id);
    table(table).add(rec);
    return rec;
  }

  public List<JsonObject> where(String table, Predicate<JsonObject> p) {
    return table(table).stream().filter(p).collect(Collectors.toList());
  }

  public JsonObject first(String table, Predicate<JsonObject> p) {
    return table(table).stream().filter(p).findFirst().orElse(null);
  }

  public JsonObject byField(String table, String field, String value) {
    return value == null ? null : first(table, r -> value.equals(str(r, field)));
  }

  /** One page in the shape of ConditionBean: pageNo counts from 1. */
  public static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
    int size = Math.max(1, pageSize), no = Math.max(1, pageNo), total = all.size();
    JsonObject p = new JsonObject();
    p.addProperty("pageCount", (total + size - 1) / size);
    p.addProperty("pageSize", size);
    p.addProperty("pageNo", no);
    p.addProperty("totalCount", total);
    p.add("results", StubServer.GSON.toJsonTree(all.subList(Math.min(total, (no - 1) * size), Math.min(total, no * size))));
    return p;
  }

  public JsonObject userOf(String token) {
    String id = token == null ? null : sessions.get(token);
    return id == null ? null : byField("account", "accountId", id);
  }

  public String newToken(JsonObject account) {
    String t = UUID.randomUUID().toString().replace("-", "");
    sessions.put(t, str(account, "accountId"));
    return t;
  }

  public String sendCode(String phone) {
    String code = String.format("%06d", random.nextInt(1_000_000));
    smsCodes.put(phone, code);
    System.out.println("stub server: SMS code for " + phone + ": " + code);
    return code;
  }

  /** True once for the code last sent to the phone. */
  public boolean useCode(String phone, String code) {
    return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
  }

  public static String str(JsonObject r, String f) {
    JsonElement e = r == null ? null : r.get(f);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  /** Builds a record from name/value pairs. */
  public static JsonObject rec(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
    return o;
  }

  private void seed() {
    insert("grayConfig", rec("osId", null, "status", 0));
    insert("notice", rec("osId", null, "status", 0, "title", "系统维护通知", "content", "系统将于凌晨维护两小时",
        "jumpUrl", "", "createAccount", "admin", "createTime", "2024-01-01 00:00:00",
        "effectiveTimeStart", "2024-01-02 00:00:00", "effectiveTimeEnd", "2024-01-02 02:00:00"));
    insert("version", rec("platform", "android", "version", "1.0.0", "content", "首个版本", "downloadUrl", "",
        "forceUpdate", false, "needToast", true, "createTime", "2024-01-01 00:00:00", "updateTime", "2024-01-01 00:00:00"));
    // Passwords are kept as the app sends them: util.EncryptUtils (MD5) of "123456".
    insert("account", rec("accountId", "10001", "accountPhone", "13800000000", "password", "e10adc3949ba59abbe56e057f20f883e", "accountNick", "测试用户",
        "accountIcon", "", "accountGender", 1, "introduction", "", "registerDays", 30, "signAuthed", false,
        "height", "", "weight", "", "imUserName", "10001", "imUserPassword", "10001", "whetherMember", false));
    insert("account", rec("accountId", "20001", "accountPhone", "13900000000", "password", "e10adc3949ba59abbe56e057f20f883e", "accountNick", "测试机构",
        "unifiedCreditCode", "91110000000000000X", "accountIcon", "", "accountGender", 0, "introduction", "",
        "registerDays", 10, "signAuthed", false, "height", "", "weight", "", "imUserName", "20001",
        "imUserPassword", "20001", "whetherMember", true));
  }
}
