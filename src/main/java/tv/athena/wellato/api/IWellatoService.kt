package tv.athena.wellato.api

import android.content.Context
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.defs.obj.Property

/**
 * Wellato 统计服务
 */
interface IWellatoService {

    /**
     * Reports a return code for an event; subtype further narrows it.
     */
    fun reportReturnCode(type: Int, event: String, value: Long, subtype: String)

    /**
     * 获取 MAC
     *
     * @return
     */
    val mac: String

    /**
     * 获取 HDID
     *
     * @return
     */
    val hdid: String

    /**
     * 上报统计数据
     *
     * @param value
     * @param event
     * @param ext
     * @param map
     */
    fun reportTimesEvent(value: Long, event: String, ext: String, map: Map<String, *>)

    fun reportMatrixCount(type: Int, event: String, ext: String, value: Long)

    /**
     * Same arguments as the four-argument overload, plus logFlag.
     */
    fun reportMatrixCount(type: Int, event: String, ext1: String, value: Long, logFlag: Int)

    /**
     * 上报统计数据
     * @param event 事件tag
     * @param property
     */
    fun reportStatisticContent(event: String, property: StatisContent)

    /**
     * 统计数组化新的上报接口
     * @param value 数值,当做计算使用
     * @param event 事件tag
     * @param ext 要单独提取出来的字段
     * @param property
     */
    fun reportTimesEvent(value: Long, event: String, ext: String, property: Property)

    /**
     * 统计数组化新的上报接口
     * @param value 数值,当做计算使用
     * @param event 事件tag
     * @param ext 要单独提取出来的字段
     */
    fun reportTimesEvent(value: Long, event: String, ext: String)

    /**
     * Shortest reportTimesEvent overload, with no ext, map or property.
     */
    fun reportTimesEvent(value: Long, event: String)

    fun init(context: Context, config: WellatoConfig)

    /**
     * options is nullable, so callers without SDK options can pass null.
     */
    fun init(context: Context, config: WellatoConfig, options: WellatoSDK.Options?)

    fun getDeviceId(): String

    /**
     * Exposes the underlying WellatoSDK for calls this interface does not wrap.
     */
    fun getWellatoSdk(): WellatoSDK

}
