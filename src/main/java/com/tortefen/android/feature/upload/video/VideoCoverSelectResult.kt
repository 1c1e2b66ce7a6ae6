/*
 * Carries the result of choosing a video cover, which is the cover image file and the frame
 * position in milliseconds, and flattens it into a Parcel so it can travel in an Intent or Bundle.
 */
package com.tortefen.android.feature.upload.video

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class VideoCoverSelectResult(
    val coverFile: File,
    val framePositionMs: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The File is written as a Serializable, so createFromParcel reads it back with
        // readSerializable and a cast, and then reads the long that follows it.
        dest.writeSerializable(coverFile)
        dest.writeLong(framePositionMs)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCoverSelectResult> = object : Parcelable.Creator<VideoCoverSelectResult> {
            override fun createFromParcel(source: Parcel): VideoCoverSelectResult = VideoCoverSelectResult(
                    source.readSerializable() as File,
                    source.readLong()
            )
            override fun newArray(size: Int): Array<VideoCoverSelectResult?> = arrayOfNulls(size)
        }
    }
}
