/*
 * Bundles the inputs for the video edit screen and flattens them into a Parcel: the source Uri, an
 * optional ratio, trim range, mute flag and cover position, plus duration bounds. Each nullable
 * number or boolean is written as an int presence flag, followed by its value only when present.
 * createFromParcel reads everything back in exactly the same order, so adding or reordering a
 * field means changing both methods together.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VideoEditArguments(
        val uri: Uri,
        val ratio: String? = null,
        val startTimeMs: Long? = null,
        val endTimeMs: Long? = null,
        val isMute: Boolean? = null,
        val coverPositionMs: Long? = null,
        val minimumDurationMs: Long = 1000L,
        val maximumDurationMs: Long = Long.MAX_VALUE // No limit by default
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(ratio)
        // For example, startTimeMs = 2500 writes 1 and then 2500. A null writes only 0, and the
        // reader, seeing 0, yields null without reading a long.
        if (startTimeMs != null) {
            dest.writeInt(1)
            dest.writeLong(startTimeMs)
        } else {
            dest.writeInt(0)
        }

        if (endTimeMs != null) {
            dest.writeInt(1)
            dest.writeLong(endTimeMs)
        } else {
            dest.writeInt(0)
        }

        if (isMute != null) {
            dest.writeInt(1)
            // When isMute is present it takes two ints: the flag 1, then 1 for true or 0 for
            // false.
            dest.writeInt(if (isMute) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (coverPositionMs != null) {
            dest.writeInt(1)
            dest.writeLong(coverPositionMs)
        } else {
            dest.writeInt(0)
        }

        // The duration bounds are non-null, so they are written last with no flags and read by the
        // final two readLong calls.
        dest.writeLong(minimumDurationMs)
        dest.writeLong(maximumDurationMs)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditArguments> = object : Parcelable.Creator<VideoEditArguments> {
            override fun createFromParcel(source: Parcel): VideoEditArguments = VideoEditArguments(
                    source.readParcelable<Uri>(VideoEditArguments::class.java.classLoader) as Uri,
                    source.readString(),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    source.readLong(),
                    source.readLong()
            )
            override fun newArray(size: Int): Array<VideoEditArguments?> = arrayOfNulls(size)
        }
    }
}
