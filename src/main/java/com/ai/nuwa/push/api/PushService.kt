/*
 * Declares a push service contract with one no-argument method, test.
 */
package com.ai.nuwa.push.api

interface PushService {

    fun test()
}
