/*
 * Requests text-to-speech for a string and downloads the resulting audio to a file, reporting the
 * outcome as a single Boolean. requestTts wraps the text in a JSON object and signs it. It then
 * calls the lazily created Retrofit service and follows the first returned URL through a file
 * download. It maps the last download result to true only when that result's status is 1. Any
 * failure on the way, whether a negative response code, a missing URL or a network error, is
 * logged and turned into false instead of an error.
 */
package com.yy.bi.videoeditor.util.tts

import app.user.UserHelper
import app.core.net.ServiceFactory
import base.common.crypto.util.MD5
import c.k.b.util.LogUtil
import app.storage.download.core.DownloadResult
import app.storage.download.core.FileDownloader
import com.ai.nuwa.common.net.ProtocolType
import com.dralavo.mediaprocessing.bean.VideoEditException
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

object TTSUtils {

    /**
     * Created on the first getTTSService call and reused afterwards.
     */
    private val ttsService by lazy {
        ServiceFactory.retrofit(ProtocolType.JSON).create(TTSService::class.java)
    }

    fun getTTSService(): TTSService {
        return ttsService
    }

    /**
     * 请求签名：MD5("func:translator&call_from:平台&content:内容")
     */
    fun buildSign(content: String, platform: String): String {
        // Platform and content are inserted verbatim, without escaping, so the signed string must
        // match what the server rebuilds from the same values.
        val str = String.format(Locale.getDefault(), "func:translator&call_from:"
                + "%s&content:%s", platform, content)
        return MD5.md5(str)
    }

    /**
     * 构建text JSON
     *
     */
    fun buildTextJson(texts: Array<String>?): String {
        val textJson: String
        // Keys are 1-based: ["a", "b"] gives {"text1":"a","text2":"b"}. Null or empty input yields
        // "{}".
        if (texts != null && texts.isNotEmpty()) {
            val jsonObject = JSONObject()
            for (i in texts.indices) {
                try {
                    jsonObject.put("text" + (i + 1), texts[i])
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            textJson = jsonObject.toString()
        } else {
            textJson = "{}"
        }

        return textJson
    }

    fun requestTts(text: String, ttsName: String, speed: Int,
                   pit: Int, volume: Int, outputFilepath: String): Observable<Boolean> {

        val textJson = buildTextJson(arrayOf(text))
        // The signature covers the JSON string that is sent as the text parameter, not the raw
        // text, so both must be built from the same textJson.
        val sign = buildSign(textJson, "Android")
        // takeLast(1) keeps only the final download emission, so intermediate results never reach
        // map. Exceptions thrown inside TranslateUrlMapper arrive at onErrorReturn and end as
        // false.
        return getTTSService().getTTS(
            UserHelper.uid.toString(), textJson,
            ttsName, speed, pit, volume, sign, "Android")
            .flatMap (
                TranslateUrlMapper(outputFilepath))
            .takeLast(1)
            .map { result ->
                result.status == 1
            }.onErrorReturn { err ->
                LogUtil.e("ggg", err, "getTts fail")
                false
            }
    }

    class TranslateUrlMapper constructor(private val outputFilepath: String) : Function<GetTTSRsp, Observable<DownloadResult<Any>>> {
        override fun apply(result: GetTTSRsp): Observable<DownloadResult<Any>> {
            // A negative code fails the chain before any download starts.
            if (result.code < 0) {
                throw VideoEditException("文字转语音失败," + result.code,
                    "result.code is " + result.code)
            }
            // Only the first entry's URL is used. Empty data or a blank URL throws, which
            // requestTts reports as false.
            val url = result.data.firstOrNull()?.url
            if (url.isNullOrBlank()) {
                throw IllegalArgumentException()
            }
            return FileDownloader.download(url, outputFilepath) as Observable<DownloadResult<Any>>
        }
    }

    interface TTSService {

        @GET(value = "http://tts.example/app/index.php?r=tools/Translator")
        fun getTTS(@Query("uId") uid: String?,
                   @Query("text") text: String?,
                   @Query("voice_name") voiceName: String?,
                   @Query("speed") speed: Int?,
                   @Query("pit") pit: Int?,
                   @Query("volume") volume: Int?,
                   @Query("sign") sign: String?,
                   @Query("os") os: String?): Observable<GetTTSRsp>
    }
}
