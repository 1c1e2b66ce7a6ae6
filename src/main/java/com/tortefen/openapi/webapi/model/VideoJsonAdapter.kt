/*
 * Converts between JSON objects and Video, delegating cover and files to their own adapters.
 * fromJson collects each property into a local and records in a bitmask which optional dimensions
 * appeared. It checks the required ones after the object closes. If a dimension is absent, it
 * builds the model through Kotlin's default-argument constructor, found by reflection and cached.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cover", "duration",
            "files", "originalWidth", "originalHeight")

    /**
     * Shared by id and duration, which both map to a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java,
            emptySet(), "cover")

    private val videoFilesAdapter: JsonAdapter<VideoFiles> = moshi.adapter(VideoFiles::class.java,
            emptySet(), "files")

    /**
     * Boxed Int type, so a JSON null can come through; shared by both dimensions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "originalWidth")

    /**
     * Holds the reflective default-argument constructor after its first lookup; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Video").append(')') }

    override fun fromJson(reader: JsonReader): Video {
        var id: Int? = null
        var cover: Picture? = null
        var duration: Int? = null
        var files: VideoFiles? = null
        var originalWidth: Int? = null
        var originalHeight: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    cover = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
                            "cover", reader)
                }
                2 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                }
                3 -> {
                    files = videoFilesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
                            "files", reader)
                }
                4 -> {
                    originalWidth = nullableIntAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) even when the value read is null, since presence, not
                    // value, decides whether the default applies.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    originalHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is all bits set except 4 and 5, meaning both dimensions appeared. For
        // example, only originalWidth present gives 0xffffffef, which fails this test and takes
        // the reflective path.
        if (mask0 == 0xffffffcf.toInt()) {
            return Video(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                files = files ?: throw Util.missingProperty("files", "files", reader),
                originalWidth = originalWidth,
                originalHeight = originalHeight
            )
        } else {
            // The synthetic constructor takes the six properties, then the int mask and a
            // DefaultConstructorMarker; bits still set in the mask make Kotlin use the declared
            // default, null, for that parameter.
            val localConstructor: Constructor<Video> = this.constructorRef
                ?: Video::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Picture::class.java, Int::class.javaPrimitiveType, VideoFiles::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are checked on this path too, and the trailing null fills the
            // marker parameter.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                cover ?: throw Util.missingProperty("cover", "cover", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                files ?: throw Util.missingProperty("files", "files", reader),
                originalWidth,
                originalHeight,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cover")
        pictureAdapter.toJson(writer, value.cover)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("files")
        videoFilesAdapter.toJson(writer, value.files)
        // Dimension names are written even when their values are null; the nullable adapter
        // handles the null.
        writer.name("originalWidth")
        nullableIntAdapter.toJson(writer, value.originalWidth)
        writer.name("originalHeight")
        nullableIntAdapter.toJson(writer, value.originalHeight)
        writer.endObject()
    }
}
