/*
 * Lists the token kinds, each paired with a fixed integer value from 0 to 2.
 */
package tv.athena.service.api

import sdk.athena.annotation.ServiceApi

@ServiceApi
enum class TokenType(val value: Int) {
    TYPE_NEW_UDB_TOKEN(0),
    TYPE_THIRD_USER_TOKEN(1),
    TYPE_YY_UDB_TOKEN(2)
}
