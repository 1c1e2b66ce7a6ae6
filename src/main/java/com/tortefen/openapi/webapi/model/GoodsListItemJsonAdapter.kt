/*
 * Converts GoodsListItem to and from a JSON object with five required keys. Each property has its
 * own adapter, fetched from the given Moshi at construction, and the nested Picture, BrandOverview
 * and GoodsOverview list are handled by Moshi's adapters for those types. fromJson gathers values
 * in nullable locals while reading keys in any order, then checks that all five are present before
 * building the item. toJson writes them back in declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class GoodsListItemJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsListItem>() {

    /**
     * A key's position here is its branch number in fromJson: id 0, image 1, name 2, brand 3,
     * goodsList 4. Reordering this list without changing the when branches would misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "image", "name", "brand", "goodsList")

    /**
     * In Kotlin, Int::class.java is the primitive int class, so Moshi returns its adapter for
     * primitive integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java,
            emptySet(), "image")

    /**
     * Only name uses this adapter; the last argument just labels the field in Moshi's lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val brandOverviewAdapter: JsonAdapter<BrandOverview> =
            moshi.adapter(BrandOverview::class.java,
            emptySet(), "brand")

    /**
     * This builds java.util.List<GoodsOverview>, the Java type that Kotlin's List maps to, so one
     * adapter serves both reading and writing.
     */
    private val listOfGoodsOverviewAdapter: JsonAdapter<List<GoodsOverview>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, GoodsOverview::class.java),
            emptySet(), "goodsList")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GoodsListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): GoodsListItem {
        var id: Int? = null
        var image: Picture? = null
        var name: String? = null
        var brand: BrandOverview? = null
        var goodsList: List<GoodsOverview>? = null
        reader.beginObject()
        // The loop ends at the closing brace, and a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws JsonDataException here,
                // instead of reaching the missing-property check.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> image = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> brand = brandOverviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
                        "brand", reader)
                4 -> goodsList = listOfGoodsOverviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsList",
                        "goodsList", reader)
                -1 -> {
                    // Skips the unknown key's name, then its whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the object closes, in declaration order, so an object
        // lacking both id and name reports id.
        reader.endObject()
        return GoodsListItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
                goodsList = goodsList ?: throw Util.missingProperty("goodsList", "goodsList", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GoodsListItem?) {
        // A null value throws NullPointerException with this message, so the !! below cannot fail.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_!!.id)
        writer.name("image")
        pictureAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("brand")
        brandOverviewAdapter.toJson(writer, value_.brand)
        writer.name("goodsList")
        // The list adapter writes a JSON array and hands each element to Moshi's GoodsOverview
        // adapter.
        listOfGoodsOverviewAdapter.toJson(writer, value_.goodsList)
        writer.endObject()
    }
}
