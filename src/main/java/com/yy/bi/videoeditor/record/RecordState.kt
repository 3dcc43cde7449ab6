/*
 * Recording states; fromValue reverses the ordinal stored in toEffectRecordData, mapping unknown
 * values to NONE.
 */
package com.yy.bi.videoeditor.record

enum class RecordState {
    NONE,
    RECORDING,
    FINISH;

    companion object {
        fun fromValue(value: Int): RecordState {
            return when(value) {
               1 -> RECORDING
               2 -> FINISH
               else -> NONE
            }
        }
    }
}
