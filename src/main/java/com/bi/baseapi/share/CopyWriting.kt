/*
 * Nine mutable share text fields in a data class; @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.bi.baseapi.share

import androidx.annotation.Keep

@Keep
data class CopyWriting(
    var preRecom: String,
    var preLoginRecom: String,
    var makeRecom: String,
    var biugoTitle: String,
    var inviteDesc: String,
    var materialRecom: String,
    var materialLoginRecom: String,
    var musicRecom: String,
    var musicLoginRecom: String
)
