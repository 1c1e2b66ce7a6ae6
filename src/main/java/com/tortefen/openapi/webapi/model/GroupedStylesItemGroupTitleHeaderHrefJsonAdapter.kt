/*
 * Converts GroupedStylesItemGroupTitleHeaderHref to and from JSON with Moshi. fromJson hands each
 * known value to a field adapter taken from the Moshi instance at construction and records in a
 * bit mask which properties appeared. The mask then picks the plain constructor or a cached
 * reflective one that fills absent properties with defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupedStylesItemGroupTitleHeaderHrefJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GroupedStylesItemGroupTitleHeaderHref>() {

    /**
     * The position of each name is what selectName returns below: 0 for href, 1 for metadata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href", "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "href")

    private val nullableGroupedStylesItemTitleHrefMetadataAdapter:
            JsonAdapter<GroupedStylesItemTitleHrefMetadata?> =
            moshi.adapter(GroupedStylesItemTitleHrefMetadata::class.java,
            emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<GroupedStylesItemGroupTitleHeaderHref>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GroupedStylesItemGroupTitleHeaderHref" +
            ")"

    override fun fromJson(reader: JsonReader): GroupedStylesItemGroupTitleHeaderHref {
        var href: String? = null
        var metadata: GroupedStylesItemTitleHrefMetadata? = null
        // All bits start set; reading href clears bit 0 and reading metadata clears bit 1, so a
        // bit still set marks a property to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }

                1 -> {
                    metadata = nullableGroupedStylesItemTitleHrefMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }

                -1 -> {
                    // Names outside options are dropped with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared: every property appeared, so no default
        // is needed.
        if (mask0 == 0xfffffffcL.toInt()) {
            return GroupedStylesItemGroupTitleHeaderHref(
                    href = href,
                    metadata = metadata
            )
        } else {
            // Example: only href present leaves mask 0xfffffffe, and the set bit 1 makes metadata
            // take its default, null.
            return localConstructor().newInstance(
                    href,
                    metadata,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedStylesItemGroupTitleHeaderHref?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("metadata")
        nullableGroupedStylesItemTitleHrefMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * Looks the constructor up once and keeps it in the volatile field; two first calls racing
     * only repeat the same lookup.
     */
    private fun localConstructor():
            Constructor<GroupedStylesItemGroupTitleHeaderHref> {
        var constructor = constructorRef
        if (constructor == null) {
            constructor = GroupedStylesItemGroupTitleHeaderHref::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, GroupedStylesItemTitleHrefMetadata::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor
    }
}
