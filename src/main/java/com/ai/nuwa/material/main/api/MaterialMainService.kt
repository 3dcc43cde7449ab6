/*
 * Declares how to create the main material fragment and how to open search from a context.
 */
package com.ai.nuwa.material.main.api

import android.content.Context
import androidx.fragment.app.Fragment

interface MaterialMainService {
    fun newMaterialMainFragment(): Fragment
    fun startSearchActivity(context: Context)
}
