/*
 * Restates Parcelable's two methods as abstract members for implementing classes.
 */
package tv.athena.util

import android.os.Parcel
import android.os.Parcelable

interface KotlinParcelable : Parcelable {
    override fun describeContents(): Int

    override fun writeToParcel(dest: Parcel, flags: Int)
}
