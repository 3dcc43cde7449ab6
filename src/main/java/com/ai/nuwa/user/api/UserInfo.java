/*
 * User profile whose fields all have defaults, so a new instance is an invalid non-member user. A
 * uid of 0 marks the user as invalid, and a userType of 1 marks membership.
 */
package com.ai.nuwa.user.api;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    public long uid = 0;
    public String nickname = "";

    @SerializedName("icon")
    public String avatar = "";

    @SerializedName("usertype")
    public int userType = 0; // 用户类型 1=会员身份 0=非会员

    @SerializedName("vipendtime")
    public long vipEndTime = 0; // 会员结束时间

    /**
     * Copies each field from the given user; a null argument keeps the defaults and gives an
     * invalid user.
     */
    public UserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            uid = userInfo.uid;
            nickname = userInfo.nickname;
            avatar = userInfo.avatar;
            userType = userInfo.userType;
            vipEndTime = userInfo.vipEndTime;
        }
    }

    public UserInfo() {
    }

    public boolean isValid() {
        return uid != 0;
    }

    public boolean isVip() {
        return userType == 1;
    }
}
