/*
 * Converts StyleBrand to and from JSON, mapping the wire key __type__ to the type property.
 * Reading fills one local per key. brandId may be absent or null, while category, __type__ and
 * name must each be present and non-null, and one shared string adapter serves all three.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StyleBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyleBrand>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brandId", "category",
        "__type__", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "brandId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "category")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StyleBrand").append(')') }

    override fun fromJson(reader: JsonReader): StyleBrand {
        var brandId: Int? = null
        var category: String? = null
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so both a JSON null and an absent brandId leave
                // brandId null.
                0 -> brandId = nullableIntAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                    "category", reader)
                // The error names both the property, type, and the JSON key, __type__, so the
                // message points at either side.
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "__type__", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only detected here, after endObject, so an object without
        // category fails even if all its other keys are valid.
        return StyleBrand(
            brandId = brandId,
            category = category ?: throw Util.missingProperty("category", "category", reader),
            type = type ?: throw Util.missingProperty("type", "__type__", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes the four keys in declaration order and passes brandId to the nullable adapter even
     * when it is null. A null StyleBrand itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: StyleBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandId")
        nullableIntAdapter.toJson(writer, value_.brandId)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("__type__")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
