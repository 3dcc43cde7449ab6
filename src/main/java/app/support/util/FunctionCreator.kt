/*
 * Parcelable creator that hands unparceling to an assignable function; set function before
 * createFromParcel, or the lateinit access throws.
 */
package app.support.util

import android.os.Parcel
import android.os.Parcelable

class FunctionCreator : Parcelable.Creator<Any> {
    lateinit var function: (Parcel) -> Any
    override fun createFromParcel(source: Parcel): Any {
        return function.invoke(source)
    }

    override fun newArray(size: Int): Array<out Any> {
        throw NullPointerException()
    }
}
