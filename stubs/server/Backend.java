/*
 * Part of the replacement server (see ReplacementServer): the state and the work of every address
 * the app calls. Each answer carries only the keys that the app's model of it declares.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Backend {

    private static final String SALT = "YOUR_SIGN_SALT";
    /** The point that the app takes when it has no fix, for the "nearby" sort that gets none. */
    private static final double[] CITY = {39.905167, 116.464504};

    private final ObjectMapper mapper = new ObjectMapper();
    private final String dataFile;
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Object>> handlers = new HashMap<>();
    private String base;

    private JsonNode seed;
    private List<JsonNode> clubs;
    private List<JsonNode> courses;
    private Map<Integer, User> users;
    private Map<String, String> smsCodes;
    private Set<String> verifiedMobiles;
    private List<Order> orders;
    private Map<String, Integer> cardCodes;
    private Map<String, List<PlanDay>> plans;
    private Map<String, byte[]> uploads;
    private int nextMid;
    private int nextOrderId;

    static class User {
        int mid;
        String username, mobile, password, nickname, gender = "", address = "", avatar = "", company = "", interest = "";
        int age, vip, balance;
        Set<String> clubs = new LinkedHashSet<>(), courses = new LinkedHashSet<>();
        List<ObjectNode> records = new ArrayList<>();
    }

    static class Order {
        int orderID, mid, count, price, totalPrice, status, createdTime;
        String pid, tname, cname, shopAvatar;
        Map<String, Boolean> codes = new LinkedHashMap<>();
    }

    static class PlanDay {
        String id, day;
        int totalnum, restnum;
    }

    Backend(String dataFile) throws IOException {
        this.dataFile = dataFile;
        load();
        v1();
        api();
    }

    void setBase(String base) {
        this.base = base;
    }

    synchronized void load() throws IOException {
        seed = mapper.readTree(new File(dataFile));
        clubs = list(seed.get("clubs"));
        courses = list(seed.get("courses"));
        users = new LinkedHashMap<>();
        smsCodes = new HashMap<>();
        verifiedMobiles = new LinkedHashSet<>();
        orders = new ArrayList<>();
        uploads = new HashMap<>();
        cardCodes = new HashMap<>();
        for (JsonNode code : seed.get("codes")) {
            cardCodes.put(code.get("password").asText(), code.get("money").asInt());
        }
        plans = new HashMap<>();
        for (JsonNode plan : seed.get("plans")) {
            List<PlanDay> days = new ArrayList<>();
            for (JsonNode d : plan.get("days")) {
                PlanDay day = new PlanDay();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, d.get("offset").asInt());
                day.day = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                day.id = plan.get("pid").asText() + "-" + d.get("offset").asInt();
                day.totalnum = d.get("totalnum").asInt();
                day.restnum = d.get("restnum").asInt();
                days.add(day);
            }
            plans.put(plan.get("pid").asText(), days);
        }
        nextMid = 1001;
        nextOrderId = 501;
        for (JsonNode u : seed.get("users")) {
            User user = newUser(u.get("username").asText(), md5(u.get("password").asText()), u.get("nickname").asText());
            user.mobile = u.get("mobile").asText();
            user.gender = u.get("gender").asText();
            user.age = u.get("age").asInt();
            user.address = u.get("address").asText();
            user.company = u.get("company").asText();
            user.interest = u.get("interest").asText();
            user.vip = u.get("vip").asInt();
            user.balance = u.get("balance").asInt();
            u.get("collectedClubs").forEach(n -> user.clubs.add(n.asText()));
            u.get("collectedCourses").forEach(n -> user.courses.add(n.asText()));
        }
    }

    synchronized String get(String name, Map<String, String> params) {
        if (name.equals("alnezo/special.html")) {
            return seed.get("pages").path(params.get("sid")).asText("").replace("{base}", base);
        }
        return write(handlers.get(name).apply(params));
    }

    synchronized String post(String name, Map<String, String> params) {
        Object answer = handlers.get(name).apply(params);
        return answer instanceof String ? (String) answer : write(answer);
    }

    synchronized String sentCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized void upload(String name, byte[] data) {
        uploads.put(name, data);
    }

    synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    // ---- /v1/: users, verification codes, orders and the card ----

    private void v1() {
        handlers.put("users/register/verification.json", p -> {
            String mobile = signed(p.get("username"));
            return userByMobile(mobile) == null && userByName(mobile) == null ? ok(null) : fail("1", "手机号已经注册");
        });
        handlers.put("verification/send.json", p -> {
            // No message leaves this stub, unlike a real server, which texts the code to the
            // phone. The six-digit code is only printed and kept in smsCodes, and sentCode returns
            // it from there.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(p.get("mobile"), code);
            System.out.println("SMS to " + p.get("mobile") + ": " + code);
            return ok(null);
        });
        handlers.put("verification/judge.json", p -> {
            boolean correct = p.get("code").equals(smsCodes.get(p.get("mobile")));
            if (correct) {
                verifiedMobiles.add(p.get("mobile"));
                User user = users.get(Integer.parseInt(p.get("mid")));
                if (user != null) {
                    user.mobile = p.get("mobile");
                }
            }
            return ok(obj("correct", correct));
        });
        handlers.put("users/register.json", p -> {
            String mobile = signed(p.get("username"));
            if (mobile == null || signed(p.get("timestamp")) == null) {
                return fail("1", "签名错误");
            }
            if (userByMobile(mobile) != null || userByName(mobile) != null) {
                return fail("2", "手机号已经注册");
            }
            if (!verifiedMobiles.remove(mobile)) {
                return fail("3", "请先验证手机号");
            }
            User user = newUser(mobile, p.get("password"), p.get("nickname"));
            user.company = companyName(p.get("companycode"));
            return ok(obj("mid", user.mid, "username", user.username, "nickname", user.nickname, "gender", user.gender,
                    "age", user.age, "mobile", mobile, "ofusername", "" + user.mid));
        });
        handlers.put("users/login.json", p -> {
            User user = userByName(signed(p.get("user")));
            if (user == null) {
                return fail("1", "用户不存在");
            }
            if (!user.password.equals(p.get("pwd"))) {
                return fail("2", "密码错误");
            }
            return ok(obj("mid", user.mid, "username", user.username, "nickname", user.nickname, "mobile", user.mobile,
                    "gender", user.gender, "age", user.age, "avatar", user.avatar, "address", user.address,
                    "company", user.company, "interest", user.interest, "vip", user.vip, "ofusername", "" + user.mid));
        });
        handlers.put("users/password/change.json", p -> {
            User user = userByMobile(signed(p.get("key")));
            if (user == null) {
                return fail("1", "用户不存在");
            }
            if (!p.get("vcode").equals(smsCodes.get(user.mobile))) {
                return fail("2", "验证码错误");
            }
            smsCodes.remove(user.mobile);
            user.password = p.get("password");
            return ok(null);
        });
        handlers.put("users/userinfo.json", p -> {
            User user = userBySignedMid(p.get("user"));
            if (user == null) {
                return fail("1", "用户不存在");
            }
            if (p.containsKey("oldpwd")) {
                if (!user.password.equals(p.get("oldpwd"))) {
                    return fail("2", "原密码错误");
                }
                user.password = p.get("newpwd");
            }
            for (Map.Entry<String, String> field : p.entrySet()) {
                String value = unescape(field.getValue());
                switch (field.getKey()) {
                    case "nickname": user.nickname = value; break;
                    case "gender": user.gender = value; break;
                    case "age": user.age = Integer.parseInt(value); break;
                    case "address": user.address = value; break;
                    case "avatar": user.avatar = value; break;
                    default: break;
                }
            }
            return ok(mapper.createArrayNode());
        });
        handlers.put("file/post.json", p -> {
            String name = signed(p.get("key"));
            return name == null ? fail("1", "签名错误") : ok(obj("uploadUrl", base + "/upload/" + name,
                    "localFileUrl", p.get("local_file_url"), "localFileName", name, "dataUrl", base + "/avatar/" + name));
        });
        handlers.put("card/balance.json", p -> {
            User user = userBySignedMid(p.get("key"));
            return user == null ? fail("1", "用户不存在") : ok(obj("balance", user.balance));
        });
        handlers.put("card/record.json", p -> {
            User user = userBySignedMid(p.get("key"));
            if (user == null) {
                return fail("1", "用户不存在");
            }
            List<ObjectNode> records = new ArrayList<>(user.records);
            java.util.Collections.reverse(records);
            return ok(array(page(records, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count")))));
        });
        handlers.put("card/password/activation.json", p -> {
            User user = userBySignedMid(p.get("key"));
            Integer money = cardCodes.remove(p.get("password"));
            if (user == null || money == null) {
                return fail("1", "充值码无效");
            }
            charge(user, "激活", "充值码充值", money);
            return ok(obj("money", money));
        });
        handlers.put("card/recharge.json", p -> {
            User user = userBySignedMid(p.get("key"));
            if (user == null) {
                return fail("1", "用户不存在");
            }
            charge(user, "充值", "在线充值", Integer.parseInt(p.get("money")));
            return ok(mapper.createArrayNode());
        });
        handlers.put("order/pingpp/charge.json", p -> {
            ObjectNode charge = (ObjectNode) read(p.get("data"));
            charge.put("id", "ch_" + System.currentTimeMillis());
            charge.put("object", "charge");
            charge.put("paid", false);
            return charge;
        });
        handlers.put("order/add.json", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            JsonNode course = byId(courses, "pid", p.get("cid"));
            if (user == null || course == null) {
                return fail("1", "订单信息有误");
            }
            Order order = new Order();
            order.orderID = nextOrderId++;
            order.mid = user.mid;
            order.pid = p.get("cid");
            order.tname = p.get("tname");
            order.cname = unescape(p.get("cname"));
            order.count = Integer.parseInt(p.get("count"));
            order.price = Integer.parseInt(p.get("price"));
            order.totalPrice = Integer.parseInt(p.get("totalPrice"));
            order.status = Integer.parseInt(p.get("status"));
            order.createdTime = (int) (System.currentTimeMillis() / 1000);
            order.shopAvatar = url(club(course).get("icon").asText());
            orders.add(order);
            return ok(obj("orderID", order.orderID));
        });
        handlers.put("order/payment.json", p -> {
            Order order = orderById(Integer.parseInt(p.get("orderid")));
            if (order == null || order.status == 20) {
                return fail("1", "订单不存在或已支付");
            }
            User user = users.get(order.mid);
            if (user.balance < order.totalPrice) {
                return fail("2", "余额不足");
            }
            charge(user, "消费", order.cname.split("\\$")[0], -order.totalPrice);
            order.status = 20;
            for (int i = 0; i < order.count; i++) {
                order.codes.put(String.format("%08d", random.nextInt(100000000)), false);
            }
            bookDays(order);
            return ok(mapper.createArrayNode());
        });
        handlers.put("order/list.json", p -> {
            List<ObjectNode> entries = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.mid != Integer.parseInt(p.get("mid"))) {
                    continue;
                }
                // One entry for each activation code, each with the order's whole code map.
                List<String> codes = new ArrayList<>(order.codes.keySet());
                for (int j = 0; j < Math.max(1, codes.size()); j++) {
                    String code = codes.isEmpty() ? "" : codes.get(j);
                    entries.add(obj("orderID", order.orderID, "tname", order.tname, "cname", order.cname,
                            "shopAvatar", order.shopAvatar, "perPrice", order.price, "finalPrice", order.totalPrice,
                            "createdTime", order.createdTime, "courseTime", "", "activationCode", code,
                            "isUsed", !code.isEmpty() && order.codes.get(code), "status", order.status,
                            "codeMap", mapper.valueToTree(order.codes)));
                }
            }
            return ok(array(page(entries, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count")))));
        });
        handlers.put("order/qrcode.json", p -> {
            for (Order order : orders) {
                if (order.codes.containsKey(p.get("vcode"))) {
                    return ok(obj("picurl", base + "/qr/" + p.get("vcode") + ".png"));
                }
            }
            return fail("1", "激活码不存在");
        });
    }

    // ---- /API/ and /API2/: the catalogue, collections and bookings ----

    private void api() {
        handlers.put("API/getmatchimages/getmatch_images", p -> {
            List<ObjectNode> slides = new ArrayList<>();
            for (JsonNode slide : seed.get("slides")) {
                slides.add(obj("image", url(slide.get("image").asText()), "toid", slide.get("sid").asText()));
            }
            return obj("data", array(page(slides, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count")))));
        });
        handlers.put("API/getindexproduct/getproduct", p -> {
            ObjectNode data = mapper.createObjectNode();
            String[] sections = {"biao", "su", "huo", "tuan"};
            for (int type = 1; type <= 4; type++) {
                data.set(sections[type - 1], obj("produce", array(courseEntries(ofType(type), type == 2))));
            }
            double[] from = {Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))};
            List<JsonNode> nearby = new ArrayList<>(clubs);
            nearby.sort(Comparator.comparingDouble(c -> distance(from, c)));
            data.set("nearby_club", array(clubEntries(nearby.subList(0, Math.min(3, nearby.size())))));
            return obj("data", data);
        });
        handlers.put("API/getproductlist/getproduct_list", p -> {
            List<JsonNode> list = new ArrayList<>();
            for (JsonNode course : ofType(Integer.parseInt(p.get("type")))) {
                if ((p.get("category").isEmpty() || p.get("category").equals(course.get("sportType").asText()))
                        && (p.get("region").isEmpty() || p.get("region").equals(club(course).get("region").asText()))) {
                    list.add(course);
                }
            }
            double[] from = {Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))};
            switch (p.get("sort")) {
                case "2": list.sort(Comparator.comparingDouble(c -> distance(from, club(c)))); break;
                case "3": list.sort(Comparator.comparingInt(c -> -c.get("heat").asInt())); break;
                case "4": list.sort(Comparator.comparingInt(c -> c.get("ordprice").asInt())); break;
                default: break;
            }
            int page = Integer.parseInt(p.get("offset")) - 1;
            return obj("data", array(courseEntries(page(list, page, Integer.parseInt(p.get("count"))), false)));
        });
        handlers.put("API/getallsportstype/getallsports_type", p -> {
            List<ObjectNode> names = new ArrayList<>();
            seed.get("sportsTypes").forEach(n -> names.add(obj("name", n.asText())));
            return obj("data", obj("categorys", array(page(names, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count"))))));
        });
        handlers.put("API/getcategory/Getcategory", p -> {
            List<ObjectNode> names = new ArrayList<>();
            seed.get("categories").forEach(n -> names.add(obj("name", n.asText())));
            return obj("data", array(names));
        });
        handlers.put("API/searchindex/Searchindex", p -> {
            String keyword = p.get("keyword");
            List<JsonNode> foundClubs = new ArrayList<>();
            for (JsonNode club : clubs) {
                if (matches(keyword, club, "name", "sportType", "region")) {
                    foundClubs.add(club);
                }
            }
            List<JsonNode> foundCourses = new ArrayList<>();
            for (JsonNode course : courses) {
                if (matches(keyword, course, "pname", "sportType") || club(course).get("name").asText().contains(keyword)) {
                    foundCourses.add(course);
                }
            }
            int page = Integer.parseInt(p.get("offset")) - 1;
            int count = Integer.parseInt(p.get("count"));
            ObjectNode data = obj("club", array(clubEntries(page(foundClubs, page, count))),
                    "produce", array(courseEntries(page(foundCourses, page, count), false)));
            return obj("flag", 1, "status", mapper.createArrayNode(), "data", data);
        });
        handlers.put("API/recommendclub/recommend_club", p -> {
            List<JsonNode> hot = new ArrayList<>();
            for (JsonNode club : clubs) {
                if (club.get("hot").asBoolean()) {
                    hot.add(club);
                }
            }
            return obj("data", array(clubEntries(page(hot, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count"))))));
        });
        handlers.put("API/clublist/club_list", p -> {
            List<JsonNode> list = new ArrayList<>(clubs);
            switch (p.get("sort")) {
                case "1": list.sort(Comparator.comparingDouble(c -> distance(CITY, c))); break;
                case "2": list.sort(Comparator.comparingInt(c -> -c.get("heat").asInt())); break;
                default: list.sort(Comparator.comparingInt(c -> -c.get("tid").asInt())); break;
            }
            return obj("data", array(clubEntries(page(list, Integer.parseInt(p.get("offset")), Integer.parseInt(p.get("count"))))));
        });
        handlers.put("API/clubdetails/club_details", p -> {
            JsonNode club = byId(clubs, "tid", p.get("tid"));
            if (club == null) {
                return obj("data", mapper.createArrayNode());
            }
            User user = users.get(Integer.parseInt(p.get("mid")));
            ObjectNode data = clubEntry(club);
            for (String key : new String[]{"address", "contact", "freeDevices", "chargeDevices", "latitude", "longitude"}) {
                data.set(key, club.get(key));
            }
            data.put("is_collect", user != null && user.clubs.contains(p.get("tid")) ? 1 : 0);
            List<JsonNode> produce = new ArrayList<>();
            for (JsonNode course : courses) {
                if (course.get("tid").asText().equals(p.get("tid"))) {
                    produce.add(course);
                }
            }
            data.set("produce", array(courseEntries(produce, false)));
            return obj("data", data);
        });
        handlers.put("API/getsimilarclub/getsimilar_club", p -> {
            JsonNode club = byId(clubs, "tid", p.get("tid"));
            List<JsonNode> similar = new ArrayList<>();
            for (JsonNode other : clubs) {
                if (club != null && other != club && other.get("sportType").equals(club.get("sportType"))) {
                    similar.add(other);
                }
            }
            int page = Integer.parseInt(p.get("offset")) - 1;
            return obj("data", array(clubEntries(page(similar, page, Integer.parseInt(p.get("count"))))));
        });
        handlers.put("API/getcurriculum/get_curriculum", p -> {
            JsonNode club = byId(clubs, "tid", p.get("tid"));
            // The app shows "暂无数据" for an answer it cannot read.
            if (club == null || club.get("curriculum").isNull()) {
                return obj("data", mapper.createArrayNode());
            }
            return obj("data", obj("image", url(club.get("curriculum").asText())));
        });
        handlers.put("API2/getbackend/clubdetail", p -> {
            JsonNode club = byId(clubs, "tid", p.get("tid"));
            return club == null ? "" : club.get("introduce").asText().replace("{base}", base);
        });
        handlers.put("API/collectclub/collect_club", p -> collect(p, "tid", clubs, true));
        handlers.put("API/delcollectclub/delcollect_club", p -> collect(p, "tid", clubs, false));
        handlers.put("API/collectproduce/collect_produce", p -> collect(p, "pid", courses, true));
        handlers.put("API/delcollectproduce/delcollect_produce", p -> collect(p, "pid", courses, false));
        handlers.put("API/getcollectclub/getcollect_club", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            List<JsonNode> list = new ArrayList<>();
            for (String tid : user == null ? new LinkedHashSet<String>() : user.clubs) {
                list.add(byId(clubs, "tid", tid));
            }
            int page = Integer.parseInt(p.get("offset")) - 1;
            return obj("data", array(clubEntries(page(list, page, Integer.parseInt(p.get("count"))))));
        });
        handlers.put("API/getcollectproduce/getcollect_produce", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            List<JsonNode> list = new ArrayList<>();
            for (String pid : user == null ? new LinkedHashSet<String>() : user.courses) {
                list.add(byId(courses, "pid", pid));
            }
            int page = Integer.parseInt(p.get("offset")) - 1;
            return obj("data", array(courseEntries(page(list, page, Integer.parseInt(p.get("count"))), false)));
        });
        handlers.put("API/favorites/user_interset", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            if (user == null) {
                return obj("flag", 0);
            }
            user.interest = p.get("interest");
            return obj("flag", 1);
        });
        handlers.put("API/userkikcard/user_kikcard", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            return user == null ? obj("data", mapper.createArrayNode())
                    : obj("data", obj("company", user.company, "is_vip", "" + user.vip));
        });
        handlers.put("API/getcompany/get_company", p -> {
            String name = companyName(p.get("companyCode"));
            // The app reads an unknown code from an answer it cannot parse.
            return name.isEmpty() ? obj("data", mapper.createArrayNode()) : obj("data", obj("companyname", name));
        });
        handlers.put("API/uptcompany/Uptcompany", p -> {
            User user = users.get(Integer.parseInt(p.get("mid")));
            String name = companyName(p.get("companyCode"));
            if (user == null || name.isEmpty()) {
                return obj("flag", 0);
            }
            user.company = name;
            return obj("flag", 1);
        });
        handlers.put("API/getversion/get_version", p -> {
            JsonNode version = seed.get("version");
            return obj("data", obj("version", version.get("version").asText(), "log", version.get("log").asText(),
                    "url", base + version.get("url").asText()));
        });
        handlers.put("API2/producedetails/getproduce_details", p -> {
            JsonNode course = byId(courses, "pid", p.get("pid"));
            if (course == null) {
                return obj("flag", 0, "status", mapper.createArrayNode());
            }
            ObjectNode data = course.deepCopy();
            data.remove("type");
            data.put("tname", club(course).get("name").asText());
            data.put("region", club(course).get("region").asText());
            data.put("latitude", club(course).get("latitude").asText());
            data.put("longitude", club(course).get("longitude").asText());
            data.put("product_id", course.get("pid").asText());
            data.set("images", urls(course.get("images")));
            for (JsonNode detail : data.get("detail")) {
                ((ObjectNode) detail).set("images", urls(detail.get("images")));
            }
            int buyed = 0;
            for (Order order : orders) {
                buyed += order.pid.equals(p.get("pid")) && order.status == 20 ? order.count : 0;
            }
            data.put("buyed", "" + buyed);
            data.put("ordered", "" + buyed);
            User user = users.get(Integer.parseInt(p.get("mid")));
            data.put("is_collect", user != null && user.courses.contains(p.get("pid")) ? 1 : 0);
            return obj("flag", 1, "status", mapper.createArrayNode(), "data", data);
        });
        handlers.put("API2/getbackend/planlist", p -> {
            List<ObjectNode> days = new ArrayList<>();
            for (PlanDay day : plans.getOrDefault(p.get("pid"), new ArrayList<>())) {
                days.add(obj("flag", day.restnum > 0 ? "1" : "0", "id", day.id, "totalnum", "" + day.totalnum,
                        "restnum", "" + day.restnum, "day", day.day));
            }
            return obj("totalcount", "" + days.size(), "data", array(days));
        });
        handlers.put("API2/getbackend/checkorder", p -> {
            // num names the plan day of each lesson.
            Map<String, Integer> wanted = new HashMap<>();
            for (String id : p.get("num").split(",")) {
                wanted.merge(id, 1, Integer::sum);
            }
            for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
                PlanDay day = planDay(p.get("pid"), entry.getKey());
                if (day == null || day.restnum < entry.getValue()) {
                    return obj("data", obj("goods_flag", "0", "refresh", "1", "msg", "已售罄，请购买其他时间"));
                }
            }
            return obj("data", obj("goods_flag", "1", "refresh", "0", "msg", ""));
        });
    }

    // ---- helpers ----

    /** A user logs in with the username; a registration makes it the mobile number as well. */
    private User newUser(String username, String passwordMd5, String nickname) {
        User user = new User();
        user.mid = nextMid++;
        user.username = username;
        user.mobile = username;
        user.password = passwordMd5;
        user.nickname = nickname;
        users.put(user.mid, user);
        return user;
    }

    private User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private User userByName(String username) {
        for (User user : users.values()) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    private User userBySignedMid(String key) {
        String mid = signed(key);
        return mid == null ? null : users.get(Integer.parseInt(mid));
    }

    private Order orderById(int orderId) {
        for (Order order : orders) {
            if (order.orderID == orderId) {
                return order;
            }
        }
        return null;
    }

    /** A signed value is the value followed by the MD5 of value + salt; returns the value, or null. */
    private static String signed(String text) {
        if (text == null || text.length() <= 32) {
            return null;
        }
        String value = text.substring(0, text.length() - 32);
        return md5(value + SALT).equals(text.substring(text.length() - 32)) ? value : null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends some texts with \\uXXXX escapes. */
    private static String unescape(String text) {
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement("" + (char) Integer.parseInt(matcher.group(1), 16)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private void charge(User user, String action, String description, int cost) {
        user.balance += cost;
        user.records.add(obj("action", action, "description", description, "type", cost < 0 ? "-" : "+",
                "cost", Math.abs(cost), "time", (int) (System.currentTimeMillis() / 1000)));
    }

    /** A booked order names its days after "$" in the course name, as "yyyy年MM月dd日@" each. */
    private void bookDays(Order order) {
        if (!order.cname.contains("$")) {
            return;
        }
        for (String day : order.cname.substring(order.cname.indexOf('$') + 1).split("@")) {
            for (PlanDay planDay : plans.getOrDefault(order.pid, new ArrayList<>())) {
                String text = planDay.day.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");
                if (text.equals(day) && planDay.restnum > 0) {
                    planDay.restnum--;
                }
            }
        }
    }

    private PlanDay planDay(String pid, String id) {
        for (PlanDay day : plans.getOrDefault(pid, new ArrayList<>())) {
            if (day.id.equals(id)) {
                return day;
            }
        }
        return null;
    }

    private ObjectNode collect(Map<String, String> p, String key, List<JsonNode> items, boolean add) {
        User user = users.get(Integer.parseInt(p.get("mid")));
        if (user == null || byId(items, key, p.get(key)) == null) {
            return obj("flag", 0);
        }
        Set<String> set = key.equals("tid") ? user.clubs : user.courses;
        if (add) {
            set.add(p.get(key));
        } else {
            set.remove(p.get(key));
        }
        return obj("flag", 1);
    }

    private String companyName(String code) {
        for (JsonNode company : seed.get("companies")) {
            if (company.get("code").asText().equals(code)) {
                return company.get("name").asText();
            }
        }
        return "";
    }

    private List<JsonNode> ofType(int type) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode course : courses) {
            if (course.get("type").asInt() == type) {
                list.add(course);
            }
        }
        return list;
    }

    private JsonNode club(JsonNode course) {
        return byId(clubs, "tid", course.get("tid").asText());
    }

    private List<ObjectNode> clubEntries(List<JsonNode> list) {
        List<ObjectNode> entries = new ArrayList<>();
        for (JsonNode club : list) {
            entries.add(clubEntry(club));
        }
        return entries;
    }

    private ObjectNode clubEntry(JsonNode club) {
        return obj("tid", club.get("tid").asText(), "icon", url(club.get("icon").asText()), "name", club.get("name").asText(),
                "heat", club.get("heat").asText(), "region", club.get("region").asText(), "background", urls(club.get("background")),
                "sportType", club.get("sportType").asText(), "description", club.get("description").asText());
    }

    private List<ObjectNode> courseEntries(List<JsonNode> list, boolean withTime) {
        List<ObjectNode> entries = new ArrayList<>();
        for (JsonNode course : list) {
            ObjectNode entry = obj("pid", course.get("pid").asText(), "images", urls(course.get("images")),
                    "pname", course.get("pname").asText(), "description", course.get("description").asText(),
                    "ordprice", course.get("ordprice").asText(), "region", club(course).get("region").asText());
            if (withTime) {
                entry.put("thruTime", course.get("thruTime").asText());
            }
            entries.add(entry);
        }
        return entries;
    }

    private boolean matches(String keyword, JsonNode item, String... keys) {
        for (String key : keys) {
            if (item.get(key).asText().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static double distance(double[] from, JsonNode club) {
        double dLat = from[0] - club.get("latitude").asDouble();
        double dLng = (from[1] - club.get("longitude").asDouble()) * Math.cos(Math.toRadians(from[0]));
        return dLat * dLat + dLng * dLng;
    }

    private static JsonNode byId(List<JsonNode> items, String key, String id) {
        for (JsonNode item : items) {
            if (item.get(key).asText().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, int index, int count) {
        int from = Math.max(0, index * count);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + count));
    }

    private String url(String image) {
        return base + "/img/" + image;
    }

    private ArrayNode urls(JsonNode images) {
        ArrayNode urls = mapper.createArrayNode();
        images.forEach(image -> urls.add(url(image.asText())));
        return urls;
    }

    private ObjectNode ok(Object data) {
        ObjectNode answer = obj("status", obj("code", "0", "msg", "正常"));
        if (data != null) {
            answer.set("data", mapper.valueToTree(data));
        }
        return answer;
    }

    private ObjectNode fail(String code, String msg) {
        return obj("status", obj("code", code, "msg", msg));
    }

    private ObjectNode obj(Object... keysAndValues) {
        ObjectNode node = mapper.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            node.set((String) keysAndValues[i], mapper.valueToTree(keysAndValues[i + 1]));
        }
        return node;
    }

    private ArrayNode array(List<? extends JsonNode> items) {
        ArrayNode array = mapper.createArrayNode();
        array.addAll(items);
        return array;
    }

    private List<JsonNode> list(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private JsonNode read(String json) {
        try {
            return mapper.readTree(json);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String write(Object answer) {
        try {
            return mapper.writeValueAsString(answer);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
