/*
 * Fetches a weather forecast for a latitude and longitude with a GET request signed by OAuth 1.0
 * HMAC-SHA1, and parses the JSON body into a Channel. getWeather sorts the query and OAuth
 * parameters, builds the signature base string from them and serviceUrl, signs it with
 * consumerSecret, and sends the same nonce, timestamp and signature in the Authorization header.
 * The credential and URL fields are mutable and are read on every call, so they must be set before
 * getWeather runs. Below Android O, or when the body is empty, the result is null.
 */
package com.yy.bi.videoeditor.weather

import android.os.Build

import app.support.util.JsonUtils

import app.http.HostRewriteInterceptor
import com.yy.mobile.util.log.MLog

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.OkHttpClient
import okhttp3.internal.Util

import okhttp3.Protocol

object WeatherRepository {

    @JvmField
    var appId = "YOUR_APP_ID"
    @JvmField
    var consumerKey = "YOUR_CONSUMER_KEY"
    @JvmField
    var consumerSecret = "YOUR_CONSUMER_SECRET"
    @JvmField
    var serviceUrl = "https://weather-ydn-yql.media.yahoo.com/forecastrss"
    @JvmField
    var client: OkHttpClient? = OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS)
            .protocols(Util.immutableList(Protocol.HTTP_1_1)).build()

    /**
     * Caps the shared OkHttp dispatcher at five concurrent requests; the !! holds because client
     * is built non-null in its initializer.
     */
    init {
        client!!.dispatcher().setMaxRequests(5)
    }

    /**
     * Runs blocking network I/O on the calling thread. An HTTP error status makes inputStream
     * throw, and that exception reaches the caller after the connection is disconnected.
     */
    fun getWeather(lat: String?, lon: String?): Channel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MLog.info("WeatherRepository", "get weather [lat:$lat][lon:$lon]")
            // Whole seconds since the epoch, e.g. 12345678 ms gives 12345; the nonce reuses this
            // value as text.
            val timestamp = Date().time / 1000
            val nonce = timestamp.toString()
            val parameters = ArrayList<String>()
            parameters.add("oauth_consumer_key=$consumerKey")
            parameters.add("oauth_nonce=$nonce")
            parameters.add("oauth_signature_method=HMAC-SHA1")
            parameters.add("oauth_timestamp=$timestamp")
            parameters.add("oauth_version=1.0")
            parameters.add("lat=$lat")
            parameters.add("lon=$lon")
            parameters.add("format=json")
            // OAuth requires lexicographic order; sorting whole key=value strings puts format=json
            // before the lat=, lon= and oauth_ entries.
            Collections.sort(parameters)
            val parametersList = StringBuffer()
            for (i in parameters.indices) {
                parametersList.append((if (i > 0) "&" else "") + parameters[i])
            }
            // OAuth 1.0 signature base string over the sorted parameters
            val signatureString = "GET&" +
                    URLEncoder.encode(serviceUrl, "UTF-8") + "&" +
                    URLEncoder.encode(parametersList.toString(), "UTF-8")
            var signature: String? = null
            try {
                // The key is the consumer secret plus a trailing ampersand, leaving the
                // token-secret part empty as OAuth 1.0 does when no access token is used.
                val signingKey = SecretKeySpec("$consumerSecret&".toByteArray(), "HmacSHA1")
                val mac: Mac = Mac.getInstance("HmacSHA1")
                mac.init(signingKey)
                val rawHMAC = mac.doFinal(signatureString.toByteArray())
                // java.util.Base64 exists only from API 26, which the Build.VERSION_CODES.O check
                // guarantees.
                signature = Base64.getEncoder().encodeToString(rawHMAC)
            } catch (e: Exception) {
                System.err.println("Unable to append signature")
            }
            MLog.info("WeatherRepository", "request")
            val authorizationHeader: String =
                    "OAuth " + "oauth_consumer_key=\"$consumerKey\", " +
                    "oauth_nonce=\"$nonce\", " +
                    "oauth_timestamp=\"$timestamp\", " +
                    "oauth_signature_method=\"HMAC-SHA1\", " +
                    "oauth_signature=\"$signature\", " +
                    "oauth_version=\"1.0\""
            // The query must carry the same lat, lon and format values that were signed, or the
            // server's signature check will not match.
            val request = URL(HostRewriteInterceptor.rewrite("$serviceUrl?lat=$lat&lon=$lon&format=json")).openConnection() as HttpURLConnection
            request.connectTimeout = 100000
            request.readTimeout = 100000
            request.useCaches = false
            request.requestMethod = "GET"
            request.setRequestProperty("Authorization", authorizationHeader)
            request.setRequestProperty("X-Yahoo-App-Id", appId)
            request.setRequestProperty("Content-Type", "application/json")
            request.connect()
            try {
                val inputStream = request.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                // Lines are joined without separators, which JSON parsing tolerates.
                reader.forEachLine {
                    stringBuilder.append(it)
                }
                val response = stringBuilder.toString()
                inputStream.close()
                reader.close()
                if (response.isNotEmpty()) {
                    return JsonUtils.fromJson(response, Channel::class.java)
                }
            } finally {
                request.disconnect()
            }
        }

        return null
    }

}
