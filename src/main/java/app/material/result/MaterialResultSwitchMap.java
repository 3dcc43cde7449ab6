/*
 * Holds three lookup tables indexed by MaterialEditResultActivity.ResultType ordinal, each mapping
 * LOCAL_VIDEO to 1. The static block fills all three identically when the class loads.
 */
package app.material.result;

import com.ai.nuwa.material.edit.result.MaterialEditResultActivity;

/** Ordinal maps used by switch statements over ResultType */
public final class MaterialResultSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType = new int[MaterialEditResultActivity.ResultType.values().length];
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$;
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$$;

    static {
        // Only LOCAL_VIDEO gets 1; every other ordinal keeps Java's default of 0.
        $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType[MaterialEditResultActivity.ResultType.LOCAL_VIDEO.ordinal()] = 1;
        // The second and third tables are created here rather than at declaration, then filled the
        // same way.
        $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$ = new int[MaterialEditResultActivity.ResultType.values().length];
        $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$[MaterialEditResultActivity.ResultType.LOCAL_VIDEO.ordinal()] = 1;
        $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$$ = new int[MaterialEditResultActivity.ResultType.values().length];
        $SwitchMap$com$ai$nuwa$material$edit$result$MaterialEditResultActivity$ResultType$$[MaterialEditResultActivity.ResultType.LOCAL_VIDEO.ordinal()] = 1;
    }
}
