/*
 * Holds two lookup tables indexed by EditLayoutProxy.LayoutType ordinal and filled once in the
 * static initializer. In both tables NORMAL maps to 1 and CAMERA to 2, and any other constant
 * keeps the array default of 0.
 */
package video.layout;

import com.yy.bi.videoeditor.record.EditLayoutProxy;

// Ordinal-to-case tables for switches on EditLayoutProxy.LayoutType
public final class LayoutTypeSwitchMap {

    public static final int[] $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType = new int[EditLayoutProxy.LayoutType.values().length];
    public static final int[] $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType$;

    static {
        $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType[EditLayoutProxy.LayoutType.NORMAL.ordinal()] = 1;
        $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType[EditLayoutProxy.LayoutType.CAMERA.ordinal()] = 2;
        // Each array is sized from values().length, so every ordinal is a valid index. This second
        // table gets the same contents as the first.
        $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType$ = new int[EditLayoutProxy.LayoutType.values().length];
        $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType$[EditLayoutProxy.LayoutType.NORMAL.ordinal()] = 1;
        $SwitchMap$com$yy$bi$videoeditor$record$EditLayoutProxy$LayoutType$[EditLayoutProxy.LayoutType.CAMERA.ordinal()] = 2;
    }
}
