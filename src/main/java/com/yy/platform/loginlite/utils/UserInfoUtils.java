/*
 * Copies uid, credit, mobile mask and registration region from a ProtoUserData answer into a
 * YYInfo, overwriting only those four fields.
 */
package com.yy.platform.loginlite.utils;

import com.yy.platform.loginlite.YYInfo;
import com.yy.platform.loginlite.proto.ProtoUserData;

public class UserInfoUtils {
    public static void unPack(ProtoUserData data, YYInfo info) {
        info.mUid = data.getUid();
        info.mCredit = data.getCredit();
        info.mMobileMask = data.getMobilemask();
        info.mRegRegion = data.getRegRegion();
    }
}
