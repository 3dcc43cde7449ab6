/*
 * Toast entry from a MaterialItem's toast list, holding a type string and a bi_id. The constants
 * include integer codes 40, 41 and 50 and a gift bag id equal to MaterialItem.MEMBER_GIFTS.
 */
package com.ai.nuwa.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToastItem implements Serializable {

    public static final String TYPE_GOODS = "goods";
    public static final int TT_REWARD_AD = 40;
    public static final int TT_FULL_SCREEN_AD = 41;

    public static final String TYPE_EXTERNAL_AD = "external_ad";

    public static final int VUNGLE_REWARD_AD = 50;

    //礼包对应ID
    public static final String GIFT_BAG_BI_ID = "MEMBER";

    @SerializedName("type")
    public String type;

    @SerializedName("bi_id")
    public String biId;
}
