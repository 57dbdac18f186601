/*
 * handle sorts requests by path: /img/ gets a generated PNG, /h5/ an HTML page, /offline/ a config
 * and a tar.gz of those pages, /mapi/ and /api/ go to route, and the rest get 404. An API call's
 * account comes from the token in the body or query, else from the Cookie header; registering with
 * no known token makes an account and sets its cookie. Lookup, newDay's daily reset and route run
 * under synchronized(this), one request at a time. A Refused becomes the envelope's code and msg,
 * and code 401 goes out as HTTP 401.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

/**
 * Stand-in for the app's API servers (api, channel, adpolicy, api.service, app and cdn hosts), on
 * the test class path: a JDK HttpServer on 127.0.0.1 that keeps accounts, cards, goods, tasks and
 * games in memory and answers in the envelope net.rentarex.HttpCallback parses. Start it with
 * ApiServer.start(0) and point the app at the returned url with -Dapp.server=URL.
 */
public class ApiServer {
    public static ApiServer current;

    // cards: id, name, type (1 super card, 0 normal), draw weight
    static final Object[][] CARDS = {{1, "青龙卡", 0, 30}, {2, "白虎卡", 0, 30}, {3, "朱雀卡", 0, 20}, {4, "玄武卡", 0, 20},
            {5, "麒麟卡", 0, 10}, {6, "凤凰卡", 0, 10}, {7, "金龙卡", 1, 0}, {8, "神凤卡", 1, 0}};
    static final Object[][] CATEGORIES = {{"1", "数码"}, {"2", "生活"}, {"3", "美食"}};
    // goods: id, category, name, card id, cards needed, probabilityType (1 by rate, 2 direct), success %, exchangeType
    static final Object[][] GOODS = {{"101", "1", "蓝牙耳机", 5, 3, 2, 100, 1}, {"102", "1", "充电宝", 1, 5, 1, 50, 1},
            {"103", "1", "智能手环", 7, 1, 2, 100, 2}, {"104", "2", "保温杯", 2, 3, 2, 100, 1}, {"105", "2", "晴雨伞", 3, 2, 1, 80, 1},
            {"106", "2", "抱枕", 4, 2, 2, 100, 3}, {"107", "3", "零食礼包", 4, 3, 2, 100, 1}, {"108", "3", "咖啡券", 6, 1, 2, 100, 2}};
    // ad key prefix -> adType, the longest prefix last (1 splash, 2 native banner, 3 template feed, 4 full-screen video, 5 reward video, 6 interstitial)
    static final Object[][] AD_TYPES = {{"sp", 5}, {"splash", 1}, {"tp", 3}, {"banner", 2}, {"native_express", 3}, {"video", 4},
            {"reward_video", 5}, {"interstitial", 6}};
    static final String[] HOT_KEYS = {"耳机", "充电宝", "零食", "咖啡"};
    static final String[] FEEDBACK_TYPES = {"功能建议", "卡片问题", "奖品兑换", "其他"};
    // prizes: name, objectType (0 none, 1 super card, 2 card, 3 super call, 4 normal call, 5 luck), value, weight, doubling
    static final Object[][] WHEEL = {{"谢谢参与", 0, 0, 20, 0}, {"普通召唤x1", 4, 1, 25, 0}, {"幸运值x10", 5, 10, 20, 0},
            {"随机卡片x1", 2, 1, 15, 0}, {"高级召唤x1", 3, 1, 8, 0}, {"普通召唤x3", 4, 3, 6, 0}, {"幸运值x50", 5, 50, 5, 0}, {"超级卡x1", 1, 1, 1, 0}};
    static final Object[][] SIGN = {{"普通召唤x1", 4, 1, 0, 1}, {"幸运值x10", 5, 10, 0, 1}, {"随机卡片x1", 2, 1, 0, 0},
            {"普通召唤x2", 4, 2, 0, 1}, {"幸运值x20", 5, 20, 0, 1}, {"高级召唤x1", 3, 1, 0, 0}, {"超级卡x1", 1, 1, 0, 0}};
    static final Object[][] DICE = {{"幸运值x5", 5, 5, 0, 0}, {"普通召唤x1", 4, 1, 0, 0}, {"随机卡片x1", 2, 1, 0, 0}};
    // tasks: id, key, title, limit, rewardType, amount, daily, done by task/do_task itself
    static final Object[][] TASKS = {{1, "sign_task", "每日签到", 1, 4, 1, 1, false}, {2, "daily_call", "召唤3次", 3, 5, 10, 1, false},
            {3, "daily_zhuanpan", "幸运转盘3次", 3, 4, 2, 1, false}, {4, "daily_color_grid", "彩色格子3次", 3, 4, 2, 1, false},
            {5, "watch_video", "观看视频", 5, 4, 1, 1, true}, {6, "daily_share", "分享给好友", 3, 3, 1, 1, true},
            {7, "bind_phone", "绑定手机号", 1, 2, 1, 0, false}, {8, "make_up_goods", "首次合成奖品", 1, 3, 2, 0, false},
            {9, "invite_friend", "邀请好友", 10, 5, 50, 0, false}};
    static final int VIDEO_LIMIT = 5, CALL_VIDEO_COUNT = 2, WHEEL_VIDEO_COUNT = 3, DICE_VIDEO_COUNT = 20,
            DICE_MAX = 100, DICE_COST = 10, DICE_MINUTES = 5;

    public final String url;
    public final HttpServer server;
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Map<String, Object>> adLogs = new ArrayList<>();
    /** Ad key -> the league its policy names (1 TT, 2 YLH, 3 Felink, 4 own); TT when unset. */
    public final Map<String, Integer> adLeagues = new HashMap<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Version the update check offers; 6 or below means none. */
    public int latestVersion = 0;
    final Map<String, Account> byToken = new HashMap<>();
    final Map<String, Account> byId = new HashMap<>();
    final List<Map<String, Object>> sendRecords = new ArrayList<>();
    final List<Map<String, Object>> makeUps = new ArrayList<>();
    final Map<String, Map<String, Object>> giftLogs = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>();
    final Map<String, Integer> clicks = new HashMap<>();
    final List<String> callNews = new ArrayList<>();
    final Random random = new Random();
    final Gson gson = new Gson();
    final long startTime = System.currentTimeMillis();
    int nextId = 10001;

    static class Account {
        String id, token, nickname, telephone, day;
        int luck, normalCalls = 3, specialCalls = 1, callVideos, wheelTimes = 3, wheelVideos, signDay, strength = DICE_MAX,
                diceVideos, diceSort = 1, registered = 1;
        boolean wechat, signedToday, doubledToday, firstSign = true;
        Map<String, Object> signGift;
        long diceRestart = System.currentTimeMillis();
        final Map<Integer, Integer> cards = new HashMap<>();
        final Set<String> favourites = new HashSet<>(), friends = new HashSet<>();
        final Map<Integer, int[]> tasks = new HashMap<>(); // task id -> {done, completeId, received}
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) and returns its url. */
    public static synchronized String start(int port) throws Exception {
        ApiServer s = new ApiServer(port);
        current = s;
        return s.url;
    }

    ApiServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread, so the dispatcher thread it creates is a daemon too
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/offline/config.json")) {
                send(ex, 200, "application/json", json(map("projectUrl", url + "/offline/web.tar.gz", "updatedTime", startTime)));
            } else if (path.equals("/offline/web.tar.gz")) {
                send(ex, 200, "application/gzip", tarGz());
            } else if (!path.startsWith("/mapi/") && !path.startsWith("/api/")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                // the token cookie comes back in the Cookie header, and AuthInterceptor also puts it in the
                // JSON body (or ?token= on a GET); a known one of them names the account
                String token = body.has("token") ? body.get("token").getAsString() : query.get("token");
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
                Map<String, Object> envelope = map("code", 200, "msg", "");
                synchronized (this) {
                    for (String part : cookie == null || byToken.containsKey(token) ? new String[0] : cookie.split(";")) {
                        if (part.trim().startsWith("token=")) token = part.trim().substring(6);
                    }
                    Account account = byToken.get(token);
                    if (account == null && path.equals("/mapi/session/register")) {
                        account = register();
                        ex.getResponseHeaders().add("Set-Cookie", "token=" + account.token + "; Path=/");
                    } else if (account != null && path.equals("/mapi/session/register")) {
                        account.registered = 0;
                    }
                    if (account != null) newDay(account);
                    try {
                        envelope.put("data", route(path, account, data, query, body, envelope));
                    } catch (Refused r) {
                        envelope = map("code", r.code, "msg", r.getMessage());
                    }
                }
                if (envelope.get("code").equals(401)) {
                    send(ex, 401, "application/json", json(map("code", 401, "msg", "请登录")));
                } else {
                    send(ex, 200, "application/json", json(envelope));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object route(String path, Account a, JsonObject d, Map<String, String> q, JsonObject body, Map<String, Object> env) {
        switch (path) {
            case "/mapi/global/get_channel_info":
                return map("channelCode", "official", "channelTitle", "官方渠道", "adPolicyId", "1", "adBlockingVersion", "",
                        "adChannelSchemeId", 1, "isSensitive", 0, "excitationSwitch", 1);
            case "/api/policy_advert_detail_v1": {
                String key = q.getOrDefault("adKey", "");
                int adType = key.isEmpty() ? 5 : 3;
                for (Object[] t : AD_TYPES) if (key.startsWith((String) t[0])) adType = (int) t[1];
                return map("leagueType", adLeagues.getOrDefault(key, 1), "leagueCodeId", String.valueOf(880000000 + Math.abs(key.hashCode() % 100000) * 10 + adType),
                        "adType", adType, "policyId", q.getOrDefault("policyId", "1"));
            }
            case "/api/operate_policy_log":
                adLogs.add(gson.fromJson(body, Map.class));
                return null;
            case "/mapi/global/get_global_info":
                return globalInfo();
        }
        if (a == null) throw new Refused(401, "请登录");
        switch (path) {
            case "/mapi/session/register":
            case "/mapi/userinfo/get_use_info":
            case "/mapi/global/record_last_startup_time":
                return user(a);
            case "/mapi/global/sendShearPlateMsg":
            case "/mapi/global/sf_push_log":
            case "/mapi/goods/goods_click_num":
                if (d.has("goodsId")) clicks.merge(str(d, "goodsId"), 1, Integer::sum);
                return null;
            case "/mapi/valid/get_sms_code": {
                String phone = str(d, "phoneNum");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refused(1000, "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[ApiServer] SMS to " + phone + ": 验证码 " + code);
                return null;
            }
            case "/mapi/session/sms_bind_telphone": {
                String phone = str(d, "phoneNum");
                if (phone == null || !str(d, "smsCode").equals(smsCodes.get(phone))) throw new Refused(1000, "验证码错误");
                smsCodes.remove(phone);
                return bindPhone(a, phone);
            }
            case "/mapi/session/cl_bind_telphone": {
                String flash = str(d, "flashToken");
                if (flash == null || flash.isEmpty()) throw new Refused(1000, "一键登录失败");
                return bindPhone(a, "138" + String.format("%08d", Math.abs(flash.hashCode()) % 100000000));
            }
            case "/mapi/third/oauth":
                if (str(d, "code") == null || str(d, "code").isEmpty()) throw new Refused(1000, "微信授权失败");
                a.wechat = true;
                return null;
            case "/mapi/third/unbind_wechat":
                a.wechat = false;
                return null;
            case "/mapi/userinfo/edit_info": {
                String name = str(d, "nickname");
                if (name == null || name.trim().isEmpty()) throw new Refused(1000, "昵称不能为空");
                a.nickname = name.trim();
                return null;
            }
            case "/mapi/userinfo/select_friend_list": {
                List<Object> list = new ArrayList<>();
                for (String id : a.friends) list.add(map("nickname", byId.get(id).nickname, "headAvatar", url + "/img/avatar_" + id + ".png"));
                return page(list, body, env);
            }
            case "/mapi/feedback/select_feedback_type": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < FEEDBACK_TYPES.length; i++) list.add(map("id", String.valueOf(i + 1), "name", FEEDBACK_TYPES[i]));
                return list;
            }
            case "/mapi/feedback/add_feedback":
                if (str(d, "content") == null || str(d, "content").trim().isEmpty()) throw new Refused(1000, "请填写反馈内容");
                feedbacks.add(map("accountId", a.id, "content", str(d, "content"), "qq", str(d, "qq"), "categoryId", str(d, "categoryId")));
                return null;
            case "/mapi/task/select_task_list": {
                List<Object> list = new ArrayList<>();
                for (Object[] t : TASKS) list.add(task(a, t));
                return list;
            }
            case "/mapi/task/do_task": {
                Object[] t = TASKS[0];
                for (Object[] row : TASKS) if ((int) row[0] == num(d, "taskId")) t = row;
                if ((int) t[0] != num(d, "taskId") || !(Boolean) t[7]) throw new Refused(1000, "该任务不能直接完成");
                int[] s = progress(a, (int) t[0]);
                if (s[0] >= (int) t[3]) throw new Refused(1000, "今日任务已完成");
                s[0]++;
                s[1] = nextId++;
                s[2] = 1;
                Map<String, Object> reward = reward(a, (int) t[4], (int) t[5]);
                return map("status", 1, "taskCompleteId", s[1], "rewardType", t[4], "amount", t[5], "cardInfo", reward.get("cardInfo"), "isReceiveReward", 1);
            }
            case "/mapi/task/receive_task_reward": {
                String id = str(d, "taskCompleteId");
                for (Object[] t : TASKS) {
                    int[] s = progress(a, (int) t[0]);
                    if (String.valueOf(s[1]).equals(id) && s[0] >= (int) t[3]) {
                        if (s[2] == 1) throw new Refused(1000, "奖励已领取");
                        s[2] = 1;
                        Map<String, Object> reward = reward(a, (int) t[4], (int) t[5]);
                        return map("objectType", t[4], "amount", t[5], "prizeName", reward.get("prizeName"), "cardInfo", reward.get("cardInfo"));
                    }
                }
                throw new Refused(1000, "任务未完成");
            }
            case "/mapi/sign_in/sign_config":
                return map("list", prizes(SIGN, "sign"), "todaySign", a.signedToday ? 1 : 0, "todayDoubling", a.doubledToday ? 1 : 0,
                        "gameGiftDto", a.signedToday ? a.signGift : null);
            case "/mapi/sign_in/sign": {
                if (a.signedToday) throw new Refused(1000, "今天已经签到过了");
                a.signDay = a.signDay % 7 + 1;
                a.signedToday = true;
                if (a.signDay > 1) a.firstSign = false;
                event(a, "sign_task");
                return a.signGift = draw(a, SIGN[a.signDay - 1], a.signDay - 1, "sign");
            }
            case "/mapi/sign_in/double_receipt": {
                Map<String, Object> gift = giftLogs.get(a.id + ":" + str(d, "prizeLogId"));
                if (gift == null || !"sign".equals(gift.get("gameKey"))) throw new Refused(1000, "奖品不存在");
                if (a.doubledToday || (int) SIGN[(int) gift.get("prizeId") - 1][4] != 1) throw new Refused(1000, "不能重复领取");
                a.doubledToday = true;
                reward(a, (int) gift.get("objectType"), Integer.parseInt((String) gift.get("objectValue")));
                return null;
            }
            case "/mapi/luckywheelapi/list":
                return map("lotteryDrawTimes", a.wheelTimes, "advertTimes", a.wheelVideos, "list", prizes(WHEEL, "wheel"),
                        "zhuanPanConf", map("videoCount", WHEEL_VIDEO_COUNT, "videoLimitCount", VIDEO_LIMIT, "rule", "每次抽奖消耗1次机会，观看视频可增加抽奖次数"));
            case "/mapi/luckywheelapi/lottery_draw": {
                if (a.wheelTimes <= 0) throw new Refused(1000, "抽奖次数不足");
                a.wheelTimes--;
                event(a, "daily_zhuanpan");
                int i = weighted(WHEEL, 3);
                return draw(a, WHEEL[i], i, "wheel");
            }
            case "/mapi/luckywheelapi/do_luckywheel_task":
                if (a.wheelVideos >= VIDEO_LIMIT) throw new Refused(1000, "今日观看次数已达上限");
                a.wheelVideos++;
                a.wheelTimes += WHEEL_VIDEO_COUNT;
                return null;
            case "/mapi/color_grid_api/list": {
                regen(a);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < 18; i++) list.add(prizeInfo(DICE, i, "dice"));
                return map("strengthValue", a.strength, "advertTimes", a.diceVideos, "list", list,
                        "colorGridConf", map("videoCount", DICE_VIDEO_COUNT, "videoLimitCount", VIDEO_LIMIT, "rule", "掷骰子前进，停在哪一格就获得哪一格的奖励",
                                "maxValue", DICE_MAX, "timeIntercal", DICE_MINUTES, "cost", DICE_COST),
                        "gameCalculateLogColorGrid", map("id", 1, "accountId", Integer.parseInt(a.id), "currentSort", a.diceSort,
                                "restartTime", time(a.diceRestart), "collectTime", time(System.currentTimeMillis())));
            }
            case "/mapi/color_grid_api/lottery_draw": {
                regen(a);
                if (a.strength < DICE_COST) throw new Refused(1000, "体力值不足");
                if (a.strength >= DICE_MAX) a.diceRestart = System.currentTimeMillis();
                a.strength -= DICE_COST;
                int steps = random.nextInt(6) + 1;
                int sort = a.diceSort + steps;
                a.diceSort = (sort - 1) % 18 + 1;
                event(a, "daily_color_grid");
                Map<String, Object> gift = draw(a, DICE[(a.diceSort - 1) % DICE.length], (a.diceSort - 1) % DICE.length, "dice");
                gift.put("ramdonNum", steps);
                gift.put("completaStatus", sort > 18 ? 1 : 0);
                return gift;
            }
            case "/mapi/color_grid_api/do_task": {
                regen(a);
                if (a.diceVideos >= VIDEO_LIMIT) throw new Refused(1000, "今日观看次数已达上限");
                int added = Math.min(DICE_VIDEO_COUNT, DICE_MAX - a.strength);
                a.diceVideos++;
                a.strength += added;
                return map("num", added, "lotteryDrawTimes", a.strength);
            }
            case "/mapi/call_card/nomal_call_config":
                return map("lotteryDrawTimes", a.normalCalls, "lessAdvertTimes", VIDEO_LIMIT - a.callVideos,
                        "nomalCallConf", map("videoCount", CALL_VIDEO_COUNT, "videoLimitCount", VIDEO_LIMIT, "rule", "每次召唤随机获得卡片或幸运值"));
            case "/mapi/call_card/special_call_config":
                return map("lotteryDrawTimes", a.specialCalls, "lessAdvertTimes", VIDEO_LIMIT - a.callVideos,
                        "nomalCallConf", map("videoCount", 1, "videoLimitCount", VIDEO_LIMIT, "rule", "高级召唤有机会获得超级卡"));
            case "/mapi/call_card/do_nomal_task":
                if (a.callVideos >= VIDEO_LIMIT) throw new Refused(1000, "今日观看次数已达上限");
                a.callVideos++;
                a.normalCalls += CALL_VIDEO_COUNT;
                return map("num", CALL_VIDEO_COUNT, "lotteryDrawTimes", a.normalCalls, "lessAdvertTimes", VIDEO_LIMIT - a.callVideos);
            case "/mapi/call_card/nomal_call":
            case "/mapi/call_card/special_call":
                return call(a, path.endsWith("special_call"));
            case "/mapi/call_card/reward_list":
                return map("msgList", new ArrayList<>(callNews.subList(Math.max(0, callNews.size() - 20), callNews.size())));
            case "/mapi/card/card_list": {
                List<Object> list = new ArrayList<>();
                for (Object[] c : CARDS) list.add(map("num", a.cards.getOrDefault((Integer) c[0], 0), "cardInfo", card((int) c[0])));
                return list;
            }
            case "/mapi/card/card_info": {
                Map<String, Object> c = card((int) num(d, "cardId"));
                return map("status", 1, "isHaveCard", a.cards.getOrDefault((int) num(d, "cardId"), 0) > 0 ? 1 : 0,
                        "smallImageUrl", c.get("smallImageUrl"), "cardName", c.get("name"));
            }
            case "/mapi/card/card_receive_status": {
                Map<String, Object> r = record(d);
                return map("status", r.get("status"), "isHaveCard", 1, "smallImageUrl", r.get("smallImageUrl"), "cardName", r.get("cardName"));
            }
            case "/mapi/card/received_card": {
                Map<String, Object> r = record(d);
                if (a.id.equals(r.get("accountId"))) throw new Refused(1000, "不能领取自己赠送的卡片");
                if ((int) r.get("status") != 1) throw new Refused(1000, "卡片已被领取");
                r.put("status", 2);
                r.put("receiverId", a.id);
                a.cards.merge(Integer.parseInt((String) r.get("cardId")), 1, Integer::sum);
                befriend(a, byId.get(r.get("accountId")));
                return null;
            }
            case "/mapi/card/demand_card":
                card((int) num(d, "cardId"));
                return null;
            case "/mapi/card/send_demand_card": {
                Account asker = byId.get(str(d, "accountId"));
                int cardId = (int) num(d, "cardId");
                if (asker == null || asker == a) throw new Refused(1000, "索要人不存在");
                if (a.cards.getOrDefault(cardId, 0) <= 0) throw new Refused(1000, "您还没有这张卡片");
                a.cards.merge(cardId, -1, Integer::sum);
                asker.cards.merge(cardId, 1, Integer::sum);
                Map<String, Object> r = sendRecord(a, cardId, 2);
                r.put("receiverId", asker.id);
                befriend(a, asker);
                return null;
            }
            case "/mapi/card/initiative_send_card": {
                int cardId = (int) num(d, "cardId");
                if (a.cards.getOrDefault(cardId, 0) <= 0) throw new Refused(1000, "您还没有这张卡片");
                a.cards.merge(cardId, -1, Integer::sum);
                Map<String, Object> r = sendRecord(a, cardId, 1);
                return map("name", a.nickname, "accountId", a.id, "createTime", r.get("createTime"), "sendRecordId", r.get("sendRecordId"),
                        "type", card(cardId).get("type"), "smallImageUrl", r.get("smallImageUrl"), "cardId", r.get("cardId"), "cardName", r.get("cardName"));
            }
            case "/mapi/card/call_wechat":
                record(d).put("callWechat", num(d, "isCallWechat"));
                return null;
            case "/mapi/card/transform_card": {
                int special = (int) num(d, "specialCardId"), normal = (int) num(d, "nomalCardId");
                if ((int) card(special).get("type") != 1 || (int) card(normal).get("type") != 0) throw new Refused(1000, "请选择正确的卡片");
                if (a.cards.getOrDefault(special, 0) <= 0) throw new Refused(1000, "您还没有这张超级卡");
                a.cards.merge(special, -1, Integer::sum);
                a.cards.merge(normal, 1, Integer::sum);
                return map("num", 1, "cardInfo", card(normal));
            }
            case "/mapi/card/select_send_record_list": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : sendRecords) {
                    if (a.id.equals(r.get("accountId"))) {
                        Account to = byId.get(r.get("receiverId"));
                        list.add(map("name", (to == null ? "待领取 " : "赠送给 " + to.nickname + " ") + r.get("cardName"),
                                "smallImageUrl", r.get("smallImageUrl"), "createTime", r.get("createTime"), "status", r.get("status")));
                    }
                }
                Collections.reverse(list);
                return page(list, body, env);
            }
            case "/mapi/card/demand_card_success_windows": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : sendRecords) {
                    if ((int) r.get("status") == 2) list.add(map("name", byId.get(r.get("receiverId")).nickname, "goodsName", r.get("cardName")));
                }
                return list;
            }
            case "/mapi/goods/trotting_horse_lamp": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : makeUps) {
                    if ((int) m.get("status") != 3) list.add(map("name", byId.get(m.get("accountId")).nickname, "goodsName", m.get("goodsName")));
                }
                return list;
            }
            case "/mapi/goods/select_goods_category": {
                List<Object> list = new ArrayList<>();
                for (Object[] c : CATEGORIES) list.add(map("categoryId", c[0], "name", c[1]));
                return list;
            }
            case "/mapi/goods/select_goods_list": {
                List<Object> list = new ArrayList<>();
                // no category: all goods
                for (Object[] g : GOODS) if (str(d, "categoryId") == null || g[1].equals(str(d, "categoryId"))) list.add(goods(a, g));
                return page(list, body, env);
            }
            case "/mapi/goods/select_hot_search": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < HOT_KEYS.length; i++) list.add(map("hotSearchId", String.valueOf(i + 1), "name", HOT_KEYS[i]));
                list.sort((x, y) -> searches.getOrDefault(((Map<?, ?>) y).get("name"), 0) - searches.getOrDefault(((Map<?, ?>) x).get("name"), 0));
                return list;
            }
            case "/mapi/goods/goods_search": {
                String key = str(d, "searchKeyword");
                if ((key == null || key.isEmpty()) && str(d, "searchKeywordId") != null) key = HOT_KEYS[(int) num(d, "searchKeywordId") - 1];
                if (key == null || key.trim().isEmpty()) throw new Refused(1000, "请输入搜索内容");
                searches.merge(key, 1, Integer::sum);
                List<Object> list = new ArrayList<>();
                for (Object[] g : GOODS) if (((String) g[2]).contains(key.trim())) list.add(goods(a, g));
                return page(list, body, env);
            }
            case "/mapi/goods/attention_cancel":
                goods(a, goodsRow(str(d, "goodsId")));
                if (num(d, "status") == 1) a.favourites.add(str(d, "goodsId"));
                else a.favourites.remove(str(d, "goodsId"));
                return null;
            case "/mapi/goods/goods_compound": {
                Object[] g = goodsRow(str(d, "goodsId"));
                int card = (int) g[3];
                if (a.cards.getOrDefault(card, 0) < (int) g[4]) throw new Refused(1000, "卡片不足，继续召唤吧");
                a.cards.merge(card, -(int) g[4], Integer::sum);
                boolean ok = (int) g[5] == 2 || random.nextInt(100) < (int) g[6];
                Map<String, Object> m = map("makeUpId", String.valueOf(nextId++), "accountId", a.id, "goodsId", g[0], "goodsName", g[2],
                        "pic", url + "/img/goods_" + g[0] + ".png", "exchangeType", g[7], "h5Url", (int) g[7] == 1 ? "" : url + "/h5/goods_" + g[0] + ".html",
                        "status", ok ? 1 : 3);
                makeUps.add(m);
                if (ok) event(a, "make_up_goods");
                return map("makeUpId", m.get("makeUpId"), "status", ok ? 1 : 0);
            }
            case "/mapi/goods/select_make_up_record_list": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : makeUps) {
                    if (a.id.equals(m.get("accountId"))) {
                        list.add(map("makeUpId", m.get("makeUpId"), "status", m.get("status"), "pic", m.get("pic"), "goodsName", m.get("goodsName"),
                                "exchangeType", m.get("exchangeType"), "h5Url", m.get("h5Url")));
                    }
                }
                Collections.reverse(list);
                return page(list, body, env);
            }
            case "/mapi/goods/submit_award_info": {
                for (Map<String, Object> m : makeUps) {
                    if (a.id.equals(m.get("accountId")) && m.get("makeUpId").equals(str(d, "makeUpId"))) {
                        if ((int) m.get("status") != 1) throw new Refused(1000, "该奖品不能兑换");
                        String phone = str(d, "telephone");
                        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused(1000, "请输入正确的手机号");
                        m.put("status", 2);
                        m.put("telephone", phone);
                        m.put("qq", str(d, "qq"));
                        return map("kefuQq", "800012345", "kefuQqGroup", "123456789");
                    }
                }
                throw new Refused(1000, "合成记录不存在");
            }
        }
        throw new Refused(404, "接口不存在: " + path);
    }

    Account register() {
        Account a = new Account();
        a.id = String.valueOf(nextId++);
        a.token = UUID.randomUUID().toString().replace("-", "");
        a.nickname = "用户" + a.id;
        byToken.put(a.token, a);
        byId.put(a.id, a);
        return a;
    }

    void newDay(Account a) {
        String today = LocalDate.now().toString();
        if (today.equals(a.day)) return;
        a.day = today;
        a.signedToday = a.doubledToday = false;
        a.callVideos = a.wheelVideos = a.diceVideos = 0;
        for (Object[] t : TASKS) if ((int) t[6] == 1) a.tasks.remove((Integer) t[0]);
    }

    Map<String, Object> user(Account a) {
        int cards = 0;
        for (int n : a.cards.values()) cards += n;
        return map("accountId", a.id, "accountCode", "KX" + a.id, "nickname", a.nickname, "telephone", a.telephone,
                "isBindingTelephone", a.telephone == null ? 0 : 1, "isBindingWechatAccount", a.wechat ? 1 : 0, "gender", 1,
                "headAvatar", url + "/img/avatar_" + a.id + ".png", "signDay", a.signedToday ? a.signDay : a.signDay % 7 + 1, "isSignToday", a.signedToday ? 1 : 0,
                "isFirstSign", a.firstSign ? 1 : 0, "luckNum", String.valueOf(a.luck), "exclusiveInviteCode", "INV" + a.id,
                "isRegister", a.registered, "myCardpack", String.valueOf(cards), "accessChannelCode", "official");
    }

    Object bindPhone(Account a, String phone) {
        a.telephone = phone;
        event(a, "bind_phone");
        return null;
    }

    Map<String, Object> globalInfo() {
        String h5 = "https://api.service.example/h5/";
        List<Object> sites = new ArrayList<>();
        String[] titles = {"彩色格子", "幸运转盘", "邀请好友", "活动专区"};
        for (int i = 0; i < 9; i++) {
            sites.add(map("id", String.valueOf(i + 1), "adSiteId", i, "openType", i % 4 == 3 ? 2 : 1, "jumpSiteType", i % 4 + 1, "title", titles[i % 4],
                    "pic", url + "/img/site_" + i + ".png", "h5Url", h5 + "activity.html", "startTime", "", "endTime", ""));
        }
        return map("isSensitiveChannel", 0, "hiddenList", new ArrayList<>(), "excitationSwitch", 1, "newComerTime", 0,
                "lucyIcon", url + "/img/luck.png", "resourceSiteListVoList", sites,
                "shareListVo", map("askForCard", url + "/img/share_ask.png", "inviteFriend", url + "/img/share_invite.png",
                        "sendCard", url + "/img/share_send.png", "shareTask", url + "/img/share_task.png"),
                "shareInfo", map("shareTitle", "开心召唤", "shareDesc", "集卡赢好礼", "shareUrl", h5 + "invite.html", "shareImageUrl", url + "/img/share.png"),
                "versionInfo", map("version", latestVersion, "versionDesc", "新版本", "url", url + "/download/app.apk", "needForceUpdate", 0),
                "h5PageUrlVo", map("ruleNineColorGrid", h5 + "rule_grid.html", "ruleBigTurntableUrl", h5 + "rule_wheel.html",
                        "inviteFriendUrl", h5 + "invite.html", "askCard", h5 + "ask_card.html", "giveCard", h5 + "give_card.html",
                        "registerAgreementUrl", h5 + "agreement.html", "yssmUrl", h5 + "privacy.html", "aboutUsUrl", h5 + "about.html",
                        "projectUrl", url + "/offline/web.tar.gz", "configFileUrl", url + "/offline/config.json", "service", h5 + "service.html",
                        "ruleCallUrl", h5 + "rule_call.html"));
    }

    Map<String, Object> card(int id) {
        for (Object[] c : CARDS) {
            if ((int) c[0] == id) {
                return map("id", id, "name", c[1], "type", c[2], "proportion", c[3], "status", 1, "sort", id,
                        "bigImageUrl", url + "/img/card_" + id + ".png", "smallImageUrl", url + "/img/card_" + id + "_s.png");
            }
        }
        throw new Refused(1000, "卡片不存在");
    }

    int randomCard(int type) {
        List<Integer> ids = new ArrayList<>();
        for (Object[] c : CARDS) {
            for (int w = 0; w < ((int) c[2] == 1 ? (type == 1 ? 1 : 0) : (type == 1 ? 0 : (int) c[3])); w++) ids.add((int) c[0]);
        }
        return ids.get(random.nextInt(ids.size()));
    }

    Map<String, Object> call(Account a, boolean special) {
        if ((special ? a.specialCalls : a.normalCalls) <= 0) throw new Refused(1000, "召唤次数不足");
        if (special) a.specialCalls--;
        else a.normalCalls--;
        event(a, "daily_call");
        List<Object> cards = new ArrayList<>();
        int luck = 0;
        if (special && random.nextInt(100) < 30) {
            cards.add(map("num", 1, "cardInfo", card(randomCard(1))));
        } else if (!special && random.nextInt(100) < 20) {
            luck = 5 + random.nextInt(16);
            a.luck += luck;
        } else {
            for (int i = 0, n = 1 + random.nextInt(special ? 3 : 2); i < n; i++) cards.add(map("num", 1, "cardInfo", card(randomCard(0))));
        }
        for (Object o : cards) {
            Map<?, ?> c = (Map<?, ?>) ((Map<?, ?>) o).get("cardInfo");
            a.cards.merge((Integer) c.get("id"), 1, Integer::sum);
            callNews.add(a.nickname + " 召唤获得了" + c.get("name"));
        }
        return map("sendCardDtoList", cards, "num", cards.size(), "cardConfig", map("id", special ? "2" : "1", "name", special ? "高级召唤" : "普通召唤",
                "type", special ? 2 : 1, "num", cards.size(), "luckNum", luck, "status", 1, "sort", 1));
    }

    List<Object> prizes(Object[][] table, String game) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < table.length; i++) list.add(prizeInfo(table, i, game));
        return list;
    }

    Map<String, Object> prizeInfo(Object[][] table, int i, String game) {
        Object[] p = table[i % table.length];
        return map("id", i % table.length + 1, "prizeName", p[0], "objectType", p[1], "objectValue", String.valueOf(p[2]), "sort", i + 1,
                "doubling", p[4], "imageUrl", url + "/img/" + game + "_" + (i % table.length + 1) + ".png");
    }

    int weighted(Object[][] table, int column) {
        int total = 0;
        for (Object[] r : table) total += (int) r[column];
        int x = random.nextInt(total);
        for (int i = 0; i < table.length; i++) if ((x -= (int) table[i][column]) < 0) return i;
        return 0;
    }

    /** Grants prize row i of a game's table and logs it, so a double receipt can find it. */
    Map<String, Object> draw(Account a, Object[] p, int i, String game) {
        Map<String, Object> r = reward(a, (int) p[1], (int) p[2]);
        String id = String.valueOf(nextId++);
        Map<String, Object> gift = map("id", Integer.parseInt(id), "prizeId", i + 1, "objectType", p[1], "objectValue", String.valueOf(p[2]),
                "objectId", r.get("objectId"), "prizeName", p[0], "status", 1, "cardInfo", r.get("cardInfo"), "gameKey", game, "completaStatus", 0);
        giftLogs.put(a.id + ":" + id, gift);
        return gift;
    }

    /** Gives objectType's reward: 1 super card, 2/6 normal card, 3 super call, 4 normal call, 5 luck. */
    Map<String, Object> reward(Account a, int type, int value) {
        Map<String, Object> r = map("prizeName", "谢谢参与");
        if (type == 1 || type == 2 || type == 6) {
            int id = randomCard(type == 1 ? 1 : 0);
            a.cards.merge(id, value, Integer::sum);
            r.put("cardInfo", card(id));
            r.put("objectId", String.valueOf(id));
            r.put("prizeName", card(id).get("name") + "x" + value);
        } else if (type == 3) {
            a.specialCalls += value;
            r.put("prizeName", "高级召唤x" + value);
        } else if (type == 4) {
            a.normalCalls += value;
            r.put("prizeName", "普通召唤x" + value);
        } else if (type == 5) {
            a.luck += value;
            r.put("prizeName", "幸运值x" + value);
        }
        return r;
    }

    int[] progress(Account a, int taskId) {
        return a.tasks.computeIfAbsent(taskId, k -> new int[3]);
    }

    /** Counts an action toward the task with that key; reaching its limit makes the reward receivable. */
    void event(Account a, String key) {
        for (Object[] t : TASKS) {
            int[] s = progress(a, (int) t[0]);
            if (t[1].equals(key) && s[0] < (int) t[3] && ++s[0] == (int) t[3]) s[1] = nextId++;
        }
    }

    Map<String, Object> task(Account a, Object[] t) {
        int[] s = progress(a, (int) t[0]);
        boolean done = s[0] >= (int) t[3];
        String reward = (int) t[4] == 5 ? "幸运值+" + t[5] : (int) t[4] == 4 ? "普通召唤+" + t[5] : (int) t[4] == 3 ? "高级召唤+" + t[5] : "卡片+" + t[5];
        return map("id", t[0], "keyId", t[1], "taskTitle", t[2], "taskDesc", t[2] + "，完成可获得奖励", "taskImage", url + "/img/task_" + t[0] + ".png",
                "sort", t[0], "showType", 1, "dailyType", t[6], "limitNum", t[3], "complateNum", s[0], "complateStatus", done ? 1 : 0,
                "isReceiveReward", s[2], "taskCompleteId", s[1] == 0 ? null : String.valueOf(s[1]), "rewardType", t[4], "amount", t[5],
                "rewardDesc", reward, "amountPlus", "+" + t[5], "cardId", 0);
    }

    void regen(Account a) {
        long interval = DICE_MINUTES * 60000L, ticks = (System.currentTimeMillis() - a.diceRestart) / interval;
        if (ticks <= 0) return;
        a.strength = (int) Math.min(DICE_MAX, a.strength + ticks);
        a.diceRestart += ticks * interval;
    }

    Object[] goodsRow(String id) {
        for (Object[] g : GOODS) if (g[0].equals(id)) return g;
        throw new Refused(1000, "商品不存在");
    }

    Map<String, Object> goods(Account a, Object[] g) {
        Map<String, Object> c = card((int) g[3]);
        int have = a.cards.getOrDefault((int) g[3], 0);
        return map("goodsId", g[0], "goodsName", g[2], "pic", url + "/img/goods_" + g[0] + ".png", "bigImageUrl", c.get("bigImageUrl"),
                "smallImageUrl", c.get("smallImageUrl"), "cardName", c.get("name"), "cardNum", g[4], "lackCardNum", Math.max(0, (int) g[4] - have),
                "probabilityType", g[5], "showProbability", g[6] + "%", "status", a.favourites.contains((String) g[0]) ? 1 : 0,
                "exchangeType", g[7], "h5Url", (int) g[7] == 1 ? "" : url + "/h5/goods_" + g[0] + ".html", "luckNum", 0, "makeUpType", 1);
    }

    Map<String, Object> sendRecord(Account a, int cardId, int status) {
        Map<String, Object> c = card(cardId);
        Map<String, Object> r = map("sendRecordId", String.valueOf(nextId++), "accountId", a.id, "cardId", String.valueOf(cardId),
                "cardName", c.get("name"), "smallImageUrl", c.get("smallImageUrl"), "createTime", time(System.currentTimeMillis()), "status", status);
        sendRecords.add(r);
        return r;
    }

    Map<String, Object> record(JsonObject d) {
        for (Map<String, Object> r : sendRecords) if (r.get("sendRecordId").equals(str(d, "sendRecordId"))) return r;
        throw new Refused(1000, "赠送记录不存在");
    }

    void befriend(Account a, Account b) {
        if (b == null || a == b) return;
        a.friends.add(b.id);
        b.friends.add(a.id);
    }

    List<Object> page(List<Object> list, JsonObject body, Map<String, Object> env) {
        JsonObject p = body.has("pageQueryReq") ? body.getAsJsonObject("pageQueryReq") : new JsonObject();
        int page = p.has("page") ? p.get("page").getAsInt() : 1, size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 10;
        env.put("countSize", list.size());
        env.put("page", page);
        env.put("pageSize", size);
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String str(JsonObject d, String key) {
        JsonElement e = d.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject d, String key) {
        String s = str(d, key);
        if (s == null || !s.matches("-?\\d+")) throw new Refused(1000, "参数错误: " + key);
        return Long.parseLong(s);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture in one colour taken from its name: a share image at poster size, any other small. */
    static byte[] png(String path) throws IOException {
        boolean share = path.startsWith("/img/share");
        BufferedImage image = new BufferedImage(share ? 750 : 96, share ? 1334 : 96, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The h5 pages: a title and a line of text, the same in the offline package. */
    static String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>开心召唤</h3><p>" + name
                + "</p></body></html>";
    }

    /** The offline H5 package: every h5 page under h5/, as a gzipped ustar archive. */
    static byte[] tarGz() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            for (String name : new String[]{"about", "agreement", "privacy", "service", "invite", "ask_card", "give_card", "rule_call",
                    "rule_grid", "rule_wheel", "activity"}) {
                byte[] data = page("/h5/" + name + ".html").getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry("h5/" + name + ".html");
                entry.setSize(data.length);
                out.putArchiveEntry(entry);
                out.write(data);
                out.closeArchiveEntry();
            }
        }
        return bytes.toByteArray();
    }
}
