/*
 * Reads and writes a one-key wrapper object whose style key holds a GetStyleEditV1ResponseStyle.
 * The nested object is handled by an adapter fetched from Moshi at construction.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleEditV1ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleEditV1Response>() {
    /**
     * Only index 0 is recognised, so every other key falls through to the -1 branch and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style")
    private val getStyleEditV1ResponseStyleAdapter:
            JsonAdapter<GetStyleEditV1ResponseStyle> =
            moshi.adapter<GetStyleEditV1ResponseStyle>(GetStyleEditV1ResponseStyle::class.java,
            emptySet(), "style")

    /**
     * Capacity 44 covers the 21-character prefix, the 22-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("GetStyleEditV1Response")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): GetStyleEditV1Response {
        var style: GetStyleEditV1ResponseStyle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for style throws here, whereas a missing style throws only
                // after endObject.
                0 -> style = getStyleEditV1ResponseStyleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("style", "style", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStyleEditV1Response(
                style = style ?: throw missingProperty("style", "style", reader)
        )
    }

    /**
     * A null response throws instead of writing JSON null; otherwise exactly one key is written.
     */
    override fun toJson(writer: JsonWriter, response: GetStyleEditV1Response?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        getStyleEditV1ResponseStyleAdapter.toJson(writer, response.style)
        writer.endObject()
    }
}
