/*
 * Moshi adapter that reads and writes BrandListItemGoodsList. fromJson matches each name against
 * the two options, decodes the known fields with nullable Int and Picture adapters, skips the
 * rest, and records in a bit mask which fields appeared. toJson always writes both names, even
 * when their values are null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandListItemGoodsListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandListItemGoodsList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullablePictureAdapter: JsonAdapter<Picture?> =
        moshi.adapter(Picture::class.java, emptySet(), "image")

    /**
     * Synthetic defaults constructor, looked up by reflection on first need and then reused;
     * concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<BrandListItemGoodsList>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("BrandListItemGoodsList").append(')')
        }

    override fun fromJson(reader: JsonReader): BrandListItemGoodsList {
        reader.beginObject()
        var id: Int? = null
        var image: Picture? = null
        // All bits start set, and a set bit means the field was absent so its default applies; bit
        // 0 is id and bit 1 is image.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    image = nullablePictureAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both fields were read: -1 with bits 0 and 1 cleared is
        // 0xfffffffc, so the primary constructor is enough.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return BrandListItemGoodsList(
                id = id,
                image = image,
            )
        } else {
            val localConstructor: Constructor<BrandListItemGoodsList> =
                this.constructorRef ?:
                    BrandListItemGoodsList::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Picture::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; if only id
            // was read, the mask is 0xfffffffe and image takes its default.
            return localConstructor.newInstance(
                id,
                image,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandListItemGoodsList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("image")
        nullablePictureAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
