/*
 * Plain holder for the nine string fields of a payment order returned by the server.
 */
package com.ai.nuwa.pay.bean;

public class UnifiedPayOrder {

    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String paySign;
    public String appId;
    public String signType;
    public String extData;

}
