/*
 * Reads Build.MODEL into a local variable when the class is first initialized.
 */
package c.k.b.device;

import android.os.Build;

public class DeviceModel {

    static {
        String model = Build.MODEL;
    }
}
