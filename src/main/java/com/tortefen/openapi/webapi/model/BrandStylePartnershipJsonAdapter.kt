/*
 * Moshi adapter for BrandStylePartnership, in which both fields are required. fromJson skips
 * unknown names and decodes brandId and brandName with non-null Int and String adapters. It fails
 * on an explicit null and on a name that never appeared. toJson writes both fields in a fixed
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandStylePartnershipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandStylePartnership>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brandId", "brandName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "brandId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "brandName")

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("BrandStylePartnership").append(')')
        }

    override fun fromJson(reader: JsonReader): BrandStylePartnership {
        reader.beginObject()
        var brandId: Int? = null
        var brandName: String? = null
        // Unrecognised names return -1 and are skipped along with their values, so extra fields do
        // not stop parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brandId = intAdapter.fromJson(reader)
                    // A JSON null for a required field throws at once, and the error includes the
                    // reader's path.
                    if (brandId == null) {
                        throw Util.unexpectedNull("brandId", "brandId", reader)
                    }
                }
                1 -> {
                    brandName = stringAdapter.fromJson(reader)
                    if (brandName == null) {
                        throw Util.unexpectedNull("brandName", "brandName", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent fields are only detected after endObject; for example {"brandId":1} fails here
        // because brandName is missing.
        return BrandStylePartnership(
            brandId = brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
            brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandStylePartnership?) {
        // A null value is refused, so callers that want null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandId")
        intAdapter.toJson(writer, value.brandId)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.endObject()
    }
}
