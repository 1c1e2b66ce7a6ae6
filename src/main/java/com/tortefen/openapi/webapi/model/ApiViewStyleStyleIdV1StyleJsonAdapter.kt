/*
 * Converts ApiViewStyleStyleIdV1Style to and from JSON with Moshi, delegating nested values to
 * adapters for String, the goodsIds Int list, the brands list and the partnership and review
 * models. fromJson collects values in locals, rejects explicit nulls for description and goodsIds,
 * and tracks in a mask whether partnership and review appeared. If both appeared, it calls the
 * primary constructor; otherwise the cached synthetic default-argument constructor supplies their
 * null defaults. toJson writes all five properties in declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ApiViewStyleStyleIdV1StyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiViewStyleStyleIdV1Style>() {

    /**
     * The indexes 0 to 4 that selectName returns follow this order and match the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "goodsIds", "brands", "partnership", "review")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Requests a java.util.List of Integer, because MutableList and List both map to that Java
     * interface.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, Int::class.javaObjectType),
            emptySet(), "goodsIds")

    private val nullableListOfApiViewStyleStyleIdV1StyleBrandsAdapter:
        JsonAdapter<List<ApiViewStyleStyleIdV1StyleBrands>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                ApiViewStyleStyleIdV1StyleBrands::class.java), emptySet(), "brands")

    private val nullableApiViewStyleStyleIdV1StylePartnershipAdapter: JsonAdapter<ApiViewStyleStyleIdV1StylePartnership?> =
        moshi.adapter(ApiViewStyleStyleIdV1StylePartnership::class.java, emptySet(), "partnership")

    private val nullableApiViewStyleStyleIdV1StyleReviewAdapter: JsonAdapter<ApiViewStyleStyleIdV1StyleReview?> =
        moshi.adapter(ApiViewStyleStyleIdV1StyleReview::class.java, emptySet(), "review")

    /**
     * Filled on the first parse that needs defaults, then reused by later parses.
     */
    @Volatile
    private var constructorRef: Constructor<ApiViewStyleStyleIdV1Style>? = null

    override fun toString(): String {
        // Capacity 48 is exactly the result length: 21 + 26 + 1 characters.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
                .append("ApiViewStyleStyleIdV1Style")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewStyleStyleIdV1Style {
        var desc: String? = null
        var goodsIds: List<Int>? = null
        var brands: List<ApiViewStyleStyleIdV1StyleBrands>? = null
        var partnership: ApiViewStyleStyleIdV1StylePartnership? = null
        var review: ApiViewStyleStyleIdV1StyleReview? = null
        // Bit 3 stands for partnership and bit 4 for review; a bit still set at build time means
        // that parameter takes its default.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys not in options are dropped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here with unexpectedNull, while an absent key fails later
                    // with missingProperty.
                    desc =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }
                1 -> {
                    goodsIds =
                        listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsIds",
                            "goodsIds",
                            reader
                        )
                }
                // No mask bit is cleared, because brands has no default; an absent key and a null
                // value both leave it null, and it is always passed.
                2 -> {
                    // brands is nullable property
                    brands = nullableListOfApiViewStyleStyleIdV1StyleBrandsAdapter.fromJson(reader)
                } // brands
                3 -> {
                    partnership =
                        nullableApiViewStyleStyleIdV1StylePartnershipAdapter.fromJson(reader)
                    // 0xFFFFFFF7 clears bit 3 (value 8).
                    mask = mask and 0xFFFFFFF7.toInt()
                } // partnership
                4 -> {
                    review = nullableApiViewStyleStyleIdV1StyleReviewAdapter.fromJson(reader)
                    // 0xFFFFFFEF clears bit 4 (value 16).
                    mask = mask and 0xFFFFFFEF.toInt()
                } // review
            }
        }
        reader.endObject()

        // MissingProperty들 검토
        if (mask == 0xFFFFFFE7.toInt()) {
            // Runs only when both partnership and review were read: -1 & ~8 & ~16 = 0xFFFFFFE7.
            return ApiViewStyleStyleIdV1Style(
                    description = desc ?: throw Util.missingProperty("description", "description", reader),
                    goodsIds = goodsIds ?: throw Util.missingProperty("goodsIds", "goodsIds", reader),
                    brands = brands,
                    partnership = partnership,
                    review = review
                )
        } else {
            // Example: a body with only description and goodsIds keeps the mask at -1, so this
            // branch runs and both optional models take their defaults.
            var localConstructor: Constructor<ApiViewStyleStyleIdV1Style>? = this.constructorRef
            if (localConstructor == null) {
                // Each listed class must match the synthetic constructor's erased parameter types,
                // or the lookup throws NoSuchMethodException.
                localConstructor = ApiViewStyleStyleIdV1Style::class.java.getDeclaredConstructor(
                    /* description, goodsIds, brands, partnership, review, mask, DEFAULT_CONSTRUCTOR_MARKER */
                    String::class.java,
                    MutableList::class.java,
                    List::class.java,

                    ApiViewStyleStyleIdV1StylePartnership::class.java,
                    ApiViewStyleStyleIdV1StyleReview::class.java,

                    Int::class.javaPrimitiveType, // int

                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The required values are checked before the reflective call, so a missing description
            // or goodsIds still fails with missingProperty.
            return localConstructor.newInstance(
                    desc ?: throw Util.missingProperty("description", "description", reader),
                    goodsIds ?: throw Util.missingProperty("goodsIds", "goodsIds", reader),
                    brands,
                    partnership,
                    review,
                    mask,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiViewStyleStyleIdV1Style?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("goodsIds")
        listOfIntAdapter.toJson(writer, value_.goodsIds)
        writer.name("brands")
        // A null brands, partnership or review goes to the nullable adapters, and the writer's
        // serializeNulls setting decides whether its name is written.
        nullableListOfApiViewStyleStyleIdV1StyleBrandsAdapter.toJson(writer, value_.brands)
        writer.name("partnership")
        nullableApiViewStyleStyleIdV1StylePartnershipAdapter.toJson(writer, value_.partnership)
        writer.name("review")
        nullableApiViewStyleStyleIdV1StyleReviewAdapter.toJson(writer, value_.review)
        writer.endObject()
    }
}
