// Stand-in for the app's server: channels, carousel, content, courses and sign-ups, live video, files and payment
// (ApiService, VideoApiService, PayApiService), one line per endpoint. No payment can happen here: a created
// payment stays unpaid (paymentStatus 1) until something marks it paid in the Store's "payment" table (3 = paid).
package stubserver;

import static java.util.stream.Collectors.toList;
import static stubserver.Store.rec;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class EndpointsContent {
  private static final String ATH = "caa-bizcore-athletics-api/api/", CC = "changzheng-content-center-api/api/",
      SIGN = ATH + "course/signUp/";
  private static final String[] MEMBER_FIELDS = {"name", "sex", "nation", "idCard", "birthday", "education", "phone",
      "clothingSize", "workCompany", "workTitle", "workYear", "bpPoints", "memberType", "remark"};

  static void register(StubServer s) {
    Store st = s.store;
    seed(st);
    // channels, carousel, content (ApiService)
    s.get(ATH + "channelSubject/listChannelAndSubject", r -> st.table("channel").stream().map(c -> with(c, "children", subjects(st, str(c, "channelId"), "0"))).collect(toList()));
    s.get(ATH + "carousel/getCarouselList", r -> st.where("carousel", c -> (r.s("type") == null || r.s("type").equals(str(c, "pageCode"))) && (r.s("channelId") == null || r.s("channelId").equals(str(c, "channelId")))));
    s.post(ATH + "content/listContentByChannelAndSubject", r -> Store.page(newest(st.where("content", c -> eq(c, "status", 1) && eq(c, "channelId", r.s("channelId")) && (r.i("subjectId", 0) == 0 || eq(c, "subjectId", r.s("subjectId")))), "publishTime").stream().map(EndpointsContent::summary).collect(toList()), r.i("pageNo", 1), r.i("pageSize", 10)));
    s.get(ATH + "content/keyWordSearchContent", r -> st.where("content", c -> eq(c, "status", 1) && str(c, "title").toLowerCase().contains(r.need("keyWord").toLowerCase())).stream().map(c -> pick(c, "channelId", "contentId", "subjectId", "title")).collect(toList()));
    s.get(ATH + "content/getDetailByContentId", r -> detail(st, r));
    s.post(ATH + "content/collectContent", r -> collect(st, r));
    s.post(ATH + "content/cleanHistory", r -> cleanHistory(st, r));
    s.post(ATH + "content/publishContent", r -> publish(st, r));
    s.get(ATH + "content/mayBeLikeList", r -> Store.page(newest(st.where("content", c -> eq(c, "status", 1) && str(c, "userId") != null), "publishTime").stream().map(c -> mayLike(st, c, me(st, r))).collect(toList()), r.i("pageNo", 1), r.i("pageSize", 10)));
    s.get("files/*", r -> { byte[] b = st.files.get(r.path); if (b == null) throw new Fail(404, "文件不存在").status(404); return b; });
    // courses and sign-ups
    s.post(ATH + "course/pageCourseForApp", r -> Store.page(newest(st.where("course", c -> r.s("cityId") == null || r.s("cityId").isEmpty() || r.s("cityId").equals(str(c, "cityId"))), "startTime").stream().map(EndpointsContent::course).collect(toList()), r.i("pageNo", 1), r.i("pageSize", 10)));
    s.get(ATH + "course/courseDetail", r -> courseDetail(st, r));
    s.get(SIGN + "detailForApp", r -> signUpDetail(st, r));
    s.post(SIGN + "*", r -> saveGroup(st, r));
    s.post(SIGN + "createCourseGroupMember", r -> saveMember(st, r, true));
    s.post(SIGN + "updateCourseGroupMember", r -> saveMember(st, r, false));
    s.post(SIGN + "submit", r -> submit(st, r));
    s.post(SIGN + "delete", r -> deleteGroup(st, r));
    s.get(SIGN + "listGroupForApp", r -> myGroups(st, r));
    // live video: the app's paths (ApiService) and the video module's (VideoApiService) share one "live" table
    for (String p : new String[] {ATH + "liveVideo/", CC + "liveVideo/"}) {
      s.get(p + "listLiveVideo", r -> listLive(st, r));
      s.post(p + "supportLive", r -> { JsonObject l = live(st, r); l.addProperty("supportTotal", num(l, "supportTotal") + 1); return null; });
      s.get(p + "onlineAndSupportNumber", r -> { JsonObject l = live(st, r); return rec("online", num(l, "online"), "support", num(l, "supportTotal")); });
      s.get(p + "getRecordDetailList", r -> st.where("record", x -> eq(x, "liveId", live(st, r).get("liveId"))));
    }
    s.post(ATH + "liveVideo/videoClickReport", r -> { JsonObject l = live(st, r); l.addProperty("online", Math.max(0, num(l, "online") + ("out".equals(r.s("type")) ? -1 : 1))); return null; });
    s.post(ATH + "liveVideo/bookLive", r -> book(st, r));
    s.get(ATH + "liveVideo/bookScheduleList", r -> booked(st, r, l -> true).stream().map(l -> str(l, "liveStartTime").substring(0, 10)).distinct().sorted().collect(toList()));
    s.get(ATH + "liveVideo/bookDetailListByDate", r -> booked(st, r, l -> str(l, "liveStartTime").startsWith(r.need("date"))).stream().map(l -> with(with(item(st, l, me(st, r)), "type", 0), "id", l.get("liveId"))).collect(toList()));
    // payment (PayApiService)
    s.post("changzheng-pay-center-api/api/cashier/desk/config/get", r -> payTypes(st, r));
    s.post("changzheng-order-proxy-api/api/payment/online/payment", r -> createPayment(st, r, s.baseUrl()));
    s.post("changzheng-pay-center-api/api/payment/online/paymentResultQueryAndUpdate", r -> {
      JsonObject p = newest(st.where("payment", x -> Objects.equals(r.need("orderId"), str(x, "orderId"))), "id").stream().findFirst().orElse(null);
      if (p == null) throw new Fail(404, "支付记录不存在");
      return pick(p, "orderId", "paymentNo", "paymentAmount", "payType", "paymentStatus");
    });
  }

  // ---- helpers ----
  private static String me(Store st, Req r) { return str(st.userOf(r.token), "accountId"); }
  private static String myId(Req r) { return str(r.user(), "accountId"); }
  private static boolean eq(JsonObject o, String f, Object v) { return v != null && String.valueOf(v instanceof JsonElement ? ((JsonElement) v).getAsString() : v).equals(str(o, f)); }
  private static long num(JsonObject o, String f) { return str(o, f) == null ? 0 : o.get(f).getAsLong(); }
  private static JsonObject with(JsonObject o, String f, Object v) { JsonObject c = o.deepCopy(); c.add(f, StubServer.GSON.toJsonTree(v)); return c; }
  private static JsonObject pick(JsonObject o, String... fields) {
    JsonObject c = new JsonObject();
    for (String f : fields) c.add(f, o.get(f));
    return c;
  }
  /** Newest first by the field (text dates or numbers). */
  private static List<JsonObject> newest(List<JsonObject> l, String f) {
    l.sort(Comparator.comparing((JsonObject x) -> String.format("%20s", Objects.toString(str(x, f), ""))).reversed());
    return l;
  }
  /** Inserts a record and copies its numeric id to the id field the beans read. */
  private static JsonObject add(Store st, String table, String idField, JsonObject rec) {
    st.insert(table, rec).add(idField, rec.get("id"));
    return rec;
  }
  private static JsonObject one(Store st, String table, String f, String v, String what) {
    JsonObject o = st.byField(table, f, v);
    if (o == null) throw new Fail(404, what + "不存在");
    return o;
  }
  private static String time(LocalDateTime t) { return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

  // ---- channels and content ----
  private static List<JsonObject> subjects(Store st, String channelId, String parent) {
    return st.where("subject", x -> eq(x, "channelId", channelId) && eq(x, "parentId", parent)).stream()
        .map(x -> with(with(x, "select", false), "children", subjects(st, channelId, str(x, "subjectId")))).collect(toList());
  }

  /** A list row (Result, CollectionDataBean, ReleaseDataBean): the record without its text, covers as a list. */
  private static JsonObject summary(JsonObject c) {
    JsonObject o = c.deepCopy();
    o.remove("content");
    o.remove("fileList");
    String covers = Objects.toString(str(c, "coverUrls"), "");
    o.add("coverUrl", StubServer.GSON.toJsonTree(covers.isEmpty() ? List.of() : List.of(covers.split(","))));
    return o;
  }

  private static JsonObject mark(Store st, String table, JsonObject c, String me) {
    JsonObject o = summary(c);
    o.remove("id");
    o.addProperty("userId", me);
    o.addProperty("createTime", Store.now());
    o.addProperty("viewedTime", Store.now());
    return st.insert(table, o);
  }

  /** MayBeLikeBean: a user's published content with its author, and whether the caller follows the author. */
  private static JsonObject mayLike(Store st, JsonObject c, String me) {
    JsonObject o = summary(c), a = st.byField("account", "accountId", str(c, "userId"));
    o.addProperty("userName", a == null ? "" : str(a, "accountNick"));
    o.addProperty("portrait", a == null ? "" : str(a, "accountIcon"));
    for (String f : new String[] {"identityIcon", "identityTitle", "identityTypeName"}) o.addProperty(f, "");
    o.addProperty("identityType", 0);
    o.addProperty("attention", me != null && st.first("follow", f -> me.equals(str(f, "userId")) && eq(f, "targetId", str(c, "userId"))) != null);
    return o;
  }

  /** The content; a logged-in reader gets it added to the front of the history. */
  private static JsonObject detail(Store st, Req r) {
    JsonObject c = one(st, "content", "contentId", r.need("contentId"), "内容");
    String me = me(st, r), id = str(c, "contentId");
    if (!eq(c, "status", 1) && !Objects.equals(me, str(c, "userId"))) throw new Fail(404, "内容不存在");
    if (me != null) {
      st.table("history").removeIf(h -> me.equals(str(h, "userId")) && eq(h, "contentId", id));
      mark(st, "history", c, me);
    }
    JsonObject a = st.byField("account", "accountId", str(c, "userId"));
    JsonObject out = c.deepCopy();
    out.add("author", a == null ? null : StubServer.GSON.toJsonTree(rec("userId", str(a, "accountId"), "userName", str(a, "accountNick"),
        "portrait", str(a, "accountIcon"), "friendType", st.first("follow", f -> Objects.equals(me, str(f, "userId")) && eq(f, "targetId", str(a, "accountId"))) != null ? 1 : 0,
        "identityIcon", "", "identityTitle", "", "identityType", 0, "identityTypeName", "", "lastLoginTime", "", "status", 1)));
    out.addProperty("isCollect", me != null && st.first("collect", x -> me.equals(str(x, "userId")) && eq(x, "contentId", id)) != null);
    return out;
  }

  /** type true collects, false removes the collection. */
  private static Object collect(Store st, Req r) {
    String me = myId(r);
    JsonObject c = one(st, "content", "contentId", r.need("contentId"), "内容");
    st.table("collect").removeIf(x -> me.equals(str(x, "userId")) && eq(x, "contentId", str(c, "contentId")));
    if (Boolean.parseBoolean(r.s("type"))) mark(st, "collect", c, me);
    return null;
  }

  /** Removes the caller's history records named by historyIds, or all of them without ids. */
  private static Object cleanHistory(Store st, Req r) {
    String me = myId(r);
    JsonElement ids = r.body.get("historyIds");
    Set<String> set = ids == null || !ids.isJsonArray() ? Set.of()
        : StreamSupport.stream(ids.getAsJsonArray().spliterator(), false).map(JsonElement::getAsString).collect(Collectors.toSet());
    st.table("history").removeIf(h -> me.equals(str(h, "userId")) && (set.isEmpty() || set.contains(str(h, "id"))));
    return null;
  }

  /** A user's article or video: saved for review (status 0), outside any channel; its author can read it. */
  private static Object publish(Store st, Req r) {
    String me = myId(r), covers = Objects.toString(r.s("coverUrls"), ""), video = Objects.toString(r.s("videoUrl"), "");
    add(st, "content", "contentId", rec("channelId", 0, "subjectId", 0, "title", r.need("title"), "content", Objects.toString(r.s("content"), ""),
        "coverUrls", covers, "videoUrl", video, "type", video.isEmpty() ? 0 : 2, "publishTime", Store.now(), "createTime", Store.now(),
        "commentNum", 0, "shareImg", covers.split(",")[0], "userId", me, "status", 0, "fileList", List.of()));
    return null;
  }

  // ---- courses and sign-ups ----
  /** Sign-up state from the dates: 1 not yet open, 2 open, 3 closed; endDays = days until the sign-up ends. */
  private static JsonObject course(JsonObject c) {
    JsonObject o = c.deepCopy();
    String now = Store.now(), end = str(c, "signUpEndTime");
    o.addProperty("signState", now.compareTo(str(c, "signUpStartTime")) < 0 ? 1 : now.compareTo(str(c, "signUpEndTime")) > 0 ? 3 : 2);
    o.addProperty("endDays", end == null ? null : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)))));
    return o;
  }

  private static JsonObject courseDetail(Store st, Req r) {
    JsonObject c = course(one(st, "course", "courseId", r.need("courseId"), "课程"));
    JsonObject g = myGroup(st, me(st, r), str(c, "courseId"));
    c.add("group", g == null ? null : pick(g, "groupId", "auditState"));
    return c;
  }

  /** The caller's newest group for the course, or null. */
  private static JsonObject myGroup(Store st, String me, String courseId) {
    return me == null ? null : newest(st.where("courseGroup", g -> me.equals(str(g, "userId")) && eq(g, "courseId", courseId)), "id").stream().findFirst().orElse(null);
  }

  private static JsonObject ownGroup(Store st, Req r, String groupId) {
    JsonObject g = one(st, "courseGroup", "groupId", groupId, "报名信息");
    if (!myId(r).equals(str(g, "userId"))) throw new Fail(403, "无权操作该报名信息");
    return g;
  }

  /** Selected people of the course's submitted or accepted groups (other than the given one) that match. */
  private static long taken(Store st, String courseId, String exceptGroup, Predicate<JsonObject> p) {
    return st.where("groupMember", m -> eq(m, "isSelect", true) && !eq(m, "groupId", exceptGroup) && p.test(m)
        && st.first("courseGroup", g -> eq(g, "groupId", str(m, "groupId")) && eq(g, "courseId", courseId) && (eq(g, "auditState", 1) || eq(g, "auditState", 4))) != null).size();
  }

  /** CourseSignUpDetailBean: the group named, else the caller's group for the course (blank when none) and the places left. */
  private static JsonObject signUpDetail(Store st, Req r) {
    String me = myId(r), gid = r.s("groupId");
    JsonObject g = gid != null && !gid.isEmpty() ? ownGroup(st, r, gid) : myGroup(st, me, r.need("courseId"));
    JsonObject c = one(st, "course", "courseId", g != null ? str(g, "courseId") : r.need("courseId"), "课程");
    String cid = str(c, "courseId"), own = str(g, "groupId");
    JsonObject out = g == null ? rec("courseId", c.get("courseId"), "groupId", null, "coaches", List.of(), "members", List.of()) : g.deepCopy();
    if (g != null) for (String type : new String[] {"COACH", "MEMBER"})
      out.add(type.equals("COACH") ? "coaches" : "members", StubServer.GSON.toJsonTree(st.where("groupMember", m -> eq(m, "groupId", own) && eq(m, "memberType", type)).stream()
          .map(m -> with(m, "isRepeat", str(m, "idCard") != null && taken(st, cid, own, x -> eq(x, "idCard", str(m, "idCard"))) > 0)).collect(toList())));
    out.addProperty("costType", num(c, "costType"));
    out.addProperty("totalNumSurplus", num(c, "totalNum") - taken(st, cid, own, m -> true));
    out.addProperty("freeCoachSurplus", num(c, "freeCoachNum") - taken(st, cid, own, m -> eq(m, "memberType", "COACH") && eq(m, "costType", 0)));
    out.addProperty("freeMemberSurplus", num(c, "freeMemberNum") - taken(st, cid, own, m -> eq(m, "memberType", "MEMBER") && eq(m, "costType", 0)));
    return out;
  }

  /** signUp/createCourseGroup (a new draft group with its company) or signUp/updateCourseGroup; answers the groupId. */
  private static Object saveGroup(Store st, Req r) {
    String method = r.path.substring(r.path.lastIndexOf('/') + 1);
    if (!method.equals("createCourseGroup") && !method.equals("updateCourseGroup")) throw new Fail(404, "no such endpoint: " + r.path);
    JsonObject company = rec("companyName", r.need("companyName"), "provinceId", r.s("provinceId"), "cityId", r.s("cityId"),
        "districtId", r.s("districtId"), "address", r.s("address"));
    if (method.equals("updateCourseGroup")) {
      JsonObject g = ownGroup(st, r, r.need("groupId"));
      g.add("company", company);
      return str(g, "groupId");
    }
    JsonObject c = one(st, "course", "courseId", r.need("courseId"), "课程"), me = r.user();
    JsonObject g = st.insert("courseGroup", rec("courseId", c.get("courseId"), "userId", str(me, "accountId"), "createUser", str(me, "accountNick"),
        "company", company, "auditState", 0, "auditImg", "", "auditRemark", "", "imageArr", List.of(), "createTime", Store.now(), "submitTime", null));
    g.addProperty("groupId", String.format("%s%05d", str(c, "courseId"), g.get("id").getAsInt()));
    return str(g, "groupId");
  }

  /** A coach (memberType COACH) or athlete (MEMBER) of the caller's group; answers {signUpId}. */
  private static JsonObject saveMember(Store st, Req r, boolean create) {
    JsonObject m = create ? null : one(st, "groupMember", "signUpId", r.need("signUpId"), "人员");
    ownGroup(st, r, create ? r.need("groupId") : str(m, "groupId"));
    if (create) m = add(st, "groupMember", "signUpId", rec("groupId", r.s("groupId"), "isSelect", false, "costType", 0));
    for (String f : MEMBER_FIELDS) if (r.s(f) != null) m.addProperty(f, r.s(f));
    if (r.s("sex") != null) m.addProperty("sex", r.i("sex", 0));
    m.addProperty("signUpId", str(m, "signUpId"));
    return rec("signUpId", str(m, "signUpId"));
  }

  /** Sends the group for review (auditState 1) with the chosen people (members[].signUpId, costType). */
  private static Object submit(Store st, Req r) {
    JsonObject g = ownGroup(st, r, r.need("groupId"));
    if (!eq(g, "auditState", 0) && !eq(g, "auditState", 2)) throw new Fail(400, "当前状态不可提交");
    JsonElement list = r.body.get("members");
    JsonArray chosen = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    if (chosen.size() == 0) throw new Fail(400, "请选择报名人员");
    JsonObject c = one(st, "course", "courseId", str(g, "courseId"), "课程");
    if (chosen.size() > num(c, "totalNum") - taken(st, str(c, "courseId"), str(g, "groupId"), m -> true)) throw new Fail(400, "名额已满");
    List<JsonObject> mine = st.where("groupMember", m -> eq(m, "groupId", str(g, "groupId")));
    mine.forEach(m -> m.addProperty("isSelect", false));
    for (JsonElement e : chosen) {
      JsonObject sel = e.getAsJsonObject();
      mine.stream().filter(m -> eq(m, "signUpId", sel.get("signUpId"))).forEach(m -> {
        m.addProperty("isSelect", true);
        m.addProperty("costType", str(sel, "costType") == null ? 0 : sel.get("costType").getAsInt());
      });
    }
    g.addProperty("auditState", 1);
    g.addProperty("submitTime", Store.now());
    return null;
  }

  private static Object deleteGroup(Store st, Req r) {
    JsonObject g = ownGroup(st, r, r.need("groupId"));
    if (eq(g, "auditState", 1)) throw new Fail(400, "审核中的报名不可删除");
    st.table("courseGroup").remove(g);
    st.table("groupMember").removeIf(m -> eq(m, "groupId", str(g, "groupId")));
    return null;
  }

  /** MyRegistrationCourseInfo of the caller's submitted groups, newest first. */
  private static List<JsonObject> myGroups(Store st, Req r) {
    String me = myId(r);
    return newest(st.where("courseGroup", g -> me.equals(str(g, "userId")) && num(g, "auditState") > 0), "id").stream()
        .map(g -> rec("groupId", str(g, "groupId"), "courseId", g.get("courseId"), "createTime", str(g, "createTime"), "auditState", g.get("auditState"),
            "courseName", str(st.byField("course", "courseId", str(g, "courseId")), "courseName"), "companyName", str(g.getAsJsonObject("company"), "companyName")))
        .collect(toList());
  }

  // ---- live video ----
  private static JsonObject live(Store st, Req r) { return one(st, "live", "liveId", r.need("liveId"), "直播"); }

  /** A MatchListBean row: the live without its stream set and profile, with isBook for the caller. */
  private static JsonObject item(Store st, JsonObject l, String me) {
    JsonObject o = l.deepCopy();
    o.remove("pullUrl");
    o.remove("profile");
    o.addProperty("isLive", eq(l, "liveStatus", 1));
    o.addProperty("isBook", me != null && st.first("liveBook", b -> me.equals(str(b, "userId")) && eq(b, "liveId", str(l, "liveId"))) != null);
    return o;
  }

  /** ListLiveVideoBean: a page of lives (other than liveId) and the top ones; with liveId also that live's title, start, streams and booking. */
  private static JsonObject listLive(Store st, Req r) {
    String me = me(st, r), lid = r.s("liveId");
    List<JsonObject> all = newest(new ArrayList<>(st.table("live")), "liveStartTime");
    JsonObject p = Store.page(all.stream().filter(l -> lid == null || !eq(l, "liveId", lid)).map(l -> item(st, l, me)).collect(toList()), r.i("pageNo", 1), r.i("pageSize", 10));
    p.add("tops", StubServer.GSON.toJsonTree(all.stream().filter(l -> eq(l, "top", true)).map(l -> item(st, l, me)).collect(toList())));
    if (lid != null) {
      for (String f : new String[] {"liveStatus", "pullUrl", "pullRtmpUrl", "title", "liveStartTime", "profile"}) p.add(f, live(st, r).get(f));
      p.add("isBook", item(st, live(st, r), me).get("isBook"));
    }
    return p;
  }

  /** type true books the live for the caller, false cancels. */
  private static Object book(Store st, Req r) {
    String me = myId(r), id = str(live(st, r), "liveId");
    st.table("liveBook").removeIf(b -> me.equals(str(b, "userId")) && eq(b, "liveId", id));
    if (Boolean.parseBoolean(r.s("type"))) st.insert("liveBook", rec("userId", me, "liveId", id, "createTime", Store.now()));
    return null;
  }

  private static List<JsonObject> booked(Store st, Req r, Predicate<JsonObject> p) {
    String me = myId(r);
    return st.where("live", l -> p.test(l) && st.first("liveBook", b -> me.equals(str(b, "userId")) && eq(b, "liveId", str(l, "liveId"))) != null);
  }

  // ---- payment ----
  /** PayTypeListBean for the order: the first channels shown, the rest behind the arrow; amounts from the order if known. */
  private static JsonObject payTypes(Store st, Req r) {
    String orderId = r.need("orderId"), amount = str(st.byField("order", "orderId", orderId), "actualPrice");
    List<JsonObject> all = st.table("payChannel").stream().map(c -> with(with(with(c, "payAmountOrigin", amount), "payAmountDiscountsAfter", amount),
        "defaultFlag", st.table("payChannel").indexOf(c) == 0 ? 1 : 0)).collect(toList());
    return rec("id", orderId, "channelDiscountsShowList", all.subList(0, Math.min(3, all.size())), "channelDiscountsHiddenList", all.subList(Math.min(3, all.size()), all.size()));
  }

  /** Records an unpaid payment and answers what the pay SDKs would take (WxReq JSON for WeChat, payType 3; the web
   *  host's pay page for the agricultural bank, payType 15, opened when its app is missing). */
  private static JsonObject createPayment(Store st, Req r, String web) {
    JsonObject p = st.insert("payment", rec("orderId", r.need("orderId"), "paymentAmount", r.need("paymentAmount"), "payType", r.i("payType", 0),
        "goodsName", r.s("goodsName"), "type", r.s("type"), "userId", me(st, r), "paymentStatus", 1, "createTime", Store.now()));
    String no = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + p.get("id").getAsInt();
    p.addProperty("paymentNo", no);
    String data = "paymentNo=" + no + "&orderId=" + str(p, "orderId") + "&paymentAmount=" + str(p, "paymentAmount");
    String result = r.i("payType", 0) == 3 ? StubServer.GSON.toJson(rec("appid", "", "partnerid", "", "prepayid", no,
        "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "")) : data;
    return rec("result", result, "returnData", data, "returnHtml", r.i("payType", 0) == 15 ? web + "#/payResult?orderId=" + str(p, "orderId") : "");
  }

  // ---- seed ----
  private static void seed(Store st) {
    String[][] channels = {{"推荐", "recommend"}, {"新闻", "news"}, {"国家队", "nationalTeam"}, {"跑遍中国", "runChina"},
        {"健身", "fitness"}, {"赛事", "game"}, {"协会", "association"}};
    String[][] subjects = {{"推荐"}, {"国内", "国际", "公告", "资讯"}, {"国家队动态"}, {"赛事", "跑友故事"}, {"跑步", "力量"}, {"赛事新闻"}, {}};
    for (int i = 0; i < channels.length; i++) {
      add(st, "channel", "channelId", rec("channelName", channels[i][0], "type", channels[i][1]));
      for (String name : subjects[i]) add(st, "subject", "subjectId", rec("channelId", i + 1, "parentId", 0, "subjectName", name, "icon", ""));
    }
    add(st, "subject", "subjectId", rec("channelId", 5, "parentId", 9, "subjectName", "入门跑", "icon", ""));
    String banner = "changzheng-user-center-api/files/banner.png"; // a plain dark-blue picture the banners show
    st.insert("upload", rec("path", banner, "name", "banner.png", "type", "image/png",
        "data", "iVBORw0KGgoAAAANSUhEUgAAACAAAAAQCAIAAAD4YuoOAAAAHUlEQVR42mOQ9+uhKWIYtWDUglELRi0YtWAoWAAAFHvyEBjzAOIAAAAASUVORK5CYII="));
    add(st, "carousel", "carouselId", rec("pageCode", "home", "channelId", 1, "carouselName", "首页推荐", "carouselPageId", 1, "carouselPageName", "首页",
        "coverUrl", banner, "jumpUrl", "", "type", 0));
    add(st, "carousel", "carouselId", rec("pageCode", "home", "channelId", 7, "carouselName", "协会活动", "carouselPageId", 1, "carouselPageName", "首页",
        "coverUrl", banner, "jumpUrl", "", "type", 0));
    add(st, "carousel", "carouselId", rec("pageCode", "game", "channelId", null, "carouselName", "赛事直播", "carouselPageId", 2, "carouselPageName", "赛事",
        "coverUrl", banner, "jumpUrl", "", "type", 0));
    LocalDateTime now = LocalDateTime.now().withNano(0);
    int[][] where = {{1, 1}, {2, 2}, {2, 3}, {2, 4}, {2, 5}, {3, 6}, {4, 8}, {5, 9}, {6, 11}, {1, 1}};
    for (int i = 0; i < where.length; i++)
      add(st, "content", "contentId", rec("channelId", where[i][0], "subjectId", where[i][1], "title", "田径资讯第" + (i + 1) + "期",
          "content", "<p>第" + (i + 1) + "期正文</p>", "type", 0, "coverUrls", i % 3 == 0 ? "" : "covers/" + (i + 1) + ".png",
          "publishTime", time(now.minusDays(i)), "createTime", time(now.minusDays(i)), "commentNum", i, "videoUrl", "", "shareImg", "",
          "userId", i % 2 == 0 ? "20001" : null, "status", 1, "fileList", i == 0 ? List.of(rec("name", "报名须知.txt", "url", "files/notice.txt", "size", "1KB")) : List.of()));
    st.files.put("files/notice.txt", "报名须知：请按时到场。\n".getBytes(StandardCharsets.UTF_8));
    for (int i = 0; i < 3; i++)
      add(st, "course", "courseId", rec("courseName", "教练员培训班" + (i + 1), "content", "<p>课程介绍</p>", "imgUrl", "", "cityId", "110100", "cityName", "北京市",
          "signUpStartTime", time(now.plusDays(i * 10 - 5)), "signUpEndTime", time(now.plusDays(i * 10 + 5)), "startTime", time(now.plusDays(i * 10 + 10)),
          "startType", 1, "status", 0, "totalNum", 10, "freeCoachNum", 2, "freeMemberNum", 5, "costType", 2));
    // title, liveStatus (0 upcoming, 1 live, 2 ended, 3 replay), start in hours from now
    String[][] lives = {{"全国锦标赛 男子100米", "1", "-1"}, {"马拉松精英赛", "0", "24"}, {"室内赛 跳远决赛", "3", "-48"}, {"青年赛 女子400米", "2", "-24"}};
    for (int i = 0; i < lives.length; i++) {
      int n = i + 1;
      add(st, "live", "liveId", rec("title", lives[i][0], "coverUrl", "", "liveStatus", Integer.parseInt(lives[i][1]), "liveType", 1, "liveFrom", 1,
          "gameStatus", Integer.parseInt(lives[i][1]), "top", i < 2, "liveStartTime", time(now.plusHours(Integer.parseInt(lives[i][2]))), "profile", "<p>赛况介绍</p>",
          "pullRtmpUrl", "rtmp://127.0.0.1/live/" + n, "pullM3u8Url", "http://127.0.0.1/live/" + n + ".m3u8",
          "pullUrl", rec("ud", "rtmp://127.0.0.1/live/" + n + "_ud", "hd", "rtmp://127.0.0.1/live/" + n + "_hd", "sd", "rtmp://127.0.0.1/live/" + n + "_sd", "ld", "rtmp://127.0.0.1/live/" + n + "_ld"),
          "supportTotal", 0, "online", 0));
    }
    for (int i = 1; i <= 2; i++) {
      String v = "http://127.0.0.1/vod/3_" + i;
      st.insert("record", rec("liveId", 3, "videoId", "3_" + i, "duration", 600f * i, "size", 1048576L * i, "total", 2, "downloadSwitch", "0", "playAuth", "",
          "mp4PlayUrl", v + ".mp4", "sdMp4PlayUrl", v + "_sd.mp4", "hdMp4PlayUrl", v + "_hd.mp4", "udMp4PlayUrl", v + "_ud.mp4", "m3u8PlayUrl", v + ".m3u8", "flvPlayUrl", v + ".flv"));
    }
    String[][] pay = {{"支付宝", "alipay"}, {"微信支付", "wechat"}, {"云闪付", "unionpay"}, {"农行支付", "abcpay"}, {"北京银行", "bobpay"}};
    for (String[] p : pay) st.insert("payChannel", rec("payChannelName", p[0], "payChannelCode", p[1], "discountsDesc", ""));
  }
}
