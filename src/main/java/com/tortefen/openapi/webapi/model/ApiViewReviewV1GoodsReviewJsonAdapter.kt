/*
 * Converts ApiViewReviewV1GoodsReview to and from a JSON object with five keys, handing each value
 * to an adapter obtained from the Moshi instance passed in. fromJson reads the keys in any order
 * into locals and skips unknown ones. It then requires orderItemOptionId, rating and text, and
 * builds the object directly when both optional fields appeared. Otherwise it builds it through
 * the Kotlin defaults constructor, looked up by reflection and cached in constructorRef. toJson
 * writes the five keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiViewReviewV1GoodsReviewJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiViewReviewV1GoodsReview>() {

    /**
     * The position of each name in this list is the case number that selectName returns in
     * fromJson, so changing this order means changing those cases too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderItemOptionId",
            "rating",
            "text",
            "qnaList",
            "style")

    /**
     * One adapter serves both orderItemOptionId and rating.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "orderItemOptionId")

    private val apiViewReviewV1GoodsReviewTextAdapter:
            JsonAdapter<ApiViewReviewV1GoodsReviewText> = moshi.adapter<ApiViewReviewV1GoodsReviewText>(ApiViewReviewV1GoodsReviewText::class.java,
            emptySet(), "text")

    /**
     * Declared nullable so that an explicit JSON null for qnaList is read as null instead of being
     * rejected.
     */
    private val nullableListOfApiViewReviewV1GoodsReviewQnaListAdapter: JsonAdapter<List<ApiViewReviewV1GoodsReviewQnaList>?> = moshi.adapter<List<ApiViewReviewV1GoodsReviewQnaList>>(Types.newParameterizedType(List::class.java, ApiViewReviewV1GoodsReviewQnaList::class.java),
            emptySet(), "qnaList")

    private val nullableApiViewReviewV1GoodsReviewStyleAdapter: JsonAdapter<ApiViewReviewV1GoodsReviewStyle?> = moshi.adapter<ApiViewReviewV1GoodsReviewStyle>(ApiViewReviewV1GoodsReviewStyle::class.java,
            emptySet(), "style")

    @Volatile
    private var constructorRef: Constructor<ApiViewReviewV1GoodsReview>? = null

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReview").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReview {
        var orderItemOptionId: Int? = null
        var rating: Int? = null
        var text: ApiViewReviewV1GoodsReviewText? = null
        var qnaList: List<ApiViewReviewV1GoodsReviewQnaList>? = null
        var style: ApiViewReviewV1GoodsReviewStyle? = null
        // Tracks which parameters with defaults were seen. It starts with every bit set; reading
        // qnaList clears bit 3 and reading style clears bit 4, so a bit still set tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options, so its name and its whole value, nested or not,
                    // are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while a key that never appears
                    // fails after the loop through missingProperty; if a key repeats, the last
                    // value wins.
                    orderItemOptionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderItemOptionId",
                            "orderItemOptionId", reader)

                }
                1 -> {
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)

                }
                2 -> {
                    text = apiViewReviewV1GoodsReviewTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)

                }
                3 -> {
                    qnaList = nullableListOfApiViewReviewV1GoodsReviewQnaListAdapter.fromJson(reader)

                    // The bit is cleared even when the value read was null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    style = nullableApiViewReviewV1GoodsReviewStyleAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both qnaList and style were read. If
        // only qnaList was present, mask0 is 0xfffffff7: bit 4 is still set, so the else branch
        // runs and style gets its default.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiViewReviewV1GoodsReview(
                orderItemOptionId = orderItemOptionId ?: throw Util.missingProperty("orderItemOptionId", "orderItemOptionId",
                        reader),
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                qnaList = qnaList,
                style = style
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiViewReviewV1GoodsReview> =
                    this.constructorRef ?:  ApiViewReviewV1GoodsReview::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        ApiViewReviewV1GoodsReviewText::class.java,
                        List::class.java,
                        ApiViewReviewV1GoodsReviewStyle::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The required values are checked here as in the direct path. mask0 then tells the
            // defaults constructor which parameters to fill from defaults, and the trailing null
            // fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                    orderItemOptionId ?: throw Util.missingProperty("orderItemOptionId", "orderItemOptionId", reader),
                    rating ?: throw Util.missingProperty("rating", "rating", reader),
                    text ?: throw Util.missingProperty("text", "text", reader),
                    qnaList,
                    style,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReview?) {
        // This adapter accepts only non-null values; callers who need to write null must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written; when qnaList or style is null, the nullable adapters
        // write a null for it.
        writer.beginObject()
        writer.name("orderItemOptionId")
        intAdapter.toJson(writer, value.orderItemOptionId)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("text")
        apiViewReviewV1GoodsReviewTextAdapter.toJson(writer, value.text)
        writer.name("qnaList")
        nullableListOfApiViewReviewV1GoodsReviewQnaListAdapter.toJson(writer, value.qnaList)
        writer.name("style")
        nullableApiViewReviewV1GoodsReviewStyleAdapter.toJson(writer, value.style)
        writer.endObject()
    }
}
