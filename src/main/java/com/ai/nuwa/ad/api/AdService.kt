/*
 * Declares a service contract with one no-argument test operation.
 */
package com.ai.nuwa.ad.api

interface AdService {
    fun test()
}
