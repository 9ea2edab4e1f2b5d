// Stand-in for the web APIs that the app reads (day info, almanac, horoscope, next holiday, yi/ji
// day search), which need paid keys and can't be reached here: a small local HTTP server that
// computes each answer from the request with the lunar library. Start it with the port as the
// only argument; the app's system property calendar.api.base points it here.
package localapi;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each answer is worked out per request, with no key or network, unlike the live services. Days
 * and the almanac come from the lunar library, and holidays from seven festival dates computed for
 * each year. Horoscope scores and texts are hashed from the sign and the period rather than
 * written as forecasts, so the same sign and period always give the same answer.
 */
public class ApiServer {
    private static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    private static final Map<Character, String> COLORS = Map.of('金', "白色", '木', "绿色", '水', "蓝色", '火', "红色", '土', "黄色");

    private final HttpServer server;
    /** The yi/ji items: group, name, symbol and description, from localapi/yiji.tsv. */
    private final List<String[]> items = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("yiji.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    items.add(line.split("\t"));
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in on port " + new ApiServer(Integer.parseInt(args[0])).start());
    }

    /** Starts serving; gives the port, useful when 0 asked for a free one. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Object answer;
        int status = 200;
        try {
            answer = answer(path, query);
        } catch (RuntimeException e) {
            // A bad date, an unknown sign, symbol or type: the code the screens check is non-zero.
            answer = path.startsWith("/api/") ? map("code", 1, "msg", String.valueOf(e.getMessage()))
                    : map("error_code", 10001, "reason", String.valueOf(e.getMessage()));
        }
        if (answer == null) {
            status = 404;
            answer = map("code", 404);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> query) {
        if (path.equals("/calendar/day")) {
            Solar solar = solar(query.get("date"));
            Lunar lunar = solar.getLunar();
            return map("error_code", 0, "result", map("data", map(
                    "lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                    "lunarYear", lunar.getYearInGanZhi() + "年",
                    "weekday", "星期" + solar.getWeekInChinese(),
                    "suit", String.join(".", lunar.getDayYi()),
                    "avoid", String.join(".", lunar.getDayJi()))));
        }
        if (path.equals("/laohuangli/d")) {
            Lunar lunar = solar(query.get("date")).getLunar();
            return map("error_code", 0, "result", map(
                    "yinli", lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年"
                            + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                    "yi", String.join(" ", lunar.getDayYi()),
                    "ji", String.join(" ", lunar.getDayJi()),
                    "chongsha", "冲" + lunar.getDayChongShengXiao() + "煞" + lunar.getDaySha(),
                    "baiji", lunar.getPengZuGan() + " " + lunar.getPengZuZhi(),
                    "wuxing", lunar.getDayNaYin() + " " + lunar.getZhiXing() + "执位",
                    "jishen", String.join(" ", lunar.getDayJiShen()),
                    "xiongshen", String.join(" ", lunar.getDayXiongSha())));
        }
        if (path.equals("/constellation/getAll")) {
            return horoscope(query.get("consName"), query.get("type"), LocalDate.now());
        }
        if (path.startsWith("/api/holiday/next/")) {
            return nextHoliday(solar(path.substring("/api/holiday/next/".length())));
        }
        if (path.equals("/api/yj/index")) {
            List<Map<String, Object>> groups = new ArrayList<>();
            Map<String, List<Object>> byName = new HashMap<>();
            for (String[] item : items) {
                if (!byName.containsKey(item[0])) {
                    byName.put(item[0], new ArrayList<>());
                    groups.add(map("name", item[0], "list", byName.get(item[0])));
                }
                byName.get(item[0]).add(map("name", item[1], "symbol", item[2]));
            }
            return map("code", 0, "data", groups);
        }
        if (path.equals("/api/yj/list")) {
            return days(query.get("symbol"), query.get("type"), solar(query.get("start_date")), solar(query.get("end_date")));
        }
        return null;
    }

    /** A date as Y-M-D, padded or not; anything else is refused. */
    private static Solar solar(String date) {
        // Unpadded parts parse too, and LocalDate.of refuses an impossible day such as 2023-2-30,
        // so handle replies with a non-zero code.
        String[] parts = Objects.requireNonNull(date, "no date").split("-");
        if (parts.length != 3) {
            throw new IllegalArgumentException("bad date " + date);
        }
        LocalDate day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        return Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    private static LocalDate date(Solar solar) {
        return LocalDate.of(solar.getYear(), solar.getMonth(), solar.getDay());
    }

    /** The first public holiday after the date, and the days until it. */
    private static Object nextHoliday(Solar from) {
        LocalDate day = date(from);
        String name = null;
        LocalDate next = null;
        // Checks this year's and next year's festivals and keeps the earliest one strictly after
        // the day, so on a holiday itself the next holiday is given; announced rest-day shifts
        // play no part here. From 2024-12-31 nothing in 2024 is later, so the answer is 元旦 on
        // 2025-01-01 with rest 1.
        for (int year = from.getYear(); year <= from.getYear() + 1; year++) {
            Lunar newYear = Lunar.fromYmd(year, 1, 1);
            Map<String, LocalDate> holidays = new LinkedHashMap<>();
            holidays.put("元旦", LocalDate.of(year, 1, 1));
            holidays.put("春节", date(newYear.getSolar()));
            holidays.put("清明", date(newYear.getJieQiTable().get("清明")));
            holidays.put("劳动节", LocalDate.of(year, 5, 1));
            holidays.put("端午", date(Lunar.fromYmd(year, 5, 5).getSolar()));
            holidays.put("中秋", date(Lunar.fromYmd(year, 8, 15).getSolar()));
            holidays.put("国庆", LocalDate.of(year, 10, 1));
            for (Map.Entry<String, LocalDate> holiday : holidays.entrySet()) {
                if (holiday.getValue().isAfter(day) && (next == null || holiday.getValue().isBefore(next))) {
                    name = holiday.getKey();
                    next = holiday.getValue();
                }
            }
        }
        return map("code", 0, "holiday", map("name", name, "date", next.toString(),
                "rest", ChronoUnit.DAYS.between(day, next)));
    }

    /** The horoscope of a sign for today, this week or this month, scored from the sign and the date. */
    private static Object horoscope(String consName, String type, LocalDate today) {
        // 魔羯座 is accepted for 摩羯座; any other name outside the list fails with error_code 10001.
        int sign = SIGNS.indexOf(String.valueOf(consName).replace("魔羯座", "摩羯座"));
        if (sign < 0) {
            throw new IllegalArgumentException("unknown sign " + consName);
        }
        String name = SIGNS.get(sign);
        if ("today".equals(type)) {
            Lunar lunar = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar();
            int all = score(name, today, "all");
            List<String> yi = lunar.getDayYi();
            // number runs from 1 to 9 (a score of 60 to 99, mod 9, plus 1); QFriend is the sign
            // four places on, wrapping, so 双鱼座 gives 巨蟹座.
            return map("error_code", 0, "name", name, "all", String.valueOf(all),
                    "color", COLORS.get(lunar.getDayNaYin().charAt(2)),
                    "love", String.valueOf(score(name, today, "love")),
                    "number", 1 + score(name, today, "number") % 9,
                    "QFriend", SIGNS.get((sign + 4) % 12),
                    "summary", name + "今日综合运势" + level(all) + "，宜" + String.join("、", yi.subList(0, Math.min(2, yi.size()))) + "。");
        }
        if ("week".equals(type)) {
            int week = today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            String key = "week" + week;
            return map("error_code", 0, "name", name, "weekth", week,
                    "job", text("求职", name, today.getYear(), key), "love", text("恋情", name, today.getYear(), key),
                    "work", text("工作", name, today.getYear(), key), "money", text("财运", name, today.getYear(), key));
        }
        if ("month".equals(type)) {
            String key = "month" + today.getMonthValue();
            return map("error_code", 0, "name", name, "month", today.getMonthValue(),
                    "all", text("综合", name, today.getYear(), key), "love", text("爱情", name, today.getYear(), key),
                    "work", text("事业", name, today.getYear(), key), "money", text("财运", name, today.getYear(), key));
        }
        throw new IllegalArgumentException("unknown type " + type);
    }

    /** A score from 60 to 99 that stays the same for the same sign, period and aspect. */
    private static int score(String sign, Object period, String aspect) {
        return 60 + Math.floorMod(Objects.hash(sign, period.toString(), aspect), 40);
    }

    private static String text(String aspect, String sign, int year, String period) {
        int score = score(sign, year + period, aspect);
        return aspect + "运势" + level(score) + "（" + score + "分）";
    }

    private static String level(int score) {
        return score >= 90 ? "极佳" : score >= 80 ? "良好" : score >= 70 ? "平稳" : "欠佳";
    }

    /** The days from start to end, both included, whose yi (type yi) or ji (type ji) holds the item. */
    private Object days(String symbol, String type, Solar start, Solar end) {
        String[] item = items.stream().filter(i -> i[2].equals(symbol)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown symbol " + symbol));
        if (!"yi".equals(type) && !"ji".equals(type)) {
            throw new IllegalArgumentException("unknown type " + type);
        }
        List<Object> list = new ArrayList<>();
        // Both ends are included; a start after the end gives an empty list.
        for (Solar day = start; !day.isAfter(end); day = day.next(1)) {
            Lunar lunar = day.getLunar();
            if (("yi".equals(type) ? lunar.getDayYi() : lunar.getDayJi()).contains(item[1])) {
                String week = day.getWeekInChinese();
                list.add(map("date", date(day).toString(), "week", "星期" + ("日".equals(week) ? "天" : week),
                        "nongli_yue", lunar.getMonthInChinese() + "月", "nongli_ri", lunar.getDayInChinese(),
                        "suici_nian", lunar.getYearInGanZhi() + "年 属" + lunar.getYearShengXiao(),
                        "suici_yue", lunar.getMonthInGanZhi() + "月"));
            }
        }
        return map("code", 0, "data", map("info", map("name", item[1], "description", item[3]), "list", list));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
