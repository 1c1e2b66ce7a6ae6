/*
 * Holds a video media item's metadata and copies it across a Parcel by hand. writeToParcel writes
 * the constructor fields in one fixed order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must be changed together. The nullable collections and the cover carry a
 * leading flag. Picture items go through Picture's own parceling. The getters derive milliseconds,
 * thumbnail presence and the stream URL from the stored fields.
 */
package com.tortefen.network.model.media

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.tortefen.common.IdUtils
import java.util.LinkedHashMap

data class Video(
        override var id: String = IdUtils.empty(),

        /**
         * 비메오 id.
         */
        var vimeoId: String? = null,

        /**
         * 재생 시간(sec)
         */
        var duration: Long = 0L,

        /**
         * 비디오 파일.
         */
        var files: Map<String, String>? = null,

        /**
         * 원본 높이.
         */
        override var originalHeight: Int = 0,

        /**
         * 원본 너비.
         */
        override var originalWidth: Int = 0,

        /**
         * 원본 프레임
         */
        var thumbnails: List<Picture>? = null,

        /**
         * 커버 썸네일
         */
        val cover: Picture? = null,

        override val type: String = TYPE
) : Media() {

    /**
     * These and seekPosition are declared outside the constructor. They are therefore left out of
     * the data-class equals, hashCode and copy, and are not written to the parcel, so a Video
     * rebuilt from a parcel has them null and 0.
     */
    var relatedContentId: String? = null
    var relatedContentType: String? = null

    var seekPosition: Long = 0L

    /**
     * Converts the stored seconds to milliseconds, e.g. a duration of 90 gives 90000.
     */
    val durationMs: Long
        get() = duration * 1000

    val haveThumbnail: Boolean
        get() = thumbnails?.isNotEmpty() == true

    /**
     * Null when files is null or has no "hls" key.
     */
    val url: String?
        get() = files?.get("hls")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
        parcel.writeString(vimeoId)
        parcel.writeLong(duration)
        // Writes flag 1, then the entry count, then each key and value in iteration order; a null
        // map writes only the 0.
        files?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(originalHeight)
        parcel.writeInt(originalWidth)
        thumbnails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        cover?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val TYPE = "Video"
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // id is non-null and always written first, so this !! holds for parcels produced
                // by writeToParcel.
                val id = parcel.readString()!!
                val vimeoId = parcel.readString()
                val duration = parcel.readLong()
                // nullable values are written as a presence flag followed by the data
                val files = parcel.readInt().takeIf { 0 != it }?.let {
                    val size = parcel.readInt()
                    LinkedHashMap<String, String>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                }
                val originalHeight = parcel.readInt()
                val originalWidth = parcel.readInt()
                val thumbnails = parcel.readInt().takeIf { 0 != it }?.let {
                    val thumbnailSize = parcel.readInt()
                    ArrayList<Picture>(thumbnailSize).apply {
                        repeat(thumbnailSize) {
                            // Reads each Picture with the creator for its type, one per
                            // writeToParcel call made in the loop above.
                            add(parcelableCreator<Picture>().createFromParcel(parcel))
                        }
                    }
                }
                val cover = parcel.readInt().takeIf { 0 != it }?.let {
                    parcelableCreator<Picture>().createFromParcel(parcel)
                }
                // The type is restored from the parcel rather than reset to TYPE.
                val type = parcel.readString()!!
                return Video(id, vimeoId, duration, files, originalHeight, originalWidth, thumbnails, cover, type)
            }

            override fun newArray(size: Int): Array<Video?> =
                    arrayOfNulls(size)
        }
    }
}
