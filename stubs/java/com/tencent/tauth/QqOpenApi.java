// Stand-in for QQ's open API server (graph.qq.com), which can't be had here: it listens on loopback and answers
// GET /user/get_user_info?access_token=..&oauth_consumer_key=..&openid=.. with the local QQ user's profile
// (QqAuthority) when the token was issued for that openid in that app, else with a non-zero ret; the avatar urls
// it gives point at /avatar/<openid>/<size>, a square PNG in a colour of the openid. Point the app's QQ host
// setting (app.http.HostRewriteInterceptor.QQ_HOST_PROPERTY) at baseUrl().
package com.tencent.tauth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class QqOpenApi {

    private final HttpServer server;

    private QqOpenApi(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address, port (0 picks a free port). */
    public static QqOpenApi start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        QqOpenApi api = new QqOpenApi(server);
        server.createContext("/user/get_user_info", api::userInfo);
        server.createContext("/avatar/", api::avatar);
        server.start();
        return api;
    }

    public String baseUrl() {
        // Plain HTTP on loopback, unlike graph.qq.com, which is reached over HTTPS.
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void userInfo(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String openId = q.get("openid");
        String appId = q.get("oauth_consumer_key");
        JSONObject answer = new JSONObject();
        try {
            if (openId == null || appId == null || !openId.equals(QqAuthority.openIdOf(appId))
                    || !QqAuthority.verify(openId, q.get("access_token"))) {
                answer.put("ret", 1).put("msg", "access token check failed");
            } else {
                String avatar = baseUrl() + "/avatar/" + openId + "/";
                // Only nickname, gender and two avatar urls are given, unlike the real
                // get_user_info, which also returns fields such as figureurl, province and city.
                answer.put("ret", 0).put("msg", "").put("nickname", QqAuthority.NICKNAME).put("gender", QqAuthority.GENDER)
                        .put("figureurl_qq_1", avatar + 40).put("figureurl_qq_2", avatar + 100);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void avatar(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        int size;
        try {
            size = parts.length == 4 ? Integer.parseInt(parts[3]) : -1;
        } catch (NumberFormatException e) {
            size = -1;
        }
        if (size < 1 || size > 640) {
            send(ex, 404, "text/plain", "no such avatar".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = parts[2].hashCode() & 0xFFFFFF;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
