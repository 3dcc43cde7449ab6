// Stand-in for the QQ app and QQ's login authority (no such class in the QQ SDK): with no QQ app on the device,
// Tencent.login asks this in-process issuer, which answers for one local QQ user with a stable openid per app id and
// a fresh access token from the third-party token issuer (signin.ThirdPartyTokens), which the app's sign-in stand-in
// checks. QqOpenApi serves the user's profile for such a token. Tests can make the next logins end in a cancel instead.
package com.tencent.tauth;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import signin.ThirdPartyTokens;

public final class QqAuthority {

    /** Lifetime of an issued token, in seconds (90 days). */
    public static final long EXPIRES_IN = 90L * 24 * 3600;
    public static final String CHANNEL = "qq";
    private static final String LOCAL_USER = "local-qq-user";
    /** The local QQ user's profile, as QQ's user-info API gives it. */
    public static final String NICKNAME = "QQ Local User";
    public static final String GENDER = "\u7537";

    private static volatile boolean cancelLogin;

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
        String token = ThirdPartyTokens.issue(CHANNEL, openId);
        JSONObject answer = new JSONObject();
        answer.put("ret", 0);
        answer.put("openid", openId);
        answer.put("access_token", token);
        answer.put("expires_in", String.valueOf(EXPIRES_IN));
        return answer;
    }

    /** True when accessToken was issued for QQ's openId and not revoked. */
    public static boolean verify(String openId, String accessToken) {
        ThirdPartyTokens.Grant grant = ThirdPartyTokens.verify(accessToken);
        return grant != null && CHANNEL.equals(grant.channel) && grant.openid.equals(openId);
    }

    /** The same user gets the same openid in one app and different ones across apps. */
    static String openIdOf(String appId) {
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
