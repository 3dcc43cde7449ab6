/*
 * Event object carrying only a biId string.
 */
package com.ai.nuwa.material.edit.edit.event;

public class EBSingleWatchADUnlockSuccess {
    public String biId;

    public EBSingleWatchADUnlockSuccess(String biId) {
        this.biId = biId;
    }
}
