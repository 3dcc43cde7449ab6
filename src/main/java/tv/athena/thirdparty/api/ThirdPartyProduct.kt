/*
 * Third-party account providers supported for login, each tagged with a lowercase key string; NONE
 * is the extra entry that names no provider.
 */
package tv.athena.thirdparty.api

/**
 * 第三方登录类型
 */
enum class ThirdPartyProduct(val key: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    TWITCH("twitch"),
    VK("vk"),
    LINE("line"),
    WECHAT("wechat"),
    WEIBO("weibo"),
    QQ("qq"),
    SNAPCHAT("snapchat"),
    MOBILE("mobile"),
    NONE("");
}
