/*
 * Converts carousel items between JSON and CompactEditorContentCarouselItem field by field over a
 * streaming reader and writer. fromJson matches each key against a fixed options table, hands each
 * value to an adapter for its type, and tracks in a bit mask whether the optional label was seen.
 * toJson writes every field in a fixed order. The nested metadata goes through the adapter Moshi
 * supplies for that type, so that adapter's rules on nulls and missing keys apply inside it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompactEditorContentCarouselItemJsonAdapter(moshi: Moshi) : JsonAdapter<CompactEditorContentCarouselItem>() {

    /**
     * The index order here must match the when branches in fromJson: contentId is 0 and label is
     * 5. Reordering these names breaks that mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("contentId", "imageId", "title", "href", "metadata",
            "label")

    /**
     * Caches the synthetic constructor, which is looked up only the first time label is absent.
     * Two threads may both look it up, and either write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CompactEditorContentCarouselItem>? = null

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
            emptySet(), "contentId")

    /**
     * One adapter is shared by imageId, title and href, and all three reject null.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "imageId")

    private val compactEditorContentCarouselItemMetadataAdapter:
            JsonAdapter<CompactEditorContentCarouselItemMetadata> =
            moshi.adapter(CompactEditorContentCarouselItemMetadata::class.java,
            emptySet(), "metadata")

    /**
     * Same String type as stringAdapter but typed nullable, so label can be read and written as
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "label")

    /**
     * Capacity 54 is the exact result length: 21 for the prefix, 32 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String =
            StringBuilder(54).append("GeneratedJsonAdapter(")
                .append("CompactEditorContentCarouselItem").append(')').toString()

    /**
     * Keys can arrive in any order, and a repeated key overwrites the earlier value. Required
     * fields are checked only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): CompactEditorContentCarouselItem {
        var contentId: kotlin.Int? = null
        var imageId: kotlin.String? = null
        var title: kotlin.String? = null
        var href: kotlin.String? = null
        var metadata: CompactEditorContentCarouselItemMetadata? = null
        var label: kotlin.String? = null
        // A cleared bit marks a parameter that was read; bit 5 is "label"
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects, so they never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull. An absent key instead fails later with missingProperty.
                    contentId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contentId", "contentId", reader)
                }
                1 -> {
                    imageId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("imageId", "imageId", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    href = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("href", "href", reader)
                }
                4 -> {
                    metadata = compactEditorContentCarouselItemMetadataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }
                5 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when label is JSON null, so an explicit null and an
                    // absent key stay distinguishable; starting from -1, this leaves 0xffffffdf.
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // The mask matches only when label was read. For example, an object with all six keys and
        // label:null gives 0xffffffdf and uses the direct constructor; dropping label leaves -1
        // and takes the else branch.
        return if (mask0 == 0xffffffdf.toInt()) {
            CompactEditorContentCarouselItem(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                        reader),
                imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                href = href ?: throw Util.missingProperty("href", "href", reader),
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                label = label
            )
        } else {
            // Missing "label" falls back to its default through the synthetic constructor
            val localConstructorRef = constructorRef ?:
            CompactEditorContentCarouselItem::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                    kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                    CompactEditorContentCarouselItemMetadata::class.java,
                    kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The synthetic constructor takes the six values, then mask0, where a set bit 5 tells
            // it to apply label's default, then a null marker. Required fields still throw
            // missingProperty if absent.
            localConstructorRef.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                href ?: throw Util.missingProperty("href", "href", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                label,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompactEditorContentCarouselItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("contentId")
        intAdapter.toJson(writer, value_.contentId)
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("metadata")
        compactEditorContentCarouselItemMetadataAdapter.toJson(writer, value_.metadata)
        // label is always named. Whether a null label appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
