/*
 * Reads and writes GetGoodsReviewV1Text as a JSON object with the single key description, handing
 * the string to an adapter from Moshi. It keeps no bit mask or cached constructor because its only
 * field is required and has no default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("QueryPermissionsNeeded", "HasPlatformType", "PackageDirectoryMismatch", "unused")
internal class GetGoodsReviewV1TextJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoodsReviewV1Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetGoodsReviewV1Text").append(')')
    }

    override fun fromJson(reader: JsonReader): GetGoodsReviewV1Text? {
        reader.beginObject()
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once, and the error names both the
                    // property and the JSON key.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                }
            }
        }
        reader.endObject()
        // A description that is still null here means the key never appeared, which fails with
        // missingProperty; unknown keys never affect this.
        return GetGoodsReviewV1Text(
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGoodsReviewV1Text?) {
        @Suppress("UNCHECKED_CAST", "UnnecessaryVariable")
        val v: GetGoodsReviewV1Text = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.") as GetGoodsReviewV1Text
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, v.description)
        writer.endObject()
    }
}
