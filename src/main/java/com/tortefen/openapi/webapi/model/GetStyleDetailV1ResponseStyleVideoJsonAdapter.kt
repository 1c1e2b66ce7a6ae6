/*
 * Converts a style video between a JSON object and GetStyleDetailV1ResponseStyleVideo, covering
 * the six keys id, cover, duration, files, originalWidth and originalHeight. The nested cover and
 * files values go through adapters obtained from the Moshi instance in the constructor, and one
 * Int adapter serves all four numeric keys. When reading, an explicit null is rejected as soon as
 * its key arrives, while an absent key is rejected only after the whole object has been consumed.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleDetailV1ResponseStyleVideoJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetStyleDetailV1ResponseStyleVideo>() {
    /**
     * A name's position in this list is the index selectName returns, so the numbered when
     * branches in fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cover", "duration",
            "files", "originalWidth", "originalHeight")
    /**
     * One instance is shared by id, duration, originalWidth and originalHeight, both for reading
     * and for writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val pictureAdapter: JsonAdapter<Picture> =
            moshi.adapter<Picture>(Picture::class.java, emptySet(), "cover")
    private val getStyleDetailV1ResponseStyleVideoFilesAdapter:
            JsonAdapter<GetStyleDetailV1ResponseStyleVideoFiles> =
            moshi.adapter<GetStyleDetailV1ResponseStyleVideoFiles>(GetStyleDetailV1ResponseStyleVideoFiles::class.java,
            emptySet(), "files")

    /**
     * Capacity 56 is the exact length of the result: 21 characters of prefix, 34 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(56)
            .append("GeneratedJsonAdapter(")
            .append("GetStyleDetailV1ResponseStyleVideo")
            .append(')')
            .toString()

    /**
     * Each value is held in a nullable local so that its presence can be checked after the loop;
     * if a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleVideo {
        var id: Int? = null
        var cover: Picture? = null
        var duration: Int? = null
        var files: GetStyleDetailV1ResponseStyleVideoFiles? = null
        var originalWidth: Int? = null
        var originalHeight: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws immediately instead of being treated as
                // absent.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> cover = pictureAdapter.fromJson(reader) ?:
                        throw unexpectedNull("cover", "cover", reader)
                2 -> duration = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("duration", "duration", reader)
                3 -> files = getStyleDetailV1ResponseStyleVideoFilesAdapter.fromJson(reader) ?:
                        throw unexpectedNull("files", "files", reader)
                4 -> originalWidth = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("originalWidth", "originalWidth", reader)
                5 -> originalHeight = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("originalHeight", "originalHeight", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the first such property in argument
        // order throws, naming that property.
        return GetStyleDetailV1ResponseStyleVideo(
                id = id ?: throw missingProperty("id", "id", reader),
                cover = cover ?: throw missingProperty("cover", "cover", reader),
                duration = duration ?: throw missingProperty("duration", "duration", reader),
                files = files ?: throw missingProperty("files", "files", reader),
                originalWidth = originalWidth ?:
                        throw missingProperty("originalWidth", "originalWidth", reader),
                originalHeight = originalHeight ?:
                        throw missingProperty("originalHeight", "originalHeight", reader)
        )
    }

    /**
     * Writes all six keys in a fixed order; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, video: GetStyleDetailV1ResponseStyleVideo?) {
        if (video == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, video.id)
        writer.name("cover")
        pictureAdapter.toJson(writer, video.cover)
        writer.name("duration")
        intAdapter.toJson(writer, video.duration)
        writer.name("files")
        getStyleDetailV1ResponseStyleVideoFilesAdapter.toJson(writer, video.files)
        writer.name("originalWidth")
        intAdapter.toJson(writer, video.originalWidth)
        writer.name("originalHeight")
        intAdapter.toJson(writer, video.originalHeight)
        writer.endObject()
    }
}
