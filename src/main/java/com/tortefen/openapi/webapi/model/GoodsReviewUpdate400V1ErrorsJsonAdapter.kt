/*
 * Converts GoodsReviewUpdate400V1Errors to and from JSON with Moshi. fromJson keeps each property
 * in a local variable and clears one bit of mask0 for each optional key it meets. If all six
 * optional keys were seen, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef, so absent
 * properties take their declared defaults. toJson writes every property in a fixed order through
 * the per-type adapters.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewUpdate400V1ErrorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoodsReviewUpdate400V1Errors>() {
    /**
     * The position of each name is the selectName result handled in fromJson. Positions 1 to 6
     * also pick the mask bit that is cleared, so reordering the names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "invalidRatingRange",
        "shortTextReview",
        "notOwnerOfReview",
        "failStyleCreation",
        "notFoundQuestion",
        "notAnswerToQuestion"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    /**
     * invalidRatingRange and notOwnerOfReview share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "invalidRatingRange"
    )

    private val nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter:
        JsonAdapter<GoodsReviewCreate400ResponseErrorsShortTextReview?> = moshi.adapter(
        GoodsReviewCreate400ResponseErrorsShortTextReview::class.java,
        emptySet(), "shortTextReview"
    )

    private val nullableGoodsReviewUpdate400V1FailStyleCreationAdapter:
        JsonAdapter<GoodsReviewUpdate400V1FailStyleCreation?> = moshi.adapter(
        GoodsReviewUpdate400V1FailStyleCreation::class.java,
        emptySet(), "failStyleCreation"
    )

    private val nullableGoodsReviewUpdate400V1NotFoundQuestionAdapter:
        JsonAdapter<GoodsReviewUpdate400V1NotFoundQuestion?> = moshi.adapter(
        GoodsReviewUpdate400V1NotFoundQuestion::class.java,
        emptySet(), "notFoundQuestion"
    )

    private val nullableGoodsReviewUpdate400V1NotAnswerToQuestionAdapter:
        JsonAdapter<GoodsReviewUpdate400V1NotAnswerToQuestion?> = moshi.adapter(
        GoodsReviewUpdate400V1NotAnswerToQuestion::class.java,
        emptySet(), "notAnswerToQuestion"
    )

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("GoodsReviewUpdate400V1Errors")
            append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<GoodsReviewUpdate400V1Errors>? = null

    override fun fromJson(reader: JsonReader): GoodsReviewUpdate400V1Errors {
        var mutable0: String? = null
        var mutable1: String? = null
        var mutable2: GoodsReviewCreate400ResponseErrorsShortTextReview? = null
        var mutable3: String? = null
        var mutable4: GoodsReviewUpdate400V1FailStyleCreation? = null
        var mutable5: GoodsReviewUpdate400V1NotFoundQuestion? = null
        var mutable6: GoodsReviewUpdate400V1NotAnswerToQuestion? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values. A repeated known name
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null message throws here. An absent message is only caught after
                    // the loop.
                    mutable0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                }
                1 -> {
                    // An explicit JSON null still clears the bit. "Present as null" and "absent"
                    // both end as null but can take different construction paths below.
                    mutable1 = nullableStringAdapter.fromJson(reader)
                    // Example: -1 (0xffffffff) and 0xfffffffd clears bit 1, giving 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mutable2 = nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter
                        .fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mutable3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    mutable4 = nullableGoodsReviewUpdate400V1FailStyleCreationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    mutable5 = nullableGoodsReviewUpdate400V1NotFoundQuestionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    mutable6 = nullableGoodsReviewUpdate400V1NotAnswerToQuestionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff81 has bits 1 to 6 clear, meaning every optional key was seen, so no defaults
        // are needed. Example: JSON with only "message" leaves mask0 at -1, which fails this test
        // and goes to the reflective path.
        if (mask0 == 0xffffff81.toInt()) {
            return GoodsReviewUpdate400V1Errors(
                message = mutable0 ?: throw Util.missingProperty(
                    "message", "message", reader
                ),
                invalidRatingRange = mutable1,
                shortTextReview = mutable2,
                notOwnerOfReview = mutable3,
                failStyleCreation = mutable4,
                notFoundQuestion = mutable5,
                notAnswerToQuestion = mutable6
            )
        }

        // The synthetic constructor takes the seven properties, then an Int default mask, then a
        // DefaultConstructorMarker.
        val constructor = this.constructorRef ?: GoodsReviewUpdate400V1Errors::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                GoodsReviewCreate400ResponseErrorsShortTextReview::class.java,
                String::class.java,
                GoodsReviewUpdate400V1FailStyleCreation::class.java,
                GoodsReviewUpdate400V1NotFoundQuestion::class.java,
                GoodsReviewUpdate400V1NotAnswerToQuestion::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }

        // Bits still set in mask0 tell Kotlin to use the declared default (null) for those absent
        // parameters. The trailing null fills the marker parameter.
        val result = constructor.newInstance(
                mutable0 ?: throw Util.missingProperty(
                "message", "message", reader
            ),
                mutable1,
                mutable2,
                mutable3,
                mutable4,
                mutable5,
                mutable6,
                mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate400V1Errors?) {
        // Null is rejected rather than written; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // All seven names are always passed to the writer, including null optionals. Whether a
        // null actually appears in the output depends on the writer's serializeNulls setting.
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("invalidRatingRange")
        nullableStringAdapter.toJson(writer, value_.invalidRatingRange)

        writer.name("shortTextReview")
        nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter
            .toJson(writer, value_.shortTextReview)

        writer.name("notOwnerOfReview")
        nullableStringAdapter.toJson(writer, value_.notOwnerOfReview)

        writer.name("failStyleCreation")
        nullableGoodsReviewUpdate400V1FailStyleCreationAdapter.toJson(writer, value_.failStyleCreation)

        writer.name("notFoundQuestion")
        nullableGoodsReviewUpdate400V1NotFoundQuestionAdapter.toJson(writer, value_.notFoundQuestion)

        writer.name("notAnswerToQuestion")
        nullableGoodsReviewUpdate400V1NotAnswerToQuestionAdapter
            .toJson(writer, value_.notAnswerToQuestion)

        writer.endObject()
    }
}
