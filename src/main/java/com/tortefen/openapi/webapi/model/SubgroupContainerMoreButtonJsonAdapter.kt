/*
 * Converts SubgroupContainerMoreButton to and from a JSON object whose title, href and metadata
 * keys are all required. fromJson reads them in any order into nullable locals and skips unknown
 * keys. After endObject it checks that each key was present. toJson writes the three keys in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubgroupContainerMoreButtonJsonAdapter(moshi: Moshi) : JsonAdapter<SubgroupContainerMoreButton>() {
    /**
     * The positions here are the selectName results matched by the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "href", "metadata")

    /**
     * Shared by title and href, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val subgroupContainerMoreButtonMetadataAdapter: JsonAdapter<SubgroupContainerMoreButtonMetadata> =
        moshi.adapter<SubgroupContainerMoreButtonMetadata>(SubgroupContainerMoreButtonMetadata::class.java, emptySet(),
            "metadata")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SubgroupContainerMoreButton").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainerMoreButton {
        reader.beginObject()

        var title: String? = null
        var href: String? = null
        var metadata: SubgroupContainerMoreButtonMetadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three fields throws unexpectedNull right
                // away rather than reaching the missing-property check.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)

                2 -> metadata = subgroupContainerMoreButtonMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                    "metadata", reader)

                -1 -> {
                    // Unknown keys give -1 and are skipped, name and value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, so missingProperty names that key;
        // a repeated key keeps its last value.
        return SubgroupContainerMoreButton(title ?: throw Util.missingProperty("title", "title", reader), href ?: throw Util.missingProperty("href",
            "href", reader), metadata ?: throw Util.missingProperty("metadata", "metadata", reader))
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainerMoreButton?) {
        // Null is rejected because this adapter writes only present objects; wrapping it with
        // nullSafe() handles nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("metadata")
        subgroupContainerMoreButtonMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
