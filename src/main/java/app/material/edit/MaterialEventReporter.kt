/*
 * Turns editing and purchase actions on a material into analytics events. Each method makes one
 * StatisticManager.onEvent call with a group code ("10000" or "20000"), an event code, and a map
 * that always carries materialId. The object holds no state, so methods may be called in any order
 * and any number of times. An event is identified by its pair of codes: "0004", for example, means
 * reportMaterialApply under "10000" but reportMaterialDetailShow under "20000". The two buy
 * methods pick their event code from BuyType.
 */
package app.material.edit

import com.ai.nuwa.material.edit.BuyType
import statistic.wellato.StatisticManager

/**
 * This is a stateless singleton, and every method builds a fresh HashMap per call, so no map is
 * shared between events.
 */
object MaterialEventReporter {
    /** 上报素材使用
     * @param materialId
     */
    fun reportMaterialUse(materialId: String) {
        // This is sent under group "20000", unlike reportMaterialApply, which has the same doc
        // text but sends "10000"/"0004".
        StatisticManager.instance.onEvent(
            "20000",
            "0001",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报素材进编辑
     * @param materialId
     */
    fun reportMaterialEnter(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0007",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报审核时长
     * @param materialId
     * @param time 时长
     */
    fun reportMaterialPlayTime(materialId: String, time: Long) {
        // time is written as its decimal string, so 1500 becomes "1500" under the duration key,
        // and no unit conversion happens here.
        StatisticManager.instance.onEvent(
            "10000",
            "0009",
            hashMapOf<String, String>("materialId" to materialId, "duration" to "$time")
        )
    }

    /** 上报滑动次数
     * @param materialId
     */
    fun reportMaterialSkip(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0008",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报平台
     * @param materialId
     * @param platform 平台
     */
    fun reportMaterialPlatform(materialId: String, platform: String) {
        // platform is passed through as given, next to materialId, in the same map.
        StatisticManager.instance.onEvent(
            "10000",
            "0010",
            hashMapOf<String, String>("materialId" to materialId, "platform" to platform)
        )
    }

    /** 上报产品停留时间
     * @param materialId
     * @param time 时长
     */
    fun reportMaterialDuration(materialId: String, time: Long) {
        // This uses the same duration key as reportMaterialPlayTime, and only the event code
        // "0006" tells the two apart.
        StatisticManager.instance.onEvent(
            "10000",
            "0006",
            hashMapOf<String, String>("materialId" to materialId, "duration" to "$time")
        )
    }

    /** 点击
     * @param materialId
     */
    fun reportMaterialClick(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0011",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 分享点击
     * @param materialId
     */
    fun reportMaterialShare(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0012",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 素材下载进编辑
     * @param materialId
     */
    fun reportMaterialDownload(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0005",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报素材收藏
     * @param materialId
     */
    fun reportMaterialFavorite(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0002",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 素材详情页进编辑
     * @param materialId
     */
    fun reportMaterialDetailShow(materialId: String) {
        StatisticManager.instance.onEvent(
            "20000",
            "0004",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }


    /** 上报取消素材
     * @param materialId
     */
    fun reportMaterialCancel(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0003",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报素材使用
     * @param materialId
     */
    fun reportMaterialApply(materialId: String) {
        StatisticManager.instance.onEvent(
            "10000",
            "0004",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 上报编辑过程中素材删除数量
     * @param materialId 素材id
     */
    fun reportMaterialDelete(materialId: String) {
        StatisticManager.instance.onEvent(
            "20000",
            "0002",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 保存按钮点击
     * @param materialId 素材id
     */
    fun reportMaterialSave(materialId: String) {
        StatisticManager.instance.onEvent(
            "20000",
            "0003",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 导出算点击
     * @param materialId 素材id
     */
    fun reportMaterialExport(materialId: String) {
        StatisticManager.instance.onEvent(
            "20000",
            "0007",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 编辑过程中预览数量
     * @param materialId 素材id
     */
    fun reportMaterialPreview(materialId: String) {
        // This sends "20000"/"0010", while "0010" under "10000" is reportMaterialPlatform.
        StatisticManager.instance.onEvent(
            "20000",
            "0010",
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 购买次数
     * @param materialId 素材id
     * @param buyType 购买类型
     */
    fun reportBuyClick(materialId: String, buyType: BuyType) {
        // The when has no else branch, so it must cover every BuyType, and a new constant needs
        // its own code here before this compiles. MATERIAL sends "0005" and VIP sends "0009".
        StatisticManager.instance.onEvent(
            "20000", when (buyType) {
                BuyType.MATERIAL -> "0005"
                BuyType.VIP -> "0009"
            },
            hashMapOf<String, String>("materialId" to materialId)
        )
    }

    /** 购买成功次数
     * @param materialId 素材id
     * @param buyType 购买类型
     */
    fun reportBuyResult(materialId: String, buyType: BuyType) {
        // This mirrors reportBuyClick with result codes: MATERIAL sends "0006" and VIP sends
        // "0008", both under "20000".
        StatisticManager.instance.onEvent(
            "20000", when (buyType) {
                BuyType.MATERIAL -> "0006"
                BuyType.VIP -> "0008"
            },
            hashMapOf<String, String>("materialId" to materialId)
        )
    }
}
