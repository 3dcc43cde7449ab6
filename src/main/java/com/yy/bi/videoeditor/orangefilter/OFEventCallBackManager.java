package com.yy.bi.videoeditor.orangefilter;

/**
 * Handed to the effect engine with an effect's settings: the engine's events for that effect reach
 * the listener together with the effect's id.
 */
public class OFEventCallBackManager {
    public interface OFEventCallBackListener {
        void onEvent(int effectId, int what, String json);
    }

    private int effectId;
    private OFEventCallBackListener listener;

    public void setEffectID(int effectId) {
        this.effectId = effectId;
    }

    public void setListener(OFEventCallBackListener listener) {
        this.listener = listener;
    }

    /** Called by the engine for each event of the effect. */
    public void onEvent(int what, String json) {
        OFEventCallBackListener l = listener;
        if (l != null) {
            l.onEvent(effectId, what, json);
        }
    }
}
