/*
 * Implementers get visible and invisible callbacks and expose the View used for playing.
 */
package com.ai.nuwa.material.edit.bean

import android.view.View

interface IVideoScrollPlay {
    fun onVisible()
    fun onInVisible()
    fun playView(): View
}
