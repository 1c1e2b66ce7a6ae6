/*
 * Converts a style review between a JSON object and GetStyleDetailV1ResponseStyleReview, using the
 * keys rating, answers and orderItemOption. Each value is handed to an adapter that is obtained
 * from the Moshi instance when this adapter is built. fromJson gathers the three values into local
 * variables while it scans the object and builds the review only after the object is closed, so
 * key order in the input does not matter. Only answers is required, while rating and
 * orderItemOption may be absent or null. toJson writes the same three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetStyleDetailV1ResponseStyleReviewJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleDetailV1ResponseStyleReview>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering these
     * names means renumbering that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "answers", "orderItemOption")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rating")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "answers")

    private val nullableGetStyleDetailV1ResponseStyleReviewOrderItemOptionAdapter:
            JsonAdapter<GetStyleDetailV1ResponseStyleReviewOrderItemOption?> = moshi.adapter(GetStyleDetailV1ResponseStyleReviewOrderItemOption::class.java,
        emptySet(), "orderItemOption")

    override fun toString(): String = "GeneratedJsonAdapter(GetStyleDetailV1ResponseStyleReview)"

    override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleReview? {
        reader.beginObject()
        var rating: Int? = null
        var answers: List<String>? = null
        var orderItemOption: GetStyleDetailV1ResponseStyleReviewOrderItemOption? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and a missing key both leave rating null.
                0 -> rating = nullableIntAdapter.fromJson(reader)
                // If answers is present but JSON null, reading fails here at once, while a missing
                // answers key fails later, when the review is built.
                1 -> answers = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("answers", "answers", reader)
                2 -> orderItemOption = nullableGetStyleDetailV1ResponseStyleReviewOrderItemOptionAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "extra": 5 is dropped by skipping both its name and
                    // its value, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStyleDetailV1ResponseStyleReview(
                rating = rating,
                answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
                orderItemOption = orderItemOption
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStyleDetailV1ResponseStyleReview?) {
        // A null review is rejected here, so callers that must write null wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)

        writer.name("answers")
        listOfStringAdapter.toJson(writer, value.answers)

        writer.name("orderItemOption")
        nullableGetStyleDetailV1ResponseStyleReviewOrderItemOptionAdapter.toJson(writer, value.orderItemOption)

        writer.endObject()
    }
}
