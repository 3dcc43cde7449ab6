/*
 * Outermost holder here: pairs one Observation with one Location, either possibly null.
 */
package com.yy.bi.videoeditor.weather

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class Channel(val current_observation: Observation?, val location: Location?)
