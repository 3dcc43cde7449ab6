/*
 * Maps MaterialLockStatus.Status ordinals to switch case numbers; only WAIT_TO_PAY is given 1, and
 * every other status keeps the default 0.
 */
package app.material.edit.task;

import com.ai.nuwa.material.edit.edit.bean.MaterialLockStatus;

/**
 * 素材加锁的状态map
 *
 */
public final class MaterialLockStatusMap {
    public static final int[] $SwitchMap$com$ai$nuwa$material$edit$edit$bean$MaterialLockStatus$Status = new int[MaterialLockStatus.Status.values().length];

    static {
        $SwitchMap$com$ai$nuwa$material$edit$edit$bean$MaterialLockStatus$Status[MaterialLockStatus.Status.WAIT_TO_PAY.ordinal()] = 1;
    }
}
