/*
 * Copies a third-party login answer's data JSON into a ThirdInfo. Each missing key falls back to
 * the JSON default: an empty string, 0 or false.
 */
package com.yy.platform.loginlite.utils;

import com.yy.platform.loginlite.ThirdInfo;

import org.json.JSONObject;

public class ThirdInfoUtils {
    /** Reads a third-party login answer's data JSON. */
    public static void unPack(JSONObject data, ThirdInfo info) {
        // A missing uid parses as 0. A non-numeric uid string throws NumberFormatException out of
        // unPack.
        info.mUid = Long.parseLong(data.optString("uid", "0"));
        info.mCredit = data.optString("credit");
        info.mTS = data.optLong("ts");
        // Only an isnewuser of exactly 1 marks a new user. A missing key reads as 0, so false.
        info.mIsNewUser = data.optInt("isnewuser") == 1;
        info.mChannel = data.optString("channel");
        info.mOpenId = data.optString("openid");
        info.mBizParam = data.optString("bizparam");
        info.mExt = data.optString("ext");
        info.mThirdInfo = data.optString("thirdinfo");
    }
}
