// Stand-in for the third-party sign-in services (QQ, WeChat), which can't be had here: the QQ SDK
// stand-in and the WeChat app stand-in issue tokens here for a channel and an open id, and the
// sign-in stand-in (SignInServer) checks them when the app logs in with one.
package signin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class ThirdPartyTokens {

    /** What a token was issued for. */
    public static final class Grant {
        public final String channel;
        public final String openid;

        Grant(String channel, String openid) {
            this.channel = channel;
            this.openid = openid;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Grant> TOKENS = new HashMap<>();

    private ThirdPartyTokens() {
    }

    /** A new random token standing for openid's consent on channel (e.g. "qq", "wechat"). */
    public static synchronized String issue(String channel, String openid) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        TOKENS.put(token, new Grant(channel, openid));
        return token;
    }

    /** The grant behind token, or null when this issuer never issued it (or it was revoked). */
    public static synchronized Grant verify(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    public static synchronized void revoke(String token) {
        TOKENS.remove(token);
    }

    public static synchronized void reset() {
        TOKENS.clear();
    }
}
