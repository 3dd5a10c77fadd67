// Stand-in for the app's server: account, certification, organization, member, order, invoice, feedback, message,
// follow/collect/history and upload endpoints (AuthApi, AccountApiService, UploadApiService, the user part of ApiService).
package stubserver;

import static stubserver.Store.rec;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class EndpointsAccount {
  private static final String UC = "changzheng-user-center-api/api/", ORD = "changzheng-order-proxy-api/api/",
      ATH = "caa-bizcore-athletics-api/api/", FILES = "changzheng-user-center-api/files/";

  static void register(StubServer s) {
    Store st = s.store;
    seed(st);
    // certification and organization (AuthApi; sendSms is in Endpoints)
    s.post(UC + "account/joinOrganization", r -> joinOrg(st, r, orgByCode(st, r.need("unifiedCreditCode"))));
    s.get(UC + "account/electronic/signature/auth/get", r -> rec("electronicSignatureState", r.user().get("signAuthed"), "otherOsElectronicSignatureState", false));
    s.get(UC + "account/electronic/signature/auth/grant", r -> { r.user().addProperty("signAuthed", true); return null; });
    s.get(UC + "organization/qcc/queryDetailByName", r -> qccDetail(st.byField("qcc", "organizationName", r.need("keyword"))));
    s.post(UC + "organization/qcc/fuzzySearch", r -> page(r, st.where("qcc", q -> like(str(q, "organizationName"), r.s("keyword"))).stream().map(q -> rec("name", str(q, "organizationName"))).collect(Collectors.toList())));
    s.get(UC + "organization/checkCreditCode", r -> st.byField("organization", "unifiedCreditCode", r.need("unifiedCreditCode")));
    s.get(UC + "organization/organizationDetail", r -> myOrg(st, r.user()));
    s.post(UC + "organization/updateOrganization", r -> { merge(orgOf(st, r.user()), r.body, "organizationId", "authStatus"); return null; });
    s.post(UC + "account/authorizeOrg", r -> joinOrg(st, r, st.byField("organization", "organizationId", r.need("organizationId"))));
    s.post(UC + "userCertificate/addUserCertificate", r -> certify(st, r.user(), r.body));
    s.post(UC + "authentication/business", r -> authenticate(st, r));
    s.get(UC + "account/accountAuthDetail", r -> authDetail(st, r.user()));
    s.get(UC + "member/listMemberOrgType", r -> st.table("memberOrgType"));
    s.post(UC + "member/applyJoinMember", r -> applyMember(st, r));
    s.post("changzheng-basic-center-api/api/dic/extend/getCardTypeList", r -> st.table("cardType"));
    // account (AccountApiService)
    s.post(UC + "organization/registerSimpleOrganization", r -> registerOrg(st, r));
    s.post(UC + "userThird/account/binding", r -> bindThird(st, r));
    s.post(UC + "userThird/account/unbound", r -> { String me = uid(r); st.table("thirdBinding").removeIf(b -> me.equals(str(b, "accountId")) && Objects.equals(str(b, "thirdType"), r.s("thirdType"))); return null; });
    s.post(UC + "account/base/update", r -> { JsonObject b = r.body.deepCopy(); if (b.has("userHeight")) b.add("height", b.remove("userHeight"));
      if (b.has("userWeight")) b.add("weight", b.remove("userWeight")); merge(r.user(), b, "accountId", "accountPhone", "password"); return null; });
    // upload (UploadApiService); the file is served back at the URL answered
    s.post(UC + "base/uploadImage", r -> upload(s, r));
    s.get(FILES + "*", r -> download(st, r));
    // member
    s.post(UC + "member/detailForApp", r -> memberDetail(st, r.user()));
    s.post(UC + "member/searchMember", r -> page(r, st.where("member", m -> like(str(m, "organizationName"), r.s("memberName")))));
    s.post(UC + "member/memberWithdraw", r -> withdraw(st, r));
    // feedback
    s.post(UC + "memberAdvice/getInitInfo", r -> adviceInit(st, r.user()));
    s.post(UC + "memberAdvice/addMemberAdvice", r -> addAdvice(st, r));
    s.post(UC + "memberAdvice/getAdviceByPage", r -> page(r, newest(st.where("advice", mine(r)))));
    s.post(UC + "memberAdvice/updateReplyRead", r -> { JsonObject a = own(st, "advice", r); if (a.get("replyStatus").getAsInt() == 2) a.addProperty("replyStatus", 1); return null; });
    s.post(UC + "memberAdvice/deleteMemberAdvice", r -> { st.table("advice").remove(own(st, "advice", r)); return null; });
    // orders and invoices
    s.post(ORD + "order/createOrder", r -> createOrder(st, r));
    s.post(ORD + "order/orderIsExist", r -> st.first("order", mine(r).and(o -> o.get("orderStatus").getAsInt() == 1 && Objects.equals(str(o, "orderType"), r.s("orderType")))) != null);
    s.post(ORD + "order/cancelOrder", r -> setOrderStatus(order(st, r, r.need("orderId")), 1, 4));
    s.post(ORD + "order/query/pageOrderForApp", r -> page(r, newest(st.where("order", mine(r).and(o -> r.s("orderType") == null || r.s("orderType").equals(str(o, "orderType")))))));
    s.post(ORD + "payment/offline/payment", r -> offlinePayment(st, r));
    s.post(ORD + "user/invoice/creditCodeListByCompany", r -> companies(st, r.s("companyName")));
    s.post(ORD + "user/invoice/save", r -> saveInvoice(st, r, "userInvoice"));
    s.post(ORD + "re/billing/record/save", r -> saveInvoice(st, r, "reBilling"));
    s.get(ORD + "re/billing/record/search/orderId", r -> newest(st.where("reBilling", mine(r).and(b -> r.need("orderId").equals(str(b, "orderId"))))).stream().findFirst().orElse(null));
    s.post(ORD + "finance/invoice/details", r -> invoiceDetail(st, r));
    s.post(ORD + "resend/invoice/email/save", r -> resendEmail(st, r));
    s.post("changzheng-content-center-api/api/certificate/queryCertificateByNoH5", r -> { List<JsonObject> l = st.where("certificate", c -> r.need("cardNumber").equals(str(c, "identityNumber")) || r.need("cardNumber").equals(str(c, "certificateNumber"))); return l.isEmpty() ? null : l; });
    // follows, collections, history, messages (user pages)
    s.post(ATH + "user/attentionOrCancel", r -> follow(st, r));
    s.get(ATH + "user/attentionUserList", r -> page(r, people(st, r, "true".equals(r.s("type")) ? "follow" : "fans")));
    s.get(ATH + "user/getClassifyUserList", r -> classify(st, r));
    s.get(ATH + "user/contactListDetail", r -> page(r, contacts(st, r)));
    s.get(ATH + "user/unreadListMessage", r -> messages(st, r));
    s.get(ATH + "employee/getSysMessage", r -> sysMessages(st, r));
  }

  private static void seed(Store st) {
    for (String[] t : new String[][] {{"1", "企业"}, {"2", "社会团体"}, {"4", "事业单位"}, {"5", "民办非企业单位"}})
      st.insert("memberOrgType", rec("memberOrgType", Integer.valueOf(t[0]), "memberOrgTypeName", t[1], "roleId", 1, "roleName", "单位会员", "rolePrice", 1000.0));
    String[] cards = {"身份证", "护照", "港澳居民来往内地通行证", "台湾居民来往大陆通行证"};
    for (int i = 0; i < cards.length; i++) st.insert("cardType", rec("cardTypeName", cards[i], "cardTypeValue", String.valueOf(i)));
    st.insert("qcc", rec("organizationName", "北京长征体育发展有限公司", "unifiedCreditCode", "91110105MA00000001", "legalPersonName", "张三",
        "registerAddress", "北京市朝阳区", "businessScope", "体育赛事组织", "certificateValidityTerm", "长期"));
    st.insert("qcc", rec("organizationName", "上海长征航空运动俱乐部", "unifiedCreditCode", "51310000MJ00000002", "legalPersonName", "李四",
        "registerAddress", "上海市浦东新区", "businessScope", "航空运动推广", "certificateValidityTerm", "2030-12-31"));
    st.insert("organization", rec("organizationId", "ORG20001", "organizationName", "测试机构", "unifiedCreditCode", "91110000000000000X",
        "organizationType", 1, "authStatus", 2, "hasCertified", true, "legalPersonName", "王五", "registerAddress", "北京市海淀区"));
    st.byField("account", "accountId", "20001").addProperty("organizationId", "ORG20001");
    st.insert("member", rec("memberId", "M20001", "accountId", "20001", "accountPhone", "13900000000", "organizationId", "ORG20001",
        "organizationName", "测试机构", "memberOrgType", 1, "memberOrgTypeName", "企业", "memberStatus", 0, "roleId", 1, "roleName", "单位会员",
        "rolePrice", 1000.0, "criticizeTimes", 0, "warningTimes", 0, "joinTime", "2024-01-01 00:00:00", "expirationTime", "2026-12-31 23:59:59"));
    st.insert("account", rec("accountId", "30001", "accountPhone", "13700000000", "password", "e10adc3949ba59abbe56e057f20f883e", "accountNick", "国家队队员",
        "accountIcon", "", "accountGender", 1, "introduction", "滑翔伞国家队", "registerDays", 100, "signAuthed", false, "height", "",
        "weight", "", "imUserName", "30001", "imUserPassword", "30001", "whetherMember", false, "identityType", "2", "identityTypeName", "国家队"));
    st.insert("follow", rec("userId", "30001", "targetId", "10001", "createTime", "2024-01-05 10:00:00"));
    st.insert("message", rec("userId", "10001", "fromUserId", "30001", "category", "interact", "type", 1, "interactType", "follow",
        "content", "关注了你", "createTime", "2024-01-05 10:00:00", "read", false));
    st.insert("sysMessage", rec("title", "欢迎使用", "detail", "感谢您的注册，祝您使用愉快", "createUsername", "系统", "sendTime", "2024-01-01 09:00:00"));
    for (String[] t : new String[][] {{"1", "功能建议"}, {"2", "问题反馈"}, {"3", "其他"}}) st.insert("adviceType", rec("code", t[0], "message", t[1]));
    st.insert("advice", rec("accountId", "20001", "memberId", "M20001", "organizationId", "ORG20001", "organizationName", "测试机构",
        "adviceType", "2", "adviceDetail", "会员证书无法下载", "attachmentAdd", new ArrayList<>(), "linkName", "王五", "linkPhone", "13900000000",
        "recordStatus", 1, "replyStatus", 2, "replyContent", "已修复，请重试", "replyName", "客服", "replyUser", "客服", "replyPhone", "",
        "replyTime", "2024-01-03 12:00:00", "createTime", "1704168000000", "updateTime", "2024-01-03 12:00:00"));
    String cert = FILES + "cert_CAA2024000001.png";
    st.insert("upload", rec("path", cert, "name", "cert_CAA2024000001.png", "type", "image/png",
        "data", "iVBORw0KGgoAAAANSUhEUgAAAB4AAAAVCAYAAABR915hAAAAJklEQVR42mN4vCP5/0BghlGLRy0etXjU4lGLRy0etXjU4lGLaY4BZ9pbCOX42nIAAAAASUVORK5CYII="));
    st.insert("certificate", rec("cname", "张三", "pinYin", "ZHANG SAN", "identityNumber", "110101199001011234", "certificateNumber", "CAA2024000001",
        "certificateType", "滑翔伞教练员", "issueDate", "2024-01-01", "expirationDate", "2028-01-01", "trainingPeriod", "2023.10-2023.12",
        "trainingPeriodYear", "2023", "trainingPeriodMonth", "10", "instructorRegistrationNumber", "INS0001", "certUrl", cert, "certUrlList", List.of(cert)));
  }

  // ---- helpers
  private static String uid(Req r) { return str(r.user(), "accountId"); }

  private static Predicate<JsonObject> mine(Req r) { String me = uid(r); return x -> me.equals(str(x, "accountId")); }

  private static JsonObject page(Req r, List<JsonObject> all) { return Store.page(all, r.i("pageNo", 1), r.i("pageSize", 10)); }

  private static boolean like(String v, String kw) { return kw == null || kw.isEmpty() || v != null && v.contains(kw); }

  private static List<JsonObject> newest(List<JsonObject> l) {
    l.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "createTime"))).thenComparing(x -> x.get("id").getAsInt()).reversed());
    return l;
  }

  /** Copies the body's fields onto the record, except the keys named. */
  private static JsonObject merge(JsonObject target, JsonObject from, String... keep) {
    List<String> k = List.of(keep);
    for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!k.contains(e.getKey()) && !e.getValue().isJsonNull()) target.add(e.getKey(), e.getValue().deepCopy());
    return target;
  }

  private static JsonObject own(Store st, String table, Req r) {
    String id = r.need("id");
    JsonObject x = st.first(table, mine(r).and(a -> id.equals(str(a, "id"))));
    if (x == null) throw new Fail(404, "记录不存在");
    return x;
  }


  // ---- certification and organization
  private static JsonObject orgByCode(Store st, String code) {
    JsonObject o = st.byField("organization", "unifiedCreditCode", code);
    if (o == null) throw new Fail(404, "该组织未注册");
    return o;
  }

  private static JsonObject myOrg(Store st, JsonObject me) { return st.byField("organization", "organizationId", str(me, "organizationId")); }

  private static JsonObject orgOf(Store st, JsonObject me) {
    JsonObject o = myOrg(st, me);
    if (o == null) throw new Fail(404, "尚未关联组织");
    return o;
  }

  private static Object joinOrg(Store st, Req r, JsonObject org) {
    if (org == null) throw new Fail(404, "该组织未注册");
    r.user().addProperty("organizationId", str(org, "organizationId"));
    return null;
  }

  private static JsonObject qccDetail(JsonObject q) {
    if (q == null) throw new Fail(404, "未查询到该企业");
    JsonObject o = q.deepCopy();
    o.remove("id");
    return o;
  }

  private static JsonObject newOrg(Store st, JsonObject info) {
    JsonObject o = merge(rec("organizationId", "ORG" + (st.table("organization").size() + 1) + System.currentTimeMillis() % 100000, "authStatus", 0,
        "hasCertified", false, "createTime", Store.now()), info, "organizationId", "authStatus", "password", "accountPassword", "captcha", "captchaCode");
    return st.insert("organization", o);
  }

  /** The caller's real-name record (created empty). */
  private static JsonObject realName(Store st, JsonObject me) {
    JsonObject rn = st.byField("realName", "accountId", str(me, "accountId"));
    return rn != null ? rn : st.insert("realName", rec("accountId", str(me, "accountId"), "auditStatus", 1));
  }

  /** Real-name details are taken as given: the stand-in has no reviewer, so they are approved (auditStatus 3) at once. */
  private static Object certify(Store st, JsonObject me, JsonObject info) {
    if (info == null || Store.str(info, "userName") == null || Store.str(info, "cardNumber") == null) throw new Fail(400, "请填写姓名和证件号码");
    merge(realName(st, me), info, "accountId", "id").addProperty("auditStatus", 3);
    return null;
  }

  /** authType 1 real name, 2 enterprise (approved at once: authStatus 2), 3 qualification. */
  private static JsonObject authenticate(Store st, Req r) {
    JsonObject me = r.user();
    switch (r.i("authType", 0)) {
      case 1:
        certify(st, me, r.body.has("realNameAuthenticationInfo") ? r.body.getAsJsonObject("realNameAuthenticationInfo") : null);
        st.sessions.remove(r.token);
        return rec("rebuildTokenFlag", true, "newToken", st.newToken(me));
      case 2: {
        JsonObject info = r.body.has("enterpriseAuthenticationInfo") ? r.body.getAsJsonObject("enterpriseAuthenticationInfo") : new JsonObject();
        JsonObject org = myOrg(st, me);
        if (org == null) org = st.byField("organization", "unifiedCreditCode", str(info, "unifiedCreditCode"));
        if (org == null) org = newOrg(st, info);
        else merge(org, info, "organizationId", "authStatus");
        org.addProperty("authStatus", 2);
        org.addProperty("hasCertified", true);
        me.addProperty("organizationId", str(org, "organizationId"));
        return rec("rebuildTokenFlag", false, "newToken", null);
      }
      case 3:
        st.insert("qualification", rec("accountId", str(me, "accountId"), "info", r.body.get("qualificationsAuthenticationInfoDTO"), "createTime", Store.now()));
        return rec("rebuildTokenFlag", false, "newToken", null);
      default: throw new Fail(400, "认证类型错误");
    }
  }

  private static JsonObject authDetail(Store st, JsonObject me) {
    JsonObject rn = st.byField("realName", "accountId", str(me, "accountId"));
    return rec("realNameState", rn != null && rn.get("auditStatus").getAsInt() == 3,
        "realNameAuthentication", rn == null ? null : rec("auditStatus", rn.get("auditStatus"), "userName", str(rn, "userName"), "cardNumber", str(rn, "cardNumber")),
        "otherOSRealNameState", false, "otherOSRealNameAuthentication", null, "otherOsEnterpriseAuthentication", null,
        "userCompatible", rec("isNewUser", "0".equals(str(me, "registerDays"))));
  }

  private static JsonObject memberType(Store st, String type) {
    JsonObject t = st.byField("memberOrgType", "memberOrgType", type);
    if (t == null) throw new Fail(400, "机构类型错误");
    return t;
  }

  /** Membership application; the stand-in has no reviewer, so it moves straight to "awaiting fee" (memberStatus 5). */
  private static Object applyMember(Store st, Req r) {
    JsonObject me = r.user(), org = orgOf(st, me), t = memberType(st, r.need("memberOrgType"));
    JsonObject m = st.byField("member", "accountId", str(me, "accountId"));
    if (m == null) m = st.insert("member", rec("memberId", "M" + str(me, "accountId"), "accountId", str(me, "accountId"), "criticizeTimes", 0, "warningTimes", 0));
    merge(m, t, "id");
    // a rejected application (4) that is edited and submitted again goes back under review (3)
    int status = m.has("memberStatus") && m.get("memberStatus").getAsInt() == 4 ? 3 : 5;
    merge(m, rec("accountPhone", str(me, "accountPhone"), "organizationId", str(org, "organizationId"), "organizationName", str(org, "organizationName"), "memberStatus", status, "auditTime", Store.now()));
    return null;
  }

  private static JsonObject registerOrg(Store st, Req r) {
    String phone = r.need("accountPhone"), code = r.need("unifiedCreditCode");
    if (!st.useCode(phone, r.s("captchaCode") != null ? r.s("captchaCode") : r.s("captcha"))) throw new Fail(400, "验证码错误");
    if (st.byField("organization", "unifiedCreditCode", code) != null || st.byField("account", "unifiedCreditCode", code) != null) throw new Fail(400, "该组织已注册");
    if (st.byField("account", "accountPhone", phone) != null) throw new Fail(400, "该手机号已注册");
    JsonObject org = newOrg(st, r.body);
    String id = String.valueOf(st.table("account").stream().mapToLong(x -> Long.parseLong(str(x, "accountId"))).max().orElse(10000) + 1);
    st.insert("account", rec("accountId", id, "accountPhone", phone, "password", r.s("accountPassword") != null ? r.s("accountPassword") : r.s("password"),
        "accountNick", str(org, "organizationName"), "unifiedCreditCode", code, "organizationId", str(org, "organizationId"), "accountIcon", "",
        "accountGender", 0, "introduction", "", "registerDays", 0, "signAuthed", false, "height", "", "weight", "", "imUserName", id,
        "imUserPassword", id, "whetherMember", false));
    return null;
  }

  private static Object bindThird(Store st, Req r) {
    String me = uid(r), type = r.s("thirdType");
    if (st.first("thirdBinding", b -> Objects.equals(type, str(b, "thirdType")) && !me.equals(str(b, "accountId")) && Objects.equals(r.s("openId"), str(b, "openId")) && r.s("openId") != null) != null)
      throw new Fail(400, "该第三方账号已绑定其他账号");
    st.table("thirdBinding").removeIf(b -> me.equals(str(b, "accountId")) && Objects.equals(type, str(b, "thirdType")));
    st.insert("thirdBinding", merge(rec("accountId", me, "createTime", Store.now()), r.body, "accountId"));
    return null;
  }

  // ---- upload: the file part of a multipart body, kept base64 in table "upload", served back under FILES
  private static JsonObject upload(StubServer s, Req r) {
    String body = new String(r.raw, StandardCharsets.ISO_8859_1);
    int eol = body.indexOf("\r\n");
    if (!body.startsWith("--") || eol < 0) throw new Fail(400, "请选择文件");
    String boundary = "\r\n" + body.substring(0, eol), head = body.substring(eol + 2, body.indexOf("\r\n\r\n", eol));
    int from = body.indexOf("\r\n\r\n", eol) + 4, to = body.indexOf(boundary, from);
    if (to < 0) throw new Fail(400, "文件不完整");
    String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), type = head.replaceAll("(?s).*Content-Type: *([^\r\n]+).*", "$1");
    if (name.equals(head)) name = "file";
    if (type.equals(head)) type = "application/octet-stream";
    String path = FILES + System.currentTimeMillis() + "_" + (s.store.table("upload").size() + 1) + name.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
    s.store.insert("upload", rec("path", path, "name", name, "type", type,
        "data", Base64.getEncoder().encodeToString(body.substring(from, to).getBytes(StandardCharsets.ISO_8859_1))));
    return rec("url", s.baseUrl() + path);
  }

  private static Object download(Store st, Req r) {
    JsonObject f = st.byField("upload", "path", r.path);
    if (f == null) throw new Fail(404, "文件不存在");
    return new StubServer.Raw(str(f, "type"), Base64.getDecoder().decode(str(f, "data")));
  }

  // ---- member
  private static JsonObject memberDetail(Store st, JsonObject me) {
    JsonObject m = st.byField("member", "accountId", str(me, "accountId"));
    if (m == null) return null;
    JsonObject d = m.deepCopy();
    d.add("organization", myOrg(st, me));
    d.add("memberWithdraw", st.where("withdraw", w -> str(m, "memberId").equals(str(w, "memberId"))).stream().reduce((a, b) -> b).orElse(null));
    return d;
  }

  /** A withdrawal request, pending review (auditStatus 1) until someone decides it. */
  private static Object withdraw(Store st, Req r) {
    JsonObject m = st.byField("member", "accountId", uid(r));
    if (m == null || m.get("memberStatus").getAsInt() != 0) throw new Fail(400, "当前不是正式会员");
    if (st.first("withdraw", w -> str(m, "memberId").equals(str(w, "memberId")) && w.get("auditStatus").getAsInt() == 1) != null) throw new Fail(400, "退会申请审核中");
    st.insert("withdraw", rec("accountId", uid(r), "memberId", str(m, "memberId"), "withdrawRemark", r.need("withdrawRemark"), "auditStatus", 1, "createTime", Store.now()));
    return null;
  }

  // ---- feedback (replyStatus: 0 no reply, 2 reply unread, 1 reply read)
  private static JsonObject adviceInit(Store st, JsonObject me) {
    JsonObject m = st.byField("member", "accountId", str(me, "accountId"));
    return rec("adviceTypeList", st.table("adviceType").stream().map(t -> rec("code", str(t, "code"), "message", str(t, "message"))).collect(Collectors.toList()),
        "linkName", str(me, "accountNick"), "linkPhone", str(me, "accountPhone"), "memberId", str(m, "memberId"),
        "noReadNum", st.where("advice", a -> str(me, "accountId").equals(str(a, "accountId")) && a.get("replyStatus").getAsInt() == 2).size());
  }

  /** createTime goes out as epoch milliseconds: the feedback list formats it from a number. */
  private static Object addAdvice(Store st, Req r) {
    JsonObject me = r.user(), m = st.byField("member", "accountId", uid(r)), org = myOrg(st, me);
    r.need("adviceType");
    r.need("adviceDetail");
    st.insert("advice", merge(rec("accountId", uid(r), "memberId", str(m, "memberId"), "organizationId", str(org, "organizationId"),
        "organizationName", str(org, "organizationName"), "recordStatus", 1, "replyStatus", 0, "createTime", String.valueOf(System.currentTimeMillis()), "updateTime", Store.now()),
        r.body, "accountId", "id", "memberId", "replyStatus"));
    return null;
  }

  // ---- orders (orderStatus: 1 awaiting payment, 5 awaiting confirmation, 2/7 done, 3 refunded, 4 cancelled, 6 failed)
  private static JsonObject order(Store st, Req r, String orderId) {
    JsonObject o = st.first("order", mine(r).and(x -> orderId.equals(str(x, "orderId"))));
    if (o == null) throw new Fail(404, "订单不存在");
    return o;
  }

  private static int setOrderStatus(JsonObject o, int from, int to) {
    if (o.get("orderStatus").getAsInt() != from) throw new Fail(400, "订单状态已变更");
    o.addProperty("orderStatus", to);
    o.addProperty("updateTime", Store.now());
    return 1;
  }

  private static String createOrder(Store st, Req r) {
    JsonObject m = st.byField("member", "accountId", uid(r));
    String type = r.need("orderType");
    if (st.first("order", mine(r).and(o -> o.get("orderStatus").getAsInt() == 1 && type.equals(str(o, "orderType")))) != null) throw new Fail(400, "存在未支付订单");
    String id = "CZ" + System.currentTimeMillis() + (st.table("order").size() + 1);
    st.insert("order", merge(rec("orderId", id, "accountId", uid(r), "memberId", str(m, "memberId"), "orderStatus", 1, "createTime", Store.now()),
        r.body, "orderId", "accountId", "orderStatus"));
    return id;
  }

  /** The payment slip (the app's ReceiptSlipCommitBean names, or those its caller sends) awaits confirmation. */
  private static Object offlinePayment(Store st, Req r) {
    JsonObject o = order(st, r, r.s("platformOrderNo") != null ? r.s("platformOrderNo") : r.need("orderId"));
    JsonElement imgs = r.body.has("offlinePayImages") ? r.body.get("offlinePayImages") : r.body.get("paymentSlipUploads");
    if (imgs == null || !imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) throw new Fail(400, "请上传回执单");
    setOrderStatus(o, 1, 5);
    o.add("offlinePayImages", imgs);
    o.addProperty("payType", 2);
    return null;
  }

  // ---- invoices
  private static List<JsonObject> companies(Store st, String name) {
    List<JsonObject> out = new ArrayList<>();
    for (String t : new String[] {"organization", "qcc"})
      for (JsonObject o : st.where(t, x -> like(str(x, "organizationName"), name)))
        if (out.stream().noneMatch(c -> Objects.equals(str(c, "creditCode"), str(o, "unifiedCreditCode"))))
          out.add(rec("companyName", str(o, "organizationName"), "creditCode", str(o, "unifiedCreditCode")));
    return out;
  }

  /** userInvoice: the title an order is created with; reBilling: a request to reissue an order's invoice (status 1 pending). */
  private static int saveInvoice(Store st, Req r, String table) {
    if (r.s("invoiceTitle") == null && r.s("name") == null) throw new Fail(400, "请填写发票抬头");
    JsonObject rec = merge(rec("accountId", uid(r), "applyDate", Store.now(), "createTime", Store.now()), r.body, "accountId", "id");
    if (table.equals("reBilling")) {
      JsonObject o = order(st, r, r.need("orderId"));
      rec.addProperty("status", 1);
      rec.add("invoiceAmount", o.get("actualPrice"));
      rec.add("orderSource", o.get("orderType"));
      o.addProperty("reBilling", 1);
    }
    return st.insert(table, rec).get("id").getAsInt();
  }

  private static JsonObject invoiceDetail(Store st, Req r) {
    JsonObject o = order(st, r, r.need("orderId"));
    JsonObject inv = st.first("userInvoice", mine(r).and(i -> Objects.equals(str(i, "id"), str(o, "userInvoiceId"))));
    if (inv == null) throw new Fail(404, "该订单未开具发票");
    JsonObject d = merge(new JsonObject(), inv, "id", "accountId", "createTime");
    // issued (2) once the order is paid (2/7), else pending (1); reBilling null until a reissue is asked for
    int paid = o.get("orderStatus").getAsInt();
    merge(d, rec("orderId", str(o, "orderId"), "invoiceAmount", str(o, "actualPrice"), "invoiceStatus", paid == 2 || paid == 7 ? 2 : 1, "invoiceCode", "FP" + str(o, "orderId"),
        "reBilling", o.has("reBilling") ? o.get("reBilling").getAsInt() : null));
    if (o.has("invoiceEmail")) d.add("email", o.get("invoiceEmail"));
    return d;
  }

  private static int resendEmail(Store st, Req r) {
    String code = r.need("invoiceCode"), email = r.need("email");
    if (!email.contains("@")) throw new Fail(400, "邮箱格式错误");
    JsonObject o = order(st, r, code.startsWith("FP") ? code.substring(2) : code);
    o.addProperty("invoiceEmail", email);
    return 1;
  }

  // ---- follows, contacts, messages
  private static Object follow(Store st, Req r) {
    String me = uid(r);
    boolean on = "true".equals(r.s("type"));
    JsonArray ids = r.body.has("attentionList") ? r.body.getAsJsonArray("attentionList") : new JsonArray();
    for (JsonElement e : ids) {
      String t = e.getAsString();
      if (t.equals(me) || st.byField("account", "accountId", t) == null) throw new Fail(400, "无法关注该用户");
      boolean had = st.table("follow").removeIf(f -> me.equals(str(f, "userId")) && t.equals(str(f, "targetId")));
      if (!on) continue;
      st.insert("follow", rec("userId", me, "targetId", t, "createTime", Store.now()));
      if (!had) st.insert("message", rec("userId", t, "fromUserId", me, "category", "interact", "type", 1, "interactType", "follow",
          "content", "关注了你", "createTime", Store.now(), "read", false));
    }
    return null;
  }

  private static boolean follows(Store st, String from, String to) {
    return st.first("follow", f -> from.equals(str(f, "userId")) && to.equals(str(f, "targetId"))) != null;
  }

  /** AttentionAndFansBean / AttentionDataBeanResult for an account as seen by the caller. */
  private static JsonObject person(Store st, JsonObject a, String me, String type) {
    String id = str(a, "accountId");
    return rec("id", id, "userId", id, "userName", str(a, "accountNick"), "portrait", str(a, "accountIcon"), "gender", str(a, "accountGender"),
        "profile", str(a, "introduction"), "registerDays", str(a, "registerDays"), "identityTitle", "", "identityIcon", "",
        "identityType", str(a, "identityType") == null ? "" : str(a, "identityType"), "identityTypeName", str(a, "identityTypeName") == null ? "" : str(a, "identityTypeName"),
        "type", type, "status", "", "attettion", follows(st, me, id), "attention", follows(st, me, id), "friendStatus", follows(st, me, id) && follows(st, id, me),
        "contactInfo", rec("collect", count(st, "collect", "userId", id), "fans", count(st, "follow", "targetId", id), "follow", count(st, "follow", "userId", id),
            "history", count(st, "history", "userId", id), "unreadMessage", 0));
  }

  private static int count(Store st, String table, String field, String id) { return st.where(table, x -> id.equals(str(x, field))).size(); }

  /** "follow": whom the caller follows; "fans": who follows the caller. */
  private static List<JsonObject> people(Store st, Req r, String kind) {
    String me = uid(r);
    boolean f = kind.equals("follow");
    return newest(st.where("follow", x -> me.equals(str(x, f ? "userId" : "targetId")))).stream()
        .map(x -> st.byField("account", "accountId", str(x, f ? "targetId" : "userId"))).filter(Objects::nonNull)
        .map(a -> person(st, a, me, kind)).collect(Collectors.toList());
  }

  /** Accounts of an identity type to follow; type true tells the caller follows nobody yet (the recommendation layout). */
  private static JsonObject classify(Store st, Req r) {
    String me = uid(r), type = r.s("type");
    List<JsonObject> all = st.where("account", a -> !me.equals(str(a, "accountId")) && (type == null || "0".equals(type) || type.equals(str(a, "identityType"))))
        .stream().map(a -> person(st, a, me, "")).collect(Collectors.toList());
    JsonObject p = page(r, all);
    p.addProperty("type", count(st, "follow", "userId", me) == 0);
    return p;
  }

  /** contactListDetail by type: follow, fans, collect, history (joined with table content), comment, release (another user's with userId). */
  private static List<JsonObject> contacts(Store st, Req r) {
    String type = r.need("type");
    if (type.equals("follow") || type.equals("fans")) return people(st, r, type);
    String who = r.s("userId") == null || r.s("userId").isEmpty() ? uid(r) : r.s("userId");
    switch (type) {
      case "collect": case "history":
        return newest(st.where(type, x -> who.equals(str(x, "userId")))).stream().map(x -> {
          JsonObject c = content(st, str(x, "contentId"));
          String t = str(x, "viewedTime") != null ? str(x, "viewedTime") : str(x, "createTime");
          return rec("id", x.get("id"), "contentId", c.get("id"), "title", str(c, "title"), "coverUrls", str(c, "coverUrls"), "coverUrl", covers(c),
              "type", c.get("type"), "commentNum", c.get("commentNum"), "viewedTime", t, "createTime", t, "showTime", false);
        }).collect(Collectors.toList());
      case "comment":
        return newest(st.where("comment", x -> who.equals(str(x, "userId")))).stream().map(x -> rec("commentContent", str(x, "commentContent"),
            "commentTime", str(x, "createTime"), "contentId", x.get("contentId"), "content", content(st, str(x, "contentId")))).collect(Collectors.toList());
      case "release":
        return newest(st.where("content", x -> who.equals(str(x, "userId")) && (who.equals(uid(r)) || "1".equals(str(x, "status"))))).stream()
            .map(c -> merge(rec("contentId", c.get("id"), "coverUrl", covers(c)), c)).collect(Collectors.toList());
      default: throw new Fail(400, "type错误");
    }
  }

  private static JsonObject content(Store st, String id) {
    JsonObject c = st.byField("content", "id", id);
    return c != null ? c : rec("id", id == null ? 0 : Integer.parseInt(id), "title", "内容已删除", "coverUrls", "", "type", 0, "commentNum", 0);
  }

  private static List<String> covers(JsonObject c) {
    String s = str(c, "coverUrls");
    return s == null || s.isEmpty() ? List.of() : List.of(s.split(","));
  }

  /** The caller's messages of a category (type=interact ...), newest first; listing marks them read. */
  private static JsonObject messages(Store st, Req r) {
    String me = uid(r), cat = r.s("type");
    List<JsonObject> all = newest(st.where("message", m -> me.equals(str(m, "userId")) && (cat == null || cat.equals(str(m, "category")))));
    JsonObject p = page(r, all.stream().map(m -> {
      JsonObject from = st.byField("account", "accountId", str(m, "fromUserId"));
      return rec("id", m.get("id"), "content", str(m, "content"), "createTime", str(m, "createTime"), "fromUserId", str(m, "fromUserId"),
          "toUserId", me, "isRead", m.get("read"), "portrait", from == null ? "" : str(from, "accountIcon"), "type", m.get("type"),
          "userName", from == null ? "" : str(from, "accountNick"), "interactType", str(m, "interactType"));
    }).collect(Collectors.toList()));
    all.forEach(m -> m.addProperty("read", true));
    return p;
  }

  /** System messages for everyone; read marks are kept per caller (table sysRead) when a token is sent. */
  private static JsonObject sysMessages(Store st, Req r) {
    JsonObject u = st.userOf(r.token);
    String me = u == null ? null : str(u, "accountId");
    List<JsonObject> all = st.table("sysMessage").stream().sorted(Comparator.comparing((JsonObject m) -> str(m, "sendTime")).reversed()).map(m -> rec(
        "title", str(m, "title"), "detail", str(m, "detail"), "createUsername", str(m, "createUsername"), "sendTime", str(m, "sendTime"),
        "isRead", me != null && st.first("sysRead", x -> me.equals(str(x, "userId")) && str(m, "id").equals(str(x, "messageId"))) != null, "id", m.get("id")))
        .collect(Collectors.toList());
    JsonObject p = page(r, all);
    if (me != null) for (JsonObject m : all)
      if (!m.get("isRead").getAsBoolean()) st.insert("sysRead", rec("userId", me, "messageId", str(m, "id")));
    return p;
  }
}
