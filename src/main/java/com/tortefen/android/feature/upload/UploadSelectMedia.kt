/*
 * Represents a picked image or video for upload, identified by an id and a thumbnail path. Both
 * variants implement Parcelable by hand and are also Serializable. Each CREATOR must read the
 * fields in exactly the order writeToParcel writes them. A Video writes an int flag before its
 * optional edit config.
 */
package com.tortefen.android.feature.upload

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.android.feature.upload.video.VideoEditConfig
import java.io.Serializable

sealed class UploadSelectMedia : Parcelable, Serializable {

    abstract val id: Long
    abstract val thumbnailPath: String

    data class Image(
        override val id: Long,
        override val thumbnailPath: String
    ) : UploadSelectMedia() {

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {

                override fun createFromParcel(source: Parcel): Image {
                    // Reads the id first and then the path, matching writeToParcel. The non-null
                    // assertion throws if the path was written as null.
                    return Image(source.readLong(), source.readString()!!)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(thumbnailPath)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Video(
        override val id: Long,
        override val thumbnailPath: String,
        val durationMs: Long,
        val videoEditConfig: VideoEditConfig? = null
    ) : UploadSelectMedia() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {

                override fun createFromParcel(source: Parcel): Video {
                    return Video(
                        source.readLong(),
                        source.readString()!!,
                        source.readLong(),
                        if (source.readInt() != 0) {
                            VideoEditConfig.CREATOR.createFromParcel(source)
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(thumbnailPath)
            dest.writeLong(durationMs)
            // With a config the parcel holds a long, a string, a long, the int 1 and then the
            // config's own fields. Without one it ends after the int 0.
            if (videoEditConfig != null) {
                dest.writeInt(1)
                videoEditConfig.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
