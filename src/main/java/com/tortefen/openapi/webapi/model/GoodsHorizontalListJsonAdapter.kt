/*
 * Converts GoodsHorizontalList to and from a JSON object with the keys title and items. The
 * constructor fetches a String adapter and a list adapter from the given Moshi once, and both
 * directions reuse them. fromJson holds values in nullable locals while scanning keys and builds
 * the object only after the closing brace. toJson writes both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class GoodsHorizontalListJsonAdapter(moshi: Moshi) :
        JsonAdapter<GoodsHorizontalList>() {
    /**
     * The position of each key here is the branch number in fromJson: title is 0 and items is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Requests java.util.List of GoodsListItem, so each element goes through whatever adapter
     * Moshi resolves for GoodsListItem.
     */
    private val listOfGoodsListItemAdapter: JsonAdapter<List<GoodsListItem>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, GoodsListItem::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GoodsHorizontalList").append(')')
    }

    override fun fromJson(reader: JsonReader): GoodsHorizontalList {
        var title: String? = null
        var items: List<GoodsListItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and a JSON null for a known key throws at once
            // instead of being stored.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> items = listOfGoodsListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Branch -1 is an unknown key whose name is still unread, so both the name and
                    // the value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here, after the object closes; for example, {"title":"x"} fails
        // on items.
        return GoodsHorizontalList(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GoodsHorizontalList?) {
        // A null value throws NullPointerException, so the !! below cannot fail; callers needing
        // null support must wrap this adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_!!.title)
        writer.name("items")
        listOfGoodsListItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
