/*
 * Converts CompactStyleCarousel to and from a JSON object with the keys title, items and moreHref,
 * passing each value to a Moshi adapter fetched once in the constructor. fromJson reads keys in
 * any order, skips unknown ones, and rejects a null or missing title or items. A bitmask records
 * whether moreHref appeared: if it did, the normal constructor is called; if not, a cached
 * reflective constructor lets Kotlin apply the property's default. toJson writes all three keys in
 * a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CompactStyleCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<CompactStyleCarousel>() {

    /**
     * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "moreHref")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val listOfCompactStyleCarouselItemAdapter = moshi.adapter<List<CompactStyleCarouselItem>>(
        Types.newParameterizedType(List::class.java, CompactStyleCarouselItem::class.java),
        emptySet(),
        "items"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "moreHref")

    @Volatile private var constructorRef: Constructor<CompactStyleCarousel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompactStyleCarousel)"
    }

    override fun fromJson(reader: JsonReader): CompactStyleCarousel {
        var title: String? = null
        var items: List<CompactStyleCarouselItem>? = null
        var moreHref: String? = null
        // Every bit starts set, which means use the default; only bit 2, for moreHref, is ever
        // cleared.
        var mask = -1
        reader.runCatching {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        title = stringAdapter.fromJson(reader) ?: run {
                            throw Util.unexpectedNull("title", "title", reader)
                        }
                    }
                    1 -> {
                        items = listOfCompactStyleCarouselItemAdapter.fromJson(reader) ?: run {
                            throw Util.unexpectedNull("items", "items", reader)
                        }
                    }
                    2 -> {
                        moreHref = nullableStringAdapter.fromJson(reader)
                        // Clears bit 2 even when the value is an explicit null, so that null is
                        // kept instead of the default.
                        mask = mask and 0xfffffffb.toInt()
                    }
                }
            }
            endObject()
            // Example: with moreHref present, mask is 0xfffffffb and this return leaves fromJson
            // directly; without moreHref, mask stays -1 and execution falls through to the
            // reflective path.
            if (mask == 0xfffffffb.toInt()) {
                return CompactStyleCarousel(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    moreHref = moreHref
                )
            }
        }.getOrThrow()

        val ctor = constructorRef ?: CompactStyleCarousel::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // The last two arguments are the mask, whose set bit 2 makes the constructor use
        // moreHref's default, and the null marker that the synthetic signature requires.
        return ctor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            items ?: throw Util.missingProperty("items", "items", reader),
            moreHref,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompactStyleCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.runCatching {
            beginObject()
            name("title")
            stringAdapter.toJson(writer, value_.title)
            name("items")
            listOfCompactStyleCarouselItemAdapter.toJson(writer, value_.items)
            name("moreHref")
            nullableStringAdapter.toJson(writer, value_.moreHref)
            endObject()
        }.getOrThrow()
    }
}
