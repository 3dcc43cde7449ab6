/*
 * Two identical lookup tables map BuyType ordinals to switch case numbers: MATERIAL gives 1, VIP
 * gives 2, and other constants keep 0.
 */
package app.material.edit;

import com.ai.nuwa.material.edit.BuyType;

/**
 * Switch maps for {@link BuyType}.
 */
public final class BuyTypeMap {
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$BuyType = new int[BuyType.values().length];
    /**
     * Declared without an initializer, so the static block must assign it before filling it.
     */
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$BuyType$;

    static {
        $SwitchMap$com$ai$nuwa$material$edit$BuyType[BuyType.MATERIAL.ordinal()] = 1;
        $SwitchMap$com$ai$nuwa$material$edit$BuyType[BuyType.VIP.ordinal()] = 2;
        $SwitchMap$com$ai$nuwa$material$edit$BuyType$ = new int[BuyType.values().length];
        $SwitchMap$com$ai$nuwa$material$edit$BuyType$[BuyType.MATERIAL.ordinal()] = 1;
        $SwitchMap$com$ai$nuwa$material$edit$BuyType$[BuyType.VIP.ordinal()] = 2;
    }
}
