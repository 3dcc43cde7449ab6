/*
 * Wraps the user server API as RxJava observables, all served by one shared JSON Retrofit service
 * and one JSON cache provider. The two material record lists give the inherited fetch a cache
 * source for their first page, under the CACHE_NET policy, and use ONLY_NET without a cache for
 * later pages. The other calls return the raw API observable unchanged.
 */
package app.auth

import app.core.net.ServiceFactory
import app.cache.fetch.CacheFetcher
import app.cache.fetch.CacheProvider
import app.cache.fetch.FetchResult
import com.ai.nuwa.common.api.bean.BasicRestResponse
import com.ai.nuwa.common.net.ProtocolType
import com.ai.nuwa.user.ServerApi
import com.ai.nuwa.user.bean.GetMemberGoodsRsp
import com.ai.nuwa.user.bean.GetUserMaterialRecordRsp
import com.ai.nuwa.user.bean.UserInfoRsp
import com.dralavo.arch.repository.FetchPolicy
import io.reactivex.Observable
import tv.athena.auth.api.Auth

object UserRepository : CacheFetcher() {
    private val cache: CacheProvider = ServiceFactory.cacheProvider(ProtocolType.JSON)
    private val api = ServiceFactory.retrofit(ProtocolType.JSON).create(ServerApi::class.java)

    /**
     * 拉取购买素材记录
     */
    fun fetchBuyMaterialRecords(page: Int, num: Int = 10): Observable<FetchResult<GetUserMaterialRecordRsp>> {
        // Only page 1 gets a cache entry, keyed by list kind, page and size. For example, page 1
        // with num 10 uses the key user_buy_material_list_1_10, so a different page size is cached
        // separately.
        return if (page == 1) {
            val key = "user_buy_material_list_${page}_${num}"
            val source = cache.create(GetUserMaterialRecordRsp::class.java, key)
            fetch(FetchPolicy.CACHE_NET, source, api.getBuyMaterialList(page, num))
        } else {
            fetch(FetchPolicy.ONLY_NET, null, api.getBuyMaterialList(page, num))
        }
    }

    /**
     * 拉取制作素材记录
     */
    fun fetchMakeMaterialRecords(page: Int, num: Int = 10): Observable<FetchResult<GetUserMaterialRecordRsp>> {
        // Same split as the bought list, with its own key prefix so the two lists never share a
        // cache entry.
        return if (page == 1) {
            val key = "user_make_material_list_${page}_${num}"
            val source = cache.create(GetUserMaterialRecordRsp::class.java, key)
            fetch(FetchPolicy.CACHE_NET, source, api.getMakeMaterialList(page, num))
        } else {
            fetch(FetchPolicy.ONLY_NET, null, api.getMakeMaterialList(page, num))
        }
    }

    /**
     * 拉取用户信息
     */
    fun fetchUserInfo(uid: Long): Observable<UserInfoRsp> {
        return api.getUserInfo(uid, Auth.getOTP(""), uid)
    }

    /**
     * 拉取会员商品信息
     */
    fun fetchMemberGoods(): Observable<GetMemberGoodsRsp> {
        return api.getMemberGoods()
    }

    /**
     * 更新用户信息
     * @param uid 用户Id
     * @param nickname 用户昵称
     * @param avatar 用户头像
     */
    fun updateUserInfo(uid: Long, nickname: String?, avatar: String?): Observable<UserInfoRsp> {
        // type tells the server which fields change: both given gives 1, nickname only gives 2,
        // avatar only gives 3. If both are null it throws before any request is built.
        val type = if (nickname != null) {
            if (avatar != null) 1 else 2
        } else if (avatar != null) 3 else throw IllegalArgumentException("nickname avatar 至少有一个不能为空")
        // A null field is sent as an empty string, so type is what marks which field to ignore.
        return api.setUserInfo(uid, Auth.getOTP(""), type, nickname ?: "", avatar ?: "")
    }

    /**
     * 注销账号
     */
    fun destroyAccount(): Observable<BasicRestResponse> {
        return api.destroyAccount()
    }
}
