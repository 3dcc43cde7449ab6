/*
 * Checks a token response inside an RxJava map step. A nonzero code, missing data or a file-object
 * count different from expectedCount throws UploadException -300 carrying code, message and size;
 * otherwise the token bean is returned.
 */
package app.upload

import com.bi.basesdk.http.HttpResult
import com.bi.basesdk.oss.GcsTokenBean
import com.bi.basesdk.oss.UploadException

import io.reactivex.functions.Function

class GcsTokenMapper<T, R> : Function<HttpResult<GcsTokenBean>, GcsTokenBean> {
    var expectedCount = 0


    override fun apply(it: HttpResult<GcsTokenBean>): GcsTokenBean {
        if (it.code != 0 || it.data?.fileObjs?.size != expectedCount) {
            throw UploadException(-300,
                                  message = "error code:${it.code} msg:${it.message} size:${it.data?.fileObjs?.size}")
        } else {
            return it.data!!
        }
    }

}
