/*
 * Holds sunrise and sunset as nullable strings, nested inside Observation.
 */
package com.yy.bi.videoeditor.weather

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class Astronomy(val sunrise: String?, val sunset: String?)
