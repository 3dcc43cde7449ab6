/*
 * Immutable record of language, mobile network code and country values.
 */
package com.bi.basesdk.config

import androidx.annotation.Keep

@Keep
data class ConfigExtendInfo(
        val language: String,
        val mcc_mnc: String,
        val country: String
)
