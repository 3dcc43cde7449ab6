/*
 * Named presets for bitmap work: four scale factors and two pixel formats that wrap Android
 * Bitmap.Config values, each built once in a companion object and shared as a fixed instance.
 */
package app.bitmap

import android.graphics.Bitmap

class BitmapOptions {

    /**
     * Param for picture scale factor
     */
    class ScaleFactor {
        companion object {
            /**
             * Presets run from 1.0 down to 0.1.
             */
            val Origin = ScaleFactor(1.0f)
            val Scale_1 = ScaleFactor(0.5f)
            val Scale_2 = ScaleFactor(0.3f)
            val Scale_3 = ScaleFactor(0.1f)
        }

        constructor(scale: Float)

    }


    /**
     * Bitmap format
     */
    class BitmapFormat {
        companion object {
            val RGB_565 = BitmapFormat(Bitmap.Config.RGB_565)
            val ARGB_8888 = BitmapFormat(Bitmap.Config.ARGB_8888)
        }

        constructor(bitmapConfig: Bitmap.Config)

    }

    companion object DefaultArgs {

    }
}
