/*
 * Describes a place by city, region, country and ids; lat and long are strings, so parse them
 * before numeric use.
 */
package com.yy.bi.videoeditor.weather

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class Location(val city: String?, val country: String?, val woeid: String?, val lat:String?, val long:String?,
                    val timezone_id:String?,val region:String?)
