/*
 * Reads and writes FeedComponent values as JSON objects with Moshi, handing each of the seven
 * properties to its own adapter, which is fetched once from the Moshi instance. fromJson matches
 * keys through a prebuilt options table and requires type and metadata. It records in a bit mask
 * which of the five nullable properties appeared. That mask picks either the plain constructor or
 * a cached reflective constructor that fills in defaults. toJson writes the same seven names in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedComponentJsonAdapter(moshi: Moshi) : JsonAdapter<FeedComponent>() {

    /**
     * selectName returns each name's position in this list, and both the when branches in fromJson
     * and the mask bits depend on it, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "metadata", "coreContainer", "compactEventCarousel", "compactStyleCarousel", "compactEditorContentCarousel", "subgroupContainer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val feedComponentMetadataAdapter: JsonAdapter<FeedComponentMetadata> = moshi.adapter(FeedComponentMetadata::class.java, emptySet(), "metadata")

    private val nullableCoreContainerAdapter: JsonAdapter<CoreContainer?> = moshi.adapter(CoreContainer::class.java, emptySet(), "coreContainer")

    private val nullableCompactEventCarouselAdapter: JsonAdapter<CompactEventCarousel?> = moshi.adapter(CompactEventCarousel::class.java, emptySet(), "compactEventCarousel")

    private val nullableCompactStyleCarouselAdapter: JsonAdapter<CompactStyleCarousel?> = moshi.adapter(CompactStyleCarousel::class.java, emptySet(), "compactStyleCarousel")

    private val nullableCompactEditorContentCarouselAdapter: JsonAdapter<CompactEditorContentCarousel?> = moshi.adapter(CompactEditorContentCarousel::class.java, emptySet(), "compactEditorContentCarousel")

    private val nullableSubgroupContainerAdapter: JsonAdapter<SubgroupContainer?> = moshi.adapter(SubgroupContainer::class.java, emptySet(), "subgroupContainer")

    /**
     * The defaults constructor is looked up by reflection the first time it is needed and then
     * reused. It is volatile so other threads see the cached value; concurrent first calls may
     * each look it up, and whichever result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FeedComponent>? = null

    override fun toString(): String {
        // The capacity of 35 is the exact length of the result: 21 characters of prefix, 13 of the
        // class name and 1 for the closing parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("FeedComponent").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FeedComponent {
        reader.beginObject()
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var type: String? = null
        var metadata: FeedComponentMetadata? = null
        var coreContainer: CoreContainer? = null
        var compactEventCarousel: CompactEventCarousel? = null
        var compactStyleCarousel: CompactStyleCarousel? = null
        var compactEditorContentCarousel: CompactEditorContentCarousel? = null
        var subgroupContainer: SubgroupContainer? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails here at once, while an
                    // absent one fails only after the object has ended.
                    type = stringAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("type", "type", reader) }
                }
                1 -> {
                    metadata = feedComponentMetadataAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("metadata", "metadata", reader) }
                }
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so the property ends
                    // up null rather than taking its default.
                    coreContainer = nullableCoreContainerAdapter.fromJson(reader)
                    // The bit number equals the option index: index 2 clears bit 2 (0xfffffffb),
                    // and index 6 clears bit 6 (0xffffffbf).
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    compactEventCarousel = nullableCompactEventCarouselAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    compactStyleCarousel = nullableCompactStyleCarouselAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    compactEditorContentCarousel = nullableCompactEditorContentCarouselAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    subgroupContainer = nullableSubgroupContainerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when bits 2 through 6 are all cleared, meaning all five
        // optional keys appeared: -1 with those bits removed is 0xffffff83. If only coreContainer
        // came, mask0 is 0xfffffffb and the defaults path below runs.
        if (mask0 == 0xffffff83.toInt()) {
            return FeedComponent(
                type = type ?: run { throw Util.missingProperty("type", "type", reader) },
                metadata = metadata ?: run { throw Util.missingProperty("metadata", "metadata", reader) },
                coreContainer = coreContainer,
                compactEventCarousel = compactEventCarousel,
                compactStyleCarousel = compactStyleCarousel,
                compactEditorContentCarousel = compactEditorContentCarousel,
                subgroupContainer = subgroupContainer
            )
        }
        // Some optional properties were absent: use the defaults constructor
        val localConstructor: Constructor<FeedComponent> = this.constructorRef
            ?: FeedComponent::class.java.getDeclaredConstructor(
                String::class.java,
                FeedComponentMetadata::class.java,
                CoreContainer::class.java,
                CompactEventCarousel::class.java,
                CompactStyleCarousel::class.java,
                CompactEditorContentCarousel::class.java,
                SubgroupContainer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A bit still set in mask0 tells the constructor that the key was absent, so it
        // substitutes that argument's declared default, and the trailing null fills the marker
        // parameter. type and metadata are checked here too, because they have no bits.
        return localConstructor.newInstance(
            type ?: run { throw Util.missingProperty("type", "type", reader) },
            metadata ?: run { throw Util.missingProperty("metadata", "metadata", reader) },
            coreContainer,
            compactEventCarousel,
            compactStyleCarousel,
            compactEditorContentCarousel,
            subgroupContainer,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("metadata")
        feedComponentMetadataAdapter.toJson(writer, value.metadata)
        // The optional names are always written; whether a null value actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("coreContainer")
        nullableCoreContainerAdapter.toJson(writer, value.coreContainer)
        writer.name("compactEventCarousel")
        nullableCompactEventCarouselAdapter.toJson(writer, value.compactEventCarousel)
        writer.name("compactStyleCarousel")
        nullableCompactStyleCarouselAdapter.toJson(writer, value.compactStyleCarousel)
        writer.name("compactEditorContentCarousel")
        nullableCompactEditorContentCarouselAdapter.toJson(writer, value.compactEditorContentCarousel)
        writer.name("subgroupContainer")
        nullableSubgroupContainerAdapter.toJson(writer, value.subgroupContainer)
        writer.endObject()
    }

    
}
