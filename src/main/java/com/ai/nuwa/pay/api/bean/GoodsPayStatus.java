/*
 * Purchase status of a goods item. The bought flag is an int, and the membership start and end
 * times are strings mapped from snake_case JSON keys.
 */
package com.ai.nuwa.pay.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsPayStatus implements Serializable {

    // 是否已经购买
    public int bought;

    // 会员开始时间
    @SerializedName("member_start_time")
    public String memberStartTime;

    // 会员结束时间
    @SerializedName("member_end_time")
    public String memberEndTime;
}
