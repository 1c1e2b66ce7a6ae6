/*
 * Converts GetMyReviewsV1200ResponseGoods to and from JSON through Moshi's streaming reader and
 * writer, handing each field's value to an adapter obtained from the Moshi instance at
 * construction. fromJson accepts keys in any order, gathers them into nullable locals, and builds
 * the object only after the whole JSON object is read, so each of the four keys must appear with a
 * non-null value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMyReviewsV1200ResponseGoodsJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyReviewsV1200ResponseGoods>() {

    /**
     * Each name's position here is the index selectName returns, so this order must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "picture",
        "orderItemOption"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(), "picture")

    private val getMyReviewsV1200ResponseReviewGoodsOrderItemOptionAdapter: JsonAdapter<GetMyReviewsV1200ResponseReviewGoodsOrderItemOption> = moshi.adapter(GetMyReviewsV1200ResponseReviewGoodsOrderItemOption::class.java, emptySet(), "orderItemOption")

    override fun toString(): kotlin.String = buildString(52) { append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponseGoods").append(')') }

    override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponseGoods {
        // A local still null after the loop means its key never appeared; a repeated key simply
        // overwrites the earlier value.
        var id: kotlin.Int? = null
        var name: kotlin.String? = null
        var picture: Picture? = null
        var orderItemOption: GetMyReviewsV1200ResponseReviewGoodsOrderItemOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with an explicit JSON null is rejected here, while a key that is
                // absent fails later, when the object is built.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> picture = pictureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("picture", "picture", reader)
                3 -> orderItemOption = getMyReviewsV1200ResponseReviewGoodsOrderItemOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderItemOption", "orderItemOption", reader)
                -1 -> {
                    // Unknown keys yield -1; both the name and its whole value, nested or not, are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMyReviewsV1200ResponseGoods(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
            orderItemOption = orderItemOption ?: throw Util.missingProperty("orderItemOption", "orderItemOption", reader)
        )
    }

    /**
     * Null is refused rather than written; callers that need nullable output must wrap this
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: GetMyReviewsV1200ResponseGoods?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("picture")
        pictureAdapter.toJson(writer, value.picture)
        writer.name("orderItemOption")
        getMyReviewsV1200ResponseReviewGoodsOrderItemOptionAdapter.toJson(writer, value.orderItemOption)
        writer.endObject()
    }
}
