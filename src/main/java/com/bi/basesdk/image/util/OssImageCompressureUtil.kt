/*
 * Builds image URLs that ask the OSS image-processing service for scaled or recompressed variants.
 * compressUrl picks a quality and a resize percentage from the ImageLevel constants by resource
 * type and appends them as an x-oss-process query parameter. Only the avatar size comes from the
 * mutable imageLevel, which callers may set beforehand. getResourceUrl instead sizes a resource
 * from a fraction of the screen width and passes URL building to the ImageResource parsing
 * extensions.
 */
package com.bi.basesdk.image.util

import androidx.annotation.Keep
import app.image.util2.parseCoverImageResource
import app.image.util2.parseDefaultImageResource
import app.image.util.ScreenUtil
import com.bi.baseapi.image.ImageResource
import com.dralavo.commonutil.system.RuntimeContext
import java.util.Locale
import tv.athena.klog.api.KLog

object OssImageCompressureUtil {

    /**
     * Null until assigned; compressUrl then falls back to DEFAULT_AVATAR_SIZE for avatar
     * dimensions.
     */
    var imageLevel: ImageLevel? = null

    /**
     * @param src          原url
     * @param resourceType 资源类型
     * @return 根据资源类型返回压缩后的url
     */
    fun compressUrl(src: String?, resourceType: Int): String {
        // Null yields an empty string, while an empty input is returned as is.
        if (src == null) {
            KLog.i("OssService", "Can not compress is null.")
            return ""
        }

        if (src.isEmpty()) {
            KLog.i("OssService", "Can not compress URL $src, this url is empty.")
            return src
        }

        // 资源类型 2 按头像尺寸缩放，5 不做压缩
        var ossQuality = 0
        // Types 1, 2 and 3 get person, avatar and material values; every other type, including 4
        // and 5, uses the generic defaults.
        if (1 == resourceType) {
            ossQuality = ImageLevel.DEFAULT_PERSON_SCALE
        } else if (2 == resourceType) {
            ossQuality = ImageLevel.DEFAULT_AVATAR_SCALE
        } else if (3 == resourceType) {
            ossQuality = ImageLevel.DEFAULT_MATERIAL_SCALE
        } else {
            ossQuality = ImageLevel.DEFAULT_SCALE
        }

        var quality = 0
        if (1 == resourceType) {
            quality = ImageLevel.DEFAULT_PERSON_IMAGE
        } else if (2 == resourceType) {
            quality = ImageLevel.DEFAULT_AVATAR_IMAGE
        } else if (3 == resourceType) {
            quality = ImageLevel.DEFAULT_MATERIAL_IMAGE
        } else {
            quality = ImageLevel.DEFAULT_IMAGE
        }

        var srcRlt = src
        // Sources not starting with http are returned unchanged.
        if (srcRlt.startsWith("http")) {
            if (srcRlt.contains("?")) {
                // URLs that already carry image processing are left alone, so repeated calls do
                // not stack parameters.
                if (!srcRlt.contains("x-oss-process=image")) {
                    if (2 == resourceType) {
                        // With imageLevel unset, avatar URL a?x=1 becomes
                        // a?x=1&x-oss-process=image/resize,m_lfit,h_70,w_70, fitting the image
                        // inside a 70 by 70 box.
                        srcRlt = String.format(Locale.US, "%s&x-oss-process=image/resize,m_lfit,h_%d,w_%d",
                                srcRlt, imageLevel?.avatarSize ?: ImageLevel.DEFAULT_AVATAR_SIZE,
                                imageLevel?.avatarSize ?: ImageLevel.DEFAULT_AVATAR_SIZE)
                    } else if (5 != resourceType) {
                        // Type 5 skips compression; type 1 gets Q_60/resize,p_60 and type 3 gets
                        // Q_100/resize,p_100.
                        srcRlt = String.format(Locale.US, "%s&x-oss-process=image/quality,Q_%d/resize,p_%d",
                                srcRlt, quality, ossQuality)
                    }

                }
            } else {
                // Without an existing query, the parameter starts with ? instead of &.
                if (2 == resourceType) {
                    srcRlt = String.format(Locale.US, "%s?x-oss-process=image/resize,m_lfit,h_%d,w_%d", srcRlt,
                            imageLevel?.avatarSize ?: ImageLevel.DEFAULT_AVATAR_SIZE,
                            imageLevel?.avatarSize ?: ImageLevel.DEFAULT_AVATAR_SIZE)
                } else if (5 != resourceType) {
                    srcRlt = String.format(Locale.US, "%s?x-oss-process=image/quality,Q_%d/resize,p_%d",
                            srcRlt, quality, ossQuality)
                }
            }
        }
        return srcRlt
    }

    /**
     * On a 1080-pixel-wide screen, type 1 requests width 360, type 4 and unlisted types request
     * 540, and type 5 passes -1 to the default parser.
     */
    fun getResourceUrl(resourceType: Int, resource: ImageResource): String {
        // 按资源类型取屏幕宽度的一部分作为图片尺寸
        val screenWidth = ScreenUtil.getScreenWidth(RuntimeContext.getContext())
        val imageUrl = when (resourceType) {
            1 -> resource.parseCoverImageResource(screenWidth / 3)
            4 -> resource.parseCoverImageResource(screenWidth / 2)
            5 -> resource.parseDefaultImageResource(-1)
            else ->
                resource.parseCoverImageResource(screenWidth / 2)
        }
        return imageUrl
    }

    /**
     * Per-type levels; compressUrl reads only avatarSize from this class and takes quality and
     * scale from the companion constants.
     */
    @Keep
    class ImageLevel {
        var image = DEFAULT_IMAGE
        var imageScale = DEFAULT_SCALE
        var personImage = DEFAULT_PERSON_IMAGE
        var personImageScale = DEFAULT_PERSON_SCALE
        var avatarImage = DEFAULT_AVATAR_IMAGE
        var avatarImageScale = DEFAULT_AVATAR_SCALE
        var materialImage = DEFAULT_MATERIAL_IMAGE
        var materialImageScale = DEFAULT_MATERIAL_SCALE
        var avatarSize = DEFAULT_AVATAR_SIZE

        companion object {

            //小图默认缩放40%
            const val DEFAULT_SCALE = 60
            //小图原质量，维持60%
            const val DEFAULT_IMAGE = 60
            //定制首页person home用到图片，scale的值设置为原图的60%
            const val DEFAULT_PERSON_IMAGE = 60
            const val DEFAULT_PERSON_SCALE = 60

            //定制头像默认缩放
            const val DEFAULT_AVATAR_IMAGE = 60
            /**
             * For avatars this scale is chosen but not applied, since avatar URLs use the
             * avatarSize box instead.
             */
            const val DEFAULT_AVATAR_SCALE = 30

            //定制素材默认缩放
            const val DEFAULT_MATERIAL_IMAGE = 100
            const val DEFAULT_MATERIAL_SCALE = 100

            const val DEFAULT_AVATAR_SIZE = 70
        }
    }
}
