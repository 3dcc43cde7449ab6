/*
 * Carries the key that ShareService.init receives for configuring sharing.
 */
package com.ai.nuwa.share.api

data class ShareConfig(val douYinClientKey: String)
