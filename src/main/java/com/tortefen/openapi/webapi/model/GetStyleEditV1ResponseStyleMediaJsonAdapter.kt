/*
 * Reads and writes GetStyleEditV1ResponseStyleMedia, whose two properties both have default
 * values. fromJson records which keys appeared in an int mask that starts at -1, with all bits
 * set, and clears bit 0 for picture and bit 1 for video. When both bits are cleared it calls the
 * primary constructor directly. Otherwise it calls, by reflection, the constructor that takes the
 * mask, so Kotlin fills in defaults for the keys that were not read. That constructor is looked up
 * once and kept in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStyleEditV1ResponseStyleMediaJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleEditV1ResponseStyleMedia>() {

    private val options: JsonReader.Options = JsonReader.Options.of("picture", "video")

    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java,
        emptySet(), "picture")

    private val nullableGetStyleEditV1ResponseStyleVideoAdapter:
            JsonAdapter<GetStyleEditV1ResponseStyleVideo?> =
        moshi.adapter(GetStyleEditV1ResponseStyleVideo::class.java, emptySet(), "video")

    override fun toString(): String {
        // 54 is the exact result length: 21 characters of prefix, 32 of class name, and 1 closing
        // parenthesis.
        val s = StringBuilder(54)
        s.append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleMedia").append(')')
        return s.toString()
    }

    @Volatile
    private var constructorRef:
            Constructor<GetStyleEditV1ResponseStyleMedia>? = null
    override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleMedia {
        var picture: Picture? = null
        var video: GetStyleEditV1ResponseStyleVideo? = null
        // Starts with every bit set; a set bit means the matching parameter still needs its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    picture = nullablePictureAdapter.fromJson(reader)
                    // Clears bit 0: -1 becomes 0xfffffffe. An explicit JSON null still counts as
                    // present.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    video = nullableGetStyleEditV1ResponseStyleVideoAdapter.fromJson(reader)
                    // Clears bit 1, so after both keys the mask is 0xfffffffc.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both picture and video appeared; for example, input with only picture leaves
        // mask 0xfffffffe and takes the reflective path.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetStyleEditV1ResponseStyleMedia(
                picture = picture,
                video = video
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GetStyleEditV1ResponseStyleMedia> =
                this.constructorRef ?:
                GetStyleEditV1ResponseStyleMedia::class.java.getDeclaredConstructor(
                        Picture::class.java, GetStyleEditV1ResponseStyleVideo::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                picture,
                video,
                mask,
                null
            )
        }
    }

    /**
     * Both keys are always written, picture first, and a null value is rejected as in the other
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStyleMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picture")
        nullablePictureAdapter.toJson(writer, value_.picture)

        writer.name("video")
        nullableGetStyleEditV1ResponseStyleVideoAdapter.toJson(writer, value_.video)

        writer.endObject()
    }
}
