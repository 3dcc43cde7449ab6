package tv.athena.filetransfer.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A file to fetch from [url] into [filePath]/[fileName]; with [isContinuing] an interrupted
 * download goes on from the bytes already there.
 */
class DownloadInfo(
    val url: String,
    val filePath: String,
    val fileName: String,
    val isContinuing: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filePath)
        dest.writeString(fileName)
        dest.writeInt(if (isContinuing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(source: Parcel) =
            DownloadInfo(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<DownloadInfo>(size)
    }
}
