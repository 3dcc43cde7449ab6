/*
 * Supplies a uid listener that always reports 0 as the current uid.
 */
package statistic.wellato

import com.yy.hiidostatis.api.OnStatisListener

internal object ZeroUidListener : OnStatisListener {

    override fun getCurrentUid(): Long {
        return 0
    }
}
