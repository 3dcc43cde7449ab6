/*
 * Code and temperature are strings, not numbers, so convert them before comparing values.
 */
package com.yy.bi.videoeditor.weather

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class Condition(val code: String?, val temperature: String?, val text: String?)
