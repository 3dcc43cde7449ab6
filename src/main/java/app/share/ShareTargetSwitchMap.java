/*
 * Holds two identical lookup tables indexed by ShareTarget ordinal. The static block fills them
 * when the class loads, turning QQ, WECHAT, KUAISHOU, DOUYIN and OTHER into the numbers 1 through
 * 5.
 */
package app.share;

import com.ai.nuwa.share.api.ShareTarget;

/** Ordinal maps used by switch statements over ShareTarget */
public final class ShareTargetSwitchMap {
    /**
     * Sized to ShareTarget's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$ai$nuwa$share$api$ShareTarget = new int[ShareTarget.values().length];
    public static final int[] $SwitchMap$com$ai$nuwa$share$api$ShareTarget$;

    static {
        // Numbers follow listing order, not ordinal order; for example, WECHAT's slot holds 2, and
        // any constant not listed keeps 0.
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget[ShareTarget.QQ.ordinal()] = 1;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget[ShareTarget.WECHAT.ordinal()] = 2;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget[ShareTarget.KUAISHOU.ordinal()] = 3;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget[ShareTarget.DOUYIN.ordinal()] = 4;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget[ShareTarget.OTHER.ordinal()] = 5;
        // The second table is created here and filled with the same five values.
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$ = new int[ShareTarget.values().length];
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$[ShareTarget.QQ.ordinal()] = 1;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$[ShareTarget.WECHAT.ordinal()] = 2;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$[ShareTarget.KUAISHOU.ordinal()] = 3;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$[ShareTarget.DOUYIN.ordinal()] = 4;
        $SwitchMap$com$ai$nuwa$share$api$ShareTarget$[ShareTarget.OTHER.ordinal()] = 5;
    }
}
