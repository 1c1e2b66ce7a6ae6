/*
 * Converts GroupedItemMoreHref to and from a JSON object with keys title, href and metadata. A
 * single string adapter serves both title and href, and metadata goes to its own adapter from
 * Moshi. Every property is required. fromJson rejects explicit nulls as they are read, and it
 * reports absent keys only after the object is closed, checking title, then href, then metadata.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupedItemMoreHrefJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedItemMoreHref>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "href", "metadata")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val groupedItemMoreHrefMetadataAdapter: JsonAdapter<GroupedItemMoreHrefMetadata> =
        moshi.adapter(GroupedItemMoreHrefMetadata::class.java, emptySet(), "metadata")

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GroupedItemMoreHref {
        var title: String? = null
        var href: String? = null
        var metadata: GroupedItemMoreHrefMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the order of names in options; -1 marks any other key,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Duplicate keys overwrite earlier values, so the last title in the object
                    // wins.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                }
                2 -> {
                    metadata = groupedItemMoreHrefMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                        "metadata", reader)
                }
            }
        }
        reader.endObject()
        // If several keys are missing, only the first one in this order (title, href, metadata) is
        // reported.
        return GroupedItemMoreHref(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            href = href ?: throw Util.missingProperty("href", "href", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: GroupedItemMoreHref?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("metadata")
        groupedItemMoreHrefMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GroupedItemMoreHref").append(')')
    }
}
