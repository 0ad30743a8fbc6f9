// Stand-in for the app's server: countries, schools, majors, rankings, subjects, search, collections and browsing history.
package hcxstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static hcxstub.StubServer.*;

class Schools {
    /** userId -> collected "type:id" (1 school, 2 major, 3 article, 4 visa product), newest last. */
    static final Map<String, LinkedHashSet<String>> collects = new HashMap<>();
    static final Map<String, LinkedList<Long>> schoolHistory = new HashMap<>(), flashHistory = new HashMap<>();
    static final Map<String, Integer> views = new HashMap<>();

    static void reset() { collects.clear(); schoolHistory.clear(); flashHistory.clear(); views.clear(); }

    static void forget(String uid) { collects.remove(uid); schoolHistory.remove(uid); flashHistory.remove(uid); }

    static boolean collected(String uid, int type, long id) { return uid != null && collects.getOrDefault(uid, new LinkedHashSet<>()).contains(type + ":" + id); }

    static void visit(Map<String, LinkedList<Long>> h, String uid, long id) {
        if (uid == null) return;
        LinkedList<Long> l = h.computeIfAbsent(uid, k -> new LinkedList<>());
        l.remove(id); l.addFirst(id);
    }

    static void routes() {
        route("GET", "/api/res/country/getResCountry", r -> rows(countries()));
        route("GET", "/api/res/country/getResCountryDiy", r -> {
            Set<Long> with = new HashSet<>();
            for (JsonObject d : list("diyFirst")) with.add(d.get("countryId").getAsLong());
            return rows(countries().stream().filter(c -> with.contains(id(c))).collect(Collectors.toList()));
        });
        route("GET", "/api/res/country/getDictConutry", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list("countries"))
                l.add(o("id", id(c), "dictLabel", str(c, "countryName"), "dictValue", id(c), "remark", str(c, "continent"),
                        "countries", Collections.singletonList(o("id", id(c), "countryName", str(c, "countryName")))));
            return rows(l);
        });
        route("GET", "/api/res/level/getlevelsList", r -> {
            Set<Long> used = new HashSet<>();
            for (JsonObject m : list("majors")) if (!r.has("schoolId") || r.l("schoolId", -1) == m.get("schoolId").getAsLong()) used.add(m.get("levelId").getAsLong());
            return data(list("levels").stream().filter(l -> used.contains(id(l))).collect(Collectors.toList()));
        });
        route("GET", "/api/res/direction/getdirectionList", r -> {
            Set<Long> used = new HashSet<>();
            for (JsonObject m : majorsOf(r.l("schoolId", -1))) used.add(m.get("directionId").getAsLong());
            return data(list("directions").stream().filter(d -> used.contains(id(d))).collect(Collectors.toList()));
        });
        route("GET", "/api/res/college/getcollegeList", r ->
                data(list("colleges").stream().filter(c -> c.get("schoolId").getAsLong() == r.l("schoolId", -1)).collect(Collectors.toList())));
        route("GET", "/api/res/school/getResLxSchoolList", Schools::schoolList);
        route("GET", "/api/res/school/getResLxSchoolByCList", r -> page(sorted(filterBy(r.s("countryName")), 4), r, 5));
        route("GET", "/api/res/school/getAppletSchoolList", r -> {
            List<JsonObject> l = filterBy(r.s("countryNames"));
            l.removeIf(s -> !contains(str(s, "schoolName") + " " + str(s, "schoolEnName"), r.s("schoolName")));
            String key = new String[]{"worldTop", "timesTop", "usnewsTop"}[Math.max(0, Math.min(2, r.i("sort", 0)))];
            l.sort(Comparator.comparingDouble(s -> num(s, key)));
            return page(rowsOf(l, r.uid()), r, 20);
        });
        route("GET", "/api/res/top/getResTop", r -> {
            List<JsonObject> l = filterBy(r.s("country"));
            l.sort(Comparator.comparingDouble(s -> num(s, r.i("types", 1) == 2 ? "timesTop" : r.i("types", 1) == 3 ? "usnewsTop" : "worldTop")));
            if (r.i("sort", 0) == 1) Collections.reverse(l);
            return page(rowsOf(l, null), r, 15);
        });
        route("GET", "/api/res/banner/getH5BannerList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list("h5Banners")) {
                List<JsonObject> ss = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("schools")) {
                    JsonObject s = byId("schools", e.getAsJsonArray().get(0).getAsLong());
                    ss.add(o("id", id(s), "schoolName", str(s, "schoolName"), "schoolEnName", str(s, "schoolEnName"), "schoolUrl", logo(s), "bannerSchoolDes", e.getAsJsonArray().get(1)));
                }
                l.add(o("id", id(b), "bannerName", str(b, "bannerName"), "bannerDes", str(b, "bannerDes"), "h5Url", str(b, "h5Url"), "schoolList", ss));
            }
            return page(l, r, 99);
        });
        route("GET", "/api/res/school/getResSchool", r -> withSchool(r, "schoolId", s -> data(oldDetail(s))));
        route("GET", "/api/res/school/getResIntros", r -> withSchool(r, "schoolId", s -> data(o(
                "introduction", intro(s), "introductionS", 1, "history", "<p>" + str(s, "schoolName") + "创建于" + str(s, "founded") + "年。</p>", "historyS", 1,
                "trait", "<p>" + String.join("、", labels(s)) + "</p>", "traitS", 1, "teature", "<p>师生比 1:" + str(s, "teaStuRatio") + "</p>", "teatureS", 1,
                "facility", "<p>图书馆、实验室与学生中心齐全。</p>", "facilityS", 1, "putUp", "<p>提供校内宿舍。</p>", "putUpS", 1, "rim", "<p>" + str(s, "address") + "</p>", "rimS", 1))));
        route("GET", "/api/res/school/getResLevels", r -> page(majorRows(majorsOf(r.l("schoolId", -1)), r, r.uid()), r, 10));
        route("GET", "/api/res/school/selectSchoolById", r -> withSchool(r, "schoolId", s -> {
            visit(schoolHistory, r.uid(), id(s));
            List<JsonObject> labels = new ArrayList<>();
            for (String l : labels(s)) labels.add(o("labelSchool", l));
            return data(put(row(s, r.uid()), "attr3", "rqfile/school/bg" + id(s) + ".png", "labelList", labels, "eduCertification", 1,
                    "latitude", str(s, "lat"), "ongitude", str(s, "lng"), "elitesScore", num(s, "examScore")));
        }));
        route("GET", "/api/res/school/selectSchoolDataById", r -> withSchool(r, "schoolId", s -> data(schoolData(s))));
        route("GET", "/api/res/school/getAppLxSchoolApplyReqBySchoolId", r -> withSchool(r, "schoolId", Schools::applyReq));
        route("GET", "/api/res/school/getAppLxSchoolIntrosBySchoolId", r -> withSchool(r, "schoolId", s -> data(o(
                "schoolName", str(s, "schoolName"), "quarterage", "秋季",
                "introductionS", 1, "introductionH5", intro(s), "introductionEnH5", "<p>" + str(s, "schoolEnName") + " was founded in " + str(s, "founded") + ".</p>",
                "otherFeesS", 1, "otherFeesH5", "<p>住宿与生活费约每年 " + (int) (num(s, "minInterFees") * 0.4) + "。</p>", "otherFeesEnH5", "<p>Living costs apply.</p>",
                "scholarshipS", 1, "scholarshipH5", "<p>优秀国际学生可申请学费减免奖学金。</p>", "scholarshipEnH5", "<p>Merit scholarships available.</p>"))));
        route("GET", "/api/res/school/topData", r -> withSchool(r, "schoolId", s -> data(ranking(s))));
        route("GET", "/api/res/subRanking/getSubjectsRanking", r -> withSchool(r, "schoolId", s -> rows(subjectTree(s))));
        route("GET", "/api/res/subject/getLxSubjectList", r -> data(list("subjects")));
        route("GET", "/api/res/subRanking/getSchoolSubRanking", Schools::subjectRanking);
        route("GET", "/api/res/school/getResMajors", Schools::schoolMajors);
        route("GET", "/api/res/level/getMajorlevelsList", Schools::majorList);
        route("GET", "/api/res/search/school", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : sorted(list("schools"), 4))
                if (contains(str(s, "schoolName") + " " + str(s, "schoolEnName") + " " + country(s), r.s("searchValue"))) l.add(s);
            return page(rowsOf(l, r.uid()), r, 15);
        });
        route("GET", "/api/res/search/major", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : list("majors"))
                if (contains(str(m, "majorName") + " " + str(m, "majorEnName") + " " + str(school(m), "schoolName"), r.s("searchValue"))) l.add(m);
            return page(majorRows(l, r, r.uid()), r, 10);
        });
        // collections
        route("POST", "/api/res/collect/putCollect", r -> collect(r, true));
        route("POST", "/api/res/collect/offCollect", r -> collect(r, false));
        route("GET", "/api/res/collectSchool", r -> data(collected(userParam(r), 1, r.l("schoolId", -1)) ? 1 : 0));
        route("GET", "/api/res/collectFlash", r -> data(collected(userParam(r), 3, r.l("flashId", -1)) ? 1 : 0));
        route("GET", "/api/res/collect/getCollectSchoolList", r -> r.user() == null ? needLogin() : rows(rowsOf(collectedOf(r.uid(), 1, "schools"), r.uid())));
        route("GET", "/api/res/collect/getCollectMajorList", r -> r.user() == null ? needLogin() : rows(majorRows(collectedOf(r.uid(), 2, "majors"), r, r.uid())));
        route("GET", "/api/res/collect/getCollectFlashList", r -> r.user() == null ? needLogin() :
                page(Misc.flashRows(collectedOf(r.uid(), 3, "flashes"), r.uid()), r, 10));
        route("GET", "/api/res/history/schoolHistory", r -> r.user() == null ? needLogin() :
                page(rowsOf(history(schoolHistory, r.uid(), "schools"), r.uid()), r, 10));
        route("GET", "/api/res/history/getHistoryFlash", r -> r.user() == null ? needLogin() :
                page(Misc.flashRows(history(flashHistory, r.uid(), "flashes"), r.uid()), r, 10));
        H log = r -> { views.merge(r.s("attr1") + ":" + r.s("type"), 1, Integer::sum); return ok("记录成功"); };
        route("POST", "/api/res/addLogs/log", log);
        route("POST", "/api/res/add/log", log);
    }

    /** The userId parameter of the calls that send no token. */
    static String userParam(Req r) { String u = r.s("userId"); return users.containsKey(u) ? u : null; }

    static Object withSchool(Req r, String key, java.util.function.Function<JsonObject, Object> f) {
        JsonObject s = byId("schools", r.l(key, -1));
        return s == null ? fail(500, "院校不存在") : f.apply(s);
    }

    // ---- projections ----
    static List<JsonObject> countries() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("countries")) l.add(o("id", id(c), "countryName", str(c, "countryName"), "countryEnName", str(c, "enName"), "logo", "rqfile/country/" + id(c) + ".png"));
        return l;
    }

    static JsonObject countryOf(JsonObject s) { return byId("countries", s.get("countryId").getAsLong()); }
    static String country(JsonObject s) { return str(countryOf(s), "countryName"); }
    static String unit(JsonObject s) { return str(countryOf(s), "unit"); }
    static String logo(JsonObject s) { return "rqfile/school/" + id(s) + ".png"; }
    static List<String> labels(JsonObject s) { List<String> l = new ArrayList<>(); for (JsonElement e : s.getAsJsonArray("labels")) l.add(e.getAsString()); return l; }
    static double arr(JsonObject s, String k, int i) { return s.getAsJsonArray(k).get(i).getAsDouble(); }
    /** A fee of the seed school in whole units (the seed's fees times factor). */
    static long fee(JsonObject s, int i, double factor) { return Math.round(arr(s, "fees", i) * factor); }
    static String intro(JsonObject s) { return "<p>" + str(s, "schoolName") + "（" + str(s, "schoolEnName") + "）位于" + country(s) + "，创建于" + str(s, "founded") + "年，在校生约" + str(s, "students") + "人。</p>"; }
    static JsonObject school(JsonObject major) { return byId("schools", major.get("schoolId").getAsLong()); }
    static List<JsonObject> majorsOf(long schoolId) { return list("majors").stream().filter(m -> m.get("schoolId").getAsLong() == schoolId).collect(Collectors.toList()); }

    /** One school row carrying the keys every school list of the app reads. */
    static JsonObject row(JsonObject s, String uid) {
        JsonObject o = o("id", id(s), "schoolId", id(s), "schoolName", str(s, "schoolName"), "schoolEnName", str(s, "schoolEnName"), "schoolUrl", logo(s),
                "countryId", s.get("countryId"), "countryName", country(s), "country", country(s), "address", str(s, "address"), "schoolStatus", "1",
                "numberAll", str(s, "students"), "newStuNum", s.get("stuNum"), "newScore", s.get("score"), "rqScore", s.get("score"),
                "timesInterStuRatio", s.get("interStuRatio"), "labelSchool", String.join(",", labels(s)), "schoolLabel", String.join(",", labels(s)),
                "minInterFees", fee(s, 0, 1), "maxInterFees", fee(s, 1, 1), "minNativeFees", fee(s, 2, 1), "maxNativeFees", fee(s, 3, 1),
                "nativeFeesBkUnit", unit(s), "interFeesBkUnit", unit(s),
                "bkUToefl", arr(s, "bk", 0), "bkUIelts", arr(s, "bk", 1), "bkUAve", arr(s, "bk", 2), "yjsUToefl", arr(s, "yjs", 0), "yjsUIelts", arr(s, "yjs", 1),
                "yjsUAve", arr(s, "yjs", 2), "bsUToefl", arr(s, "yjs", 0), "bsUIelts", arr(s, "yjs", 1), "bsUAve", arr(s, "yjs", 2),
                "gpa4_undergraduate", arr(s, "gpa4", 0), "gpa4_graduate", arr(s, "gpa4", 1), "collect", collected(uid, 1, id(s)) ? 1 : 0);
        for (String k : new String[]{"worldTop", "timesTop", "usnewsTop", "countriesTop", "score", "academic", "employer", "ratio", "interTeaRatio", "interStuRatio",
                "paperRatio", "stuNum", "teaStuRatio", "boyRatio", "girlRatio", "acceptanceRate", "averageScore", "languageScore", "languages"}) o.add(k, s.get(k));
        return o;
    }

    static List<JsonObject> rowsOf(List<JsonObject> schools, String uid) { return schools.stream().map(s -> row(s, uid)).collect(Collectors.toList()); }

    static JsonObject oldDetail(JsonObject s) {
        JsonObject o = row(s, null);
        List<JsonObject> labels = new ArrayList<>();
        for (String l : labels(s)) labels.add(o("id", labels.size() + 1, "labelSchool", l));
        return put(o, "addressEn", str(s, "schoolEnName"), "webUrl", "https://www.study-portal.example/school/" + id(s), "coord", str(s, "lat") + "," + str(s, "lng"),
                "intro", intro(s), "scholarship", 1, "scholarshipInfo", "优秀国际学生可申请奖学金", "quarterage", "秋季", "internationalFees", arr(s, "fees", 0),
                "graduationRate", "90%", "inStudent", str(s, "students"), "qsTop", s.get("worldTop"), "status", 1, "latitude", str(s, "lat"), "ongitude", str(s, "lng"),
                "labelList", labels, "createTime", "2024-01-01 00:00:00", "updateTime", "2024-01-01 00:00:00", "scholarshipEn", "Scholarships available",
                "bkUSat", "1400", "bkUAct", "30", "yjsUGre", "320", "yjsUGreZ", "320", "yjsUGmat", "650", "yjsUGmatZ", "650", "bsUGre", "325", "bsUGreZ", "325",
                "bsUGmat", "680", "bsUGmatZ", "680", "ortherFees", String.valueOf((int) (arr(s, "fees", 0) * 0.4)), "ownFees", String.valueOf((int) arr(s, "fees", 0)),
                "teacherNum", (int) (num(s, "stuNum") / num(s, "teaStuRatio")), "attr1", "", "sort", id(s), "stick", 0, "sign", 0, "automatic", 0, "updateId", 0, "updateBy", "");
    }

    static JsonObject schoolData(JsonObject s) {
        String u = unit(s);
        List<JsonObject> adv = new ArrayList<>();
        for (JsonObject sub : subjectRanks(id(s))) if (adv.size() < 4) adv.add(sub);
        return put(row(s, null), "interFeesBkMin", fee(s, 0, 1), "interFeesBkMax", fee(s, 1, 1), "interFeesBkUnit", u,
                "interFeesByMin", fee(s, 0, 1.1), "interFeesByMax", fee(s, 1, 1.1), "interFeesByUnit", u,
                "nativeFeesBkMin", fee(s, 2, 1), "nativeFeesBkMax", fee(s, 3, 1), "nativeFeesBkUnit", u,
                "nativeFeesByMin", fee(s, 2, 1.1), "nativeFeesByMax", fee(s, 3, 1.1), "nativeFeesByUnit", u,
                "nativeStuRatio", 100 - num(s, "interStuRatio"), "nativeTeaRatio", 100 - num(s, "interTeaRatio"),
                "bkRatio", 60.0, "sbRatio", 40.0, "interBkRatio", 20.0, "interSbRatio", 35.0, "getAdvantagesOfSubjects", adv);
    }

    static Object applyReq(JsonObject s) {
        List<JsonObject> scores = new ArrayList<>();
        String[][] f = {{"toefl_undergraduate", "本科托福", "bk", "0"}, {"ielts_undergraduate", "本科雅思", "bk", "1"}, {"gpa4_undergraduate", "本科GPA", "gpa4", "0"},
                {"toefl_postgraduate", "研究生托福", "yjs", "0"}, {"ielts_postgraduate", "研究生雅思", "yjs", "1"}, {"gpa4_graduate", "研究生GPA", "gpa4", "1"}};
        for (String[] x : f) scores.add(o("fieldName", x[0], "fieldNameLabel", x[1], "score", arr(s, x[2], Integer.parseInt(x[3])), "scoreLabel", "最低要求"));
        scores.add(o("fieldName", "overall_undergraduate", "fieldNameLabel", "本科均分", "score", num(s, "averageScore"), "scoreLabel", "平均成绩"));
        List<JsonObject> times = Arrays.asList(o("timeName", "秋季入学申请开放", "time", "每年9月1日", "briefIntros", "开放网申系统"),
                o("timeName", "申请截止", "time", "次年1月15日", "briefIntros", "逾期不再受理"));
        return data(o("schoolId", id(s), "materialsRequiredS", 1, "materialsRequiredH5", "<p>成绩单、语言成绩、个人陈述、两封推荐信。</p>",
                "materialsRequiredEnH5", "<p>Transcripts, language test, statement, two references.</p>", "scoreList", scores, "timeList", times));
    }

    static JsonObject ranking(JsonObject s) {
        JsonObject qs = o("worldTop", s.get("worldTop"));
        for (String k : new String[]{"score", "ratio", "interStuRatio", "academic", "paperRatio", "interTeaRatio", "employer"}) qs.add(k, s.get(k));
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject r : subjectRanks(id(s))) subs.add(o("dataKey", str(r, "subjectName"), "dataValue", str(r, "ranking")));
        return o("schoolId", id(s),
                "qsTop", qs,
                "timesTop", o("timesTop", s.get("timesTop"), "stuNum", s.get("stuNum"), "teaStuRatio", s.get("teaStuRatio"), "interStuRatio", s.get("interStuRatio"),
                        "boyRatio", s.get("boyRatio"), "girlRatio", s.get("girlRatio")),
                "usnewsTop", o("usnewsTop", s.get("usnewsTop"), "score", s.get("score"), "stuNum", s.get("stuNum")),
                "customTop", Collections.singletonList(o("topName", "学科排名", "topRank", subs.isEmpty() ? "-" : subs.get(0).get("dataValue").getAsString(),
                        "dataDes", "本站学科排名", "dataType", 2, "lxCustomTopDataList", subs)),
                "otherData", o("dataDes", "国内排名第" + str(s, "countriesTop"), "dataType", 1,
                        "lxCustomTopDataList", Collections.singletonList(o("dataKey", "国内排名", "dataValue", str(s, "countriesTop")))));
    }

    // ---- subjects ----
    static List<JsonObject> subjectRanks(long schoolId) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("subRankings").entrySet()) {
            JsonArray ids = e.getValue().getAsJsonArray();
            for (int i = 0; i < ids.size(); i++)
                if (ids.get(i).getAsLong() == schoolId) {
                    JsonObject sub = byId("subjects", Long.parseLong(e.getKey()));
                    l.add(o("id", id(sub), "parentId", sub.get("parentId"), "grade", 2, "subjectName", str(sub, "subjectName"), "subjectEnName", str(sub, "subjectEnName"), "ranking", String.valueOf(i + 1)));
                }
        }
        l.sort(Comparator.comparingInt(x -> Integer.parseInt(x.get("ranking").getAsString())));
        return l;
    }

    static List<JsonObject> subjectTree(JsonObject s) {
        Map<Long, JsonObject> parents = new LinkedHashMap<>();
        for (JsonObject r : subjectRanks(id(s))) {
            long pid = r.get("parentId").getAsLong();
            JsonObject p = parents.computeIfAbsent(pid, k -> {
                JsonObject ps = byId("subjects", k);
                return o("id", k, "parentId", 0, "subjectName", str(ps, "subjectName"), "subjectEnName", str(ps, "subjectEnName"), "ranking", r.get("ranking"), "rows", new JsonArray());
            });
            p.getAsJsonArray("rows").add(put(r, "rows", new JsonArray()));
        }
        return new ArrayList<>(parents.values());
    }

    static Object subjectRanking(Req r) {
        Set<Long> subs = new HashSet<>();
        long sid = r.l("lxSubjectId", -1);
        for (JsonObject s : list("subjects")) if (id(s) == sid || s.get("parentId").getAsLong() == sid) subs.add(id(s));
        Map<Long, Integer> best = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("subRankings").entrySet()) {
            if (!subs.contains(Long.parseLong(e.getKey()))) continue;
            JsonArray ids = e.getValue().getAsJsonArray();
            for (int i = 0; i < ids.size(); i++) best.merge(ids.get(i).getAsLong(), i + 1, Math::min);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : best.entrySet()) {
            JsonObject s = byId("schools", e.getKey());
            if (contains(str(s, "schoolName") + " " + str(s, "schoolEnName"), r.s("schoolName")))
                l.add(put(row(s, r.uid()), "ranking", String.valueOf(e.getValue())));
        }
        l.sort(Comparator.comparingInt(x -> Integer.parseInt(x.get("ranking").getAsString())));
        if (r.i("sort", 2) == 1) Collections.reverse(l);
        return page(l, r, 15);
    }

    // ---- school lists ----
    static List<JsonObject> filterBy(String countries) {
        Set<String> c = csv(countries);
        c.remove("全部");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list("schools")) if (c.isEmpty() || c.contains(country(s)) || c.contains(str(s, "countryId"))) l.add(s);
        return l;
    }

    static boolean in(Req r, String lo, String hi, double v) { return (!r.has(lo) || v >= r.d(lo, 0)) && (!r.has(hi) || v <= r.d(hi, 0)); }

    static List<JsonObject> sorted(List<JsonObject> l, int sort) {
        Comparator<JsonObject> c;
        switch (sort) {
            case 0: case 1: c = Comparator.comparingDouble(s -> num(s, "languageScore")); break;
            case 2: case 3: c = Comparator.comparingDouble(s -> num(s, "averageScore")); break;
            case 6: case 7: c = Comparator.comparing(s -> str(s, "schoolEnName")); break;
            default: c = Comparator.comparingDouble(s -> num(s, "worldTop"));
        }
        l = new ArrayList<>(l);
        l.sort(sort == 1 || sort == 3 || sort == 5 || sort == 7 ? c.reversed() : c);
        return l;
    }

    /** Both the old search (levelId, toefl/ielts/ave) and the new filter sheet (ranges, CSV lists) land here. */
    static Object schoolList(Req r) {
        List<JsonObject> l = filterBy(r.has("countryNames") ? r.s("countryNames") : r.s("countryName"));
        Set<String> langs = csv(r.s("languageArray")), levels = csv(r.s("lxmajorIds"));
        if (r.has("levelId")) levels.add(r.s("levelId"));
        l.removeIf(s -> {
            if (!contains(str(s, "schoolName") + " " + str(s, "schoolEnName"), r.s("schoolName"))) return true;
            List<JsonObject> ms = majorsOf(id(s));
            if (r.has("majorName") && ms.stream().noneMatch(m -> contains(str(m, "majorName") + " " + str(m, "majorEnName"), r.s("majorName")))) return true;
            if (!levels.isEmpty() && ms.stream().noneMatch(m -> levels.contains(str(m, "levelId")))) return true;
            if (!langs.isEmpty() && Collections.disjoint(langs, csv(str(s, "languages")))) return true;
            double ave = r.d("aveMax", 4) <= 4 ? arr(s, "bk", 2) : num(s, "averageScore");
            return !in(r, "averageMin", "averageMax", num(s, "averageScore")) || !in(r, "languagesMin", "languagesMax", num(s, "languageScore"))
                    || !in(r, "examMin", "examMax", num(s, "examScore")) || !in(r, "toeflMin", "toeflMax", arr(s, "bk", 0))
                    || !in(r, "ieltsMin", "ieltsMax", arr(s, "bk", 1)) || !in(r, "aveMin", "aveMax", ave);
        });
        return page(rowsOf(sorted(l, r.i("sort", 4)), r.uid()), r, 10);
    }

    // ---- majors ----
    static List<JsonObject> majorRows(List<JsonObject> majors, Req r, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : majors) {
            JsonObject s = school(m), col = byId("colleges", m.get("collegeId").getAsLong()), lv = byId("levels", m.get("levelId").getAsLong());
            JsonObject dir = byId("directions", m.get("directionId").getAsLong());
            double t = num(m, "tuition");
            l.add(o("id", id(m), "majorId", id(m), "majorLevelId", id(m), "schoolId", id(s), "schoolName", str(s, "schoolName"), "schoolEnName", str(s, "schoolEnName"),
                    "schoolUrl", logo(s), "countryName", country(s), "majorName", str(m, "majorName"), "majorEnName", str(m, "majorEnName"), "chineseName", str(m, "majorName"),
                    "majorUrl", "rqfile/major/" + id(m) + ".png", "majorLogo", "rqfile/major/" + id(m) + ".png", "pictureUrl", "rqfile/major/" + id(m) + ".png",
                    "collegeName", str(col, "collegeName"), "collegeId", id(col), "campusName", "主校区", "majorDirection", str(dir, "majorDirection"),
                    "levelId", id(lv), "levelName", str(lv, "levelName"), "systemId", str(m, "years"), "systemType", "年", "frequently", str(m, "years"),
                    "frequentlyMin", str(m, "years"), "frequentlyMax", str(m, "years"), "unit", unit(s), "nativeUnit", "7", "majorTuition", String.valueOf((long) t),
                    "nativeTuition", String.valueOf((long) (t * 5)), "gpa", arr(s, "gpa4", id(lv) == 1 ? 0 : 1), "ielts", arr(s, id(lv) == 1 ? "bk" : "yjs", 1),
                    "toefl", arr(s, id(lv) == 1 ? "bk" : "yjs", 0), "majorInfo", str(m, "majorName") + "专业培养方案", "majorEnInfo", str(m, "majorEnName") + " programme",
                    "majorInfoH5", "<p>" + str(m, "majorName") + "专业介绍</p>", "majorEnInfoH5", "<p>" + str(m, "majorEnName") + "</p>",
                    "majorInfoUrl", "https://www.study-portal.example/h5/major/" + id(m), "conditions", "本科及以上学历", "majorMaterials", "成绩单、推荐信",
                    "majorEnMaterials", "Transcripts, references", "seTime", "9月", "aeTime", "9月", "rdTime", "1月15日", "latestTime", "1月15日", "timeType", "1",
                    "attr1", "", "collect", collected(uid, 2, id(m)) ? 1 : 0, "averageScore", s.get("averageScore"), "languageScore", s.get("languageScore"),
                    "worldTop", s.get("worldTop")));
        }
        return l;
    }

    static Object schoolMajors(Req r) {
        long sid = r.l("schoolIdm", r.l("schoolId", -1));
        if (byId("schools", sid) == null) return fail(500, "院校不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : majorsOf(sid))
            if ((!r.has("majorDirection") || r.l("majorDirection", 0) == m.get("directionId").getAsLong()) && (!r.has("collegeId") || r.l("collegeId", 0) == m.get("collegeId").getAsLong())
                    && (!r.has("levelId") || r.l("levelId", 0) == m.get("levelId").getAsLong()) && contains(str(m, "majorName") + " " + str(m, "majorEnName"), r.s("majorName"))) l.add(m);
        int sort = r.i("sort", 100);
        Comparator<JsonObject> c = sort == 2 || sort == 3 ? Comparator.comparingDouble(m -> num(m, "tuition")) : sort < 2 ? Comparator.comparing(m -> str(m, "majorEnName")) : Comparator.comparingLong(StubServer::id);
        l.sort(sort == 1 || sort == 3 ? c.reversed() : c);
        return page(majorRows(l, r, r.uid()), r, 10);
    }

    static Object majorList(Req r) {
        Set<String> cs = csv(r.has("countryNames") ? r.s("countryNames") : r.s("countryName")), levels = csv(r.s("lxmajorIds")), langs = csv(r.s("languageArray"));
        cs.remove("全部");
        if (r.has("levelId") && r.l("levelId", 0) > 0) levels.add(r.s("levelId"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : list("majors")) {
            JsonObject s = school(m);
            double ave = r.d("aveMax", 4) <= 4 ? arr(s, "bk", 2) : num(s, "averageScore");
            if ((cs.isEmpty() || cs.contains(country(s))) && (levels.isEmpty() || levels.contains(str(m, "levelId")))
                    && (langs.isEmpty() || !Collections.disjoint(langs, csv(str(s, "languages"))))
                    && contains(str(m, "majorName") + " " + str(m, "majorEnName"), r.s("majorName"))
                    && in(r, "averageMin", "averageMax", num(s, "averageScore")) && in(r, "languagesMin", "languagesMax", num(s, "languageScore"))
                    && in(r, "examMin", "examMax", num(s, "examScore")) && in(r, "toeflMin", "toeflMax", arr(s, "bk", 0))
                    && in(r, "ieltsMin", "ieltsMax", arr(s, "bk", 1)) && in(r, "aveMin", "aveMax", ave)) l.add(m);
        }
        List<JsonObject> rows = majorRows(l, r, r.uid());
        int sort = r.i("sort", 100);
        Comparator<JsonObject> c = sort == 2 || sort == 3 ? Comparator.comparingDouble(m -> num(m, "averageScore")) : sort == 0 || sort == 1 ? Comparator.comparingDouble(m -> num(m, "languageScore"))
                : sort == 6 || sort == 7 ? Comparator.comparing(m -> str(m, "majorEnName")) : Comparator.comparingDouble(m -> num(m, "worldTop"));
        rows.sort(sort % 2 == 1 ? c.reversed() : c);
        return page(rows, r, 10);
    }

    // ---- collections and history ----
    static List<JsonObject> collectedOf(String uid, int type, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (String k : collects.getOrDefault(uid, new LinkedHashSet<>())) {
            String[] p = k.split(":");
            if (Integer.parseInt(p[0]) == type) { JsonObject x = byId(key, Long.parseLong(p[1])); if (x != null) l.add(0, x); }
        }
        return l;
    }

    static List<JsonObject> history(Map<String, LinkedList<Long>> h, String uid, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (long id : h.getOrDefault(uid, new LinkedList<>())) { JsonObject x = byId(key, id); if (x != null) l.add(x); }
        return l;
    }

    static Object collect(Req r, boolean on) {
        if (r.user() == null) return needLogin();
        int type = r.i("type", 0);
        String key = type == 1 ? "schools" : type == 2 ? "majors" : type == 3 ? "flashes" : null;
        if (key == null || byId(key, r.l("ortherId", -1)) == null) return fail(500, "收藏对象不存在");
        return toggle(r.uid(), type, r.l("ortherId", -1), on);
    }

    static JsonObject toggle(String uid, int type, long id, boolean on) {
        LinkedHashSet<String> set = collects.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        String k = type + ":" + id;
        if (on) { if (!set.add(k)) return fail(500, "您已收藏过了"); return ok("收藏成功"); }
        if (!set.remove(k)) return fail(500, "您还未收藏");
        return ok("取消收藏成功");
    }
}
