/*
 * Reads and writes CompactEditorContentCarousel as a JSON object with "title", "items", "metadata"
 * and "moreHref", and hands each value to a Moshi adapter for its type. fromJson gathers values
 * into locals and uses mask0 to record whether "moreHref" appeared. After the closing brace it
 * picks either the plain constructor or a synthetic defaults constructor found by reflection,
 * which is looked up once and cached in constructorRef. toJson writes all four members in a fixed
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompactEditorContentCarouselJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompactEditorContentCarousel>() {
    /**
     * Positions here are the case numbers in fromJson: 0 title, 1 items, 2 metadata, 3 moreHref.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "metadata",
        "moreHref")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val listOfCompactEditorContentCarouselItemAdapter:
            JsonAdapter<List<CompactEditorContentCarouselItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompactEditorContentCarouselItem::class.java), emptySet(), "items")

    private val compactEditorContentCarouselMetadataAdapter:
            JsonAdapter<CompactEditorContentCarouselMetadata> =
        moshi.adapter(CompactEditorContentCarouselMetadata::class.java, emptySet(), "metadata")

    /**
     * This is the same String adapter type as title's, but fromJson keeps whatever it returns for
     * moreHref, null included, with no check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "moreHref")

    /**
     * Cache for the synthetic defaults constructor. Volatile, so a reference stored by one thread
     * is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CompactEditorContentCarousel>? = null

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CompactEditorContentCarousel").append(')') }

    public override fun fromJson(reader: JsonReader): CompactEditorContentCarousel {
        var title: String? = null
        var items: List<CompactEditorContentCarouselItem>? = null
        var metadata: CompactEditorContentCarouselMetadata? = null
        var moreHref: String? = null
        // A bit mask in the layout the synthetic constructor expects, where a set bit means "use
        // this parameter's default". Starting at -1 marks every parameter as defaulted until its
        // member is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> items = listOfCompactEditorContentCarouselItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                2 -> metadata = compactEditorContentCarouselMetadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metadata", reader)

                3 -> {
                    moreHref = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, the fourth parameter, so moreHref counts as supplied even when
                    // its JSON value is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body without "moreHref" leaves mask0 at -1, which differs from 0xfffffff7, so
        // the reflective branch runs and moreHref gets its default. With "moreHref" present, even
        // as null, mask0 equals 0xfffffff7 and the direct call runs.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompactEditorContentCarousel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                moreHref = moreHref
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompactEditorContentCarousel> =
                this.constructorRef ?:
                        CompactEditorContentCarousel::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, CompactEditorContentCarouselMetadata::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments follow the lookup order: the four fields, then the mask, then null for the
            // marker parameter. Required fields still throw missingProperty here when absent.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                moreHref,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: CompactEditorContentCarousel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfCompactEditorContentCarouselItemAdapter.toJson(writer, value.items)
        writer.name("metadata")
        compactEditorContentCarouselMetadataAdapter.toJson(writer, value.metadata)
        writer.name("moreHref")
        // moreHref is always named. Whether a null value appears in the output depends on the
        // writer's null serialization setting.
        nullableStringAdapter.toJson(writer, value.moreHref)
        writer.endObject()
    }
}
