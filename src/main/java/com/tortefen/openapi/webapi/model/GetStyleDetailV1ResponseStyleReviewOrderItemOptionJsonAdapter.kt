/*
 * Converts an order item option between a JSON object with the keys id and choices and
 * GetStyleDetailV1ResponseStyleReviewOrderItemOption. fromJson gathers both values in any key
 * order and skips unknown keys. It builds the object only after endObject, so both keys are
 * required and neither may be JSON null. toJson writes id and then choices, and the list adapter
 * serializes each choice element.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetStyleDetailV1ResponseStyleReviewOrderItemOptionJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleDetailV1ResponseStyleReviewOrderItemOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "choices")

    /**
     * The model declares id as a non-null Int, which matches this primitive-type adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val listOfGetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoiceAdapter:
            JsonAdapter<List<GetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                GetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoice::class.java),
                emptySet(), "choices")

    override fun toString(): String =
            "GeneratedJsonAdapter(GetStyleDetailV1ResponseStyleReviewOrderItemOption)"

    override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleReviewOrderItemOption? {
        reader.beginObject()
        // The id is held as nullable so that a missing id can be told apart from a present one
        // until the whole object has been read.
        var id: Int? = null
        var choices: List<GetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoice>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id, as in {"id": null}, fails here with unexpectedNull rather than
                // later as a missing property.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> choices = listOfGetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoiceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("choices", "choices", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStyleDetailV1ResponseStyleReviewOrderItemOption(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                choices = choices ?: throw Util.missingProperty("choices", "choices", reader))
    }

    override fun toJson(writer: JsonWriter,
                        value: GetStyleDetailV1ResponseStyleReviewOrderItemOption?) {
        // A null option is rejected here, so callers that must write null wrap this adapter in
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("choices")
        listOfGetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoiceAdapter.toJson(writer,
                value.choices)

        writer.endObject()
    }
}
