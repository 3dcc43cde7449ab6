/*
 * Builds CDN image URLs from an ImageResource. The flow is: pick a valid domain and scheme, choose
 * the server-offered size nearest the target width, shift that choice by a speed-based offset,
 * then format either a sized URL or the original image URL. Cover lookups clamp the width and
 * memoize by path in ImageResourceCache. Default lookups scale the width and are never cached.
 */
package app.image.util2

import android.text.TextUtils
import app.image.util.ScreenUtil
import com.bi.baseapi.image.ImageResource
import com.dralavo.commonutil.system.RuntimeContext
import com.yy.mobile.config.BasicConfig
import tv.athena.klog.api.KLog
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

private const val TAG = "ImageResourceUtil"
private const val MIN_THUMBNAIL_SIZE = 240
private const val MAX_THUMBNAIL_SIZE = 460

/**
 * 优先返回缓存的url，没有缓存时解析并缓存
 *
 * @param targetWidth which is between [MIN_THUMBNAIL_SIZE] and [MAX_THUMBNAIL_SIZE]
 *
 * @return url for Glide
 */
public fun ImageResource.parseCoverImageResource(targetWidth: Int): String {
    // Clamps to 240..460, e.g. 100 becomes 240 and 600 becomes 460.
    var targetWidth = targetWidth
    if (targetWidth < MIN_THUMBNAIL_SIZE) {
        targetWidth = MIN_THUMBNAIL_SIZE
    }
    if (targetWidth > MAX_THUMBNAIL_SIZE) {
        targetWidth = MAX_THUMBNAIL_SIZE
    }

    val path: String = this.path
    // The key is the path alone, so a later call with another width returns the first URL built,
    // including an empty one.
    val cachedUrl = ImageResourceCache.getCachedUrl(path)
    if (cachedUrl != null) {
        return cachedUrl
    }

    var width: Int = targetWidth
    // In debuggable builds, a nonzero configured picture size replaces the clamped width.
    if (BasicConfig.getInstance().isDebuggable && BasicConfig.getInstance()
            .getPictureSizeConf() != 0
    ) {
        width = BasicConfig.getInstance().getPictureSizeConf()
    }

    val url = parseImageResource(this, width)
    ImageResourceCache.cacheUrl(path, url)
    return url
}

public fun ImageResource.parseDefaultImageResource(suggestedWidth: Int): String {
    // A width of zero or less maps to Int.MAX_VALUE, which skips size selection and yields the
    // original-image URL.
    return parseImageResource(this, if (suggestedWidth > 0) (ImageResourceCache.getQualityRatio() * suggestedWidth).toInt() else Int.MAX_VALUE)
}

private fun parseImageResource(resource: ImageResource, targetWidth: Int): String {
    var url = ""
    // Invalid input returns an empty string rather than null.
    if (TextUtils.isEmpty(resource.path) || null == resource.domains || resource.domains.isEmpty()) {
        KLog.e(TAG, "parseImageResource()-> path or domains is invalid")
        return url
    }
    val domain: ImageResource.Domain? = resource.findValidDomain(resource.domains)
    if (null == domain) {
        KLog.e(TAG, "parseImageResource()-> findValidDomain error")
        return url
    }
    //选择最合适的size
    var sizeMatch = Int.MAX_VALUE // 不传width, 直接用Int.MAX_VALUE
    if (targetWidth != Int.MAX_VALUE) {
        sizeMatch = selectDomainSize(domain, targetWidth)
    }

    //相对路径开头加上"/"
    var scheme = domain.findValidScheme()
    var path: String? = resource.path
    // Index 0 exists because of the isEmpty check above; for example, "a/b.jpg" becomes
    // "/a/b.jpg".
    if (path!![0] != '/') {
        path = "/$path"
    }

    //如果获取了合适的size，生成带size字样的url, 否则给一个正常的url
    url = if (sizeMatch > 0 && sizeMatch <= 10000 /*10K*/) {
        String.format(
            Locale.US,
            "%s://%s%s/%s/%d",
            scheme,
            domain.host,
            path,
            domain.append,
            sizeMatch
        )
    } else {
        val originalUrl = String.format(Locale.US, "%s://%s%s", scheme, domain.host, path)
        KLog.w(TAG, "Invalid ImageResource, use Original Image! Domain:%s ", domain)
        originalUrl
    }

    KLog.d(TAG, "Request URL: %s", url)
    return url
}

/**
 * 根据 sizes (数组) 、targetWidth 计算出当前cdn图片尺寸
 */
fun selectDomainSize(domain: ImageResource.Domain, targetWidth: Int): Int {
    //服务端没有提供size
    if (null == domain.size || domain.size.isEmpty()) {
        // This sentinel fails the caller's positive-size test, so the original URL is used.
        return Int.MIN_VALUE
    }
    //对service提供的size从小到大排序
    domain.size.sort()
    //选取一个sizeIndex, 从而选择一个size
    var sizeIndex = 0
    // Wider than the screen takes the upper middle index, e.g. 2 for both 4 and 5 sizes.
    if (targetWidth > ScreenUtil.getScreenWidth(RuntimeContext.getApplicationContext())) {
        //目标宽度超过屏幕宽度时取中间的size
        sizeIndex = domain.size.size / 2
    } else {
        // The strict comparison keeps the first index on a tie: with [200,300,400] and a target of
        // 250, the result is 200.
        for (i in 0 until domain.size.size) {
            if (Math.abs(domain.size.get(sizeIndex) - targetWidth) > Math.abs(
                    domain.size.get(i) - targetWidth
                )
            ) {
                sizeIndex = i
            }
        }
    }
    val offset = ImageResourceCache.getSpeedOffset()
    // The result is clamped into range, e.g. index 2 plus offset 3 over 4 sizes gives index 3.
    sizeIndex = min(max(sizeIndex + offset, 0), domain.size.size - 1)
    return domain.size.get(sizeIndex)
}
