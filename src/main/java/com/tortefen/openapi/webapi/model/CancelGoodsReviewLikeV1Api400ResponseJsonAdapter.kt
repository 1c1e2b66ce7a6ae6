/*
 * Reads and writes a JSON object with one optional "errors" field, passing the nested value to the
 * errors adapter obtained from Moshi. A bitmask records whether "errors" appeared. If it did, even
 * as null, the constructor is called directly; otherwise a reflectively found defaults constructor
 * fills in the default. That constructor is looked up on first need and cached in constructorRef.
 * Writing refuses a null response but writes the nested errors value even when it is null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelGoodsReviewLikeV1Api400ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelGoodsReviewLikeV1Api400Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errors",
    )

    /**
     * Moshi supplies this adapter; for nested objects it reads values by the rules of the
     * CancelGoodsReviewLikeV1Api400ResponseErrors adapter.
     */
    private val nullableCancelGoodsReviewLikeV1Api400ResponseErrorsAdapter:
        JsonAdapter<CancelGoodsReviewLikeV1Api400ResponseErrors?>
        = moshi.adapter<CancelGoodsReviewLikeV1Api400ResponseErrors?>(
        CancelGoodsReviewLikeV1Api400ResponseErrors::class.java,
        emptySet(),
        "errors",
    )

    @Volatile
    private var constructorRef: Constructor<CancelGoodsReviewLikeV1Api400Response>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CancelGoodsReviewLikeV1Api400Response"})"

    override fun fromJson(reader: JsonReader): CancelGoodsReviewLikeV1Api400Response {
        var errors: CancelGoodsReviewLikeV1Api400ResponseErrors? = null
        // -1 means every parameter with a default is still unset.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = nullableCancelGoodsReviewLikeV1Api400ResponseErrorsAdapter.fromJson(reader)
                    // This clears bit 0 even for an explicit null, so {"errors": null} takes the
                    // direct path below.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an input without an "errors" key reaches the reflective path below.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelGoodsReviewLikeV1Api400Response(
                errors = errors,
            )
        }
        val localConstructor: Constructor<CancelGoodsReviewLikeV1Api400Response> =
            this.constructorRef ?: CancelGoodsReviewLikeV1Api400Response::class.java.getDeclaredConstructor(
                CancelGoodsReviewLikeV1Api400ResponseErrors::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
        // The mask with bit 0 still set makes the constructor apply the default null; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            errors,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: CancelGoodsReviewLikeV1Api400Response?,
    ) {
        // Writing a null response throws; use nullSafe() when null must be allowed.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableCancelGoodsReviewLikeV1Api400ResponseErrorsAdapter.toJson(writer, response.errors)
        writer.endObject()
    }
}
