/*
 * Converts CoreContainerThreeGridGoodsItem to and from JSON with Moshi. fromJson reads the object
 * key by key, passes each of the three goods values to one shared nested adapter, and skips
 * unknown keys. It builds the item only after the object closes, so a missing or null goods raises
 * a Moshi error. toJson writes the three goods in a fixed order through the same nested adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CoreContainerThreeGridGoodsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerThreeGridGoodsItem>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstGoods",
        "secondGoods",
        "thirdGoods")

    /**
     * One adapter serves all three goods fields because they share a type; the trailing name is
     * only what Moshi reports if the lookup fails.
     */
    private val coreContainerThreeGridGoodsAdapter: JsonAdapter<CoreContainerThreeGridGoods> =
            moshi.adapter(CoreContainerThreeGridGoods::class.java, emptySet(), "firstGoods")


    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CoreContainerThreeGridGoodsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerThreeGridGoodsItem {
        reader.beginObject()
        var firstGoods: CoreContainerThreeGridGoods? = null
        var secondGoods: CoreContainerThreeGridGoods? = null
        var thirdGoods: CoreContainerThreeGridGoods? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once rather than stored, because the
                    // property is non-null.
                    firstGoods = coreContainerThreeGridGoodsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("firstGoods", "firstGoods", reader)
                }

                1 -> {
                    secondGoods = coreContainerThreeGridGoodsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("secondGoods", "secondGoods", reader)
                }

                2 -> {
                    thirdGoods = coreContainerThreeGridGoodsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("thirdGoods", "thirdGoods", reader)
                }

                -1 -> {
                    // Keys not listed in options are dropped together with their values, so extra
                    // fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missing-property error
        // here; a repeated key keeps the last value read.
        return CoreContainerThreeGridGoodsItem(
                firstGoods = firstGoods ?: throw Util.missingProperty("firstGoods", "firstGoods", reader),
                secondGoods = secondGoods ?: throw Util.missingProperty("secondGoods", "secondGoods", reader),
                thirdGoods = thirdGoods ?: throw Util.missingProperty("thirdGoods", "thirdGoods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerThreeGridGoodsItem?) {
        // Only non-null values are written; callers that need to write null must wrap the adapter
        // with nullSafe().
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstGoods")
        coreContainerThreeGridGoodsAdapter.toJson(writer, value.firstGoods)
        writer.name("secondGoods")
        coreContainerThreeGridGoodsAdapter.toJson(writer, value.secondGoods)
        writer.name("thirdGoods")
        coreContainerThreeGridGoodsAdapter.toJson(writer, value.thirdGoods)
        writer.endObject()
    }
}
