// Stand-in for the SenseTime SDK's accelerometer helper (com.sensetime.stmobile.utils.Accelerometer), a device
// sensor that can't be had here: with no sensor readings the device direction is always upright (0).
package com.sensetime.stmobile.utils;

public class Accelerometer {
    public static int getDirection() {
        return 0;
    }
}
