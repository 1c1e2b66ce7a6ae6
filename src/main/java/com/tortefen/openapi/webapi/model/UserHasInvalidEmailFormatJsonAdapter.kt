/*
 * Converts between JSON objects and UserHasInvalidEmailFormat, whose only property is a required,
 * non-null email string. Reading walks the object's names and fills a local email through the
 * string adapter. It skips any other name along with its value, then builds the model after the
 * closing brace. Writing emits the single email field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserHasInvalidEmailFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserHasInvalidEmailFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UserHasInvalidEmailFormat").append(')') }

    override fun fromJson(reader: JsonReader): UserHasInvalidEmailFormat {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for email fails at once, and a repeated email name overwrites the
                // earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserHasInvalidEmailFormat(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserHasInvalidEmailFormat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
