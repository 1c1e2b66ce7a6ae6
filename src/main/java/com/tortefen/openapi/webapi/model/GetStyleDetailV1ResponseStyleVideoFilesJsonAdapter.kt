/*
 * Converts a video files object between JSON and GetStyleDetailV1ResponseStyleVideoFiles and
 * handles only the hls key. fromJson ignores every other key and requires hls to be present and
 * non-null, and toJson writes a single hls entry.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStyleDetailV1ResponseStyleVideoFilesJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleDetailV1ResponseStyleVideoFiles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hls")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hls")

    override fun toString(): String =
            "GeneratedJsonAdapter(GetStyleDetailV1ResponseStyleVideoFiles)"

    override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleVideoFiles? {
        reader.beginObject()
        var hls: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The input {"hls": null} fails here with unexpectedNull, while {} gets through
                // the loop and fails below with missingProperty.
                0 -> hls = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hls", "hls", reader)
                -1 -> {
                    // Skipping both the name and the value of an unknown key keeps the reader in
                    // line for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStyleDetailV1ResponseStyleVideoFiles(
                hls = hls ?: throw Util.missingProperty("hls", "hls", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetStyleDetailV1ResponseStyleVideoFiles?) {
        // A null value throws here, so callers that need to write null use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hls")
        stringAdapter.toJson(writer, value.hls)

        writer.endObject()
    }
}
