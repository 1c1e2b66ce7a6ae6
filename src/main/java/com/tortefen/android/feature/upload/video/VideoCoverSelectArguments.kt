/*
 * Parcelable launch arguments for the cover picker: a video Uri, a ratio string and an optional
 * starting frame position. writeToParcel and createFromParcel must keep the same order: uri,
 * ratio, then an int presence flag and, only when the flag is set, the long.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VideoCoverSelectArguments(
    val uri: Uri,
    val ratio: String,
    val framePositionMs: Long?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(ratio)
        // presence flag followed by the value
        if (framePositionMs != null) {
            dest.writeInt(1)
            dest.writeLong(framePositionMs)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoCoverSelectArguments> {

        /**
         * If uri or ratio is read back as null, the !! throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = VideoCoverSelectArguments(
            uri = source.readParcelable(VideoCoverSelectArguments::class.java.classLoader)!!,
            ratio = source.readString()!!,
            framePositionMs = when (source.readInt()) {
                // Only 0 means absent. Any other flag consumes a long, so a written 1 restores the
                // position.
                0 -> null
                else -> source.readLong()
            }
        )

        override fun newArray(size: Int): Array<VideoCoverSelectArguments?> = arrayOfNulls(size)

    }

}
