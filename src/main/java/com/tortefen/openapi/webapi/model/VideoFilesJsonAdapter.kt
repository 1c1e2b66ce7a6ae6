/*
 * Converts between JSON objects and VideoFiles. Reading leaves hls null when its name is absent or
 * its value is JSON null. It skips every other name and builds the model once the object closes.
 * Writing always emits the hls name and passes a null value on to the nullable string adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoFilesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoFiles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hls")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "hls")

    /**
     * Capacity 32 matches the result's length: 21 prefix characters, 10 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("VideoFiles").append(')') }

    override fun fromJson(reader: JsonReader): VideoFiles {
        var hls: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hls = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoFiles(
            hls = hls 
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoFiles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hls")
        nullableStringAdapter.toJson(writer, value.hls)
        writer.endObject()
    }
}
