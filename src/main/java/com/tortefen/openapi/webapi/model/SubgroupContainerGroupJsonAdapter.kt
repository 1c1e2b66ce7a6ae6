/*
 * Converts SubgroupContainerGroup to and from JSON objects by delegating header, content and
 * metadata to their own Moshi adapters. fromJson reads keys in any order, skips unknown ones and
 * tracks in a bit mask whether metadata appeared. Header and content are required and non-null.
 * When metadata is absent, the default-argument constructor is found by reflection and cached for
 * later calls. toJson always writes the three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubgroupContainerGroup>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "content",
            "metadata")

    /**
     * The nested header adapter is resolved once from the Moshi instance and reused for every read
     * and write.
     */
    private val subgroupContainerGroupHeaderAdapter:
            JsonAdapter<SubgroupContainerGroupHeader> =
            moshi.adapter(SubgroupContainerGroupHeader::class.java, emptySet(), "header")

    private val subgroupContainerGroupContentAdapter:
            JsonAdapter<SubgroupContainerGroupContent> =
            moshi.adapter(SubgroupContainerGroupContent::class.java, emptySet(), "content")

    /**
     * The only nullable delegate; metadata is the one property that can fall back to a constructor
     * default.
     */
    private val nullableSubgroupContainerGroupMetadataAdapter:
            JsonAdapter<SubgroupContainerGroupMetadata?> =
            moshi.adapter(SubgroupContainerGroupMetadata::class.java, emptySet(), "metadata")

    /**
     * Cached after the first read without metadata. Concurrent first reads may each do the lookup,
     * and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubgroupContainerGroup>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SubgroupContainerGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainerGroup {
        var header: SubgroupContainerGroupHeader? = null
        var content: SubgroupContainerGroupContent? = null
        var metadata: SubgroupContainerGroupMetadata? = null
        // Bit 2 (0x4) stands for metadata, the third constructor parameter; a set bit asks Kotlin
        // to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws immediately. A header key that never appears is caught
                // later by missingProperty.
                0 -> {
                    header = subgroupContainerGroupHeaderAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("header", "header", reader)
                }
                1 -> {
                    content = subgroupContainerGroupContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                }
                2 -> {
                    metadata = nullableSubgroupContainerGroupMetadataAdapter.fromJson(reader)
                    // An explicit null still clears bit 2, so a null metadata is passed as given
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
         // Example: {"header":…,"content":…,"metadata":null} leaves mask0 at 0xfffffffb and calls
         // the constructor directly. Omitting metadata keeps mask0 at -1, which takes the
         // reflective path.
         return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SubgroupContainerGroup(
                    header = header ?: throw Util.missingProperty("header", "header", reader),
                    content = content ?: throw Util.missingProperty("content", "content", reader),
                    metadata = metadata)
        } else {
            // Types must match the synthetic constructor exactly: the three properties, the int
            // mask and the marker class, or getDeclaredConstructor fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: SubgroupContainerGroup::class.java.getDeclaredConstructor(
                    SubgroupContainerGroupHeader::class.java, SubgroupContainerGroupContent::class.java,
                    SubgroupContainerGroupMetadata::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // header and content are still checked here, so a missing required key throws in this
            // branch too.
            localConstructor.newInstance(
                    header ?: throw Util.missingProperty("header", "header", reader),
                    content ?: throw Util.missingProperty("content", "content", reader),
                    metadata,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainerGroup?) {
        // Null input is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and metadata is written even when null.
        writer.beginObject()
        writer.name("header")
        subgroupContainerGroupHeaderAdapter.toJson(writer, value.header)
        writer.name("content")
        subgroupContainerGroupContentAdapter.toJson(writer, value.content)
        writer.name("metadata")
        nullableSubgroupContainerGroupMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
