/*
 * Converts GetMyReviewsV1200Response to and from JSON with Moshi, handing the review list, paging
 * and total to adapters obtained at construction. fromJson requires goodsReviews and paging and
 * records in a bit mask whether total appeared. If it did, the constructor is called directly;
 * otherwise Kotlin's default-arguments constructor is found by reflection, cached, and given the
 * mask so total takes its declared default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMyReviewsV1200ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyReviewsV1200Response>() {

    /**
     * Keeps the reflective constructor between calls; Volatile makes a stored value visible to
     * other threads, and concurrent first calls may each look it up before one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GetMyReviewsV1200Response>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "goodsReviews",
        "paging",
        "total"
    )

    private val listOfGetMyReviewsV1200ResponseReviewAdapter: JsonAdapter<List<GetMyReviewsV1200ResponseReview>> = moshi.adapter(Types.newParameterizedType(List::class.java, GetMyReviewsV1200ResponseReview::class.java), emptySet(), "goodsReviews")

    private val getMyReviewsV1200ResponsePagingAdapter: JsonAdapter<GetMyReviewsV1200ResponsePaging> = moshi.adapter(GetMyReviewsV1200ResponsePaging::class.java, emptySet(), "paging")

    private val nullableGetMyReviewsV1200ResponseTotalAdapter: JsonAdapter<GetMyReviewsV1200ResponseTotal> = moshi.adapter(GetMyReviewsV1200ResponseTotal::class.java, emptySet(), "total")

    override fun toString(): kotlin.String = buildString(47) { append("GeneratedJsonAdapter(").append("GetMyReviewsV1200Response").append(')') }

    override fun fromJson(reader: JsonReader): GetMyReviewsV1200Response {
        var goodsReviews: kotlin.collections.List<GetMyReviewsV1200ResponseReview>? = null
        var paging: GetMyReviewsV1200ResponsePaging? = null
        var total: GetMyReviewsV1200ResponseTotal? = null
        // A set bit marks a parameter that was absent and must take its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    goodsReviews = listOfGetMyReviewsV1200ResponseReviewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsReviews", "goodsReviews", reader)
                }
                1 -> {
                    paging = getMyReviewsV1200ResponsePagingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paging", "paging", reader)
                }
                2 -> {// total is a nullable property
                    total = nullableGetMyReviewsV1200ResponseTotalAdapter.fromJson(reader)
                    // Clearing bit 2, which belongs to the third parameter, records that total was
                    // present even when its value is JSON null; starting from -1 this gives
                    // 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when the total key was seen, so all three values are known and no
        // defaults are needed; with total absent, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            return GetMyReviewsV1200Response(
                goodsReviews = goodsReviews ?: throw Util.missingProperty("goodsReviews", "goodsReviews", reader),
                paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
                total = total
            )
        } else {
            // The signature lists the three parameters, then the int mask and marker type that
            // Kotlin adds to constructors with default values.
            val localConstructor: Constructor<GetMyReviewsV1200Response> = this.constructorRef ?: GetMyReviewsV1200Response::class.java.getDeclaredConstructor(List::class.java, GetMyReviewsV1200ResponsePaging::class.java, GetMyReviewsV1200ResponseTotal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; the constructor reads mask0 and uses
            // the default for total, whose bit is still set.
            return localConstructor.newInstance(
                goodsReviews ?: throw Util.missingProperty("goodsReviews", "goodsReviews", reader),
                paging ?: throw Util.missingProperty("paging", "paging", reader),
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetMyReviewsV1200Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsReviews")
        listOfGetMyReviewsV1200ResponseReviewAdapter.toJson(writer, value.goodsReviews)
        writer.name("paging")
        getMyReviewsV1200ResponsePagingAdapter.toJson(writer, value.paging)
        // The total key is written whatever its value, with a null value left to the total
        // adapter.
        writer.name("total")
        nullableGetMyReviewsV1200ResponseTotalAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
