/*
 * Converts BrandOverview values to and from JSON objects with the keys id, name and description.
 * Reading walks the object's keys, finds each one's position in options, and hands the value to
 * the Int adapter or the shared String adapter. All three fields are required and non-null, so
 * either a JSON null or a missing key throws. Writing always emits the three keys in the same
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandOverviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandOverview>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson (0 is id, 1 is name, 2 is description); reordering this list would
     * send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * This one adapter reads and writes both name and description, even though it is requested
     * under the label "name".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"BrandOverview"})"

    override fun fromJson(reader: JsonReader): BrandOverview {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, instead of leaving id unset and
                // failing later as a missing property.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A variable is still null only when its key never appeared, because explicit nulls were
        // already rejected; if a key appears twice, the later value wins.
        return BrandOverview(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        overview: BrandOverview?,
    ) {
        // This adapter refuses to write null; callers that need to write a null must wrap it with
        // nullSafe().
        if (overview == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, overview.id)
        writer.name("name")
        stringAdapter.toJson(writer, overview.name)
        writer.name("description")
        stringAdapter.toJson(writer, overview.description)
        writer.endObject()
    }
}
