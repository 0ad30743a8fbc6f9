// Stand-in for the app's server: accounts (captcha, SMS, logins, WeChat and carrier sign-in, profile, contacts, notices).
package hcxstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static hcxstub.StubServer.*;

class Account {
    static final Map<String, List<JsonObject>> contacts = new HashMap<>();
    static final Map<String, List<JsonObject>> feedback = new HashMap<>();
    static final Map<String, String> wxCodes = new HashMap<>();   // used WeChat codes
    static final Map<String, String> wxTokens = new HashMap<>();  // access_token -> WeChat user
    static final Map<String, String> wxUsers = new HashMap<>();   // code -> the WeChat user who authorized it
    static final Map<String, Set<Long>> readNotices = new HashMap<>();

    static void reset() { contacts.clear(); feedback.clear(); wxCodes.clear(); wxTokens.clear(); wxUsers.clear(); readNotices.clear(); }

    static void routes() {
        route("GET", "/api/logincaptchaImage", Account::captcha);
        route("GET", "/api/res/customer/sendMsg", Account::sendSms);
        route("POST", "/api/res/customer/register", Account::register);
        route("POST", "/api/res/customer/loginPassword", Account::loginPassword);
        route("POST", "/api/res/customer/loginCode", Account::loginCode);
        route("POST", "/api/res/customer/resetPassword", Account::resetPassword);
        route("POST", "/api/res/customer/updatePassword", Account::updatePassword);
        route("POST", "/api/res/customer/logout", Account::logout);
        route("GET", "/api/res/customer/numberLogin", Account::numberLogin);
        route("POST", "/carrier/token", r -> {
            if (!phoneOk(r.s("phone"))) return fail(500, "手机号格式错误");
            String t = issueOneTap(r.s("phone"));
            return put(ok("获取成功"), "token", t, "data", o("token", t));
        });
        route("GET", "/api/res/customer/loginTokenWX", Account::wxLogin);
        route("POST", "/api/res/customer/bindingPhone", Account::bindPhone);
        route("POST", "/api/res/customer/unBoundWx", Account::unbindWx);
        route("GET", "/sns/oauth2/access_token", Account::wxAccess);
        route("GET", "/sns/userinfo", Account::wxUserInfo);
        route("GET", "/api/res/customer/getCustomer", r -> r.user() == null ? needLogin() : data(profile(r.user())));
        route("POST", "/api/res/customer/updateCustomer", Account::updateCustomer);
        route("POST", "/api/res/customer/uploadFileFtp", r -> r.user() == null ? needLogin() : upload(r));
        route("GET", "/api/res/customer/cancellation", Account::cancel);
        route("GET", "/api/res/agreement/getAgreement", r -> {
            JsonElement a = seed.getAsJsonObject("agreements").get(r.s("location"));
            if (a == null) return fail(500, "协议不存在");
            JsonArray t = a.getAsJsonArray();
            return data(o("location", r.s("location"), "agreementTitle", t.get(0), "contents", t.get(1)));
        });
        route("GET", "/api/res/notice/getResnoticesList", r -> {
            if (r.user() == null) return needLogin();
            List<JsonObject> l = new ArrayList<>();
            Set<Long> read = readNotices.getOrDefault(r.uid(), Collections.emptySet());
            for (JsonObject n : list("notices")) l.add(put(n.deepCopy(), "isRead", read.contains(id(n)) ? 1 : 0));
            l.sort((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")));
            return page(l, r, 10);
        });
        route("GET", "/api/res/notice/getResnoticesDetails", r -> {
            if (r.user() == null) return needLogin();
            JsonObject n = byId("notices", r.l("noticeId", -1));
            if (n == null) return fail(500, "消息不存在");
            readNotices.computeIfAbsent(r.uid(), k -> new HashSet<>()).add(id(n));
            return data(n);
        });
        route("GET", "/api/res/notice/getNoticeCount", r -> r.user() == null ? needLogin() : data(list("notices").size()));
        route("POST", "/api/res/opinion/addOpinion", r -> {
            if (r.user() == null) return needLogin();
            if (!r.has("incident")) return fail(500, "反馈内容不可为空");
            feedback.computeIfAbsent(r.uid(), k -> new ArrayList<>()).add(o("id", nextId(), "type", r.s("type"), "name", r.s("name"),
                    "phone", r.s("phone"), "email", r.s("email"), "incident", r.s("incident"), "createTime", now()));
            return ok("提交成功，感谢您的反馈");
        });
        route("GET", "/api/res/getVersion", r -> data(seed.getAsJsonObject("version")));
        // contacts of the signed-in user
        route("GET", "/api/res/linkMan/getlinkManByUserId", r -> r.user() == null ? needLogin() : data(myContacts(r)));
        route("POST", "/api/res/linkMan/addLinkMan", r -> saveContact(r, null));
        route("POST", "/api/res/linkMan/updateLinkMan", r -> {
            if (r.user() == null) return needLogin();
            JsonObject c = contact(r, r.l("id", -1));
            return c == null ? fail(500, "联系人不存在") : saveContact(r, c);
        });
        route("GET", "/api/res/linkMan/getlinkManById", r -> {
            if (r.user() == null) return needLogin();
            JsonObject c = contact(r, r.l("linkManId", -1));
            return c == null ? fail(500, "联系人不存在") : data(c);
        });
        route("POST", "/api/res/linkMan/delLinkMan", r -> {
            if (r.user() == null) return needLogin();
            JsonObject c = contact(r, r.l("linkmanId", -1));
            if (c == null) return fail(500, "联系人不存在");
            myContacts(r).remove(c);
            return ok("删除成功");
        });
    }

    // ---- captcha and SMS ----
    static final int[][] DIGITS = {
            {14, 17, 19, 21, 25, 17, 14}, {4, 12, 4, 4, 4, 4, 14}, {14, 17, 1, 2, 4, 8, 31}, {31, 2, 4, 2, 1, 17, 14}, {2, 6, 10, 18, 31, 2, 2},
            {31, 16, 30, 1, 1, 17, 14}, {6, 8, 16, 30, 17, 17, 14}, {31, 1, 2, 4, 8, 8, 8}, {14, 17, 17, 14, 17, 17, 14}, {14, 17, 17, 15, 1, 2, 12}};

    static Object captcha(Req r) throws Exception {
        String code = random("0123456789", 4), uuid = UUID.randomUUID().toString().replace("-", "");
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 246, 250)); g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
            g.drawLine(RND.nextInt(120), RND.nextInt(40), RND.nextInt(120), RND.nextInt(40));
        }
        for (int c = 0; c < 4; c++) {
            int[] rows = DIGITS[code.charAt(c) - '0'];
            int x0 = 12 + c * 26, y0 = 6 + RND.nextInt(6);
            g.setColor(new Color(20 + RND.nextInt(80), 40 + RND.nextInt(80), 120 + RND.nextInt(100)));
            for (int y = 0; y < 7; y++) for (int x = 0; x < 5; x++) if ((rows[y] >> (4 - x) & 1) == 1) g.fillRect(x0 + x * 4, y0 + y * 4, 4, 4);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        captchas.put(uuid, code);
        lastCaptchaCode = code;
        log("captcha " + uuid + " = " + code);
        return put(ok("操作成功"), "img", Base64.getEncoder().encodeToString(png.toByteArray()), "uuid", uuid, "captchaOnOff", true);
    }

    /** Each captcha answers one attempt, right or wrong. */
    static boolean captchaOk(Req r) {
        String want = captchas.remove(r.s("uuid"));
        return want != null && want.equalsIgnoreCase(r.s("code"));
    }

    static boolean phoneOk(String p) { return p.matches("1[3-9]\\d{9}"); }

    static boolean pwdOk(String p) { return p.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}"); }

    static Object sendSms(Req r) {
        String phone = r.s("mobilePhone");
        if (!phoneOk(phone)) return fail(500, "手机号格式错误");
        String code = random("0123456789", 6);
        sms.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return ok("验证码已发送");
    }

    static boolean smsOk(String phone, String code) { String want = sms.get(phone); return want != null && want.equals(code); }

    // ---- users and sessions ----
    static JsonObject byPhone(String phone) { for (JsonObject u : users.values()) if (str(u, "mobilePhone").equals(phone)) return u; return null; }

    static JsonObject byUnion(String unionId) {
        if (unionId.isEmpty()) return null;
        for (JsonObject u : users.values()) if (str(u, "unionId").equals(unionId)) return u;
        return null;
    }

    static JsonObject create(String phone, String password) {
        String id = String.valueOf(nextId());
        JsonObject u = o("userId", id, "mobilePhone", phone, "userName", phone, "nickName", "用户" + phone.substring(7), "password", password,
                "unionId", "", "country", "", "province", "", "city", "", "address", "", "email", "", "phonenumber", "", "avatar", "", "createTime", now());
        users.put(id, u);
        return u;
    }

    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.addProperty("password", str(u, "password").isEmpty() ? "" : "******");
        return p;
    }

    static JsonObject session(JsonObject u, String msg) {
        String t = hex(16);
        tokens.put(t, str(u, "userId"));
        JsonObject user = profile(u);
        return put(ok(msg), "token", t, "user", user);
    }

    static void dropSessions(String userId) { tokens.values().removeIf(userId::equals); }

    static Object register(Req r) {
        String phone = r.s("mobilePhoe");
        if (!phoneOk(phone)) return fail(500, "手机号格式错误");
        if (!captchaOk(r)) return fail(500, "图片验证码错误");
        if (!smsOk(phone, r.s("msgcode"))) return fail(500, "短信验证码错误");
        if (!pwdOk(r.s("password"))) return fail(500, "密码格式错误");
        if (byPhone(phone) != null) return fail(500, "该手机号已注册");
        create(phone, r.s("password"));
        sms.remove(phone);
        return ok("注册成功");
    }

    static Object loginPassword(Req r) {
        if (!captchaOk(r)) return fail(500, "图片验证码错误");
        JsonObject u = byPhone(r.s("mobilePhoe"));
        if (u == null) return fail(500, "该手机号未注册");
        if (str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) return fail(500, "账号或密码错误");
        return session(u, "登录成功");
    }

    static Object loginCode(Req r) {
        String phone = r.s("mobilePhoe");
        if (!smsOk(phone, r.s("msgcode"))) return fail(500, "验证码错误");
        sms.remove(phone);
        JsonObject u = byPhone(phone);
        return session(u == null ? create(phone, "") : u, "登录成功");
    }

    static Object resetPassword(Req r) {
        String phone = r.s("mobilePhoe");
        if (!smsOk(phone, r.s("msgcode"))) return fail(500, "验证码错误");
        JsonObject u = byPhone(phone);
        if (u == null) return fail(500, "该手机号未注册");
        if (!pwdOk(r.s("password"))) return fail(500, "密码格式错误");
        sms.remove(phone);
        u.addProperty("password", r.s("password"));
        return ok("密码设置成功");
    }

    static Object updatePassword(Req r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        if (!str(u, "mobilePhone").equals(r.s("mobilePhoe"))) return fail(500, "手机号与当前账号不一致");
        if (str(u, "password").isEmpty()) return fail(500, "当前账号未设置密码");
        if (!str(u, "password").equals(r.s("password"))) return fail(500, "旧密码错误");
        if (!pwdOk(r.s("newpassword"))) return fail(500, "密码格式错误");
        u.addProperty("password", r.s("newpassword"));
        dropSessions(str(u, "userId"));
        return ok("密码修改成功，请重新登录");
    }

    static Object logout(Req r) {
        if (tokens.remove(r.s("token")) == null) return fail(401, "登录状态已失效");
        return ok("退出成功");
    }

    /** The carrier's backend hands out a one-tap token for a number; numberLogin takes it once. */
    static String issueOneTap(String phone) {
        String t = "ot-" + hex(12);
        oneTap.put(t, phone);
        log("one-tap token for " + phone + ": " + t);
        return t;
    }

    static Object numberLogin(Req r) {
        String phone = oneTap.remove(r.s("token"));
        if (phone == null) return fail(500, "一键登录失败，请使用其他方式登录");
        JsonObject u = byPhone(phone);
        return session(u == null ? create(phone, "") : u, "登录成功");
    }

    // ---- WeChat sign-in stand-in ----
    static String digest(String prefix, String s) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest((prefix + s).getBytes(StandardCharsets.UTF_8));
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(h).substring(0, 22);
    }

    static Object wxAccess(Req r) throws Exception {
        String code = r.s("code");
        // Only checks that an appid is present; neither its value nor any secret is checked,
        // whereas WeChat rejects a wrong appid or secret.
        if (code.isEmpty() || !"authorization_code".equals(r.s("grant_type")) || !r.has("appid") || wxCodes.containsKey(code))
            return o("errcode", 40029, "errmsg", "invalid code");
        wxCodes.put(code, code);
        // A code never issued by issueWxCode is still accepted, with the code itself standing as
        // the WeChat user (code "abc" gives user "abc"); WeChat answers an unknown code with
        // errcode 40029.
        String t = hex(16), who = wxUsers.getOrDefault(code, code);
        // The token never expires here despite the expires_in of 7200, while WeChat stops
        // accepting it after that time; the refresh_token below is not stored at all.
        wxTokens.put(t, who);
        // Both ids derive from the WeChat user alone, so every appid sees the same openid; WeChat
        // gives each app its own openid and shares only the unionid.
        return o("access_token", t, "expires_in", 7200, "refresh_token", hex(16), "openid", digest("o", who), "scope", "snsapi_userinfo", "unionid", digest("u", who));
    }

    /** WeChat hands the app a fresh one-time code each time this WeChat user authorizes it. */
    static String issueWxCode(String wxUser) {
        String c = "wx-" + hex(12);
        wxUsers.put(c, wxUser);
        return c;
    }

    static Object wxUserInfo(Req r) throws Exception {
        String code = wxTokens.get(r.s("access_token"));
        if (code == null || !digest("o", code).equals(r.s("openid"))) return o("errcode", 40001, "errmsg", "invalid credential");
        String union = digest("u", code);
        return o("openid", r.s("openid"), "nickname", "微信用户" + union.substring(1, 5), "sex", 0, "province", "", "city", "", "country", "",
                "headimgurl", "", "privilege", new ArrayList<>(), "unionid", union);
    }

    static Object wxLogin(Req r) {
        JsonObject u = byUnion(r.s("unionId"));
        if (u == null) return fail(500, "该微信未绑定手机号，请先绑定");
        return session(u, "登录成功");
    }

    static Object bindPhone(Req r) {
        String phone = r.s("mobilePhone"), union = r.s("unionId");
        if (union.isEmpty()) return fail(500, "微信授权信息缺失");
        if (!phoneOk(phone)) return fail(500, "手机号格式错误");
        JsonObject other = byUnion(union), u = byPhone(phone);
        if (!r.p.containsKey("code")) {
            // bound from the profile screen: the number's owner must be signed in
            if (u == null || !tokens.containsValue(str(u, "userId"))) return fail(500, "请先登录");
            if (other != null && other != u) return fail(500, "该微信已绑定其他账号");
            u.addProperty("unionId", union);
            return ok("绑定成功");
        }
        if (!smsOk(phone, r.s("code"))) return fail(500, "验证码错误");
        if (other != null && other != u) return fail(500, "该微信已绑定其他账号");
        if (u != null && !str(u, "unionId").isEmpty() && !str(u, "unionId").equals(union)) return fail(500, "该手机号已绑定其他微信");
        sms.remove(phone);
        if (u == null) u = create(phone, "");
        u.addProperty("unionId", union);
        return session(u, "绑定成功");
    }

    static Object unbindWx(Req r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        if (!str(u, "mobilePhone").equals(r.s("mobilePhone"))) return fail(500, "手机号与当前账号不一致");
        if (str(u, "unionId").isEmpty()) return fail(500, "当前账号未绑定微信");
        u.addProperty("unionId", "");
        return ok("解绑成功");
    }

    // ---- profile ----
    static Object updateCustomer(Req r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        if (r.has("email") && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(500, "邮箱格式错误");
        int n = 0;
        for (String k : new String[]{"nickName", "country", "province", "city", "address", "email", "avatar", "phonenumber"})
            if (r.p.containsKey(k)) { u.addProperty(k, r.s(k)); n++; }
        return n == 0 ? fail(500, "没有要修改的内容") : ok("修改成功");
    }

    /** Keeps the upload in memory and answers with its path. */
    static Object upload(Req r) {
        if (r.file == null || r.file.length == 0) return fail(500, "请选择文件");
        String name = r.fileName == null ? "file" : r.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String key = hex(8) + ext;
        files.put(key, r.file);
        String path = "upload/" + key;
        return data(o("url", path, "name", name, "size", r.file.length));
    }

    static Object cancel(Req r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        String id = str(u, "userId");
        users.remove(id);
        dropSessions(id);
        contacts.remove(id); feedback.remove(id); readNotices.remove(id);
        Schools.forget(id); Visa.forget(id); Misc.forget(id);
        return put(ok("注销成功"), "data", 1);
    }

    // ---- contacts ----
    static List<JsonObject> myContacts(Req r) { return contacts.computeIfAbsent(r.uid(), k -> new ArrayList<>()); }

    static JsonObject contact(Req r, long id) { for (JsonObject c : myContacts(r)) if (id(c) == id) return c; return null; }

    static Object saveContact(Req r, JsonObject c) {
        if (r.user() == null) return needLogin();
        if (!r.has("linkman")) return fail(500, "姓名不可为空");
        if (!phoneOk(r.s("phoneNum"))) return fail(500, "手机号格式不正确");
        if (c == null) { c = o("id", nextId(), "userId", r.uid()); myContacts(r).add(c); }
        for (String k : new String[]{"linkman", "phoneNum", "idNumber", "email", "linkAdd"}) c.addProperty(k, r.s(k));
        return put(ok(r.path.endsWith("addLinkMan") ? "添加成功" : "修改成功"), "data", c);
    }
}
