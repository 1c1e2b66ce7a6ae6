/*
 * Converts CompactEventCarousel to and from a JSON object with the keys "title", "items" and
 * "moreHref". fromJson reads the keys in any order and tracks in a bit mask whether "moreHref"
 * appeared. If it did, the constructor is called directly; if the key was absent, the
 * Kotlin-synthesized defaults constructor is called through reflection, so the class's own default
 * for moreHref applies. That constructor is looked up once and cached in constructorRef. toJson
 * writes all three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompactEventCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<CompactEventCarousel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "moreHref")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfCompactEventCarouselItemAdapter: JsonAdapter<List<CompactEventCarouselItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, CompactEventCarouselItem::class.java), emptySet(), "items")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "moreHref")

    @Volatile
    private var constructorRef: Constructor<CompactEventCarousel>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CompactEventCarousel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CompactEventCarousel {
        var title: String? = null
        var items: List<CompactEventCarouselItem>? = null
        var moreHref: String? = null
        // A set bit marks a constructor parameter that should take its default. All bits start
        // set, and only bit 2 (moreHref, the third parameter) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    items = listOfCompactEventCarouselItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                2 -> {
                    moreHref = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is JSON null, so an explicit null is kept
                    // as null rather than replaced by the default.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"a","items":[]} leaves mask at -1, so the reflective path runs. Adding
        // "moreHref":null makes mask 0xfffffffb, and the direct constructor is used.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CompactEventCarousel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                moreHref = moreHref
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CompactEventCarousel> = this.constructorRef ?:
            CompactEventCarousel::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The last two arguments fill the mask parameter and the DefaultConstructorMarker
            // slot, which is passed as null.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                moreHref,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompactEventCarousel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfCompactEventCarouselItemAdapter.toJson(writer, value.items)
        writer.name("moreHref")
        nullableStringAdapter.toJson(writer, value.moreHref)
        writer.endObject()
    }
}
