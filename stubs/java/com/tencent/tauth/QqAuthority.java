// Stand-in for the QQ app and QQ's login authority (no such class in the QQ SDK): with no QQ app on the device,
// Tencent.login asks this in-process issuer, which answers for one local QQ user with a stable openid per app id and
// a fresh access token. The app's sign-in stand-in checks such a pair with verify(). Tests can make the next
// logins end in a cancel instead.
package com.tencent.tauth;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class QqAuthority {

    /** Lifetime of an issued token, in seconds (90 days). */
    public static final long EXPIRES_IN = 90L * 24 * 3600;
    private static final String LOCAL_USER = "local-qq-user";

    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, Grant> grants = new HashMap<>();
    private static volatile boolean cancelLogin;

    private static final class Grant {
        final String appId;
        final String openId;
        final long expiresAtMs;

        Grant(String appId, String openId, long expiresAtMs) {
            this.appId = appId;
            this.openId = openId;
            this.expiresAtMs = expiresAtMs;
        }
    }

    private QqAuthority() {
    }

    /** For tests: while true, the stand-in QQ app answers every login with a cancel. */
    public static void setCancelLogin(boolean cancel) {
        cancelLogin = cancel;
    }

    static boolean isCancelLogin() {
        return cancelLogin;
    }

    /** Signs the local QQ user in to the app: {"ret":0,"openid":..,"access_token":..,"expires_in":..}. */
    static synchronized JSONObject issue(String appId) throws JSONException {
        String openId = openIdOf(appId);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes).toUpperCase();
        grants.put(token, new Grant(appId, openId, System.currentTimeMillis() + EXPIRES_IN * 1000));
        JSONObject answer = new JSONObject();
        answer.put("ret", 0);
        answer.put("openid", openId);
        answer.put("access_token", token);
        answer.put("expires_in", String.valueOf(EXPIRES_IN));
        return answer;
    }

    /** True when accessToken was issued here for openId and has not expired. */
    public static synchronized boolean verify(String openId, String accessToken) {
        Grant grant = accessToken == null ? null : grants.get(accessToken);
        return grant != null && grant.openId.equals(openId) && System.currentTimeMillis() < grant.expiresAtMs;
    }

    /** The app id the token was issued to, or null for an unknown or expired token. */
    public static synchronized String appIdOf(String accessToken) {
        Grant grant = accessToken == null ? null : grants.get(accessToken);
        return grant != null && System.currentTimeMillis() < grant.expiresAtMs ? grant.appId : null;
    }

    /** The same user gets the same openid in one app and different ones across apps. */
    private static String openIdOf(String appId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((appId + "/" + LOCAL_USER).getBytes(StandardCharsets.UTF_8));
            return hex(hash).substring(0, 32).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
