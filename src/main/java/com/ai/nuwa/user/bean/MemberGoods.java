/*
 * Member goods item. The tag and price start as empty strings, while the other fields start as
 * null.
 */
package com.ai.nuwa.user.bean;

import com.google.gson.annotations.SerializedName;

public class MemberGoods {

    @SerializedName("goods_id")
    public String goodsId;
    public String desc;
    public String tag = "";
    public String price = "";

    @SerializedName("display_price")
    public String displayPrice;
}
