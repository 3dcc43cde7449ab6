// Stand-in for the app's backend servers, for local runs and tests: music store, upload tokens and
// the object store they point at, TTS, weather forecast (/forecastrss), app config (/configs/mob),
// upgrade check, web pages, feedback, and the download / image paths that serve generated files.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Attachment;
import backend.BackendServer.Feedback;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import com.google.gson.*;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.*;
import java.time.format.TextStyle;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static backend.ApiRoutes.map;
import static backend.BackendServer.json;
import static backend.BackendServer.ok;
import static backend.BackendServer.rsp;
import static backend.Data.str;

final class ServiceRoutes {
    private final BackendServer s;
    private final ApiRoutes api;
    private final Data d;
    private final AtomicLong seq = new AtomicLong();
    private final Map<Long, byte[]> songFiles = new ConcurrentHashMap<>();
    /** uid -> ids of the songs the user collected. */
    private final Map<Long, Set<Long>> collected = new ConcurrentHashMap<>();

    ServiceRoutes(BackendServer s, ApiRoutes api) {
        this.s = s;
        this.api = api;
        this.d = s.data;
    }

    void register(Map<String, Route> byR, Map<String, Route> byPath, Map<String, Route> byPrefix) {
        byPath.put("/wup/nv/music/getmusicmenu", this::musicMenu);
        byPath.put("/wup/nv/music/getmusiclist", this::musicList);
        byPath.put("/wup/nv/music/searchmusic", this::musicSearch);
        byPath.put("/biugo-music/collect/collectAction", this::musicCollect);
        byPath.put("/biugo-music/music/getMusicViewById", this::musicView);
        byPath.put("/biugo-video/upload/oss/sts", q -> ossToken(q, false));
        byPath.put("/biugo-video/upload/oss/stsForAnonymity", q -> ossToken(q, true));
        byPath.put("/biugo-video/upload/google/access", this::gcsToken);
        byPath.put("/biugo-video/upload/oss/uploadAttachment", this::attachment);
        byPath.put("/configs/mob", this::configs);
        byPath.put("/forecastrss", this::weather);
        byPath.put("/update/check", this::upgradeCheck);
        byPath.put("/feedback", this::feedback);
        byR.put("tools/Translator", this::tts);
        for (String page : d.pages.keySet()) byR.put("web/" + page, q -> page(page));
        byPrefix.put("/download/", this::download);
        byPrefix.put("/img/", this::image);
        byPrefix.put("/oss", this::object);
        byPrefix.put("/" + bucket() + "/oss/", this::object);
    }

    private String bucket() { return str(d.section("oss"), "bucket"); }

    // ---- music ----

    private byte[] songFile(JsonObject song) {
        long id = song.get("musicid").getAsLong();
        return songFiles.computeIfAbsent(id, k -> Media.melody(k, Data.num(song, "duration", 5000)));
    }

    private Map<String, Object> song(JsonObject sg, String base) {
        long id = sg.get("musicid").getAsLong();
        byte[] wav = songFile(sg);
        return map("musicid", id, "md5", Media.md5(wav), "size", wav.length, "name", str(sg, "name"), "singer", str(sg, "singer"),
                "duration", Data.num(sg, "duration", 0), "musicurl", base + "/download/music/" + id + ".wav",
                "lyricurl", sg.has("lyrics") ? base + "/download/lyric/" + id + ".lrc" : "", "picurl", base + "/img/music/" + id + ".png");
    }

    private Object musicMenu(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject m : d.menus()) out.add(map("typeid", Data.num(m, "typeid", 0), "name", str(m, "name"), "icon", q.base + str(m, "icon")));
        return ok(out);
    }

    /** nextid is the cursor (0 = first page); the answer's nextid is the next cursor, -1 at the end. */
    private Object musicList(Req q) {
        int typeId = q.i("typeid", -1);
        long cursor = q.l("nextid", 0);
        if (cursor < 0) throw new ApiError(-1, "no more pages");
        for (JsonObject menu : d.menus()) {
            if (Data.num(menu, "typeid", 0) != typeId) continue;
            List<JsonObject> songs = d.songs(menu);
            int from = (int) Math.min(cursor, songs.size()), to = Math.min(songs.size(), from + Data.num(d.music, "page_size", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject sg : songs.subList(from, to)) list.add(song(sg, q.base));
            return rsp(0, "ok", "data", list, "nextid", to < songs.size() ? to : -1);
        }
        throw new ApiError(-2, "no such music menu: " + typeId);
    }

    private Object musicSearch(Req q) {
        String word = q.need("keyword").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject menu : d.menus()) {
            for (JsonObject sg : d.songs(menu)) {
                if ((str(sg, "name") + "\n" + str(sg, "singer")).toLowerCase(Locale.ROOT).contains(word)) list.add(song(sg, q.base));
            }
        }
        return rsp(0, "ok", "data", list, "nextid", -1);
    }

    private JsonObject knownSong(Req q) {
        JsonObject sg = d.song(q.l("musicId", 0));
        if (sg == null) throw new ApiError(-2, "no such music: " + q.p("musicId"));
        return sg;
    }

    private Set<Long> collectedBy(long uid) { return collected.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()); }

    /** action 1 collects the song for the caller (dw-uid, signed), 0 uncollects it; HttpResult of {musicId, action}. */
    private Object musicCollect(Req q) {
        long uid = q.uid(), id = knownSong(q).get("musicid").getAsLong();
        int action = q.i("action", -1);
        if (uid <= 0 || q.p("sign").trim().isEmpty()) throw new ApiError(-401, "login required (dw-uid, sign)");
        if (action != 0 && action != 1) throw new ApiError(-1, "action must be 0 or 1");
        if (action == 1) collectedBy(uid).add(id);
        else collectedBy(uid).remove(id);
        return httpResult(0, "ok", map("musicId", id, "action", action));
    }

    /** One song as the app's MusicStoreInfoData, with whether the caller collected it. */
    private Object musicView(Req q) {
        JsonObject sg = knownSong(q);
        Map<String, Object> m = song(sg, q.base);
        boolean isCollected = collectedBy(q.uid()).contains(sg.get("musicid").getAsLong());
        Map<String, Object> view = map("id", m.get("musicid"), "name", m.get("name"), "singer", m.get("singer"), "musicUrl", m.get("musicurl"),
                "lyricUrl", m.get("lyricurl"), "musicSize", m.get("size"), "musicMd5", m.get("md5"), "imgUrl", m.get("picurl"),
                "musicDuration", m.get("duration"), "isCollected", isCollected ? 1 : 0);
        return ok(map("musicInfoView", map("isCollection", isCollected, "biuMusicView", view)));
    }

    // ---- uploads ----

    /** HttpResult: {code, message, msg, data}. */
    private static Map<String, Object> httpResult(int code, String message, Object data) {
        return map("code", code, "message", message, "msg", message, "data", data);
    }

    private int count(Req q) {
        int count = q.i("count", 1), max = Data.num(d.section("oss"), "max_count", 9);
        if (count < 1 || count > max) throw new ApiError(-1, "count must be 1.." + max);
        return count;
    }

    /** Issues count object keys under oss/OWNER/DATE/, each valid for the token's lifetime. */
    private List<Map<String, Object>> issue(String owner, List<String> names, int count, String base, long expires) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        List<Map<String, Object>> objs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String key = "oss/" + owner + "/" + day + "/" + seq.incrementAndGet() + (names.size() > i ? "-" + names.get(i) : "");
            s.issuedKeys.put(key, expires);
            objs.add(map("fileName", key, "url", base + "/" + key));
        }
        return objs;
    }

    private static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private Object ossToken(Req q, boolean anonymous) {
        int count = count(q);
        long uid = anonymous ? 0 : q.l("uid", 0);
        if (!anonymous && (uid <= 0 || q.p("sign").trim().isEmpty())) throw new ApiError(-401, "uid and sign required");
        long expires = System.currentTimeMillis() + Data.num(d.section("oss"), "token_seconds", 3600) * 1000L;
        List<Map<String, Object>> objs = issue(anonymous ? "anon" : String.valueOf(uid), new ArrayList<String>(), count, q.base, expires);
        // SecurityToken, AccessKeyId and AccessKeySecret are made-up values that nothing in this
        // stub checks again, since object() only checks the issued key. The OSS SDK signs with
        // them, and OSS validates that signature, so a client that sends a bad signature still
        // succeeds here.
        return httpResult(0, "ok", map("SecurityToken", UUID.randomUUID().toString(), "bucket", bucket(), "endpoint", OssEndpoint.of(s),
                "AccessKeyId", "LTAI" + Long.toHexString(seq.incrementAndGet() * 7919), "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "Expiration", iso(expires), "StatusCode", "200", "fileObjs", objs));
    }

    private Object gcsToken(Req q) {
        int count = count(q);
        if (q.p("sign").trim().isEmpty()) throw new ApiError(-401, "sign required");
        List<String> names = new ArrayList<>();
        for (String n : q.p("fileNames").split(",")) if (!n.trim().isEmpty()) names.add(n.trim());
        if (!names.isEmpty() && names.size() != count) throw new ApiError(-1, "fileNames must list count names");
        long expires = System.currentTimeMillis() + Data.num(d.section("oss"), "token_seconds", 3600) * 1000L;
        return httpResult(0, "ok", map("securityToken", UUID.randomUUID().toString(), "bucket", bucket(), "expiration", iso(expires),
                "statusCode", "200", "fileObjs", issue("gcs", names, count, q.base, expires)));
    }

    /** com.bi.basesdk.upload.Response: {code, message}; dataInfo must be a JSON object. */
    private Object attachment(Req q) {
        int type = q.i("type", -1);
        JsonElement info;
        try {
            info = JsonParser.parseString(q.p("dataInfo"));
        } catch (RuntimeException e) {
            info = null;
        }
        if (type < 0 || info == null || !info.isJsonObject()) return map("code", -1, "message", "type and a JSON object dataInfo required");
        s.attachments.add(new Attachment(q.uid(), type, q.p("dataInfo")));
        return map("code", 0, "message", "ok");
    }

    private static Reply ossError(int status, String code, String msg) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        return new Reply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The object store: PUT/POST /oss/KEY (or /BUCKET/oss/KEY) stores the body under an issued key;
     * GET /oss/KEY returns it; GET /oss lists what was stored.
     */
    private Object object(Req q) {
        String path = q.path.startsWith("/" + bucket() + "/") ? q.path.substring(bucket().length() + 1) : q.path;
        String key = path.replaceFirst("^/+", "").replaceFirst("/+$", "");
        if (!key.equals("oss") && !key.startsWith("oss/")) return json(404, rsp(-404, "no such endpoint: " + q.path));
        if (q.method.equals("PUT") || q.method.equals("POST")) {
            Long expires = s.issuedKeys.get(key);
            // The stub accepts a PUT or POST to any issued, unexpired key without looking at the
            // Authorization header or the security token. OSS itself checks the request signature
            // against the temporary credentials, so an unsigned or wrongly signed upload that OSS
            // would refuse is stored here.
            if (expires == null || expires < System.currentTimeMillis()) return ossError(403, "AccessDenied", "no valid upload token for " + key);
            String md5 = Media.md5(q.body);
            String sent = q.headers.getFirst("Content-MD5");
            byte[] raw = new byte[16];
            for (int i = 0; i < 16; i++) raw[i] = (byte) Integer.parseInt(md5.substring(2 * i, 2 * i + 2), 16);
            if (sent != null && !sent.equals(Base64.getEncoder().encodeToString(raw))) return ossError(400, "InvalidDigest", "Content-MD5 mismatch");
            s.objects.put(key, q.body);
            return new Reply(200, "text/plain", new byte[0]).header("ETag", "\"" + md5.toUpperCase(Locale.ROOT) + "\"")
                    .header("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        }
        if (key.equals("oss")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : new TreeMap<>(s.objects).entrySet()) {
                list.add(map("key", e.getKey(), "size", e.getValue().length, "md5", Media.md5(e.getValue()), "url", q.base + "/" + e.getKey()));
            }
            return ok(list);
        }
        byte[] body = s.objects.get(key);
        if (body == null) return ossError(404, "NoSuchKey", "no object " + key);
        String type = URLConnection.guessContentTypeFromName(key);
        return new Reply(200, type == null ? "application/octet-stream" : type, body);
    }

    // ---- TTS ----

    /** text is {"text1": ..., "text2": ...}; sign = md5("func:translator&call_from:" + os + "&content:" + text). */
    private Object tts(Req q) {
        String text = q.need("text"), os = q.p("os");
        if (!Media.md5("func:translator&call_from:" + os + "&content:" + text).equalsIgnoreCase(q.p("sign").trim())) {
            throw new ApiError(-3, "bad sign");
        }
        JsonObject texts;
        try {
            texts = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(-1, "text must be a JSON object");
        }
        TreeMap<Integer, String> ordered = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
            if (e.getKey().matches("text\\d+")) ordered.put(Integer.parseInt(e.getKey().substring(4)), e.getValue().getAsString());
        }
        int max = Data.num(d.section("tts"), "max_text_length", 200);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : ordered.values()) {
            if (t.trim().isEmpty() || t.length() > max) {
                out.add(map("result_code", -1, "text", t, "url", "", "msg", "text must be 1.." + max + " characters"));
                continue;
            }
            String id = "tts" + seq.incrementAndGet();
            s.speech.put(id, Media.speech(t, q.i("speed", -1), q.i("pit", -1), q.i("volume", -1)));
            out.add(map("result_code", 0, "text", t, "url", q.base + "/download/tts/" + id + ".wav", "msg", "ok"));
        }
        return ok(out);
    }

    // ---- weather ----

    /** A forecast for the city in the data nearest to lat/lon, from its climate figures and the date. */
    private Object weather(Req q) {
        String auth = q.headers.getFirst("Authorization");
        // The stub only checks that the header starts with "OAuth " and contains
        // oauth_consumer_key=. It does not verify the OAuth 1.0 signature, nonce or timestamp,
        // which an OAuth-protected service checks, so any such header is accepted.
        if (auth == null || !auth.startsWith("OAuth ") || !auth.contains("oauth_consumer_key=")) return json(401, rsp(-401, "OAuth header required"));
        double lat, lon;
        try {
            lat = Double.parseDouble(q.need("lat"));
            lon = Double.parseDouble(q.need("lon"));
        } catch (NumberFormatException e) {
            return json(400, rsp(-1, "lat and lon must be numbers"));
        }
        JsonObject city = null;
        double best = Double.MAX_VALUE;
        for (JsonObject c : Data.objects(d.weather.getAsJsonArray("cities"))) {
            double dy = Data.dbl(c, "lat", 0) - lat, dx = (Data.dbl(c, "lon", 0) - lon) * Math.cos(Math.toRadians(lat));
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                city = c;
            }
        }
        if (city == null) return json(404, rsp(-404, "no city data"));
        boolean celsius = "c".equalsIgnoreCase(q.p("u"));
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(str(city, "timezone_id", "UTC")));
        List<JsonObject> conds = Data.objects(d.weather.getAsJsonArray("conditions"));
        double mean = Data.dbl(city, "mean_c", 15), swing = Data.dbl(city, "swing_c", 10), daySwing = Data.dbl(city, "day_swing_c", 5);
        List<Map<String, Object>> forecasts = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ZonedDateTime day = now.plusDays(i);
            double season = mean - swing * Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0);
            JsonObject c = conds.get(dayRandom(city, day).nextInt(conds.size()));
            forecasts.add(map("day", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), "date", day.toLocalDate().atStartOfDay(day.getZone()).toEpochSecond(),
                    "low", temp(season - daySwing, celsius), "high", temp(season + daySwing, celsius), "text", str(c, "text"), "code", Integer.parseInt(str(c, "code"))));
        }
        Random rnd = dayRandom(city, now);
        int condIndex = rnd.nextInt(conds.size());
        JsonObject cond = conds.get(condIndex);
        double tempC = mean - swing * Math.cos(2 * Math.PI * (now.getDayOfYear() - 15) / 365.0) - daySwing * Math.cos(2 * Math.PI * (now.getHour() - 3) / 24.0);
        double windKmh = 4 + rnd.nextInt(25);
        Map<String, Object> obs = map(
                "wind", map("chill", temp(tempC - windKmh / 10, celsius), "direction", rnd.nextInt(360), "speed", celsius ? windKmh : Math.round(windKmh / 1.609 * 10) / 10.0),
                "atmosphere", map("humidity", Math.min(100, Data.num(city, "humidity", 50) + condIndex * 6), "visibility", celsius ? 16.1 : 10.0,
                        "pressure", celsius ? 1013 - condIndex * 3 : Math.round((1013 - condIndex * 3) * 0.02953 * 100) / 100.0, "rising", 0),
                "astronomy", map("sunrise", str(city, "sunrise"), "sunset", str(city, "sunset")),
                "condition", map("text", str(cond, "text"), "code", Integer.parseInt(str(cond, "code")), "temperature", temp(tempC, celsius)),
                "pubDate", now.toEpochSecond());
        Map<String, Object> location = map("city", str(city, "city"), "region", str(city, "region"), "woeid", str(city, "woeid"),
                "country", str(city, "country"), "lat", Data.dbl(city, "lat", 0), "long", Data.dbl(city, "lon", 0), "timezone_id", str(city, "timezone_id"));
        return map("location", location, "current_observation", obs, "forecasts", forecasts);
    }

    private static Random dayRandom(JsonObject city, ZonedDateTime day) {
        return new Random(str(city, "woeid").hashCode() * 1_000_003L + day.getYear() * 400L + day.getDayOfYear());
    }

    private static long temp(double c, boolean celsius) { return Math.round(celsius ? c : c * 9 / 5 + 32); }

    // ---- app config ----

    /** GET with query params or POST with a JSON body; answers every value of the bssCode's config set. */
    private Object configs(Req q) {
        Map<String, String> p = new LinkedHashMap<>(q.params);
        if (q.method.equals("POST") && q.body.length > 0) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(q.text()).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException e) {
                throw new ApiError(-1, "body must be a JSON object");
            }
        }
        String code = p.containsKey("bssCode") && !p.get("bssCode").isEmpty() ? p.get("bssCode") : "default";
        JsonObject set = d.section("configs").getAsJsonObject(code);
        if (set == null) throw new ApiError(-2, "no config set " + code);
        Map<String, String> values = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : set.getAsJsonObject("values").entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        return rsp(0, "ok", "bssCode", code, "bssVersion", Data.num(set, "version", 0), "bssMode", p.containsKey("bssMode") ? p.get("bssMode") : "all", "data", values);
    }

    // ---- upgrade ----

    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private byte[] apk() throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        String ver = str(d.upgrade, "ver");
        entries.put("AndroidManifest.xml", ("<manifest versionName=\"" + ver + "\"/>\n").getBytes(StandardCharsets.UTF_8));
        entries.put("assets/upgrade.json", d.upgrade.toString().getBytes(StandardCharsets.UTF_8));
        return Media.zip(entries);
    }

    /**
     * The installed package of a version that a diff patch starts from (upgrade.json patch_from: version -> its file,
     * relative to the working folder; here the resource apk the build makes is the installed app), null when none.
     */
    private byte[] installedApk(String version) throws Exception {
        JsonObject from = d.upgrade.getAsJsonObject("patch_from");
        java.io.File f = from == null || !from.has(version) ? null : new java.io.File(str(from, version));
        return f != null && f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : null;
    }

    /** The diff patch from a version to the offered one; no patcher here applies it, so it only names both. */
    private byte[] patch(String source) {
        return ("BSDIFF40 " + source + " -> " + str(d.upgrade, "ver") + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * sourceVersion and hdid (required), channel: the newer version from the data, or data null when up to date; with
     * a diff patch (its md5 and URL, and the installed package's md5) when the source version's package is known.
     */
    private Object upgradeCheck(Req q) throws Exception {
        String source = q.need("sourceVersion"), ver = str(d.upgrade, "ver");
        q.need("hdid");
        List<String> channels = Data.strings(d.upgrade.getAsJsonArray("channels"));
        if (compareVersions(ver, source) <= 0 || (!channels.isEmpty() && !channels.contains(q.p("channel")))) return rsp(0, "no new version", "data", null);
        byte[] apk = apk();
        String url = q.base + "/download/app/" + ver + ".apk";
        List<String> cdn = new ArrayList<>();
        cdn.add(url);
        byte[] installed = installedApk(source);
        return ok(map("ver", ver, "des", str(d.upgrade, "des"), "ruleId", Data.num(d.upgrade, "rule_id", 0), "upgradetype", Data.num(d.upgrade, "upgrade_type", 1),
                "isForce", compareVersions(source, str(d.upgrade, "force_below", "0")) < 0, "silentDownload", d.upgrade.get("silent_download").getAsBoolean(),
                "md5", Media.md5(apk), "size", apk.length, "cdnApkUrl", url, "cdnList", cdn, "sourceVerMd5", installed == null ? "" : Media.md5(installed),
                "diffPatchMd5", installed == null ? "" : Media.md5(patch(source)), "diffPatchUrl", installed == null ? "" : q.base + "/download/app/" + source + "-" + ver + ".patch",
                "targetApkFileName", "app-" + ver + ".apk"));
    }

    // ---- web pages and feedback ----

    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private Reply page(String name) {
        JsonObject p = d.pages.getAsJsonObject(name);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(str(p, "title"))).append("</title></head><body><h1>").append(esc(str(p, "title"))).append("</h1>");
        for (String para : Data.strings(p.getAsJsonArray("paragraphs"))) html.append("<p>").append(esc(para)).append("</p>");
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST /feedback with a JSON body {content, type, contact, files} or form fields; files holds names/URLs
     * or {name, data (base64)} objects. The uid comes from dw-uid, else the body's uid.
     */
    private Object feedback(Req q) {
        if (!q.method.equals("POST")) return json(405, rsp(-405, "POST only"));
        String ct = q.headers.getFirst("Content-Type");
        JsonObject b = new JsonObject();
        try {
            if (ct != null && ct.startsWith("application/json")) b = JsonParser.parseString(q.text()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(-1, "body must be a JSON object");
        }
        for (Map.Entry<String, String> e : q.params.entrySet()) b.addProperty(e.getKey(), e.getValue()); // form fields
        long uid = q.uid() != 0 ? q.uid() : b.has("uid") ? b.get("uid").getAsLong() : 0;
        Map<String, byte[]> files = new LinkedHashMap<>();
        List<String> refs = new ArrayList<>();
        JsonElement fs = b.get("files");
        if (fs != null && fs.isJsonArray()) {
            for (JsonElement f : fs.getAsJsonArray()) {
                if (f.isJsonObject()) files.put(str(f.getAsJsonObject(), "name"), Base64.getDecoder().decode(str(f.getAsJsonObject(), "data")));
                else refs.add(f.getAsString());
            }
        } else if (fs != null) {
            for (String f : fs.getAsString().split(",")) if (!f.trim().isEmpty()) refs.add(f.trim());
        }
        String content = str(b, "content"), type = str(b, "type"), contact = str(b, "contact");
        if (content.trim().isEmpty()) throw new ApiError(-1, "content required");
        s.feedback.add(new Feedback(uid, content, type, contact, files, refs));
        return ok(map("id", s.feedback.size()));
    }

    // ---- generated files ----

    private static Reply file(String type, byte[] body) { return new Reply(200, type, body); }

    private static Reply missing(String what) { return json(404, rsp(-404, "not found: " + what)); }

    /** /download/{material/BI_ID.zip, music/ID.wav, lyric/ID.lrc, font/NAME.ttf, tts/ID.wav, app/VER.apk} */
    private Object download(Req q) throws Exception {
        String[] parts = q.path.substring("/download/".length()).split("/", 2);
        if (parts.length < 2 || parts[1].lastIndexOf('.') < 0) return missing(q.path);
        String name = parts[1].substring(0, parts[1].lastIndexOf('.'));
        switch (parts[0]) {
            case "material": {
                JsonObject m = d.material(name);
                return m == null ? missing(name) : file("application/zip", materialZip(m, q.base));
            }
            case "music": {
                JsonObject sg = name.matches("\\d+") ? d.song(Long.parseLong(name)) : null;
                return sg == null ? missing(name) : file("audio/wav", songFile(sg));
            }
            case "lyric": {
                JsonObject sg = name.matches("\\d+") ? d.song(Long.parseLong(name)) : null;
                if (sg == null || !sg.has("lyrics")) return missing(name);
                List<String> lines = Data.strings(sg.getAsJsonArray("lyrics"));
                StringBuilder lrc = new StringBuilder("[ti:" + str(sg, "name") + "]\n[ar:" + str(sg, "singer") + "]\n");
                int step = Data.num(sg, "duration", 5000) / lines.size();
                for (int i = 0; i < lines.size(); i++) {
                    int ms = i * step;
                    lrc.append(String.format(Locale.ROOT, "[%02d:%02d.%02d]%s%n", ms / 60000, ms / 1000 % 60, ms % 1000 / 10, lines.get(i)));
                }
                return file("text/plain; charset=utf-8", lrc.toString().getBytes(StandardCharsets.UTF_8));
            }
            case "font": {
                JsonObject f = d.font(name);
                return f == null ? missing(name) : file("font/ttf", Media.font(str(f, "family", name), name));
            }
            case "tts": {
                byte[] wav = s.speech.get(name);
                return wav == null ? missing(name) : file("audio/wav", wav);
            }
            case "app": {
                String ver = str(d.upgrade, "ver"), from = name.endsWith("-" + ver) ? name.substring(0, name.length() - ver.length() - 1) : null;
                if (from != null && installedApk(from) != null) return file("application/octet-stream", patch(from));
                return name.equals(ver) ? file("application/vnd.android.package-archive", apk()) : missing(name);
            }
            default:
                return missing(q.path);
        }
    }

    /** The material's resource package: template.json (its MaterialItem) and the files of the template folder it names; without that folder, a generated uiinfo.conf, input placeholders and music. */
    private byte[] materialZip(JsonObject m, String base) throws Exception {
        Map<String, Object> item = api.item(m, base);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("template.json", BackendServer.GSON.toJson(item).getBytes(StandardCharsets.UTF_8));
        Map<String, byte[]> template = d.template(m);
        if (!template.isEmpty()) {
            entries.putAll(template);
            return Media.zip(entries);
        }
        List<?> inputs = (List<?>) item.get("input_list");
        Map<String, Object> ui = map("name", str(m, "name"), "duration", Data.num(m, "duration", 10), "inputs", inputs.size(), "needModeling", false);
        entries.put("uiinfo.conf", BackendServer.GSON.toJson(ui).getBytes(StandardCharsets.UTF_8));
        for (Object o : inputs) {
            Map<?, ?> in = (Map<?, ?>) o;
            String path = text(in.get("path")), type = text(in.get("type"));
            if (path.endsWith(".png")) entries.put(path, Media.png(str(m, "bi_id") + path, 90, 160));
            else if (path.endsWith(".wav")) entries.put(path, Media.melody(path.hashCode(), 3000));
            else entries.put(path, (type + " input: " + text(in.get("title"))).getBytes(StandardCharsets.UTF_8));
        }
        entries.put("music/bg.wav", Media.melody(m.get("id").getAsLong(), Data.num(m, "duration", 10) * 1000));
        return Media.zip(entries);
    }

    private static String text(Object o) {
        return o instanceof JsonElement && ((JsonElement) o).isJsonPrimitive() ? ((JsonElement) o).getAsString() : String.valueOf(o);
    }

    /** /img/KIND/NAME.png: a generated picture; w and h (max 1024) override the size the kind gets. */
    private Object image(Req q) throws Exception {
        if (!q.path.endsWith(".png")) return missing(q.path);
        String kind = q.path.split("/")[2];
        int w = "banner".equals(kind) ? 320 : "material".equals(kind) || "preview".equals(kind) ? 180 : 64;
        int h = "banner".equals(kind) ? 120 : "material".equals(kind) || "preview".equals(kind) ? 320 : 64;
        w = Math.max(1, Math.min(1024, q.i("w", w)));
        h = Math.max(1, Math.min(1024, q.i("h", h)));
        return file("image/png", Media.png(q.path, w, h));
    }
}
