/*
 * Converts CoreContainerTwoGridGoodsItem to and from a JSON object with two keys, firstGoods and
 * secondGoods. Both values go through one CoreContainerTwoGridGoods adapter that Moshi supplies.
 * Reading collects each key in any order, skips unknown keys and then checks that both were
 * present and non-null. Writing always emits firstGoods first and then secondGoods.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridGoodsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridGoodsItem>() {
    /**
     * The order here sets the indexes used in fromJson: firstGoods is 0 and secondGoods is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstGoods", "secondGoods")
    /**
     * One adapter serves both properties because they share a type; the "firstGoods" label is used
     * even though secondGoods goes through it too.
     */
    private val coreContainerTwoGridGoodsAdapter: JsonAdapter<CoreContainerTwoGridGoods> =
        moshi.adapter<CoreContainerTwoGridGoods>(CoreContainerTwoGridGoods::class.java, emptySet(), "firstGoods")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridGoodsItem").append(')') }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridGoodsItem {
        reader.beginObject()
        // Both start as null so that the checks after the loop can tell which key never appeared.
        var firstGoods: CoreContainerTwoGridGoods? = null
        var secondGoods: CoreContainerTwoGridGoods? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstGoods = coreContainerTwoGridGoodsAdapter.fromJson(reader)
                    // A null goods value fails as soon as it is read, before the remaining keys
                    // are looked at.
                    if (firstGoods == null) {
                        throw Util.unexpectedNull("firstGoods", "firstGoods", reader)
                    }
                }
                1 -> {
                    secondGoods = coreContainerTwoGridGoodsAdapter.fromJson(reader)
                    if (secondGoods == null) {
                        throw Util.unexpectedNull("secondGoods", "secondGoods", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as a third goods entry, are discarded along with their
                    // values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in order, so an empty object {} reports firstGoods as missing,
        // not secondGoods.
        if (firstGoods == null) {
            throw Util.missingProperty("firstGoods", "firstGoods", reader)
        }
        if (secondGoods == null) {
            throw Util.missingProperty("secondGoods", "secondGoods", reader)
        }
        return CoreContainerTwoGridGoodsItem(
            firstGoods = firstGoods,
            secondGoods = secondGoods
        )
    }

    override fun toJson(writer: JsonWriter, item: CoreContainerTwoGridGoodsItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed, whatever order the input used, so
        // {"secondGoods":…,"firstGoods":…} is written back with firstGoods first.
        writer.beginObject()
        writer.name("firstGoods")
        coreContainerTwoGridGoodsAdapter.toJson(writer, item.firstGoods)
        writer.name("secondGoods")
        coreContainerTwoGridGoodsAdapter.toJson(writer, item.secondGoods)
        writer.endObject()
    }
}
