/*
 * Requires an integer progress property that implementers can read and write.
 */
package com.ai.nuwa.material.edit.ui

interface IProgressDialog {
    var progress:Int
}
