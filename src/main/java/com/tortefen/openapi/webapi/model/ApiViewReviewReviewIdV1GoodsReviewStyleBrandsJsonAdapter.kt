/*
 * Reads and writes ApiViewReviewReviewIdV1GoodsReviewStyleBrands as a JSON object through Moshi.
 * fromJson matches keys against a fixed name table, hands each value to a string or int adapter,
 * and records in a bit mask which defaulted properties appeared. The mask then picks either the
 * plain constructor or a cached reflective defaults constructor. toJson writes all four keys in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiViewReviewReviewIdV1GoodsReviewStyleBrandsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>() {
    /**
     * selectName returns indexes in this order, so the when branches 0 to 3 depend on it staying
     * type, category, id, text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "id",
        "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>? = null

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("ApiViewReviewReviewIdV1GoodsReviewStyleBrands")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewReviewIdV1GoodsReviewStyleBrands {
        var type: String? = null

        var category: String? = null

        var id: Int? = null

        var text: String? = null

        // Set bits mark parameters still needing their defaults: bit 2 is id and bit 3 is text,
        // while bits 0 and 1 (type, category) are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required string throws at once, and a later
                // duplicate key overwrites the earlier value.
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }

                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                }

                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Clears bit 2 even when the value read is null, so an explicit null is passed
                    // instead of the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both id and text present, -1 and 0xfffffffb and 0xfffffff7 gives
        // 0xfffffff3, so the direct call is used; if text is missing, mask0 stays 0xfffffffb and
        // the defaults path runs.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiViewReviewReviewIdV1GoodsReviewStyleBrands(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                id = id,
                text = text
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleBrands> =
                this.constructorRef ?:
                ApiViewReviewReviewIdV1GoodsReviewStyleBrands::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments are the declared parameters, then the mask telling which defaults to
            // apply, then null in the marker slot.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                id,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: ApiViewReviewReviewIdV1GoodsReviewStyleBrands?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
