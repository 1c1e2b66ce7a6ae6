/*
 * Reads and writes ApiViewReviewReviewIdV1GoodsReviewStyle as JSON via Moshi, handing the brands
 * list and the media list to list adapters that Moshi builds for those element types. fromJson
 * tracks in a bit mask whether media appeared. When it did, the plain constructor runs; otherwise
 * a reflective defaults constructor is looked up once and cached. toJson always writes both keys,
 * brands first.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiViewReviewReviewIdV1GoodsReviewStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brands", "media")

    /**
     * Types.newParameterizedType builds the List of brands type, so Moshi returns an adapter that
     * reads a JSON array element by element.
     */
    private val listOfApiViewReviewReviewIdV1GoodsReviewStyleBrandsAdapter:
        JsonAdapter<List<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>> =
        moshi.adapter<List<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>>(Types.newParameterizedType(
        List::class.java, ApiViewReviewReviewIdV1GoodsReviewStyleBrands::class.java), emptySet(),
        "brands")

    private val nullableListOfApiViewReviewReviewIdV1GoodsReviewStyleMediaAdapter:
        JsonAdapter<List<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>?> =
        moshi.adapter<List<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>?>(Types.newParameterizedType(
        List::class.java, ApiViewReviewReviewIdV1GoodsReviewStyleMedia::class.java), emptySet(),
        "media")

    @Volatile
    private var constructorRef: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyle>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ApiViewReviewReviewIdV1GoodsReviewStyle")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewReviewIdV1GoodsReviewStyle {
        var brands: List<ApiViewReviewReviewIdV1GoodsReviewStyleBrands>? = null
        var media: List<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>? = null
        // Bit 1 stands for media, the only defaulted parameter, and bit 0 for brands is never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for brands throws here, while an absent brands key is caught after
                // the loop by missingProperty.
                0 -> {
                    brands =
                        listOfApiViewReviewReviewIdV1GoodsReviewStyleBrandsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brands", "brands", reader)
                }

                1 -> {
                    media =
                        nullableListOfApiViewReviewReviewIdV1GoodsReviewStyleMediaAdapter.fromJson(reader)
                    // Example: -1 and 0xfffffffd gives 0xfffffffd, the value tested after the
                    // loop, so any media key, even one holding null, selects the direct
                    // constructor.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiViewReviewReviewIdV1GoodsReviewStyle(
                brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
                media = media
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyle> =
                this.constructorRef ?:
                ApiViewReviewReviewIdV1GoodsReviewStyle::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // If media never appeared, mask0 is still -1, and its set bit 1 tells the defaults
            // constructor to use null for media; null fills the marker slot.
            return localConstructor.newInstance(
                brands ?: throw Util.missingProperty("brands", "brands", reader),
                media,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewReviewIdV1GoodsReviewStyle?) {
        // A null value throws here; wrapping the adapter with nullSafe() lets it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brands")
        listOfApiViewReviewReviewIdV1GoodsReviewStyleBrandsAdapter.toJson(writer, value.brands)
        writer.name("media")
        nullableListOfApiViewReviewReviewIdV1GoodsReviewStyleMediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }
}
