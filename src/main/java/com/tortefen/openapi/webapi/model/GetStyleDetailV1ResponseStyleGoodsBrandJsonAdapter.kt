/*
 * Converts GetStyleDetailV1ResponseStyleGoodsBrand to and from JSON. fromJson scans the object
 * keys in any order, skips unknown ones, and requires both id and name. toJson writes the same two
 * names in a fixed order. Because neither property has a default, the class constructor is called
 * directly, and no mask or reflection is needed.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetStyleDetailV1ResponseStyleGoodsBrandJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetStyleDetailV1ResponseStyleGoodsBrand>() {
    /**
     * selectName returns 0 for id and 1 for name, which the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The initial capacity is only a buffer size hint, so the text is not cut to that length.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
                .append("GetStyleDetailV1ResponseStyleGoodsBrand")
                .append(')')
    }

    public override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleGoodsBrand {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for id throws immediately, while a duplicate key keeps the
                    // last value read.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null at this point and raises a missing-property
        // error with the reader's path.
        return GetStyleDetailV1ResponseStyleGoodsBrand(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: GetStyleDetailV1ResponseStyleGoodsBrand?) {
        // Callers that need nulls written must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
