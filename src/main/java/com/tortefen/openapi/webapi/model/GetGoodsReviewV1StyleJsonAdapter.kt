/*
 * Converts GetGoodsReviewV1Style to and from a JSON object with the keys id, media and brands.
 * Each value goes through a nested adapter taken from Moshi at construction. fromJson records in a
 * bit mask which keys appeared, then uses the plain constructor if all three were seen and
 * otherwise a reflective constructor that receives the mask. toJson always writes all three keys
 * in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("QueryPermissionsNeeded", "HasPlatformType", "PackageDirectoryMismatch", "unused")
internal class GetGoodsReviewV1StyleJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoodsReviewV1Style>() {

    /**
     * The positions here are the indices selectName returns, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "media", "brands")

    @Suppress("ArrayInDataClass")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
        moshi.adapter<List<Media>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                Media::class.java
            ),
            emptySet(),
            "media"
        )

    private val nullableListOfStyleBrandAdapter: JsonAdapter<List<StyleBrand>?> =
        moshi.adapter<List<StyleBrand>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                StyleBrand::class.java
            ),
            emptySet(),
            "brands"
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads missing
     * at once both look it up and store an equal result.
     */
    @Volatile
    @Suppress("ArrayInDataClass")
    private var constructorRef: Constructor<GetGoodsReviewV1Style>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetGoodsReviewV1Style").append(')')
    }

    override fun fromJson(reader: JsonReader): GetGoodsReviewV1Style? {
        // bit n is cleared once parameter n has been read
        var bitField0: Int = -1
        reader.beginObject()
        var id: Int? = null
        var media: List<Media>? = null
        var brands: List<StyleBrand>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so null is passed on explicitly instead of
                    // leaving the parameter to its default; a repeated key overwrites the earlier
                    // value.
                    id = nullableIntAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffe.toInt()
                }
                1 -> {
                    media = nullableListOfMediaAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brands = nullableListOfStyleBrandAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // If all three keys are read the mask is -1 & ~1 & ~2 & ~4 = 0xfffffff8. If only id is
        // present it stays 0xfffffffe, so bits 1 and 2 stay set and the synthetic constructor
        // applies the defaults for media and brands.
        return if (bitField0 == 0xfffffff8.toInt()) {
            // call primary constructor
            GetGoodsReviewV1Style(
                id = id,
                media = media,
                brands = brands
            )
        } else {
            // call synthetic constructor with mask value
            val localConstructor: Constructor<GetGoodsReviewV1Style> = this.constructorRef ?: GetGoodsReviewV1Style::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            localConstructor.newInstance(id, media, brands, bitField0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetGoodsReviewV1Style?) {
        @Suppress("UNCHECKED_CAST", "UnnecessaryVariable")
        val v: GetGoodsReviewV1Style = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.") as GetGoodsReviewV1Style
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, v.id)
        writer.name("media")
        nullableListOfMediaAdapter.toJson(writer, v.media)
        writer.name("brands")
        nullableListOfStyleBrandAdapter.toJson(writer, v.brands)
        writer.endObject()
    }
}
