/*
 * Reads and writes ExploreFeedMetadataStyleSources as a JSON object with an int styleId and a
 * String source. Both fields are required and have no defaults, so fromJson calls the primary
 * constructor directly, with no mask or reflection. Unknown keys are skipped, and toJson writes
 * both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreFeedMetadataStyleSourcesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreFeedMetadataStyleSources>() {
    private val options: JsonReader.Options = JsonReader.Options.of("styleId",
        "source")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "styleId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "source")

    override fun fromJson(reader: JsonReader): ExploreFeedMetadataStyleSources {
        // Boxed so that null can mean the key has not been seen yet.
        var styleId: Int? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here; a later duplicate key replaces
                // the earlier value.
                0 -> styleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styleId",
                        "styleId", reader)
                1 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a key absent from the object throws missingProperty naming that
        // key.
        return ExploreFeedMetadataStyleSources(
                styleId = styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader)
        )
    }

    /**
     * A null value throws; callers that need nullable output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExploreFeedMetadataStyleSources?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styleId")
        intAdapter.toJson(writer, value.styleId)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ExploreFeedMetadataStyleSources")
        append(')')
    }
}
