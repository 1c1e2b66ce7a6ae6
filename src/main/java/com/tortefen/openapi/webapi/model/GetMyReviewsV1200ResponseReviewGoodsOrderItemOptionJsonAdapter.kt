/*
 * Converts one option object, an integer id plus a list of choices, between JSON and
 * GetMyReviewsV1200ResponseReviewGoodsOrderItemOption. Both delegate adapters are fetched from
 * Moshi once, when the adapter is built, and are reused in both directions. fromJson collects the
 * fields in local variables until the object closes and then builds the value. toJson writes both
 * fields in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetMyReviewsV1200ResponseReviewGoodsOrderItemOption>() {
    /**
     * The index order matters: selectName returns 0 for "id" and 1 for "choices", which are the
     * numbers the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "choices")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private
    val listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter: JsonAdapter<List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice::class.java), emptySet(), "choices")

    /**
     * 73 is the exact length: 21 characters for "GeneratedJsonAdapter(", 51 for the type name and
     * 1 for ')'.
     */
    override fun toString(): String {
        return StringBuilder(73).append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponseReviewGoodsOrderItemOption").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponseReviewGoodsOrderItemOption {
        reader.beginObject()
        var id: Int? = null
        var choices: List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>? = null
        while (reader.hasNext()) {
            // When a key is repeated, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    choices = this.listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices",
                            "choices", reader)
                }
                -1 -> {
                    // An unknown key gives -1, and both its name and its value must be skipped so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here as missing. An explicit JSON null is a
        // separate case and has already thrown unexpectedNull inside the loop.
        return GetMyReviewsV1200ResponseReviewGoodsOrderItemOption(id = id
                ?: throw Util.missingProperty("id", "id", reader), choices = choices
                ?: throw Util.missingProperty("choices", "choices", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetMyReviewsV1200ResponseReviewGoodsOrderItemOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("choices")
        this.listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter.toJson(writer,
                value_.choices)
        writer.endObject()
    }
}
