/*
 * Holds the settled parameters of a video edit: the source Uri with its size and rotation, the
 * cover image and its frame position, the ratio string, the trim range and the mute flag. Every
 * field is non-null, so unlike VideoEditArguments each is written to the Parcel directly with no
 * presence flags. createFromParcel must read the fields in the same order. The class also
 * implements Serializable.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.tortefen.common.Size
import java.io.File
import java.io.Serializable

data class VideoEditConfig(
    val srcUri: Uri,
    val coverImage: File,
    val coverPositionMs: Long,
    val srcSize: Size,
    val srcRotation: Int,
    val ratio: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val isMute: Boolean
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(srcUri, flags)
        dest.writeSerializable(coverImage)
        dest.writeLong(coverPositionMs)
        dest.writeParcelable(srcSize, flags)
        dest.writeInt(srcRotation)
        dest.writeString(ratio)
        dest.writeLong(startTimeMs)
        dest.writeLong(endTimeMs)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        dest.writeInt((if (isMute) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditConfig> =
                object : Parcelable.Creator<VideoEditConfig> {
            // readString may return null, and the !! on the ratio turns that into a
            // NullPointerException rather than a null field.
            override fun createFromParcel(source: Parcel): VideoEditConfig = VideoEditConfig(
                    source.readParcelable<Uri>(VideoEditConfig::class.java.classLoader) as Uri,
                    source.readSerializable() as File,
                    source.readLong(),
                    source.readParcelable<Size>(VideoEditConfig::class.java.classLoader) as Size,
                    source.readInt(),
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0
            )
            override fun newArray(size: Int): Array<VideoEditConfig?> = arrayOfNulls(size)
        }
    }
}
