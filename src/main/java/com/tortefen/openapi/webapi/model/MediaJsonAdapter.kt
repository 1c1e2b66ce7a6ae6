/*
 * Converts Media to and from a JSON object with optional picture and video members, handing their
 * contents to Picture and Video adapters from Moshi. fromJson skips unknown members and clears bit
 * 0 of mask0 for picture and bit 1 for video. If both appeared the constructor is called directly;
 * otherwise a reflected constructor cached in constructorRef takes the mask so absent members keep
 * their defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of("picture", "video")

    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(),
            "picture")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "video")

    /**
     * Stays null until the first object missing a member; concurrent first uses may each perform
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun toString(): String {
        // Capacity 27 is the label's exact length: 21 prefix characters, 5 for Media, 1 closing
        // parenthesis.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Media").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Media {
        var picture: Picture? = null
        var video: Video? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    picture = nullablePictureAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor gets null
                    // rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return Media(
                picture = picture,
                video = video
            )
        } else {
            // Otherwise the synthetic constructor fills in defaults for the missing parameters
            val localConstructor = constructorRef ?:
                    Media::class.java.getDeclaredConstructor(Picture::class.java, Video::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // With only picture read, mask0 is 0xfffffffe; bit 1 stays set, so video takes its
            // default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                picture,
                video,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Media?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picture")
        nullablePictureAdapter.toJson(writer, `value`.picture)
        writer.name("video")
        nullableVideoAdapter.toJson(writer, `value`.video)
        writer.endObject()
    }
}
