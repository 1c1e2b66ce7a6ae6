/*
 * Converts HomeCatalogs objects to and from JSON with Moshi. The only recognised key is data, an
 * array that the list adapter turns into HomeCatalogsData elements. Other keys are skipped when
 * reading, and a null or absent data makes fromJson throw.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeCatalogsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeCatalogs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfHomeCatalogsDataAdapter: JsonAdapter<List<HomeCatalogsData>> = moshi.adapter(Types.newParameterizedType(List::class.java, HomeCatalogsData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): HomeCatalogs {
        reader.beginObject()
        var data: List<HomeCatalogsData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // data_ is the property name reported in the error, and data is the JSON key.
                0 -> data = listOfHomeCatalogsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing data key is reported only once the whole
        // object has been consumed.
        return HomeCatalogs(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: HomeCatalogs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfHomeCatalogsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the length of "GeneratedJsonAdapter(HomeCatalogs)": 21 + 12 + 1 characters.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("HomeCatalogs").append(')')
        return sb.toString()
    }
}
