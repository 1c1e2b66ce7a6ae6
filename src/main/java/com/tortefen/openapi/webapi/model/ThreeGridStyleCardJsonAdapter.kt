/*
 * Reads and writes ThreeGridStyleCard as a JSON object with one required styles array. Each
 * element is handed to the Style adapter that Moshi supplies for the list type.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThreeGridStyleCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreeGridStyleCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("styles")

    /**
     * MutableList::class.java resolves to java.util.List, so this asks Moshi for its collection
     * adapter over Style; an empty array gives an empty list and passes.
     */
    private val listOfStyleAdapter: JsonAdapter<List<Style>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Style::class.java),
            emptySet(), "styles")

    override fun fromJson(reader: JsonReader): ThreeGridStyleCard {
        reader.beginObject()
        var styles: List<Style>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null styles value fails here, while unknown keys around it are skipped.
                    styles = listOfStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "styles", "styles", reader
                    )
                }
            }
        }
        reader.endObject()
        // Requires styles to have appeared, so {} fails after endObject with missingProperty.
        return ThreeGridStyleCard(
                styles = styles ?: throw Util.missingProperty("styles", "styles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ThreeGridStyleCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styles")
        listOfStyleAdapter.toJson(writer, value.styles)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 matches the output length: 21 + 18 + 1.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ThreeGridStyleCard").append(')')
        }
    }
}
