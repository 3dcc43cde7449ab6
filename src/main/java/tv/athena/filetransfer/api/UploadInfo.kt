/*
 * Writes url, filePath and partName to the parcel in that order, and createFromParcel reads them
 * back in the same order, so the two must change together.
 */
package tv.athena.filetransfer.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A local file ([filePath]) to post to [url] as the multipart part [partName].
 */
class UploadInfo(
    val url: String,
    val filePath: String,
    val partName: String = "file"
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filePath)
        dest.writeString(partName)
    }

    companion object CREATOR : Parcelable.Creator<UploadInfo> {
        /**
         * A null string read from the parcel throws here through !!, because every field is
         * non-null.
         */
        override fun createFromParcel(source: Parcel) =
            UploadInfo(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<UploadInfo>(size)
    }
}
