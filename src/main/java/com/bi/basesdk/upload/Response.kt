/*
 * Holds a server reply's code and message; a code of zero counts as success.
 */
package com.bi.basesdk.upload

import androidx.annotation.Keep

@Keep
data class Response(val code: Int, val message: String){
    val isSuccess get() = code == 0
}
