/*
 * Converts CoreContainerCompactGoodsCarouselItem to and from a JSON object with the keys title and
 * items, reusing Moshi adapters fetched once at construction. fromJson scans keys in any order,
 * skips unknown ones, and builds the object only after the whole JSON object is consumed; toJson
 * writes both keys in a fixed order. No property has a default, so fromJson always calls the
 * normal constructor.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoreContainerCompactGoodsCarouselItemJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerCompactGoodsCarouselItem>() {

    /**
     * The positions here match the when branches 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val listOfCoreContainerCompactGoodsAdapter = moshi.adapter<List<CoreContainerCompactGoods>>(
        Types.newParameterizedType(List::class.java, CoreContainerCompactGoods::class.java),
        emptySet(),
        "items"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoreContainerCompactGoodsCarouselItem)"
    }

    override fun fromJson(reader: JsonReader): CoreContainerCompactGoodsCarouselItem {
        var title: String? = null
        var items: List<CoreContainerCompactGoods>? = null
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
                        // An explicit JSON null fails here, while a missing key fails only after
                        // endObject.
                        title = stringAdapter.fromJson(reader) ?: run {
                            throw Util.unexpectedNull("title", "title", reader)
                        }
                    }
                    1 -> {
                        items = listOfCoreContainerCompactGoodsAdapter.fromJson(reader) ?: run {
                            throw Util.unexpectedNull("items", "items", reader)
                        }
                    }
                }
            }
            // Throws if the reader is not at the end of the object; getOrThrow rethrows any
            // exception raised inside runCatching.
            endObject()
        }.getOrThrow()
        // A repeated key keeps its last value, and a missing key raises missingProperty here; for
        // example, {"title":"x"} fails on items.
        return CoreContainerCompactGoodsCarouselItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerCompactGoodsCarouselItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.runCatching {
            beginObject()
            name("title")
            stringAdapter.toJson(writer, value_.title)
            name("items")
            listOfCoreContainerCompactGoodsAdapter.toJson(writer, value_.items)
            endObject()
        }.getOrThrow()
    }
}
