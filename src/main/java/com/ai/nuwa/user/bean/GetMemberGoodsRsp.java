/*
 * Response whose data is the list of member goods.
 */
package com.ai.nuwa.user.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

import java.util.List;

public class GetMemberGoodsRsp extends BasicRestResponse {

    public List<MemberGoods> data;

}
