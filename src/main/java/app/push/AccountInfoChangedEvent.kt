/*
 * Carries an Account as a SlyMessage, with equality, hash and string form all taken from that
 * account alone. account must be assigned before any of these is called, or the lateinit read
 * throws.
 */
package app.push

import tv.athena.auth.api.Account
import tv.athena.core.sly.SlyMessage

class AccountInfoChangedEvent : SlyMessage {

    lateinit var account: Account

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInfoChangedEvent) return false

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String {
        return "AccountInfoChangedEvent(account=$account)"
    }

}
