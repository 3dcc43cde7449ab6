/*
 * Changes LinearSnapHelper's snap distance for horizontal lists. It reaches the parent's private
 * helpers through reflection, then shifts the result by a margin that depends on how far the
 * target's farther edge is from screen center. Vertical scrolling keeps the parent's centering
 * distance unchanged. Any reflection or cast failure is printed and leaves the result at 0.
 */
package video.input.ui

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import c.k.b.util.DisplayUtil
import kotlin.math.abs

// 中心对齐的 SnapHelper，通过反射调用父类的私有方法计算距离
class CenterSnapHelper: LinearSnapHelper() {
    /**
     * Read once when the helper is created, so a later change in screen width is not seen.
     */
    private val screenWidth = DisplayUtil.screenWidth()

    private val edgeMargin = DisplayUtil.dpToPx(8f)
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        try {

            if (layoutManager.canScrollHorizontally()) {
                // The private method is looked up by name on LinearSnapHelper. If the name changes, the lookup
                // throws and is caught below.
                val getHelper = LinearSnapHelper::class.java.getDeclaredMethod("getHorizontalHelper", RecyclerView.LayoutManager::class.java)
                getHelper.isAccessible = true
                val helper = getHelper.invoke(this, layoutManager) as OrientationHelper
                val distanceToCenter = LinearSnapHelper::class.java.getDeclaredMethod("distanceToCenter", View::class.java, OrientationHelper::class.java)
                distanceToCenter.isAccessible = true
                val distanceOffset = distanceToCenter.invoke(this, targetView, helper) as Int
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                val sx = location[0]
                val ex = location[0] + targetView.width
                // sdv and edv are the distances of the left and right edges from screen center,
                // and dv keeps the larger one.
                val sdv = abs(sx - screenWidth / 2f)
                val edv = abs(ex - screenWidth / 2f)
                val dv = if (sdv > edv) sdv else edv
                // Example: with width 100, distanceOffset 20 (below 150) and dv 80, the factor is
                // 1.5 - 0.8 = 0.7, so the result is 20 + 7.3 * edgeMargin; with an offset of 150
                // or more the factor is 0 and the shift is 8 * edgeMargin.
                out[0] = (distanceOffset + (8 - (if (distanceOffset >= targetView.width * 1.5f) 0f else 1.5f - dv / targetView.width) * edgeMargin)).toInt()
            } else {
                out[0] = 0
            }

            if (layoutManager.canScrollVertically()) {
                val getHelper = LinearSnapHelper::class.java.getDeclaredMethod("getVerticalHelper", RecyclerView.LayoutManager::class.java)
                getHelper.isAccessible = true
                val helper = getHelper.invoke(this, layoutManager) as OrientationHelper
                val distanceToCenter = LinearSnapHelper::class.java.getDeclaredMethod("distanceToCenter", View::class.java, OrientationHelper::class.java)
                distanceToCenter.isAccessible = true
                val distanceOffset = distanceToCenter.invoke(this, targetView, helper) as Int
                out[1] = distanceOffset
            } else {
                out[1] = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An axis that cannot scroll, or whose calculation threw, is returned as 0.
        return out
    }
}
