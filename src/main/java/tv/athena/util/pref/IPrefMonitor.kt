/*
 * Notified when a string put into preferences exceeds the length limit.
 */
package tv.athena.util.pref

interface IPrefMonitor {
    /**
     * 添加的值超过sp长度限制
     */
    fun onPutOverLengthString(namespace: String, value: String, stackInfo: String)
}
