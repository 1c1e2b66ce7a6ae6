/*
 * Converts GroupedItem to and from a JSON object with keys styles, relatedGoods and moreHref, each
 * handled by a delegate adapter from Moshi. While reading, a bit mask records which defaulted
 * properties appeared. If both appeared, the constructor is called directly. Otherwise Kotlin's
 * defaults constructor is found by reflection, cached, and passed the mask, so absent properties
 * take their declared defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupedItemJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("styles", "relatedGoods",
        "moreHref")

    private val listOfGroupedStyleItemStyleAdapter: JsonAdapter<List<GroupedStyleItemStyle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupedStyleItemStyle::class.java), emptySet(),
        "styles")

    private val nullableListOfCoreContainerCompactGoodsAdapter:
            JsonAdapter<List<CoreContainerCompactGoods>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CoreContainerCompactGoods::class.java), emptySet(),
        "relatedGoods")

    private val nullableGroupedItemMoreHrefAdapter: JsonAdapter<GroupedItemMoreHref?> =
        moshi.adapter(GroupedItemMoreHref::class.java, emptySet(), "moreHref")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each repeats the lookup and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GroupedItem>? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GroupedItem {
        var styles: List<GroupedStyleItemStyle>? = null
        var relatedGoods: List<CoreContainerCompactGoods>? = null
        var moreHref: GroupedItemMoreHref? = null
        // All bits start set. Bit 1 stands for relatedGoods and bit 2 for moreHref, and a cleared
        // bit means that key was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    styles = listOfGroupedStyleItemStyleAdapter.fromJson(reader)
                    if (styles == null) {
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                }
                1 -> {
                    relatedGoods = nullableListOfCoreContainerCompactGoodsAdapter.fromJson(reader)
                    // Clears bit 1 even when the value is JSON null, so an explicit null is passed
                    // on rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    moreHref = nullableGroupedItemMoreHrefAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: input with styles and relatedGoods
        // only leaves mask0 at 0xfffffffd, so the reflective path runs and moreHref gets its
        // default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GroupedItem(
                styles = styles ?: throw Util.missingProperty("styles", "styles", reader),
                relatedGoods = relatedGoods,
                moreHref = moreHref
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GroupedItem> = this.constructorRef ?:
            GroupedItem::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                GroupedItemMoreHref::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                styles ?: throw Util.missingProperty("styles", "styles", reader),
                relatedGoods,
                moreHref,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styles")
        listOfGroupedStyleItemStyleAdapter.toJson(writer, value_.styles)
        writer.name("relatedGoods")
        nullableListOfCoreContainerCompactGoodsAdapter.toJson(writer, value_.relatedGoods)
        writer.name("moreHref")
        nullableGroupedItemMoreHrefAdapter.toJson(writer, value_.moreHref)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GroupedItem").append(')')
    }
}
