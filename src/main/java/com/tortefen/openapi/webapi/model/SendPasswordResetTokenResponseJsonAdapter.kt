/*
 * Converts SendPasswordResetTokenResponse to and from a JSON object whose single key, maskedEmail,
 * must be present and non-null. Unknown keys are skipped on read.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPasswordResetTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendPasswordResetTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maskedEmail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "maskedEmail")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SendPasswordResetTokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): SendPasswordResetTokenResponse {
        var maskedEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key fails only after
                // the object ends, so the two errors stay distinct.
                0 -> maskedEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedEmail",
                    "maskedEmail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If maskedEmail appeared more than once, the last value read is the one used.
        return SendPasswordResetTokenResponse(
            maskedEmail = maskedEmail ?: throw Util.missingProperty("maskedEmail", "maskedEmail", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need nulls must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SendPasswordResetTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maskedEmail")
        stringAdapter.toJson(writer, value_.maskedEmail)
        writer.endObject()
    }
}
