/*
 * Response whose data is the unified payment order.
 */
package com.ai.nuwa.pay.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

public class GetUnifiedOrderRsp extends BasicRestResponse {

    public UnifiedPayOrder data;
}
