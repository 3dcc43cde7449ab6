/*
 * Pairs a lock status, whose only value is WAIT_TO_PAY, with an optional message.
 */
package com.ai.nuwa.material.edit.edit.bean

class MaterialLockStatus(val status: Status, val message: String?) {
    enum class Status {
        /**
         * 等待付费，等待开通VIP
         */
        WAIT_TO_PAY
    }
}
