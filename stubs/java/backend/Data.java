// Stand-in for the app's backend servers, for local runs and tests: reads the JSON data folder
// (stubs/backend-data) that every answer of BackendServer is computed from.
package backend;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** The data folder: from system property backend.data, else ./stubs/backend-data, else /backend-data/ on the classpath. */
final class Data {
    final JsonObject materials, home, fonts, goods, music, config, upgrade, weather, pages;
    /** The data folder; null when the data comes from the classpath. */
    final File dir;

    /** dir null: read from the classpath. */
    private Data(File dir) throws IOException {
        this.dir = dir;
        materials = read(dir, "materials.json");
        home = read(dir, "home.json");
        fonts = read(dir, "fonts.json");
        goods = read(dir, "goods.json");
        music = read(dir, "music.json");
        config = read(dir, "config.json");
        upgrade = read(dir, "upgrade.json");
        weather = read(dir, "weather.json");
        pages = read(dir, "pages.json");
    }

    static Data load() throws IOException {
        String prop = System.getProperty("backend.data");
        File dir = new File(prop != null ? prop : "stubs/backend-data");
        return new Data(prop != null || new File(dir, "materials.json").isFile() ? dir : null);
    }

    private static JsonObject read(File dir, String name) throws IOException {
        InputStream in = dir != null ? new FileInputStream(new File(dir, name)) : Data.class.getResourceAsStream("/backend-data/" + name);
        if (in == null) throw new IOException("backend data not found in ./stubs/backend-data nor on the classpath: /backend-data/" + name);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The data folder's template folder that material m names ("template", else template/): the template the editor reads. */
    static String templateName(JsonObject m) { return str(m, "template", "template"); }

    /** The files of m's template folder, by path inside it, read afresh on each call; empty without that folder. */
    Map<String, byte[]> template(JsonObject m) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        File root = dir == null ? null : new File(dir, templateName(m));
        if (root != null && root.isDirectory()) addFiles(root, "", files);
        return files;
    }

    /** material.json of m's template folder: the fields the template gives the material that names it (video_input: its video, effect and music); empty without it. */
    JsonObject templateMaterial(JsonObject m) {
        File f = dir == null ? null : new File(dir, templateName(m) + "/material.json");
        if (f == null || !f.isFile()) return new JsonObject();
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void addFiles(File folder, String prefix, Map<String, byte[]> files) throws IOException {
        File[] list = folder.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) addFiles(f, prefix + f.getName() + "/", files);
            else files.put(prefix + f.getName(), java.nio.file.Files.readAllBytes(f.toPath()));
        }
    }

    // ---- look-ups ----

    List<JsonObject> materialList() { return objects(materials.getAsJsonArray("materials")); }

    JsonObject material(String biId) {
        for (JsonObject m : materialList()) if (m.get("bi_id").getAsString().equals(biId)) return m;
        return null;
    }

    List<JsonObject> categories() { return objects(materials.getAsJsonArray("categories")); }

    /** Name of a category or sub-category type, or null. */
    String categoryName(String type) {
        for (JsonObject c : categories()) {
            if (str(c, "type").equals(type)) return str(c, "name");
            for (JsonObject s : objects(c.getAsJsonArray("sub_list"))) if (str(s, "type").equals(type)) return str(s, "name");
        }
        return null;
    }

    List<JsonObject> memberGoods() { return objects(goods.getAsJsonArray("member_goods")); }

    JsonObject memberGoods(String goodsId) {
        for (JsonObject g : memberGoods()) if (str(g, "goods_id").equals(goodsId)) return g;
        return null;
    }

    List<JsonObject> menus() { return objects(music.getAsJsonArray("menus")); }

    List<JsonObject> songs(JsonObject menu) { return objects(menu.getAsJsonArray("songs")); }

    JsonObject song(long id) {
        for (JsonObject menu : menus()) for (JsonObject s : songs(menu)) if (s.get("musicid").getAsLong() == id) return s;
        return null;
    }

    JsonObject font(String name) {
        for (JsonObject f : objects(fonts.getAsJsonArray("fonts"))) if (str(f, "name").equals(name)) return f;
        return null;
    }

    JsonObject section(String name) { return config.getAsJsonObject(name); }

    // ---- small JSON helpers ----

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static String str(JsonObject o, String key) { return str(o, key, ""); }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }
}
