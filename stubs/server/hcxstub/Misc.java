// Stand-in for the app's server: cases/articles, dictionaries, banners, DIY guides and PDFs, ask-an-expert, visa test, GPA, files.
package hcxstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static hcxstub.StubServer.*;

class Misc {
    static final Map<String, Set<Long>> likes = new HashMap<>();
    static final Map<Long, Integer> extraLikes = new HashMap<>();
    static final Map<String, List<JsonObject>> help = new HashMap<>();
    static final List<JsonObject> scores = new ArrayList<>();

    static void reset() { likes.clear(); extraLikes.clear(); help.clear(); scores.clear(); }

    static void forget(String uid) { likes.remove(uid); help.remove(uid); scores.removeIf(s -> str(s, "userId").equals(uid)); }

    static void routes() {
        route("GET", "/api/res/flash/getResFlash", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list("flashes"))
                if ((!r.has("countryName") || str(f, "countryName").equals(r.s("countryName"))) && (!r.has("flashType") || str(f, "flashType").equals(r.s("flashType")))) l.add(f);
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(flashRows(l, r.uid()), r, 10);
        });
        route("GET", "/", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list("flashes")) if (contains(str(f, "articleTitle"), r.s("name"))) l.add(f);
            int start = r.i("start", 0), num = r.i("num", 10);
            JsonObject all = rows(flashRows(l, r.uid()));
            JsonArray a = new JsonArray();
            for (int i = start; i < l.size() && i < start + num; i++) a.add(all.getAsJsonArray("rows").get(i));
            all.add("rows", a);
            return all;
        });
        route("GET", "/api/res/search/flash", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list("flashes")) if (contains(str(f, "articleTitle") + " " + str(f, "describes") + " " + str(f, "countryName"), r.s("searchValue"))) l.add(f);
            return page(flashRows(l, r.uid()), r, 10);
        });
        route("GET", "/api/res/flashtype/getResflashtype", r -> rows(list("flashTypes")));
        route("GET", "/api/res/flash/getResFlashDetail", r -> {
            JsonObject f = byId("flashes", r.l("flashId", -1));
            if (f == null) return fail(500, "文章不存在");
            Schools.visit(Schools.flashHistory, r.uid(), id(f));
            JsonObject row = flashRow(f, r.uid());
            JsonObject out = ok("查询成功");
            for (Map.Entry<String, JsonElement> e : row.entrySet()) out.add(e.getKey(), e.getValue());
            return put(out, "data", row);
        });
        route("GET", "/api/res/flash/getResFlashFoRDea", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list("flashes")) if (str(f, "flashType").equals(r.s("flashType"))) l.add(f);
            if (l.isEmpty()) l = list("flashes");
            l.sort((a, b) -> Double.compare(likesOf(b), likesOf(a)));
            return data(flashRows(l.subList(0, Math.min(5, l.size())), r.uid()));
        });
        route("POST", "/api/res/flash/giveLike", r -> {
            if (r.user() == null) return needLogin();
            JsonObject f = byId("flashes", r.l("flashId", -1));
            if (f == null) return fail(500, "文章不存在");
            if (!likes.computeIfAbsent(r.uid(), k -> new HashSet<>()).add(id(f))) return fail(500, "您已经点过赞了");
            extraLikes.merge(id(f), 1, Integer::sum);
            return put(ok("点赞成功"), "data", (long) likesOf(f));
        });
        route("GET", "/api/res/slideshow/getResSlideshow", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list("slideshows"))
                if ((!r.has("type") || r.l("type", 0) == b.get("type").getAsLong()) && (!r.has("location") || r.l("location", 0) == b.get("location").getAsLong())) l.add(b);
            return rows(l);
        });
        route("GET", "/api/res/dictType/*", r -> {
            String type = r.path.substring("/api/res/dictType/".length());
            JsonElement d = seed.getAsJsonObject("dicts").get(type);
            if (d == null) return fail(500, "字典类型不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray())
                l.add(o("dictCode", l.size() + 1, "dictSort", l.size() + 1, "dictLabel", e.getAsJsonArray().get(0), "dictValue", e.getAsJsonArray().get(1), "dictType", type,
                        "isDefault", l.isEmpty() ? "Y" : "N", "status", "0", "remark", ""));
            return data(l);
        });
        // DIY guides (degreeType 0: the app has no degree picked yet)
        route("GET", "/api/res/diy/getDiyFirstList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : list("diyFirst"))
                if ((!r.has("countryId") || r.l("countryId", 0) == d.get("countryId").getAsLong()) && (!r.has("degreeType") || r.s("degreeType").equals("0") || r.s("degreeType").equals(str(d, "degreeType"))))
                    l.add(put(d.deepCopy(), "contentPc", str(d, "contentPhone"), "picturePhone", ""));
            l.sort(Comparator.comparingDouble(d -> num(d, "sortType")));
            return data(l);
        });
        route("GET", "/api/res/diy/getDiySecondList", r -> {
            JsonElement d = seed.getAsJsonObject("diySecond").get(r.s("firstId"));
            if (d == null) return fail(500, "暂无详细内容");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : d.getAsJsonObject().getAsJsonArray("contentList")) {
                JsonArray a = e.getAsJsonArray();
                l.add(o("id", l.size() + 1, "scTitle", a.get(0), "scContentPhone", a.get(1), "scPdfUrl", a.get(2)));
            }
            return data(o("id", r.l("firstId", 0), "childTitle", d.getAsJsonObject().get("childTitle"), "contentList", l));
        });
        route("GET", "/rqfile/*", r -> r.path.endsWith(".pdf") ? new Bin(pdf(r.path), "application/pdf") : new Bin(PNG, "image/png"));
        route("GET", "/upload/*", r -> {
            String key = r.path.substring("/upload/".length());
            byte[] b = files.get(key);
            if (b == null) return fail(404, "文件不存在");
            return new Bin(b, key.endsWith(".pdf") ? "application/pdf" : key.endsWith(".png") ? "image/png" : key.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream");
        });
        // ask an expert
        route("POST", "/api/res/feedBack/addFeedBack", r -> {
            if (r.user() == null) return needLogin();
            for (String[] k : new String[][]{{"country", "请选择国家"}, {"degree", "请选择学位"}, {"type", "请选择问题类型"}, {"name", "请输入姓名"}})
                if (!r.has(k[0])) return fail(500, k[1]);
            if (!Account.phoneOk(r.s("phoneNumber"))) return fail(500, "手机号格式错误");
            JsonObject h = o("id", nextId(), "userId", r.uid(), "createTime", now(), "status", 0);
            for (String k : new String[]{"country", "degree", "type", "name", "phoneNumber", "email", "describes"}) h.addProperty(k, r.s(k));
            help.computeIfAbsent(r.uid(), k -> new ArrayList<>()).add(h);
            return put(ok("提交成功，专家会尽快与您联系"), "data", h);
        });
        // visa evaluation test
        route("GET", "/api/res/questionBank/getLxQuestionBank", r -> {
            JsonObject q = null;
            for (JsonObject x : list("questions"))
                if (r.has("id") ? id(x) == r.l("id", -1) : (x.get("lxQuestionId").getAsLong() == r.l("lxQuestionId", -1) && x.has("first"))) q = x;
            if (q == null && r.has("lxQuestionId")) for (JsonObject x : list("questions")) if (id(x) == r.l("lxQuestionId", -1)) q = x;
            return q == null ? fail(500, "题目不存在") : data(question(q));
        });
        route("POST", "/api/res/question/answerRecord", Misc::answerRecord);
        route("GET", "/api/res/questionScore/getLxQuestionScoreList", r -> {
            String uid = r.uid() != null ? r.uid() : Schools.userParam(r);
            if (uid == null) return needLogin();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : scores)
                if (str(s, "userId").equals(uid) && (!r.has("lxQuestionId") || r.l("lxQuestionId", 0) == s.get("lxQuestionId").getAsLong())) l.add(0, s);
            return page(l, r, 10);
        });
        route("POST", "/api/res/gpa/calculator", Misc::gpa);
        route("GET", "/api/res/gps/matchingSchool", Misc::matching);
    }

    // ---- cases ----
    static double likesOf(JsonObject f) { return num(f, "goodNum") + extraLikes.getOrDefault(id(f), 0); }

    static JsonObject flashRow(JsonObject f, String uid) {
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("labels")) labels.add(o("labelName", e.getAsString()));
        return o("id", id(f), "flashId", id(f), "articleTitle", str(f, "articleTitle"), "createTime", str(f, "createTime"), "goodNum", (long) likesOf(f),
                "describes", str(f, "describes"), "details", str(f, "details"), "articleUrl", "rqfile/flash/" + id(f) + ".png", "countryName", str(f, "countryName"),
                "flashType", str(f, "flashType"), "labelList", labels, "isLike", uid != null && likes.getOrDefault(uid, Collections.emptySet()).contains(id(f)) ? 1 : 0,
                "collect", Schools.collected(uid, 3, id(f)) ? 1 : 0);
    }

    static List<JsonObject> flashRows(List<JsonObject> l, String uid) { List<JsonObject> out = new ArrayList<>(); for (JsonObject f : l) out.add(flashRow(f, uid)); return out; }

    // ---- files ----
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mMoaJgAAALkAYHenI+nAAAAAElFTkSuQmCC");

    /** A one-page PDF naming the file asked for, with a correct cross-reference table. */
    static byte[] pdf(String path) {
        String title = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
        String text = "BT /F1 18 Tf 60 760 Td (Application guide " + title + ") Tj 0 -30 Td /F1 12 Tf (Generated by the stub server.) Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) { off[i] = b.length(); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- visa evaluation test ----
    static JsonObject question(JsonObject q) {
        List<JsonObject> opts = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonArray a = e.getAsJsonArray();
            opts.add(o("id", a.get(0), "label", a.get(1), "value", a.get(3).getAsDouble(), "goal", a.get(3).getAsDouble(), "nextQuestionBankId", a.get(2),
                    "lxQuestionId", q.get("lxQuestionId"), "lxQuestionBankId", id(q)));
        }
        return o("id", id(q), "lxQuestionId", q.get("lxQuestionId"), "describe", str(q, "describe"), "remark", str(q, "remark"), "picture", "", "optionList", opts);
    }

    static final String[] A = {"age", "educational", "officialLanguage", "firstLanguage", "secondLanguage", "domesticExperience"},
            B = {"spouseEducational", "spouseOfficialLanguage", "spouseDomesticExperience"},
            C = {"languageEducational", "domesticEducational", "languageAbroad", "domesticAbroad", "credentials"},
            D = {"pnp", "jobChange", "study", "bortherSister", "frenchSkills"};

    /** Scores the chosen options from the question bank (the goals the client sends are not trusted). */
    static Object answerRecord(Req r) {
        if (r.user() == null) return needLogin();
        if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) return fail(500, "请先完成测评");
        Map<String, Integer> part = new HashMap<>();
        long qid = 0;
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject q = byId("questions", (long) num(a, "lxQuestionBankId"));
            if (q == null) return fail(500, "题目不存在");
            JsonArray opt = null;
            for (JsonElement x : q.getAsJsonArray("options")) if (x.getAsJsonArray().get(0).getAsLong() == (long) num(a, "lxQuestionOptionId")) opt = x.getAsJsonArray();
            if (opt == null) return fail(500, "选项不存在");
            if (opt.get(2).getAsInt() == -1) return fail(500, "不符合申请条件");
            qid = q.get("lxQuestionId").getAsLong();
            part.merge(str(q, "field"), opt.get(3).getAsInt(), Integer::sum);
        }
        JsonObject s = o("id", nextId(), "userId", r.uid(), "lxQuestionId", qid, "createTime", now(), "name", str(r.user(), "nickName"), "lxQuestionTag", qid);
        int total = 0;
        String[][] groups = {A, B, C, D};
        String[] sub = {"aSubtotalScore", "bSubtotalScore", "cSubtotalScore", "dSubtotalScore"};
        for (int g = 0; g < 4; g++) {
            int t = 0;
            for (String k : groups[g]) { int v = part.getOrDefault(k, 0); s.addProperty(k, v); t += v; }
            s.addProperty(sub[g], t);
            s.addProperty(sub[g].toLowerCase(Locale.ROOT).replace("subtotalscore", "subtotalScore"), t);
            total += t;
        }
        s.addProperty("officialLanguage", part.getOrDefault("firstLanguage", 0) + part.getOrDefault("secondLanguage", 0));
        s.addProperty("c1SubtotalScore", part.getOrDefault("languageEducational", 0) + part.getOrDefault("domesticEducational", 0));
        s.addProperty("c2SubtotalScore", part.getOrDefault("languageAbroad", 0) + part.getOrDefault("domesticAbroad", 0));
        s.addProperty("score", total);
        scores.add(s);
        return put(ok("测评完成"), "data", s);
    }

    // ---- GPA ----
    static double std(double s) { return s >= 90 ? 4 : s >= 80 ? 3 : s >= 70 ? 2 : s >= 60 ? 1 : 0; }
    static double improved(double s) { return s >= 85 ? 4 : s >= 70 ? 3 : s >= 60 ? 2 : 0; }
    static double pku(double s) { return s >= 90 ? 4 : s >= 85 ? 3.7 : s >= 82 ? 3.3 : s >= 78 ? 3 : s >= 75 ? 2.7 : s >= 72 ? 2.3 : s >= 68 ? 2 : s >= 64 ? 1.5 : s >= 60 ? 1 : 0; }
    static double wes(double s) { return s >= 85 ? 4 : s >= 75 ? 3 : s >= 60 ? 2 : 0; }

    static final Map<String, double[]> GRADES = new HashMap<>();
    static {
        // grade -> {grade point, percentage}
        String[] g = {"A+", "4.0", "97", "A", "4.0", "93", "A-", "3.7", "90", "B+", "3.3", "87", "B", "3.0", "83", "B-", "2.7", "80", "C+", "2.3", "77", "C", "2.0", "73",
                "C-", "1.7", "70", "D+", "1.3", "67", "D", "1.0", "63", "D-", "0.7", "60", "F", "0", "50", "优秀", "4.0", "95", "良好", "3.0", "85", "中等", "2.0", "75",
                "及格", "1.0", "65", "不及格", "0", "50"};
        for (int i = 0; i < g.length; i += 3) GRADES.put(g[i], new double[]{Double.parseDouble(g[i + 1]), Double.parseDouble(g[i + 2])});
    }

    static Object gpa(Req r) {
        if (r.user() == null) return needLogin();
        if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) return fail(500, "请填写成绩！");
        double credits = 0, st = 0, im = 0, pk = 0, we = 0, pct = 0, gr = 0;
        boolean graded = false;
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject row = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            double c;
            try { c = Double.parseDouble(str(row, "credit")); } catch (NumberFormatException x) { return fail(500, "学分格式错误"); }
            String a = str(row, "achievement").trim();
            double score, point;
            if (GRADES.containsKey(a.toUpperCase(Locale.ROOT)) || GRADES.containsKey(a)) {
                double[] g = GRADES.getOrDefault(a.toUpperCase(Locale.ROOT), GRADES.get(a));
                point = g[0]; score = g[1]; graded = true;
            } else {
                try { score = Double.parseDouble(a); } catch (NumberFormatException x) { return fail(500, "成绩格式错误"); }
                point = pku(score);
            }
            if (c <= 0 || c > 100) return fail(500, "学分不可超过100分");
            if (score < 0 || score > 100) return fail(500, "成绩不可超过100分");
            credits += c; st += std(score) * c; im += improved(score) * c; pk += pku(score) * c; we += wes(score) * c; pct += score * c; gr += point * c;
        }
        return put(ok("计算成功"), "data", o("standardScore", st / credits, "improvementScore", im / credits, "beidaScore", pk / credits, "wseScore", we / credits,
                "avgScore", pct / credits, "gradeScore", gr / credits, "graded", graded, "totalCredit", credits));
    }

    /** suitability 1: schools whose GPA floor the score reaches; 0: the ones above it. A score over 4 is read as a percentage. */
    static Object matching(Req r) {
        if (r.user() == null) return needLogin();
        String field = r.s("fieldName");
        if (!field.equals("gpa4_undergraduate") && !field.equals("gpa4_graduate")) return fail(500, "参数错误");
        double score = r.d("score", 0);
        if (score > 4) score = score / 25.0;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list("schools")) {
            double need = Schools.arr(s, "gpa4", field.equals("gpa4_undergraduate") ? 0 : 1);
            if ((need <= score + 1e-9) == (r.i("suitability", 1) == 1)) l.add(put(Schools.row(s, r.uid()), "matchScore", need));
        }
        l.sort(Comparator.comparingDouble(s -> num(s, "worldTop")));
        return page(l, r, 15);
    }
}
