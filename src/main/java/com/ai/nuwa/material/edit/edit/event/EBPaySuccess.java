/*
 * Event object carrying a biId string and a numeric uid.
 */
package com.ai.nuwa.material.edit.edit.event;

public class EBPaySuccess {
    public String biId;
    public long uid;

    public EBPaySuccess(String biId, long uid) {
        this.biId = biId;
        this.uid = uid;
    }
}
