/*
 * Converts CoreContainerHeaderCircleIcon to and from a JSON object with a single imageId member,
 * using Moshi's String adapter for the value. fromJson accepts the names in any order and ignores
 * extra ones, while toJson always writes exactly one member.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerHeaderCircleIconJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerHeaderCircleIcon>() {
    /**
     * Index 0 of this table matches imageId; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageId")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoreContainerHeaderCircleIcon").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerHeaderCircleIcon {
        var imageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for imageId fails here, and a repeated imageId simply
                // overwrites the earlier value.
                0 -> { imageId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageId", "imageId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // imageId is still null here only when the member never appeared, which is reported as a
        // missing property.
        return CoreContainerHeaderCircleIcon(
                imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerHeaderCircleIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.endObject()
    }
}
