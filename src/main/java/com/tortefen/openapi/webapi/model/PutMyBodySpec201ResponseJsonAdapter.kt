/*
 * Reads and writes PutMyBodySpec201Response as a JSON object whose only known key is bodySpec. The
 * nested value is delegated to the UserBodySpec adapter obtained from the Moshi instance. Unknown
 * keys are skipped, and a null or missing bodySpec fails the read, so every returned object
 * carries a body spec.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutMyBodySpec201ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PutMyBodySpec201Response>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("bodySpec")

    private val userBodySpecAdapter = moshi.adapter<UserBodySpec?>(
        UserBodySpec::class.java,
        emptySet<Annotation>(),
        "bodySpec"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PutMyBodySpec201Response)"

    override fun fromJson(reader: JsonReader): com.tortefen.openapi.webapi.model.PutMyBodySpec201Response {
        var bodySpec: com.tortefen.openapi.webapi.model.UserBodySpec? = null
        reader.beginObject()
        // selectName gives 0 for bodySpec and -1 for any other key; for those, both the name and
        // the value are skipped, which also consumes any nested content.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                bodySpec = userBodySpecAdapter.fromJson(reader)
                if (bodySpec == null) {
                    throw Util.unexpectedNull("bodySpec", "bodySpec", reader)
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A missing key is detected only here, after endObject, so it is reported once the whole
        // object has been consumed.
        return PutMyBodySpec201Response(
            bodySpec = bodySpec ?: throw Util.missingProperty("bodySpec", "bodySpec", reader)
        )
    }

    override fun toJson(writer: JsonWriter, it: com.tortefen.openapi.webapi.model.PutMyBodySpec201Response?) {
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bodySpec")
        userBodySpecAdapter.toJson(writer, it.bodySpec)
        writer.endObject()
    }
}
