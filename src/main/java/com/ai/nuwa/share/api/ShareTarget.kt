/*
 * Lists the targets that the ShareService methods take to pick a platform.
 */
package com.ai.nuwa.share.api

enum class ShareTarget {
    QQ, WECHAT, DOUYIN, KUAISHOU, OTHER
}
