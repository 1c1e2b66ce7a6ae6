/*
 * Converts ApiViewStyleStyleIdV1StyleBrands to and from JSON with Moshi. fromJson matches keys by
 * index into options, reads them through the shared adapters, and records in a bit mask which
 * defaulted parameters appeared. If id and name both appeared, it calls the primary constructor;
 * otherwise it calls Kotlin's synthetic default-argument constructor, found by reflection and
 * cached in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ApiViewStyleStyleIdV1StyleBrandsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiViewStyleStyleIdV1StyleBrands>() {

    /**
     * The order fixes the indexes selectName returns: 0 __type__, 1 category, 2 id, 3 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__type__", "category", "id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ApiViewStyleStyleIdV1StyleBrands>? = null

    override fun toString(): String {
        // Capacity 54 is exactly the result length: 21 + 32 + 1 characters.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("ApiViewStyleStyleIdV1StyleBrands").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiViewStyleStyleIdV1StyleBrands {
        var type: String? = null
        var category: String? = null
        var id: Int? = null
        var name: String? = null
        // All bits start set; reading id or name clears bit 2 or 3, and any bit still set makes
        // the constructor use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while an absent key fails only when
                // the object is built.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "__type__", reader)
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), even when the value read is null.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading both id and name gives -1 & ~4 & ~8 = 0xFFFFFFF3; reading only id
        // leaves 0xFFFFFFFB, so the else branch lets name take its default.
        if (mask == 0xFFFFFFF3.toInt()) {
            return ApiViewStyleStyleIdV1StyleBrands(
                type = type ?: throw Util.missingProperty("type", "__type__", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                id = id,
                name = name
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ApiViewStyleStyleIdV1StyleBrands>? = this.constructorRef
            if (localConstructor == null) {
                // The four property types come first, then the int mask and the marker parameter
                // of the synthetic constructor.
                localConstructor = ApiViewStyleStyleIdV1StyleBrands::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(type ?: throw Util.missingProperty("type", "__type__", reader),
                category ?: throw Util.missingProperty("category", "category", reader), id, name, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiViewStyleStyleIdV1StyleBrands?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__type__")
        stringAdapter.toJson(writer, value_.type)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("id")
        // A null id or name goes to the nullable adapters, and the writer's serializeNulls setting
        // decides whether the null pair is written.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
