/*
 * Maps GetStyleEditV1ResponseStylePartnership to and from JSON. type and name are required strings
 * that share one stringAdapter, while brandId is an Int that may be null or absent. fromJson
 * accepts keys in any order, skips unknown ones, and throws if type or name is null or missing.
 * toJson writes brandId, type and name in that order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStyleEditV1ResponseStylePartnershipJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleEditV1ResponseStylePartnership>() {

    private val options: JsonReader.Options = JsonReader.Options.of("brandId", "type", "name")

    /**
     * javaObjectType asks for the boxed Integer, so this adapter can produce null; Int::class.java
     * would mean the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "brandId")

    /**
     * Used for both type and name, though it is labelled only "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun toString(): String {
        // 60 is the exact result length: 21 characters of prefix, 38 of class name, and 1 closing
        // parenthesis.
        val s = StringBuilder(60)
        s.append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStylePartnership")
            .append(')')
        return s.toString()
    }

    override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStylePartnership {
        var brandId: Int? = null
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made: an absent brandId and an explicit null both leave it
                // null.
                0 -> brandId = nullableIntAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked before name, so an object missing both reports type.
        return GetStyleEditV1ResponseStylePartnership(
            brandId = brandId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStylePartnership?) {
        // A null value throws rather than writing JSON null; wrapping with nullSafe() handles
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandId")
        nullableIntAdapter.toJson(writer, value_.brandId)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
