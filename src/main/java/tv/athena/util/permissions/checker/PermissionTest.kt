/*
 * Declares a permission probe whose test may throw, plus a helper that touches the first value of
 * a cursor.
 */
package tv.athena.util.permissions.checker

import android.database.Cursor

/**
 * 权限判断
 */
internal interface PermissionTest {
    @Throws(Throwable::class)
    fun test(): Boolean

    object CursorChecker {

        /**
         * Reads only column 0 of the first row, and only when the cursor has rows; null and blob
         * values are skipped, other types are read as strings and the result is discarded.
         */
        fun checkCursorType(cursor: Cursor) {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                when (cursor.getType(0)) {
                    Cursor.FIELD_TYPE_NULL -> {
                    }
                    Cursor.FIELD_TYPE_INTEGER -> {
                        cursor.getString(0)
                    }
                    Cursor.FIELD_TYPE_FLOAT -> {
                        cursor.getString(0)
                    }
                    Cursor.FIELD_TYPE_STRING -> {
                        cursor.getString(0)
                    }
                    Cursor.FIELD_TYPE_BLOB -> {
                    }
                    else -> cursor.getString(0)
                }
            }
        }
    }
}
