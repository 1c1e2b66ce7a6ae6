/*
 * Reads and writes the errors object, which has one optional string field. While reading, a
 * bitmask records whether the key appeared. If it did, the constructor is called directly. If not,
 * the reflective defaults constructor is looked up once, cached in constructorRef, and given the
 * mask so that Kotlin applies the default. Writing always names the key and passes the value,
 * which may be null, to the string adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelGoodsReviewLikeV1Api400ResponseErrorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelGoodsReviewLikeV1Api400ResponseErrors>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "noLikeToCancel",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "noLikeToCancel",
    )

    @Volatile
    private var constructorRef: Constructor<CancelGoodsReviewLikeV1Api400ResponseErrors>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CancelGoodsReviewLikeV1Api400ResponseErrors"})"

    override fun fromJson(reader: JsonReader): CancelGoodsReviewLikeV1Api400ResponseErrors {
        reader.beginObject()
        var noLikeToCancel: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still counts as supplied.
                    noLikeToCancel = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks parameter 0 as supplied: -1 (all bits set) becomes
                    // 0xfffffffe.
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
        // The mask equals 0xfffffffe only if the key was seen. For example, {} leaves the mask at
        // -1, so the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelGoodsReviewLikeV1Api400ResponseErrors(
                noLikeToCancel = noLikeToCancel,
            )
        }
        // Several threads can each look up the constructor the first time; whichever result is
        // stored is equivalent, and @Volatile makes the stored reference visible to other threads.
        val localConstructor: Constructor<CancelGoodsReviewLikeV1Api400ResponseErrors> =
            this.constructorRef ?: CancelGoodsReviewLikeV1Api400ResponseErrors::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
        // The final null fills the marker parameter. The mask's set bit 0 tells the constructor to
        // use the default for noLikeToCancel.
        return localConstructor.newInstance(
            noLikeToCancel,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        errors: CancelGoodsReviewLikeV1Api400ResponseErrors?,
    ) {
        if (errors == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noLikeToCancel")
        nullableStringAdapter.toJson(writer, errors.noLikeToCancel)
        writer.endObject()
    }
}
