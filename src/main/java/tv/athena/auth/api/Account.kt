/*
 * Represents a logged-in user as an Account that can only be made through its Builder, and the
 * constructor copies the builder's values field by field. A Builder can be seeded from an existing
 * Account, so a changed copy is made by seeding, calling the chained setters and then build(). All
 * fields are read-only except thirdInfo. Equality, hashing and the two derived flags each work on
 * a subset of these fields.
 */
package tv.athena.auth.api

import android.net.Uri
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * @Description: This class model is account, it contains some fields about login.
 */
class Account private constructor(builder: Builder){

    /** 用户id  */
    val userId: Long

    /** 用户昵称  */
    val name: String

    /** 用户头像 Url  */
    val headUrl: Uri

    /** 是否是新用户  */
    val isNewUser: Boolean

    /** 第三方登录提供方  */
    val thirdPartyProduct: ThirdPartyProduct

    /** 是否自动登录  */
    val autoLogin: Boolean

    /** 第三方登录token  */
    val thirdPartyAccessToken: String

    /**
     * Copied unchanged from the builder with no range enforced, and it is 0 when the builder was
     * not seeded.
     */
    val gender: Int

    /** 第三方登录信息  */
    var thirdInfo: String

    /** 登录入口来源，没有可以为空字符串  */
    val channel: String

    /** 业务方透传的自定义参数  */
    val bizParam: String

    /** 扩展字段  */
    val ext: String

    /**
     * Holds a key string for each field, and several differ from the property name, e.g. NEW_USER
     * is "new_user" for isNewUser.
     */
    companion object {
        const val USER_ID_FIELD = "userId"
        const val NAME_FIELD = "name"
        const val GENDER_FIELD = "gender"
        const val USER_HEAD_URL = "headUrl"
        const val NEW_USER = "new_user"
        const val AUTO_LOGIN = "auto_login"
        const val THIRD_PARTY_PRODUCT = "third_party_product"
        const val THIRD_PARTY_ACCESS_TOKEN = "third_party_request_token"
        const val THIRD_INFO = "third_info"
        const val CHANNEL = "channel"
        const val BIZPARAM = "bizparam"
        const val EXT = "ext"
    }

    /** 从builder中读取账户信息  */
    init {
        // Values are copied once, so setter calls made on the same builder after build() do not
        // change this Account.
        userId = builder.userId
        name = builder.name
        isNewUser = builder.isNewUser
        headUrl = builder.headUrl
        thirdPartyProduct = builder.thirdPartyProduct
        autoLogin = builder.autoLogin
        thirdPartyAccessToken = builder.thirdPartyAccessToken
        gender = builder.gender
        thirdInfo = builder.thirdInfo
        channel = builder.channel
        bizParam = builder.bizParam
        ext = builder.ext
    }

    /**
     * 账户信息
     */
    class Builder (account: Account?=null) {
        /**
         * 用户id
         */
        var userId:Long

        /**
         * 用户昵称
         */
        var name: String

        /**
         * 是否是新用户
         */
        var isNewUser: Boolean

        /**
         * 用户头像 Url
         */
        var headUrl: Uri

        /**
         * 第三方登录提供方
         */
        var thirdPartyProduct: ThirdPartyProduct

        /**
         * 是否自动登录
         */
        var autoLogin: Boolean

        /**
         * 第三方登录token
         */
        var thirdPartyAccessToken: String

        /**
         * 性别
         */
        var gender: Int

        /**
         * 第三方登录信息
         */
        var thirdInfo: String

        /**
         * 登录入口来源，没有可以为空字符串
         */
        var channel: String

        /**
         * 业务方透传的自定义参数
         */
        var bizParam: String

        /**
         * 扩展字段
         */
        var ext: String

        /**
         * Account builder constructor.
         */
        init {
            // Unseeded, every field gets a neutral default: 0 for the id and gender, empty
            // strings, Uri.EMPTY, ThirdPartyProduct.NONE and false. Seeded, each field is copied
            // from the given account.
            userId = account?.userId?: 0
            name = account?.name ?: ""
            isNewUser = account?.isNewUser ?: false
            headUrl = account?.headUrl ?: Uri.EMPTY
            thirdPartyProduct = account?.thirdPartyProduct ?: ThirdPartyProduct.NONE
            autoLogin = account?.autoLogin ?: false
            thirdPartyAccessToken = account?.thirdPartyAccessToken ?: ""
            gender = account?.gender ?: 0
            thirdInfo = account?.thirdInfo ?: ""
            channel = account?.channel ?: ""
            bizParam = account?.bizParam ?: ""
            ext = account?.ext ?: ""
        }

        /**
         * Each setter assigns one field and returns the same builder, so calls can be chained
         * before build().
         */
        fun setUserId(userId:Long):Builder {
            this.userId = userId
            return this
        }

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun setNewUser(newUser: Boolean): Builder {
            isNewUser = newUser
            return this
        }

        fun setHeadUrl(headUrl: Uri): Builder {
            this.headUrl = headUrl
            return this
        }

        fun setThirdPartyProduct(thirdPartyProduct: ThirdPartyProduct): Builder {
            this.thirdPartyProduct = thirdPartyProduct
            return this
        }

        fun setAutoLogin(autoLogin: Boolean): Builder {
            this.autoLogin = autoLogin
            return this
        }

        fun setThirdPartyAccessToken(thirdPartyAccessToken: String): Builder {
            this.thirdPartyAccessToken = thirdPartyAccessToken
            return this
        }

        fun setGender(gender: Int): Builder {
            this.gender = gender
            return this
        }

        fun setThirdInfo(thirdInfo: String): Builder {
            this.thirdInfo = thirdInfo
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun setBizParam(bizParam: String): Builder {
            this.bizParam = bizParam
            return this
        }

        fun setExt(ext: String): Builder {
            this.ext = ext
            return this
        }

        /**
         * May be called more than once, and each call yields a new Account holding the builder's
         * values at that moment.
         */
        fun build(): Account {
            return Account(this)
        }
    }

    override fun toString(): String {
        return "Account(userId=$userId, name='$name', isNewUser=$isNewUser, headUrl=$headUrl, thirdPartyProduct=$thirdPartyProduct, autoLogin=$autoLogin, thirdInfo='$thirdInfo', channel='$channel', bizParam='$bizParam', ext='$ext', thirdPartyAccessToken='$thirdPartyAccessToken', gender=$gender)"
    }

    /**
     * Compares only userId, name, isNewUser, headUrl, thirdPartyProduct and autoLogin, so accounts
     * that differ only in token, gender, thirdInfo, channel, bizParam or ext are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, and a null other fails here through the safe
        // call.
        if (other?.javaClass != javaClass) return false
        other as Account
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (isNewUser != other.isNewUser) return false
        if (headUrl != other.headUrl) return false
        if (thirdPartyProduct != other.thirdPartyProduct) return false
        return autoLogin == other.autoLogin
    }

    /**
     * Built from the same six fields as equals with the multiplier 31, so equal accounts share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isNewUser.hashCode()
        result = 31 * result + headUrl.hashCode()
        result = 31 * result + thirdPartyProduct.hashCode()
        result = 31 * result + autoLogin.hashCode()
        return result
    }




    /**
     * 当前的账户是不是用第三方登录类型标识
     *
     * @return true  是第三方登录类型标识
     * false 不是第三方登录类型标识
     */

    val isThirdPartyType:Boolean
   get (){
        // True when a provider other than NONE is set or channel is non-empty, e.g. NONE with
        // channel "web" counts, while NONE with "" does not.
        return thirdPartyProduct != ThirdPartyProduct.NONE || !channel.isNullOrEmpty()

    }

    /**
     * 测试登录返回的uid,是否合法
     *
     * @return true  合法
     * false 不合法
     */
    val isValid:Boolean get() {
        // Only userId is checked, so an account built without setUserId keeps the default 0 and is
        // invalid, while any other value, negative included, passes.
        return userId != 0L
    }


}
