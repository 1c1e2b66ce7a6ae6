/*
 * Converts InlineObject1 to and from a JSON object whose only member, bodySpec, is handled by a
 * UserBodySpec adapter from Moshi. fromJson skips unknown members and builds the object after the
 * closing brace; toJson writes the single pair.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InlineObject1JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject1>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bodySpec")

    private val userBodySpecAdapter: JsonAdapter<UserBodySpec> =
        moshi.adapter(UserBodySpec::class.java, emptySet(), "bodySpec")

    override fun toString(): String {
        // Capacity 35 is the label's exact length: 21 prefix characters, 13 for InlineObject1, 1
        // parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("InlineObject1").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): InlineObject1 {
        var bodySpec: UserBodySpec? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; a repeated key overwrites the earlier
                    // value.
                    bodySpec = userBodySpecAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bodySpec", "bodySpec", reader)
                }
            }
        }
        reader.endObject()
        // Absence of bodySpec is reported only here, after the whole object has been read.
        return InlineObject1(
            bodySpec = bodySpec ?: throw Util.missingProperty("bodySpec", "bodySpec", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: InlineObject1?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bodySpec")
        userBodySpecAdapter.toJson(writer, `value`.bodySpec)
        writer.endObject()
    }
}
