// Stand-in for the app's server: its endpoints, one line each (path as in the app's Retrofit interfaces).
package stubserver;

import static stubserver.Store.rec;
import static stubserver.Store.str;

import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Endpoints {
  private static final String BASIC = "changzheng-basic-center-api/api/", UC = "changzheng-user-center-api/",
      ATH = "caa-bizcore-athletics-api/api/";

  static void register(StubServer s) {
    Store st = s.store;
    // start path (ApiService)
    s.post(BASIC + "sysGrayCfg/getByOsId", r -> byOsId(st, "grayConfig", r));
    s.post(BASIC + "maintenance/getNotificationByOsId", r -> activeNotice(st, r));
    s.post(ATH + "version/checkVersion", r -> checkVersion(st, r));
    // account (AccountApiService, AuthApi.sendSms, ApiService.getUserInfo)
    s.post(UC + "api/base/user/machine/captcha/send", r -> { st.sendCode(r.need("userPhone")); return null; });
    s.post(UC + "api/base/user/send", r -> { st.sendCode(r.need("userPhone")); return null; });
    s.post(UC + "api/base/user/machine/captcha/checkV2", r -> checkCaptcha(st, r));
    s.post(UC + "login", r -> login(st, r));
    s.post(UC + "api/register/password/resetV2", r -> resetPassword(st, r));
    s.get(UC + "api/account/app/detail/get", r -> userBean(account(st, r, r.s("accountId")), r.token));
    s.post(UC + "api/user/phone/update", r -> updatePhone(st, r));
    s.post(UC + "api/account/destroy", r -> destroy(st, r));
    s.get(ATH + "user/userInfo", r -> userInfo(st, r));
  }

  /** The record for the caller's osId (a common query parameter), else the one for all (osId null). */
  private static JsonObject byOsId(Store st, String table, Req r) {
    JsonObject own = st.byField(table, "osId", r.s("osId"));
    return own != null ? own : st.first(table, x -> str(x, "osId") == null);
  }

  /** The notice in force now (status 1, inside its time window) for the caller's osId, or null. */
  private static JsonObject activeNotice(Store st, Req r) {
    String now = Store.now(), os = r.s("osId");
    return st.first("notice", n -> "1".equals(str(n, "status")) && (str(n, "osId") == null || str(n, "osId").equals(os))
        && now.compareTo(str(n, "effectiveTimeStart")) >= 0 && now.compareTo(str(n, "effectiveTimeEnd")) <= 0);
  }

  /** The newest android version; latestVersion tells whether the caller (versionCode/versionNumber query) has it. */
  private static JsonObject checkVersion(Store st, Req r) {
    List<JsonObject> all = st.where("version", v -> "android".equals(str(v, "platform")));
    JsonObject newest = all.stream().max(Comparator.comparing(v -> str(v, "version"), Endpoints::compareVersions)).orElse(null);
    if (newest == null) throw new Fail(404, "暂无版本信息");
    String mine = r.s("versionCode") != null && r.s("versionCode").contains(".") ? r.s("versionCode") : r.s("versionNumber");
    JsonObject out = newest.deepCopy();
    out.addProperty("latestVersion", mine != null && compareVersions(mine, str(newest, "version")) >= 0);
    return out;
  }

  static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int c = Integer.compare(num(x, i), num(y, i));
      if (c != 0) return c;
    }
    return 0;
  }

  private static int num(String[] parts, int i) {
    try { return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0; } catch (NumberFormatException e) { return 0; }
  }

  private static JsonObject checkCaptcha(Store st, Req r) {
    String phone = r.need("userPhone");
    if (!st.useCode(phone, r.s("captcha"))) throw new Fail(400, "验证码错误");
    String token = java.util.UUID.randomUUID().toString();
    st.verified.put(token, phone);
    return rec("verificationToken", token);
  }

  /** SMS login (phone + captcha; a new phone gets an account), password login (phone), organization login (credit code). */
  private static JsonObject login(Store st, Req r) {
    JsonObject a;
    if (r.s("captcha") != null) {
      String phone = r.need("phone");
      if (!st.useCode(phone, r.s("captcha"))) throw new Fail(400, "验证码错误");
      a = st.byField("account", "accountPhone", phone);
      if (a == null) a = newAccount(st, phone);
    } else {
      a = r.s("unifiedCreditCode") != null ? st.byField("account", "unifiedCreditCode", r.s("unifiedCreditCode"))
          : st.byField("account", "accountPhone", r.need("phone"));
      if (a == null || !Objects.equals(str(a, "password"), r.need("password"))) throw new Fail(400, "账号或密码错误");
    }
    return userBean(a, st.newToken(a));
  }

  private static JsonObject newAccount(Store st, String phone) {
    String id = String.valueOf(st.table("account").stream().mapToLong(x -> Long.parseLong(str(x, "accountId"))).max().orElse(10000) + 1);
    return st.insert("account", rec("accountId", id, "accountPhone", phone, "password", null, "accountNick", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
        "accountIcon", "", "accountGender", 0, "introduction", "", "registerDays", 0, "signAuthed", false, "height", "",
        "weight", "", "imUserName", id, "imUserPassword", id, "whetherMember", false));
  }

  private static Object resetPassword(Store st, Req r) {
    String phone = r.need("phone"), pwd = r.need("loginPassword");
    if (!phone.equals(st.verified.remove(r.need("verificationToken")))) throw new Fail(400, "验证已失效，请重新获取验证码");
    if (!pwd.equals(r.s("confirmPassword"))) throw new Fail(400, "两次密码不一致");
    JsonObject a = st.byField("account", "accountPhone", phone);
    (a != null ? a : newAccount(st, phone)).addProperty("password", pwd);
    return null;
  }

  private static JsonObject updatePhone(Store st, Req r) {
    JsonObject me = r.user();
    String phone = r.need("userPhone");
    if (!st.useCode(phone, r.s("code"))) throw new Fail(400, "验证码错误");
    if (st.byField("account", "accountPhone", phone) != null) throw new Fail(400, "该手机号已被绑定");
    me.addProperty("accountPhone", phone);
    st.sessions.values().removeIf(id -> id.equals(str(me, "accountId")));
    return rec("newToken", st.newToken(me));
  }

  private static Object destroy(Store st, Req r) {
    JsonObject me = r.user();
    st.table("account").remove(me);
    st.sessions.values().removeIf(id -> id.equals(str(me, "accountId")));
    return null;
  }

  /** The account with that id (the caller's own when empty); needs a logged-in caller. */
  private static JsonObject account(Store st, Req r, String id) {
    JsonObject me = r.user();
    if (id == null || id.isEmpty()) return me;
    JsonObject a = st.byField("account", "accountId", id);
    if (a == null) throw new Fail(404, "用户不存在");
    return a;
  }

  /** LongMarchUserBean: token, accountInfo, userInfo (authed 1/0), whetherMember (1/0), accountType (1 organization, 0 personal). */
  private static JsonObject userBean(JsonObject a, String token) {
    JsonObject info = a.deepCopy();
    info.remove("password");
    info.addProperty("signAuthed", String.valueOf(one(a, "signAuthed")));
    JsonObject user = rec("userGender", a.get("accountGender"), "authed", one(a, "signAuthed"));
    for (String f : new String[] {"birthday", "residentialProvinceCode", "residentialCityCode", "residentialDistrictCode", "userEmail", "educationLevel", "major", "graduateInstitution"})
      if (a.has(f)) user.add(f, a.get(f));
    return rec("token", token, "accountInfo", info, "userInfo", user,
        "whetherMember", one(a, "whetherMember"), "accountType", a.has("unifiedCreditCode") ? 1 : 0);
  }

  /** A yes/no field as the bean reads it: 1 or 0. */
  private static int one(JsonObject a, String f) {
    return a.has(f) && !a.get(f).isJsonNull() && a.get(f).getAsBoolean() ? 1 : 0;
  }

  /** UserInfoDataBean; the counts come from the tables follow {userId, targetId}, collect, history, message {userId}. */
  private static JsonObject userInfo(Store st, Req r) {
    String me = str(r.user(), "accountId");
    JsonObject a = account(st, r, r.s("otherUserId"));
    String id = str(a, "accountId");
    JsonObject counts = rec("collect", st.where("collect", x -> id.equals(str(x, "userId"))).size(),
        "fans", st.where("follow", x -> id.equals(str(x, "targetId"))).size(),
        "follow", st.where("follow", x -> id.equals(str(x, "userId"))).size(),
        "history", st.where("history", x -> id.equals(str(x, "userId"))).size(),
        "unreadMessage", st.where("message", x -> id.equals(str(x, "userId")) && !"true".equals(str(x, "read"))).size());
    boolean follows = st.first("follow", x -> me.equals(str(x, "userId")) && id.equals(str(x, "targetId"))) != null;
    return rec("id", id, "userId", id, "userName", str(a, "accountNick"), "userPhone", str(a, "accountPhone"),
        "portrait", str(a, "accountIcon"), "gender", str(a, "accountGender"), "profile", str(a, "introduction"),
        "registerDays", str(a, "registerDays"), "birthday", "", "cityId", "", "distrctId", "", "provinceId", "",
        "friendType", follows ? 1 : 0, "identityTitle", "", "identityType", "", "identityTypeName", "", "identityIcon", "",
        "type", me.equals(id) ? "0" : "1", "contactInfo", counts);
  }
}
