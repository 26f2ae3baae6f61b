// Stands in for the app's server (its HTTP API): the answers, computed from the seed data and the in-memory state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Every answer is {code, message, data | datum}: 1 ok, 0 error (message shown), 2 more fields required, -3 login expired.
 * Login arrives as the headers UID and TOKEN; the hospital as the query hid (or the header HID).
 */
final class Api {

    static final class Req {
        String path;
        Map<String, String> query;
        Map<String, String> form;
        Headers headers;

        /** A form field, else a query parameter, else "". */
        String param(String name) {
            String v = form.get(name);
            if (v == null || v.isEmpty()) {
                v = query.get(name);
            }
            return v == null ? "" : v;
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double doubleParam(String name) {
            try {
                return Double.parseDouble(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }
    }

    static final class Reply {
        int status;
        String type;
        byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a request with an answer other than success (code 0, 2 or -3). */
    private static final class Stop extends RuntimeException {
        final JsonObject body;

        Stop(JsonObject body) {
            super(body.toString(), null, false, false);
            this.body = body;
        }
    }

    static final class Account {
        String uid, phone, pwd, token;
        final List<String> follows = new ArrayList<String>();
    }

    static final class Patient {
        String upid, uid, name, phone, idtype, idcode, gender, dob;
        /** A deleted patient keeps its name for the records made before. */
        boolean deleted;
        final Map<String, String> cards = new LinkedHashMap<String, String>();
    }

    static final class Reg {
        String rid, uid, upid, tpid, code;
        JsonObject doctor;
        LocalDate date;
        int period;
        boolean cancelled, read;
        long seq;
        JsonObject fields;
    }

    /** A bill or an assay report, made from a seed template when a card is bound. */
    static final class Record {
        String id, uid, upid, hid, time;
        JsonObject tpl;
        boolean paid, read;
        long seq;
    }

    static final class Msg {
        String id, uid, type, title, content, patient;
        JsonObject extend;
        boolean read;
        long seq, time;
    }

    private static final int PAGE = 10;
    private static final String WEEK = "一二三四五六日";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TPID_DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String HOST = "http://api.clinic-service.example/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final JsonObject seed;

    private final Map<String, JsonObject> hospitals = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> departments = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> doctors = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> guide = new HashMap<String, JsonObject>();

    private final Map<String, String> codes = new HashMap<String, String>();
    private final List<Account> accounts = new ArrayList<Account>();
    private final List<Patient> patients = new ArrayList<Patient>();
    private final List<Reg> regs = new ArrayList<Reg>();
    private final List<Record> bills = new ArrayList<Record>();
    private final List<Record> assays = new ArrayList<Record>();
    private final List<Msg> msgs = new ArrayList<Msg>();
    private final List<String[]> feedback = new ArrayList<String[]>();
    private long seq = 1000;

    /**
     * The seed: the file named by the system property apiserver.seed, else the class-path resource /seed.json
     * (stubs/server/data is a test resource root), else the file stubs/server/data/seed.json.
     */
    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("apiserver.seed", "");
        InputStream in = path.isEmpty() ? Api.class.getResourceAsStream("/seed.json") : null;
        if (in == null) {
            in = new FileInputStream(new File(path.isEmpty() ? "stubs/server/data/seed.json" : path));
        }
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }

    Api(JsonObject seed) {
        this.seed = seed;
        for (JsonObject h : list(seed, "hospitals")) {
            hospitals.put(s(h, "hid"), h);
        }
        for (JsonObject d : list(seed, "departments")) {
            departments.put(s(d, "dmid"), d);
        }
        for (JsonObject d : list(seed, "doctors")) {
            doctors.put(s(d, "did"), d);
        }
        for (JsonObject g : list(seed, "guide")) {
            guide.put(s(g, "uid"), g);
        }
        for (JsonObject a : list(seed, "accounts")) {
            Account account = newAccount(s(a, "phone"), s(a, "password"));
            for (JsonObject p : list(a, "patients")) {
                Patient patient = newPatient(account, s(p, "name"), s(p, "phone"), s(p, "idtype"), s(p, "idcode"), "", "");
                for (Map.Entry<String, JsonElement> card : p.getAsJsonObject("cards").entrySet()) {
                    bind(patient, hospitals.get(card.getKey()), card.getValue().getAsString());
                }
            }
        }
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized Reply handle(Req r) {
        JsonObject body;
        try {
            if (r.path.startsWith("img/")) {
                return new Reply(200, "image/png", image(r.path));
            }
            if (r.path.equals("information/detail")) {
                return article(r);
            }
            if (r.path.equals("app/download")) {
                return html(200, "下载", "<p>" + s(seed.getAsJsonObject("app"), "notice") + "</p>");
            }
            body = route(r);
            if (body == null) {
                return new Reply(404, "application/json; charset=utf-8",
                        bytes(gson.toJson(reply(0, "接口不存在：" + r.path))));
            }
        } catch (Stop stop) {
            body = stop.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Reply(500, "application/json; charset=utf-8", bytes(gson.toJson(reply(0, "服务器错误：" + e))));
        }
        return new Reply(200, "application/json; charset=utf-8", bytes(gson.toJson(body)));
    }

    private JsonObject route(Req r) {
        String p = r.path;
        // cities, home page, search, guide
        if (p.equals("city/list")) return cityList();
        if (p.equals("city/search")) return citySearch(r);
        if (p.equals("banner/list")) return bannerList(r);
        if (p.equals("search/all")) return searchAll(r);
        if (p.equals("guide/question")) return guideQuestion(r);
        // hospitals and their pages
        if (p.equals("hospital/list") || p.equals("hospital/nearby") || p.equals("hospital/search")) return hospitalList(r);
        if (p.equals("hospital/config")) return hospitalConfig(r);
        if (p.equals("website/hospitalHome")) return hospitalHome(r);
        if (p.equals("website/home") || p.equals("website/hospitalDetail")) return hospitalPage(r);
        if (p.equals("website/department")) return departmentPage(r);
        if (p.equals("website/guide")) return guidePage(r);
        if (p.equals("information/doctors")) return infoDoctors(r);
        if (p.equals("information/news")) return news(r);
        // departments, doctors, schedules
        if (p.equals("department/list")) return departmentList(r);
        if (p.equals("department/search")) return departmentSearch(r);
        if (p.equals("schedule/calendar")) return calendar(r);
        if (p.equals("schedule/getDay")) return scheduleDay(r);
        if (p.equals("schedule/detail")) return scheduleDetail(r);
        if (p.equals("doctor/detail")) return doctorDetail(r);
        // account
        if (p.equals("user/vcode")) return sendCode(r);
        if (p.equals("user/login")) return login(r);
        if (p.equals("user/loginByVcode")) return loginByCode(r);
        if (p.equals("user/register")) return register(r);
        if (p.equals("user/resetPassword")) return resetPassword(r);
        if (p.equals("user/logout")) return logout(r);
        if (p.equals("user/info")) return userInfo(r);
        if (p.equals("app/checkUpdate")) return checkUpdate(r);
        if (p.equals("app/qrcode")) return obj("code", 1, "message", "", "url", HOST + "img/qrcode.png"); // a picture: SettingActivity shows it as the QR code
        if (p.equals("app/feedback")) return feedback(r);
        // follows
        if (p.equals("follow/add")) return follow(r, true);
        if (p.equals("follow/cancel")) return follow(r, false);
        if (p.equals("follow/status")) return followStatus(r);
        if (p.equals("follow/list")) return followList(r);
        // patients and cards
        if (p.equals("patient/list")) return patientList(r);
        if (p.equals("patient/add")) return patientAdd(r);
        if (p.equals("patient/update")) return patientUpdate(r);
        if (p.equals("patient/delete")) return patientDelete(r);
        if (p.equals("patient/bindHospital")) return bindHospital(r);
        if (p.equals("patient/timeline")) return timeline(r);
        // registrations
        if (p.equals("registered/submit")) return submitReg(r);
        if (p.equals("registered/list")) return regList(r);
        if (p.equals("registered/detail")) return regDetail(r);
        if (p.equals("registered/cancel")) return cancelReg(r);
        // queue, assays, bills, messages
        if (p.equals("queue/list")) return queueList(r);
        if (p.equals("assay/list")) return assayList(r);
        if (p.equals("assay/detail")) return assayDetail(r);
        if (p.equals("account/list")) return billList(r);
        if (p.equals("account/detail")) return billDetail(r);
        if (p.equals("message/count")) return messageCount(r);
        if (p.equals("message/catalog")) return messageCatalog(r);
        if (p.equals("message/list")) return messageList(r);
        if (p.equals("message/detail")) return messageDetail(r);
        if (p.equals("message/read")) return markRead(r);
        return null;
    }

    // ------------------------------------------------------------------ cities, banners, search, guide

    private JsonObject cityList() {
        JsonArray hots = new JsonArray();
        Map<String, JsonArray> byLetter = new LinkedHashMap<String, JsonArray>();
        List<JsonObject> cities = list(seed, "cities");
        Collections.sort(cities, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(a, "letter").compareTo(s(b, "letter"));
            }
        });
        for (JsonObject c : cities) {
            if (c.get("hot").getAsBoolean()) {
                hots.add(obj("city", s(c, "city")));
            }
            if (!byLetter.containsKey(s(c, "letter"))) {
                byLetter.put(s(c, "letter"), new JsonArray());
            }
            byLetter.get(s(c, "letter")).add(obj("city", s(c, "city"), "province", s(c, "province")));
        }
        JsonArray alls = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            alls.add(obj("letter", e.getKey(), "items", e.getValue()));
        }
        return datum(obj("hots", hots, "alls", alls));
    }

    private JsonObject citySearch(Req r) {
        String kw = r.param("keyword");
        JsonArray data = new JsonArray();
        for (JsonObject c : list(seed, "cities")) {
            if (!kw.isEmpty() && (s(c, "city").contains(kw) || s(c, "province").contains(kw)
                    || s(c, "letter").equalsIgnoreCase(kw))) {
                data.add(s(c, "city"));
            }
        }
        return data(data);
    }

    private JsonObject bannerList(Req r) {
        String city = r.param("city");
        JsonArray data = new JsonArray();
        for (JsonObject b : list(seed, "banners")) {
            if (s(b, "city").isEmpty() || s(b, "city").equals(city)) {
                data.add(b);
            }
        }
        return data(data);
    }

    private JsonObject searchAll(Req r) {
        String kw = r.param("keyword").trim();
        String city = r.param("city");
        JsonArray hs = new JsonArray(), ds = new JsonArray(), drs = new JsonArray();
        if (!kw.isEmpty()) {
            for (JsonObject h : hospitals.values()) {
                if (!inCity(h, city)) {
                    continue;
                }
                if (s(h, "name").contains(kw)) {
                    hs.add(obj("hid", s(h, "hid"), "pid", s(h, "pid"), "name", s(h, "name"), "level", s(h, "level"),
                            "siteStatus", h.get("siteStatus"), "service", h.get("service")));
                }
                for (JsonObject d : departmentsOf(s(h, "hid"))) {
                    if (s(d, "name").contains(kw)) {
                        ds.add(obj("dmid", s(d, "dmid"), "dhid", s(h, "hid"), "pid", s(h, "pid"), "name", s(d, "name"),
                                "hospital", s(h, "name")));
                    }
                    for (JsonObject doc : doctorsOf(s(d, "dmid"))) {
                        if (s(doc, "name").contains(kw) || s(d, "name").contains(kw)) {
                            drs.add(obj("did", s(doc, "did"), "dhid", s(h, "hid"), "pid", s(h, "pid"),
                                    "name", s(doc, "name"), "department", s(d, "name"), "hospital", s(h, "name")));
                        }
                    }
                }
            }
        }
        return datum(obj("hospitals", hs, "departments", ds, "doctors", drs));
    }

    private JsonObject guideQuestion(Req r) {
        JsonObject node = guide.get(r.param("uid"));
        if (node == null) {
            throw fail("请选择不适的部位");
        }
        return datum(node);
    }

    // ------------------------------------------------------------------ hospitals and pages

    private JsonObject hospitalList(Req r) {
        String kw = r.param("keyword").trim();
        String city = r.param("city").isEmpty() ? r.param("region") : r.param("city");
        double lat = r.doubleParam("lat"), lng = r.doubleParam("lng");
        final boolean near = lat != 0 && lng != 0 && (r.path.equals("hospital/nearby") || r.param("sort").equals("distance"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject h : hospitals.values()) {
            if (inCity(h, city) && (kw.isEmpty() || s(h, "name").contains(kw) || s(h, "level").contains(kw)
                    || s(h, "address").contains(kw))) {
                found.add(hospitalItem(h, lat, lng));
            }
        }
        final boolean byLevel = r.param("sort").equals("level");
        if (near || byLevel) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return byLevel ? levelRank(s(a, "level")) - levelRank(s(b, "level"))
                            : Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble());
                }
            });
        }
        JsonArray data = new JsonArray();
        for (JsonObject h : page(found, r.intParam("start", 0), r.intParam("size", PAGE))) {
            h.remove("km");
            data.add(h);
        }
        return data(data);
    }

    /** The hospital item of the lists; "km" is only for sorting. */
    private JsonObject hospitalItem(JsonObject h, double lat, double lng) {
        double km = lat == 0 && lng == 0 ? 0 : distance(lat, lng, h.get("lat").getAsDouble(), h.get("lng").getAsDouble());
        return obj("hid", s(h, "hid"), "pid", s(h, "pid"), "name", s(h, "name"), "level", s(h, "level"),
                "address", s(h, "address"), "image", s(h, "image"),
                "dist", lat == 0 && lng == 0 ? "" : new BigDecimal(km).setScale(1, RoundingMode.HALF_UP) + "km",
                "siteStatus", h.get("siteStatus"), "service", h.get("service"), "km", km);
    }

    private JsonObject hospitalConfig(Req r) {
        JsonObject h = hospital(r);
        String html = s(seed, "regRule").replace("{hospital}", s(h, "name"));
        return datum(obj("registered", obj("info", obj("html", html))));
    }

    private JsonObject hospitalHome(Req r) {
        JsonObject h = hospital(r);
        JsonObject service = h.getAsJsonObject("service");
        return datum(obj("hName", s(h, "name"), "hImg", s(h, "image"), "hLevel", s(h, "level"), "hDesc", s(h, "desc"),
                "hpid", s(h, "pid"), "serviceModule", obj("queue", service.get("queue"), "account", service.get("account"),
                        "assay", service.get("assay"), "registered", service.get("registered"))));
    }

    /** 三级甲等 first, then 三级乙等 … 一级丙等; a level not in that order last. */
    private static int levelRank(String level) {
        int rank = level.isEmpty() ? -1 : "三级甲等 三级乙等 三级丙等 二级甲等 二级乙等 二级丙等 一级甲等 一级乙等 一级丙等".indexOf(level);
        return rank < 0 ? 100 : rank;
    }

    /** The hospital's home page: description, departments, doctors, news and guide sections. */
    private JsonObject hospitalPage(Req r) {
        JsonObject h = hospital(r);
        String hid = s(h, "hid");
        JsonArray sections = new JsonArray();
        sections.add(section("public_desc", s(h, "name"), hid, obj("hid", hid, "hName", s(h, "name"),
                "hImg", s(h, "image"), "hLevel", s(h, "level"), "hType", s(h, "type"), "hAddress", s(h, "address"),
                "hTel", s(h, "tel"), "hCity", s(h, "city"))));
        sections.add(section("text", "医院简介", hid, obj("content", s(h, "desc"), "dDesc", "")));
        JsonArray depts = new JsonArray();
        JsonArray docs = new JsonArray();
        for (JsonObject d : departmentsOf(hid)) {
            depts.add(obj("did", s(d, "dmid"), "dhid", hid, "dName", s(d, "name")));
            List<JsonObject> ofDept = doctorsOf(s(d, "dmid"));
            if (!ofDept.isEmpty() && docs.size() < 6) {
                docs.add(doctorItem(ofDept.get(0)));
            }
        }
        sections.add(section("public_department", "科室导航", hid, depts));
        sections.add(section("public_doctors", "专家介绍", hid, docs));
        JsonArray images = new JsonArray();
        for (JsonObject a : articles("news", hid)) {
            images.add(obj("url", s(a, "image"), "title", s(a, "title"), "aid", s(a, "aid"), "desc", s(a, "subTitle")));
        }
        sections.add(section("image", "医院动态", hid, images));
        JsonArray texts = new JsonArray();
        for (JsonObject a : articles("guide", hid)) {
            texts.add(textItem(a));
        }
        sections.add(section("text_list", "就医指南", hid, texts));
        return data(sections);
    }

    private JsonObject departmentPage(Req r) {
        JsonObject d = departments.get(r.param("dmid"));
        if (d == null) {
            throw fail("科室不存在");
        }
        JsonArray sections = new JsonArray();
        sections.add(section("department_desc", s(d, "name"), s(d, "hid"),
                obj("content", s(d, "desc"), "dDesc", "擅长：" + s(d, "expert"))));
        JsonArray docs = new JsonArray();
        for (JsonObject doc : doctorsOf(s(d, "dmid"))) {
            docs.add(doctorItem(doc));
        }
        sections.add(section("department_doctors", "科室医生", s(d, "hid"), docs));
        return data(sections);
    }

    private JsonObject guidePage(Req r) {
        JsonObject h = hospital(r);
        Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
        for (JsonObject a : articles("guide", s(h, "hid"))) {
            if (!groups.containsKey(s(a, "group"))) {
                groups.put(s(a, "group"), new JsonArray());
            }
            groups.get(s(a, "group")).add(textItem(a));
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            sections.add(section("text_list", e.getKey(), s(h, "hid"), e.getValue()));
        }
        return data(sections);
    }

    private JsonObject infoDoctors(Req r) {
        String hid = r.param("hid");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject doc : doctors.values()) {
            JsonObject d = departments.get(s(doc, "dmid"));
            if (hid.isEmpty() || s(d, "hid").equals(hid)) {
                found.add(obj("id", s(doc, "did"), "name", s(doc, "name"), "title", s(doc, "title"),
                        "hospital", s(hospitals.get(s(d, "hid")), "name") + " " + s(d, "name"), "avatar", s(doc, "image")));
            }
        }
        return data(array(page(found, r.intParam("offset", 0), PAGE)));
    }

    private JsonObject news(Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject a : articles("news", "")) {
            found.add(obj("title", s(a, "title"), "subTitle", s(a, "subTitle"), "thumbImg", s(a, "image"),
                    "coverImg", s(a, "image"), "link", HOST + "information/detail?aid=" + s(a, "aid")));
        }
        return data(array(page(found, r.intParam("offset", 0), PAGE)));
    }

    private Reply article(Req r) {
        for (JsonObject a : list(seed, "articles")) {
            if (s(a, "aid").equals(r.param("aid"))) {
                return html(200, s(a, "title"), "<h3>" + s(a, "title") + "</h3>" + s(a, "content"));
            }
        }
        return html(404, "未找到", "<p>文章不存在</p>");
    }

    // ------------------------------------------------------------------ departments, doctors, schedules

    private JsonObject departmentList(Req r) {
        JsonObject h = hospital(r);
        boolean byParent = h.get("viewType").getAsInt() == 1;
        String parent = r.param("parent");
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        List<JsonObject> depts = departmentsOf(s(h, "hid"));
        if (!byParent) {
            Collections.sort(depts, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return s(a, "letter").compareTo(s(b, "letter"));
                }
            });
        }
        for (JsonObject d : depts) {
            if (!parent.isEmpty() && !s(d, "parent").equals(parent)) {
                continue;
            }
            String key = byParent ? s(d, "parent") : s(d, "letter");
            if (!groups.containsKey(key)) {
                groups.put(key, obj("parent", byParent ? key : "", "letter", byParent ? "" : key, "items", new JsonArray()));
            }
            groups.get(key).getAsJsonArray("items").add(obj("dmid", s(d, "dmid"), "name", s(d, "name"),
                    "hospital", s(h, "name")));
        }
        JsonObject reply = data(array(new ArrayList<JsonObject>(groups.values())));
        reply.addProperty("viewType", h.get("viewType").getAsInt());
        return reply;
    }

    /** Hospitals with departments of that name that have tickets left on the day. */
    private JsonObject departmentSearch(Req r) {
        String name = r.param("department").trim();
        LocalDate date = r.param("date").isEmpty() ? null : day(r.param("date"));
        double lat = r.doubleParam("lat"), lng = r.doubleParam("lng");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject h : hospitals.values()) {
            if (!inCity(h, r.param("city"))) {
                continue;
            }
            JsonArray depts = new JsonArray();
            for (JsonObject d : departmentsOf(s(h, "hid"))) {
                if (s(d, "name").contains(name) && (date == null || ticketsLeft(s(d, "dmid"), date) > 0)) {
                    depts.add(obj("dmid", s(d, "dmid"), "name", s(d, "name")));
                }
            }
            if (depts.size() > 0) {
                JsonObject item = hospitalItem(h, lat, lng);
                item.add("departments", depts);
                found.add(item);
            }
        }
        if (lat != 0 && lng != 0) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble());
                }
            });
        }
        for (JsonObject h : found) {
            h.remove("km");
        }
        return data(array(found));
    }

    private JsonObject calendar(Req r) {
        JsonObject d = department(r.param("dmid"));
        JsonArray data = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            data.add(obj("date", date.format(DAY), "week", week(date), "can", ticketsLeft(s(d, "dmid"), date)));
        }
        return data(data);
    }

    private JsonObject scheduleDay(Req r) {
        JsonObject d = department(r.param("dmid"));
        LocalDate date = day(r.param("date"));
        JsonArray doctorsOfDay = new JsonArray();
        for (JsonObject doc : doctorsOf(s(d, "dmid"))) {
            JsonArray tickets = new JsonArray();
            for (int period : periods(doc, date)) {
                tickets.add(obj("period", periodName(period), "can", left(doc, date, period),
                        "tpid", tpid(doc, date, period)));
            }
            if (tickets.size() > 0) {
                doctorsOfDay.add(obj("did", s(doc, "did"), "name", s(doc, "name"), "title", s(doc, "title"),
                        "expert", s(d, "expert"), "fee", s(doc, "fee"), "image", s(doc, "image"), "tickets", tickets));
            }
        }
        JsonObject reply = datum(obj("doctors", doctorsOfDay));
        reply.addProperty("message", doctorsOfDay.size() == 0 ? "当日无号" : "");
        return reply;
    }

    private JsonObject doctorDetail(Req r) {
        JsonObject doc = doctors.get(r.param("did"));
        if (doc == null) {
            throw fail("医生不存在");
        }
        Account a = userOrNull(r);
        JsonObject d = departments.get(s(doc, "dmid"));
        JsonArray tickets = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            for (int period : periods(doc, date)) {
                tickets.add(obj("tpid", tpid(doc, date, period), "date", date.format(DAY),
                        "text", periodName(period) + " " + periodTime(period), "fee", s(doc, "fee"),
                        "can", left(doc, date, period)));
            }
        }
        return datum(obj("did", s(doc, "did"), "name", s(doc, "name"), "title", s(doc, "title"),
                "department", s(hospitals.get(s(d, "hid")), "name") + " " + s(d, "name"), "image", s(doc, "image"),
                "desc", "<p>" + s(doc, "name") + "，" + s(doc, "title") + "，" + s(d, "name") + "医生。</p><p>擅长："
                        + s(d, "expert") + "。</p>",
                "follow", a != null && a.follows.contains(s(doc, "did")) ? 1 : 0, "tickets", tickets));
    }

    private JsonObject scheduleDetail(Req r) {
        String tpid = r.param("tpid");
        JsonObject doc = slotDoctor(tpid);
        LocalDate date = slotDate(tpid);
        int period = slotPeriod(tpid);
        JsonObject d = departments.get(s(doc, "dmid"));
        JsonObject h = hospitals.get(s(d, "hid"));
        JsonArray payWays = h.getAsJsonArray("payWays");
        JsonObject platform = seed.getAsJsonObject("platform");
        return datum(obj("date", date.format(DAY), "week", "周" + week(date), "period", periodName(period) + " " + periodTime(period),
                "hospital", s(h, "name"), "department", s(d, "name"), "dmid", s(d, "dmid"), "doctor", s(doc, "name"),
                "fee", s(doc, "fee"), "payType", payWays.size() == 1 ? payWays.get(0).getAsJsonObject().get("type").getAsInt() : 2,
                "payWays", payWays, "payOnlines", h.get("payOnlines"),
                "bill", obj("upid", "", "body", s(h, "name") + s(d, "name") + "挂号费", "totalFee", s(doc, "fee")),
                "platform", obj("name", s(platform, "name"), "tel", s(platform, "tel"))));
    }

    // ------------------------------------------------------------------ account

    private JsonObject sendCode(Req r) {
        String phone = r.param("phone").trim();
        String type = r.param("type");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (type.equals("register") && account(phone) != null) {
            throw fail("该手机号已注册，请直接登录");
        }
        if ((type.equals("login") || type.equals("resetpwd")) && account(phone) == null) {
            throw fail("该手机号未注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return reply(1, "验证码已发送");
    }

    private JsonObject login(Req r) {
        Account a = account(r.param("phone").trim());
        if (a == null || !a.pwd.equals(r.param("pwd"))) {
            throw fail("手机号或密码错误");
        }
        return signedIn(a, "");
    }

    private JsonObject loginByCode(Req r) {
        String phone = r.param("phone").trim();
        checkCode(phone, r.param("vcode"));
        Account a = account(phone);
        if (a == null) {
            throw fail("该手机号未注册");
        }
        return signedIn(a, "");
    }

    private JsonObject register(Req r) {
        String phone = r.param("phone").trim();
        if (account(phone) != null) {
            throw fail("该手机号已注册，请直接登录");
        }
        checkCode(phone, r.param("vcode"));
        checkPassword(r.param("pwd"));
        return signedIn(newAccount(phone, r.param("pwd")), "注册成功");
    }

    private JsonObject resetPassword(Req r) {
        String phone = r.param("phone").trim();
        Account a = account(phone);
        if (a == null) {
            throw fail("该手机号未注册");
        }
        checkCode(phone, r.param("vcode"));
        checkPassword(r.param("pwd"));
        a.pwd = r.param("pwd");
        return signedIn(a, "密码已重置");
    }

    private JsonObject logout(Req r) {
        user(r).token = null;
        return reply(1, "");
    }

    private JsonObject userInfo(Req r) {
        Account a = user(r);
        return datum(obj("uid", a.uid, "phone", a.phone, "patients", patientsOf(a).size()));
    }

    private JsonObject checkUpdate(Req r) {
        JsonObject app = seed.getAsJsonObject("app");
        String version = r.param("version").isEmpty() ? r.header("APPVER") : r.param("version");
        if (compareVersions(version, s(app, "version")) < 0) {
            return datum(obj("notice", s(app, "notice"), "url", s(app, "url")));
        }
        return reply(0, "");
    }

    private JsonObject feedback(Req r) {
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw fail("请输入反馈内容");
        }
        Account a = userOrNull(r);
        feedback.add(new String[]{a == null ? "" : a.uid, content});
        return reply(1, "感谢您的反馈");
    }

    // ------------------------------------------------------------------ follows

    private JsonObject follow(Req r, boolean add) {
        Account a = user(r);
        String did = r.param("did");
        if (!doctors.containsKey(did)) {
            throw fail("医生不存在");
        }
        a.follows.remove(did);
        if (add) {
            a.follows.add(0, did);
        }
        return reply(1, add ? "关注成功" : "已取消关注");
    }

    private JsonObject followStatus(Req r) {
        return obj("code", 1, "message", "", "datum", user(r).follows.contains(r.param("did")) ? 1 : 0);
    }

    private JsonObject followList(Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String did : user(r).follows) {
            JsonObject doc = doctors.get(did);
            JsonObject d = departments.get(s(doc, "dmid"));
            JsonObject h = hospitals.get(s(d, "hid"));
            found.add(obj("did", did, "hid", s(h, "hid"), "pid", s(h, "pid"), "name", s(doc, "name"),
                    "hospital", s(h, "name"), "department", s(d, "name"), "title", s(doc, "title"), "image", s(doc, "image")));
        }
        return data(array(page(found, r.intParam("start", 0), r.intParam("size", PAGE))));
    }

    // ------------------------------------------------------------------ patients and cards

    private JsonObject patientList(Req r) {
        JsonArray list = new JsonArray();
        for (Patient p : patientsOf(user(r))) {
            JsonArray hs = new JsonArray();
            for (String hid : p.cards.keySet()) {
                JsonObject h = hospitals.get(hid);
                hs.add(obj("hid", hid, "pid", s(h, "pid"), "name", s(h, "name"), "image", s(h, "image"),
                        "level", s(h, "level"), "service", h.get("service")));
            }
            list.add(obj("upid", p.upid, "name", p.name, "phone", p.phone, "idCode", p.idcode,
                    "card", p.cards.isEmpty() ? "" : p.cards.values().iterator().next(), "hospitals", hs));
        }
        return datum(obj("patients", list));
    }

    private JsonObject patientAdd(Req r) {
        Account a = user(r);
        String name = r.param("name").trim(), phone = r.param("phone").trim(), idtype = r.param("idtype"), idcode = r.param("idcode").trim();
        if (name.isEmpty()) {
            throw fail("请输入就诊人姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (idtype.equals("IdCard") && !idcode.matches("\\d{17}[\\dXx]")) {
            throw fail("请输入正确的身份证号");
        }
        if (idcode.isEmpty()) {
            throw fail("请输入证件号码");
        }
        if (!phone.equals(a.phone)) {
            checkCode(phone, r.param("token"));
        }
        for (Patient p : patientsOf(a)) {
            if (p.idcode.equalsIgnoreCase(idcode)) {
                throw fail("该就诊人已添加");
            }
        }
        newPatient(a, name, phone, idtype, idcode, r.param("gender"), r.param("dob"));
        return reply(1, "添加成功");
    }

    private JsonObject patientUpdate(Req r) {
        Patient p = patient(user(r), r.param("upid"));
        String phone = r.param("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (!phone.equals(p.phone)) {
            checkCode(phone, r.param("token"));
        }
        p.phone = phone;
        if (!r.param("name").trim().isEmpty()) {
            p.name = r.param("name").trim();
        }
        return reply(1, "修改成功");
    }

    private JsonObject patientDelete(Req r) {
        patient(user(r), r.param("upid")).deleted = true;
        return reply(1, "删除成功");
    }

    /**
     * Binds a hospital card. Without values it answers the form to fill (code 2); wrong or missing values come back
     * in the same form with the reason.
     */
    private JsonObject bindHospital(Req r) {
        Patient p = patient(user(r), r.param("upid"));
        JsonObject h = hospital(r);
        if (p.cards.containsKey(s(h, "hid"))) {
            throw fail("该就诊人已绑定" + s(h, "name"));
        }
        JsonObject values = parseGons(r.param("gons"));
        List<JsonObject> fields = list(h.has("bindFields") ? h : seed, "bindFields");
        String error = check(fields, values);
        if (error != null) {
            throw require(h, fields, values, values.entrySet().isEmpty() ? "" : error);
        }
        bind(p, h, s(values, "card"));
        return reply(1, "");
    }

    /** The records of the user's patients (or of one, by upid) at the hospital of the request. */
    private JsonObject timeline(Req r) {
        Account a = user(r);
        String upid = r.param("upid"), hid = s(hospital(r), "hid");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (Reg g : regs) {
            JsonObject d = departments.get(s(g.doctor, "dmid"));
            if (g.uid.equals(a.uid) && (upid.isEmpty() || g.upid.equals(upid)) && s(d, "hid").equals(hid)) {
                JsonObject entry = timelineItem(g.seq, g.date.format(DAY), 1, "Registered", s(d, "name") + " " + s(g.doctor, "name"),
                        g.upid, g.date.format(DAY) + " " + periodName(g.period), s(hospitals.get(s(d, "hid")), "name"));
                entry.getAsJsonObject("item").addProperty("rid", g.rid);
                items.add(entry);
            }
        }
        for (Record b : bills) {
            if (b.uid.equals(a.uid) && (upid.isEmpty() || b.upid.equals(upid)) && b.hid.equals(hid)) {
                items.add(timelineItem(b.seq, b.time, 4, b.paid ? "Account_settle" : "Account_pending",
                        s(b.tpl, "title") + " ￥" + total(b.tpl), b.upid, b.time, s(hospitals.get(b.hid), "name")));
            }
        }
        for (Record rec : assays) {
            if (rec.uid.equals(a.uid) && (upid.isEmpty() || rec.upid.equals(upid)) && rec.hid.equals(hid)) {
                items.add(timelineItem(rec.seq, rec.time, 3, "Assay", s(rec.tpl, "title"), rec.upid, rec.time,
                        s(hospitals.get(rec.hid), "name")));
            }
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(y.get("offset").getAsLong(), x.get("offset").getAsLong());
            }
        });
        long offset = r.intParam("offset", 0);
        List<JsonObject> after = new ArrayList<JsonObject>();
        for (JsonObject item : items) {
            if (offset <= 0 || item.get("offset").getAsLong() < offset) {
                after.add(item);
            }
        }
        return data(array(page(after, 0, PAGE)));
    }

    private JsonObject timelineItem(long seq, String time, int typ, String module, String title, String upid,
                                    String date, String address) {
        Patient p = patientById(upid);
        return obj("offset", String.valueOf(seq), "time", time, "typ", typ, "item", obj("module", module, "title", title,
                "patient", p == null ? "" : p.name, "date", date, "address", address));
    }

    // ------------------------------------------------------------------ registrations

    private JsonObject submitReg(Req r) {
        Account a = user(r);
        String tpid = r.param("tpid");
        JsonObject doc = slotDoctor(tpid);
        LocalDate date = slotDate(tpid);
        int period = slotPeriod(tpid);
        if (r.param("upid").isEmpty()) {
            throw fail("请选择就诊人");
        }
        Patient p = patient(a, r.param("upid"));
        JsonObject d = departments.get(s(doc, "dmid"));
        JsonObject h = hospitals.get(s(d, "hid"));
        for (Reg g : regs) {
            if (!g.cancelled && g.tpid.equals(tpid) && g.upid.equals(p.upid)) {
                throw fail(p.name + "已预约该时段，请勿重复预约");
            }
        }
        if (left(doc, date, period) <= 0) {
            throw fail("该时段号源已约满，请选择其他时段");
        }
        JsonObject values = parseGons(r.param("gons"));
        if (h.has("regFields")) {
            List<JsonObject> fields = list(h, "regFields");
            String error = check(fields, values);
            if (error != null) {
                throw require(h, fields, values, values.entrySet().isEmpty() ? "请补充以下信息后再预约" : error);
            }
        }
        Reg g = new Reg();
        g.rid = "R" + (++seq);
        g.seq = seq;
        g.uid = a.uid;
        g.upid = p.upid;
        g.tpid = tpid;
        g.doctor = doc;
        g.date = date;
        g.period = period;
        g.code = String.format("%08d", random.nextInt(100000000));
        g.fields = values;
        regs.add(g);
        message(a, "registered", "预约成功", text("booked", g), p.name, regExtend(g, "预约成功"));
        JsonObject reply = datum(obj("rid", g.rid));
        reply.addProperty("message", "预约成功");
        reply.add("hospital", obj("fetch", "<p>请于" + date.format(DAY) + " " + periodName(period) + "就诊前30分钟到"
                + s(h, "name") + "门诊大厅，凭预约码" + g.code + "取号。</p>", "address", s(h, "address"), "city", s(h, "city")));
        return reply;
    }

    private JsonObject regList(Req r) {
        Account a = user(r);
        String upid = r.param("queryId");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (int i = regs.size() - 1; i >= 0; i--) {
            Reg g = regs.get(i);
            if (g.uid.equals(a.uid) && (upid.isEmpty() || g.upid.equals(upid))) {
                JsonObject d = departments.get(s(g.doctor, "dmid"));
                Patient p = patientById(g.upid);
                found.add(obj("rid", g.rid, "read", g.read ? 1 : 0, "status", status(g),
                        "date", g.date.format(DAY) + " " + periodName(g.period), "name", p == null ? "" : p.name,
                        "hospital", s(hospitals.get(s(d, "hid")), "name"), "title", s(d, "name") + " " + s(g.doctor, "name")));
            }
        }
        return data(array(page(found, r.intParam("offset", 0), r.intParam("size", PAGE))));
    }

    private JsonObject regDetail(Req r) {
        Reg g = reg(user(r), r.param("rid"));
        JsonObject d = departments.get(s(g.doctor, "dmid"));
        JsonObject h = hospitals.get(s(d, "hid"));
        Patient p = patientById(g.upid);
        JsonArray items = new JsonArray();
        String card = p == null ? null : p.cards.get(s(h, "hid"));
        items.add(obj("mType", "person", "key", p == null ? "" : p.name, "value", card == null ? "未绑定就诊卡" : "就诊卡号 " + card,
                "copy", 0, "bg", 0));
        items.add(obj("mType", "code", "key", "预约码", "value", g.code, "copy", 1, "bg", 0));
        items.add(obj("mType", "status", "key", "状态", "value", status(g), "copy", 0, "bg", 1));
        items.add(obj("mType", "detail", "key", "医院", "value", s(h, "name"), "copy", 0, "bg", 0));
        items.add(obj("mType", "detail", "key", "科室", "value", s(d, "name"), "copy", 0, "bg", 0));
        items.add(obj("mType", "detail", "key", "医生", "value", s(g.doctor, "name") + " " + s(g.doctor, "title"), "copy", 0, "bg", 0));
        items.add(obj("mType", "detail", "key", "就诊时间", "value", g.date.format(DAY) + " 周" + week(g.date) + " "
                + periodName(g.period) + " " + periodTime(g.period), "copy", 0, "bg", 0));
        items.add(obj("mType", "detail", "key", "就诊地址", "value", s(h, "address"), "copy", 0, "bg", 0));
        for (Map.Entry<String, JsonElement> e : g.fields.entrySet()) {
            items.add(obj("mType", "detail", "key", fieldTitle(list(h, "regFields"), e.getKey()),
                    "value", optionTitle(list(h, "regFields"), e.getKey(), e.getValue().getAsString()), "copy", 0, "bg", 0));
        }
        // the fee can be paid online where the hospital takes online payment, until the visit is cancelled or past
        int pay = h.getAsJsonArray("payOnlines").size() > 0 && !g.cancelled && !g.date.isBefore(LocalDate.now()) ? 1 : 0;
        items.add(obj("mType", "fee", "key", "挂号费用", "value", "￥" + s(g.doctor, "fee") + (pay == 1 ? "（未支付）" : "（到院支付）"),
                "copy", 0, "bg", 0));
        int button = g.cancelled ? -1 : g.date.isBefore(LocalDate.now()) ? 1 : 0;
        return datum(obj("pid", s(h, "pid"), "hid", s(h, "hid"), "pay", pay, "button", button,
                "bill", obj("upid", g.upid, "body", s(h, "name") + s(d, "name") + "挂号费", "totalFee", s(g.doctor, "fee")),
                "payOnlines", h.get("payOnlines"), "items", items));
    }

    private JsonObject cancelReg(Req r) {
        Account a = user(r);
        Reg g = reg(a, r.param("rid"));
        if (g.cancelled) {
            throw fail("该预约已取消");
        }
        if (g.date.isBefore(LocalDate.now())) {
            throw fail("已过就诊日期，无法取消");
        }
        g.cancelled = true;
        Patient p = patientById(g.upid);
        message(a, "registered", "预约已取消", text("cancelled", g), p == null ? "" : p.name, regExtend(g, "已取消"));
        return datum(obj("msgType", "success", "value", "预约已取消"));
    }

    // ------------------------------------------------------------------ queue, assays, bills

    /** Today's registrations in their slot order, and the hospital queues of the patients' cards. */
    private JsonObject queueList(Req r) {
        Account a = user(r);
        String upid = r.param("upid");
        JsonArray data = new JsonArray();
        LocalDate today = LocalDate.now();
        for (Reg g : regs) {
            if (!g.uid.equals(a.uid) || g.cancelled || !g.date.equals(today) || !(upid.isEmpty() || g.upid.equals(upid))) {
                continue;
            }
            int number = 1;
            for (Reg other : regs) {
                if (other != g && !other.cancelled && other.tpid.equals(g.tpid) && other.seq < g.seq) {
                    number++;
                }
            }
            JsonObject d = departments.get(s(g.doctor, "dmid"));
            Patient p = patientById(g.upid);
            data.add(obj("timeStr", "今天 " + periodName(g.period) + " " + periodTime(g.period), "title", s(d, "name"),
                    "waits", "前面还有" + (number - 1) + "人", "last", "预计等待约" + (number - 1) * 10 + "分钟", "tag", "第" + number + "号",
                    "name", p == null ? "" : p.name, "hospital", s(hospitals.get(s(d, "hid")), "name"),
                    "doctor", s(g.doctor, "name")));
        }
        for (Patient p : patientsOf(a)) {
            if (!(upid.isEmpty() || p.upid.equals(upid))) {
                continue;
            }
            for (String hid : p.cards.keySet()) {
                JsonObject h = hospitals.get(hid);
                if (h.getAsJsonObject("service").get("queue").getAsInt() <= 0) {
                    continue;
                }
                for (JsonObject q : list(seed, "queueTemplates")) {
                    int waits = Math.abs((p.upid + s(q, "title")).hashCode()) % 9 + 1;
                    data.add(obj("timeStr", "今天", "title", s(q, "title"), "waits", "前面还有" + waits + "人",
                            "last", "预计等待约" + waits * 5 + "分钟", "tag", s(q, "tag"), "name", p.name, "hospital", s(h, "name"),
                            "doctor", s(q, "doctor")));
                }
            }
        }
        return data(data);
    }

    private JsonObject assayList(Req r) {
        Account a = user(r);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (Record rec : mine(assays, a, r)) {
            found.add(obj("aid", rec.id, "read", rec.read ? 1 : 0, "title", s(rec.tpl, "title"), "name", patientName(rec.upid),
                    "hospital", s(hospitals.get(rec.hid), "name"), "time", rec.time, "status", "已出报告"));
        }
        return data(array(page(found, r.intParam("start", 0), PAGE)));
    }

    private JsonObject assayDetail(Req r) {
        Record rec = record(assays, user(r), r.param("aid"));
        StringBuilder html = new StringBuilder("<h3>" + s(rec.tpl, "title") + "</h3><p>就诊人：" + patientName(rec.upid)
                + "　" + s(hospitals.get(rec.hid), "name") + "　" + rec.time + "</p><table><tr><th>项目</th><th>结果</th>"
                + "<th>单位</th><th>参考范围</th></tr>");
        for (JsonElement row : rec.tpl.getAsJsonArray("rows")) {
            html.append("<tr>");
            for (JsonElement cell : row.getAsJsonArray()) {
                html.append("<td>").append(cell.getAsString()).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table>");
        return data(obj("html", html.toString()));
    }

    private JsonObject billList(Req r) {
        Account a = user(r);
        boolean unpaidOnly = r.intParam("type", 0) == 2;
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (Record b : mine(bills, a, r)) {
            if (unpaidOnly && b.paid) {
                continue;
            }
            JsonObject h = hospitals.get(b.hid);
            JsonArray details = new JsonArray();
            // the insurance covers the details in their order; payable is the patient's part of each
            BigDecimal insured = new BigDecimal(s(b.tpl, "insurance"));
            for (JsonObject detail : list(b.tpl, "details")) {
                BigDecimal covered = insured.min(detailTotal(detail));
                insured = insured.subtract(covered);
                JsonArray items = new JsonArray();
                for (JsonElement e : detail.getAsJsonArray("items")) {
                    JsonArray it = e.getAsJsonArray();
                    items.add(obj("name", it.get(0).getAsString(), "quantity", it.get(1).getAsInt(),
                            "unit", it.get(2).getAsString(), "price", it.get(3).getAsString()));
                }
                details.add(obj("name", s(detail, "name"), "total", money(detailTotal(detail)),
                        "payable", money(detailTotal(detail).subtract(covered)), "items", items));
            }
            // the list shows total as what was actually paid (实际支付)
            found.add(obj("id", b.id, "status", b.paid ? 1 : 0, "read", b.read ? 1 : 0, "time", b.time,
                    "title", s(b.tpl, "title"), "name", patientName(b.upid), "hospital", s(h, "name"),
                    "total", needPay(b), "insurance", s(b.tpl, "insurance"), "needPay", needPay(b), "details", details,
                    "bill", billOf(b), "payOnlines", h.get("payOnlines")));
        }
        return data(array(page(found, r.intParam("start", 0), PAGE)));
    }

    /** The paid shape for paid=1, the unpaid one (with what to pay) for paid=0. */
    private JsonObject billDetail(Req r) {
        Record b = record(bills, user(r), r.param("id"));
        JsonObject h = hospitals.get(b.hid);
        JsonArray details = new JsonArray();
        if (r.param("paid").equals("1")) {
            for (JsonObject detail : list(b.tpl, "details")) {
                details.add(obj("name", s(detail, "name"), "price", money(detailTotal(detail))));
            }
            return datum(obj("title", s(b.tpl, "title"), "name", patientName(b.upid), "needPay", needPay(b),
                    "info", s(h, "name"), "time", b.time, "payType", "医保+自费", "total", total(b.tpl),
                    "insurance", s(b.tpl, "insurance"), "details", details));
        }
        for (JsonObject detail : list(b.tpl, "details")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : detail.getAsJsonArray("items")) {
                JsonArray it = e.getAsJsonArray();
                items.add(obj("name", it.get(0).getAsString(), "quantity", it.get(1).getAsString(),
                        "unit", it.get(2).getAsString(),
                        "total", money(new BigDecimal(it.get(3).getAsString()).multiply(new BigDecimal(it.get(1).getAsInt())))));
            }
            details.add(obj("name", s(detail, "name"), "total", money(detailTotal(detail)), "date", b.time,
                    "state", "待缴费", "items", items));
        }
        return datum(obj("title", s(b.tpl, "title"), "name", patientName(b.upid), "needPay", needPay(b),
                "total", total(b.tpl), "insurance", s(b.tpl, "insurance"), "bill", billOf(b),
                "payOnlines", h.get("payOnlines"), "details", details));
    }

    // ------------------------------------------------------------------ messages

    private JsonObject messageCount(Req r) {
        Account a = user(r);
        int system = 0, registered = 0, assay = 0, account = 0;
        for (Msg m : msgs) {
            if (m.uid.equals(a.uid) && !m.read && m.type.equals("system")) {
                system++;
            }
        }
        for (Reg g : regs) {
            if (g.uid.equals(a.uid) && !g.read && !g.cancelled) {
                registered++;
            }
        }
        for (Record rec : assays) {
            if (rec.uid.equals(a.uid) && !rec.read) {
                assay++;
            }
        }
        for (Record b : bills) {
            if (b.uid.equals(a.uid) && !b.paid) {
                account++;
            }
        }
        JsonObject queue = queueList(r);
        return obj("code", 1, "message", "", "system", system, "queue", queue.getAsJsonArray("data").size(),
                "assay", assay, "account", account, "registered", registered);
    }

    /** Per message type: its typeId (system's is "0", the id the app's home screen sends), the newest message, the unread count. */
    private JsonObject messageCatalog(Req r) {
        Account a = user(r);
        JsonObject catalog = new JsonObject();
        for (String type : new String[]{"registered", "queue", "account", "assay", "system"}) {
            Msg last = null;
            int unread = 0;
            for (Msg m : msgs) {
                if (m.uid.equals(a.uid) && m.type.equals(type)) {
                    last = m;
                    unread += m.read ? 0 : 1;
                }
            }
            catalog.add(type, obj("typeId", type.equals("system") ? "0" : type, "subTitle", last == null ? "" : last.content,
                    "count", unread, "timeStr", last == null ? ""
                            : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(last.time * 1000))));
        }
        return datum(obj("catalog", catalog));
    }

    /** The messages of one type (typeId "0" = system) newer than the timestamp ("-1" or "" = all), newest first; they count as read. */
    private JsonObject messageList(Req r) {
        Account a = user(r);
        String type = r.param("typeId").equals("0") ? "system" : r.param("typeId");
        long since = r.param("timestamp").isEmpty() ? -1 : Long.parseLong(r.param("timestamp"));
        JsonArray data = new JsonArray();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg m = msgs.get(i);
            if (m.uid.equals(a.uid) && m.type.equals(type) && m.seq > since) {
                m.read = true;
                JsonObject item = obj("id", m.id, "timestamp", String.valueOf(m.seq), "time", String.valueOf(m.time),
                        "content", m.content, "patient", m.patient);
                if (m.extend != null) {
                    item.add("extend", m.extend);
                }
                data.add(item);
            }
        }
        return data(data);
    }

    private JsonObject messageDetail(Req r) {
        Account a = user(r);
        for (Msg m : msgs) {
            if (m.uid.equals(a.uid) && m.id.equals(r.param("id"))) {
                m.read = true;
                JsonArray items = new JsonArray();
                if (m.extend != null) {
                    for (JsonElement line : m.extend.getAsJsonArray("lines")) {
                        items.add(obj("title", s(line.getAsJsonObject(), "key"), "txt", s(line.getAsJsonObject(), "value")));
                    }
                }
                return datum(obj("title", m.title, "timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.time * 1000)),
                        "content", m.content, "items", items));
            }
        }
        throw fail("消息不存在");
    }

    private JsonObject markRead(Req r) {
        Account a = user(r);
        String module = r.param("module"), id = r.param("id");
        if (module.equals("registered")) {
            reg(a, id).read = true;
        } else if (module.equals("assay")) {
            record(assays, a, id).read = true;
        } else if (module.equals("account") || module.equals("pending")) {
            record(bills, a, id).read = true;
        } else {
            throw fail("未知的消息类型");
        }
        return reply(1, "");
    }

    // ------------------------------------------------------------------ state helpers

    private Account newAccount(String phone, String pwd) {
        Account a = new Account();
        a.uid = "u" + (++seq);
        a.phone = phone;
        a.pwd = pwd;
        accounts.add(a);
        JsonObject texts = seed.getAsJsonObject("messageTexts");
        message(a, "system", "欢迎", s(texts, "welcome"), "", null);
        for (JsonObject n : list(seed, "notices")) {
            message(a, "system", s(n, "title"), s(n, "title") + "：" + s(n, "content"), "", null);
        }
        return a;
    }

    private Patient newPatient(Account a, String name, String phone, String idtype, String idcode, String gender, String dob) {
        Patient p = new Patient();
        p.upid = "p" + (++seq);
        p.uid = a.uid;
        p.name = name;
        p.phone = phone;
        p.idtype = idtype;
        p.idcode = idcode;
        p.gender = gender;
        p.dob = dob;
        patients.add(p);
        return p;
    }

    /** A bound card brings the hospital's bills and assay reports for the patient. */
    private void bind(Patient p, JsonObject h, String card) {
        p.cards.put(s(h, "hid"), card);
        Account a = accountById(p.uid);
        JsonObject texts = seed.getAsJsonObject("messageTexts");
        message(a, "system", "就诊卡绑定", s(texts, "bound").replace("{patient}", p.name).replace("{hospital}", s(h, "name"))
                .replace("{card}", card), p.name, null);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (h.getAsJsonObject("service").get("account").getAsInt() > 0) {
            for (JsonObject tpl : list(seed, "billTemplates")) {
                Record b = record(p, h, tpl, "B", time);
                b.paid = tpl.get("paid").getAsInt() == 1;
                bills.add(b);
                message(a, "account", s(tpl, "title"), s(texts, "bill").replace("{patient}", p.name)
                                .replace("{hospital}", s(h, "name")).replace("{title}", s(tpl, "title")).replace("{total}", total(tpl)),
                        p.name, obj("action", "account", "id", b.id, "status", obj("title", b.paid ? "已缴费" : "待缴费"),
                                "lines", lines("医院", s(h, "name"), "项目", s(tpl, "title"), "金额", "￥" + total(tpl))));
            }
        }
        if (h.getAsJsonObject("service").get("assay").getAsInt() > 0) {
            for (JsonObject tpl : list(seed, "assayTemplates")) {
                Record rec = record(p, h, tpl, "S", time);
                assays.add(rec);
                message(a, "assay", s(tpl, "title"), s(texts, "assay").replace("{patient}", p.name)
                                .replace("{hospital}", s(h, "name")).replace("{title}", s(tpl, "title")),
                        p.name, obj("action", "assay", "id", rec.id, "status", obj("title", "已出报告"),
                                "lines", lines("医院", s(h, "name"), "项目", s(tpl, "title"))));
            }
        }
    }

    private Record record(Patient p, JsonObject h, JsonObject tpl, String prefix, String time) {
        Record rec = new Record();
        rec.id = prefix + (++seq);
        rec.seq = seq;
        rec.uid = p.uid;
        rec.upid = p.upid;
        rec.hid = s(h, "hid");
        rec.tpl = tpl;
        rec.time = time;
        return rec;
    }

    private void message(Account a, String type, String title, String content, String patient, JsonObject extend) {
        Msg m = new Msg();
        m.id = "M" + (++seq);
        m.seq = seq;
        m.uid = a.uid;
        m.type = type;
        m.title = title;
        m.content = content;
        m.patient = patient;
        m.extend = extend;
        m.time = new Date().getTime() / 1000;
        msgs.add(m);
    }

    private JsonObject regExtend(Reg g, String status) {
        JsonObject d = departments.get(s(g.doctor, "dmid"));
        return obj("action", "registered", "id", g.rid, "status", obj("title", status), "lines",
                lines("就诊人", patientName(g.upid), "医院", s(hospitals.get(s(d, "hid")), "name"),
                        "科室", s(d, "name") + " " + s(g.doctor, "name"),
                        "时间", g.date.format(DAY) + " " + periodName(g.period) + " " + periodTime(g.period)));
    }

    private String text(String key, Reg g) {
        JsonObject d = departments.get(s(g.doctor, "dmid"));
        return s(seed.getAsJsonObject("messageTexts"), key).replace("{patient}", patientName(g.upid))
                .replace("{hospital}", s(hospitals.get(s(d, "hid")), "name")).replace("{department}", s(d, "name"))
                .replace("{doctor}", s(g.doctor, "name")).replace("{date}", g.date.format(DAY))
                .replace("{period}", periodName(g.period)).replace("{code}", g.code);
    }

    private JsonObject signedIn(Account a, String message) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject reply = datum(obj("uid", a.uid, "token", a.token));
        reply.addProperty("message", message);
        return reply;
    }

    /** The signed-in account (headers UID and TOKEN); a missing or stale token ends with code -3. */
    private Account user(Req r) {
        Account a = userOrNull(r);
        if (a == null) {
            throw new Stop(reply(-3, "登录已失效，请重新登录"));
        }
        return a;
    }

    private Account userOrNull(Req r) {
        String token = r.header("TOKEN"), uid = r.header("UID");
        for (Account a : accounts) {
            if (!token.isEmpty() && token.equals(a.token) && (uid.isEmpty() || uid.equals(a.uid))) {
                return a;
            }
        }
        return null;
    }

    private Account account(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account accountById(String uid) {
        for (Account a : accounts) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.trim().equals(codes.get(phone))) {
            throw fail("验证码错误");
        }
    }

    private static void checkPassword(String pwd) {
        if (pwd.length() < 6) {
            throw fail("密码至少6位");
        }
    }

    private List<Patient> patientsOf(Account a) {
        List<Patient> mine = new ArrayList<Patient>();
        for (Patient p : patients) {
            if (p.uid.equals(a.uid) && !p.deleted) {
                mine.add(p);
            }
        }
        return mine;
    }

    private Patient patient(Account a, String upid) {
        Patient p = patientById(upid);
        if (p == null || !p.uid.equals(a.uid) || p.deleted) {
            throw fail("就诊人不存在");
        }
        return p;
    }

    private Patient patientById(String upid) {
        for (Patient p : patients) {
            if (p.upid.equals(upid)) {
                return p;
            }
        }
        return null;
    }

    private String patientName(String upid) {
        Patient p = patientById(upid);
        return p == null ? "" : p.name;
    }

    private Reg reg(Account a, String rid) {
        for (Reg g : regs) {
            if (g.rid.equals(rid) && g.uid.equals(a.uid)) {
                return g;
            }
        }
        throw fail("预约记录不存在");
    }

    private static String status(Reg g) {
        return g.cancelled ? "已取消" : g.date.isBefore(LocalDate.now()) ? "已完成" : "预约成功";
    }

    private Record record(List<Record> records, Account a, String id) {
        for (Record rec : records) {
            if (rec.id.equals(id) && rec.uid.equals(a.uid)) {
                return rec;
            }
        }
        throw fail("记录不存在");
    }

    /** The account's records, newest first; searchType "upid" keeps one patient's. */
    private List<Record> mine(List<Record> records, Account a, Req r) {
        String upid = r.param("searchType").equals("upid") ? r.param("searchValue") : "";
        List<Record> found = new ArrayList<Record>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record rec = records.get(i);
            if (rec.uid.equals(a.uid) && (upid.isEmpty() || rec.upid.equals(upid))) {
                found.add(rec);
            }
        }
        return found;
    }

    private JsonObject billOf(Record b) {
        return obj("upid", b.upid, "body", s(hospitals.get(b.hid), "name") + s(b.tpl, "title"), "totalFee", needPay(b));
    }

    /** The patient's part: what is to pay, or what was paid. */
    private String needPay(Record b) {
        return money(new BigDecimal(total(b.tpl)).subtract(new BigDecimal(s(b.tpl, "insurance"))));
    }

    private static String total(JsonObject tpl) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject detail : list(tpl, "details")) {
            sum = sum.add(detailTotal(detail));
        }
        return money(sum);
    }

    private static BigDecimal detailTotal(JsonObject detail) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : detail.getAsJsonArray("items")) {
            JsonArray it = e.getAsJsonArray();
            sum = sum.add(new BigDecimal(it.get(3).getAsString()).multiply(new BigDecimal(it.get(1).getAsInt())));
        }
        return sum;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------ forms (bind card, registration)

    private JsonObject parseGons(String text) {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("提交的信息格式不正确");
        }
    }

    /** Null when every field has a value that fits; else the reason. */
    private static String check(List<JsonObject> fields, JsonObject values) {
        for (JsonObject f : fields) {
            String v = s(values, s(f, "name")).trim();
            if (v.isEmpty()) {
                return "请填写" + s(f, "title");
            }
            if (f.has("pattern") && !v.matches(s(f, "pattern"))) {
                return s(f, "error");
            }
        }
        return null;
    }

    /** Code 2: the form to fill, with the values sent so far. */
    private Stop require(JsonObject h, List<JsonObject> fields, JsonObject values, String error) {
        JsonArray out = new JsonArray();
        for (JsonObject f : fields) {
            JsonObject field = obj("name", s(f, "name"), "title", s(f, "title"), "type", s(f, "type"),
                    "value", s(values, s(f, "name")));
            if (f.has("options")) {
                field.add("options", f.get("options"));
            }
            out.add(field);
        }
        JsonObject body = reply(2, error);
        body.add("require", obj("errorMessage", error, "platform", obj("logo", s(h, "image"), "name", s(h, "name"),
                "tel", s(h, "tel")), "fields", out));
        return new Stop(body);
    }

    /** The title of the option the value picks, else the value itself. */
    private static String optionTitle(List<JsonObject> fields, String name, String value) {
        for (JsonObject f : fields) {
            if (s(f, "name").equals(name) && f.has("options")) {
                for (JsonObject o : list(f, "options")) {
                    if (s(o, "value").equals(value)) {
                        return s(o, "title");
                    }
                }
            }
        }
        return value;
    }

    private static String fieldTitle(List<JsonObject> fields, String name) {
        for (JsonObject f : fields) {
            if (s(f, "name").equals(name)) {
                return s(f, "title");
            }
        }
        return name;
    }

    // ------------------------------------------------------------------ seed helpers

    /** The hospital of the request: query hid, else header HID, else the first hospital of the seed. */
    private JsonObject hospital(Req r) {
        String hid = r.query.containsKey("hid") && !r.query.get("hid").isEmpty() ? r.query.get("hid") : r.header("HID");
        if (hid.isEmpty()) {
            return hospitals.values().iterator().next();
        }
        JsonObject h = hospitals.get(hid);
        if (h == null) {
            throw fail("医院不存在");
        }
        return h;
    }

    private JsonObject department(String dmid) {
        JsonObject d = departments.get(dmid);
        if (d == null) {
            throw fail("科室不存在");
        }
        return d;
    }

    private static boolean inCity(JsonObject h, String city) {
        return city.isEmpty() || s(h, "city").equals(city) || (s(h, "city") + "市").equals(city);
    }

    private List<JsonObject> departmentsOf(String hid) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject d : departments.values()) {
            if (s(d, "hid").equals(hid)) {
                found.add(d);
            }
        }
        return found;
    }

    private List<JsonObject> doctorsOf(String dmid) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject doc : doctors.values()) {
            if (s(doc, "dmid").equals(dmid)) {
                found.add(doc);
            }
        }
        return found;
    }

    private JsonObject doctorItem(JsonObject doc) {
        JsonObject d = departments.get(s(doc, "dmid"));
        return obj("did", s(doc, "did"), "ddid", s(d, "dmid"), "dhid", s(d, "hid"), "name", s(doc, "name"),
                "title", s(doc, "title"), "department", s(d, "name"), "hospital", s(hospitals.get(s(d, "hid")), "name"),
                "avatar", s(doc, "image"), "expert", s(d, "expert"));
    }

    /** Articles of a kind for a hospital (an article without hid belongs to all). */
    private List<JsonObject> articles(String kind, String hid) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject a : list(seed, "articles")) {
            if (s(a, "kind").equals(kind) && (s(a, "hid").isEmpty() || hid.isEmpty() || s(a, "hid").equals(hid))) {
                found.add(a);
            }
        }
        return found;
    }

    private static JsonObject textItem(JsonObject a) {
        return obj("title", s(a, "title"), "aid", s(a, "aid"), "url", HOST + "information/detail?aid=" + s(a, "aid"));
    }

    private static JsonObject section(String type, String name, String hid, JsonElement contents) {
        return obj("mType", type, "mName", name, "mhid", hid, "mContents", contents);
    }

    // ------------------------------------------------------------------ schedules and slots

    /** The periods the doctor works on that day (schedule entries are [weekday 1-7, period, tickets]). */
    private static List<Integer> periods(JsonObject doc, LocalDate date) {
        List<Integer> found = new ArrayList<Integer>();
        for (JsonElement e : doc.getAsJsonArray("schedule")) {
            JsonArray entry = e.getAsJsonArray();
            if (entry.get(0).getAsInt() == date.getDayOfWeek().getValue()) {
                found.add(entry.get(1).getAsInt());
            }
        }
        return found;
    }

    private int left(JsonObject doc, LocalDate date, int period) {
        int tickets = 0;
        for (JsonElement e : doc.getAsJsonArray("schedule")) {
            JsonArray entry = e.getAsJsonArray();
            if (entry.get(0).getAsInt() == date.getDayOfWeek().getValue() && entry.get(1).getAsInt() == period) {
                tickets += entry.get(2).getAsInt();
            }
        }
        String tpid = tpid(doc, date, period);
        for (Reg g : regs) {
            if (!g.cancelled && g.tpid.equals(tpid)) {
                tickets--;
            }
        }
        return tickets;
    }

    private int ticketsLeft(String dmid, LocalDate date) {
        int sum = 0;
        for (JsonObject doc : doctorsOf(dmid)) {
            for (int period : periods(doc, date)) {
                sum += left(doc, date, period);
            }
        }
        return sum;
    }

    private static String tpid(JsonObject doc, LocalDate date, int period) {
        return s(doc, "did") + "_" + date.format(TPID_DAY) + "_" + period;
    }

    private JsonObject slotDoctor(String tpid) {
        String[] parts = tpid.split("_");
        JsonObject doc = parts.length == 3 ? doctors.get(parts[0]) : null;
        if (doc == null) {
            throw fail("号源不存在");
        }
        LocalDate date = slotDate(tpid);
        if (date.isBefore(LocalDate.now()) || date.isAfter(LocalDate.now().plusDays(6))
                || !periods(doc, date).contains(slotPeriod(tpid))) {
            throw fail("号源不存在");
        }
        return doc;
    }

    private static LocalDate slotDate(String tpid) {
        try {
            return LocalDate.parse(tpid.split("_")[1], TPID_DAY);
        } catch (RuntimeException e) {
            throw fail("号源不存在");
        }
    }

    private static int slotPeriod(String tpid) {
        try {
            return Integer.parseInt(tpid.split("_")[2]);
        } catch (RuntimeException e) {
            throw fail("号源不存在");
        }
    }

    private String periodName(int period) {
        return s(list(seed, "periods").get(period), "name");
    }

    private String periodTime(int period) {
        return s(list(seed, "periods").get(period), "time");
    }

    private static String week(LocalDate date) {
        return String.valueOf(WEEK.charAt(date.getDayOfWeek().getValue() - 1));
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (RuntimeException e) {
            throw fail("日期格式不正确");
        }
    }

    // ------------------------------------------------------------------ small helpers

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> all, int start, int size) {
        int from = Math.max(0, Math.min(start, all.size()));
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + Math.max(size, 0))));
    }

    /** A PNG for the image URLs of the seed, coloured by its name. */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Reply html(int status, String title, String body) {
        return new Reply(status, "text/html; charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body>" + body + "</body></html>"));
    }

    private static byte[] bytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Stop fail(String message) {
        return new Stop(reply(0, message));
    }

    private static JsonObject reply(int code, String message) {
        return obj("code", code, "message", message);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = reply(1, "");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject datum(JsonElement datum) {
        JsonObject reply = reply(1, "");
        reply.add("datum", datum);
        return reply;
    }

    private static JsonArray lines(String... kv) {
        JsonArray lines = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) {
            lines.add(obj("key", kv[i], "value", kv[i + 1]));
        }
        return lines;
    }

    /** A JSON object from name, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
