/*
 * Converts GetLatestGoodsReview200V1GoodsOrderItemOption to and from a JSON object with two keys,
 * id and choices, using an Int adapter and a list adapter built from Moshi in the constructor.
 * fromJson accepts the keys in any order, skips unknown ones and constructs the object only after
 * the object ends, while toJson always writes id first and then choices.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetLatestGoodsReview200V1GoodsOrderItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<GetLatestGoodsReview200V1GoodsOrderItemOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "choices")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The parameterized List type makes Moshi supply an adapter for the whole JSON array, with
     * each element going through the adapter for the choice type; an empty array gives an empty
     * list, which passes the null checks below.
     */
    private val listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter: JsonAdapter<List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>> = moshi.adapter(Types.newParameterizedType(List::class.java, GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice::class.java), emptySet(), "choices")

    /**
     * 67 is the exact output length: 21 prefix characters, 45 in the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1GoodsOrderItemOption").append(')')
    }

    override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1GoodsOrderItemOption {
        var id: Int? = null
        var choices: List<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> id = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    // An explicit "choices": null throws at once through unexpectedNull, whereas
                    // an absent key fails only at construction through missingProperty.
                    1 -> choices =
                            listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter.fromJson(reader)
                            ?: throw unexpectedNull("choices", "choices", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            return GetLatestGoodsReview200V1GoodsOrderItemOption(
                id = id ?: throw missingProperty("id", "id", reader),
                choices = choices ?: throw missingProperty("choices", "choices", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1GoodsOrderItemOption?) {
        // A null value throws before beginObject, so nothing is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            intAdapter.toJson(writer, value.id)
            name("choices")
            listOfGetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceAdapter.toJson(writer, value.choices)
            endObject()
        }
    }
}
