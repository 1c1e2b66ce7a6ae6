/*
 * Converts StylePartnership to and from JSON, where type is required and brand and text are
 * optional objects read through their own adapters. Reading records in a bitmask which optional
 * keys appeared. When both did, the plain constructor is called; otherwise Kotlin's defaults
 * constructor is found by reflection, cached, and given the mask so absent parameters take their
 * defaults. Writing always passes all three keys to the writer.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StylePartnershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StylePartnership>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "brand", "text"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val nullableBrandStylePartnershipAdapter: JsonAdapter<BrandStylePartnership?> =
        moshi.adapter(
            BrandStylePartnership::class.java, emptySet(),
            "brand"
        )

    private val nullableTextStylePartnershipAdapter: JsonAdapter<TextStylePartnership?> =
        moshi.adapter(
            TextStylePartnership::class.java, emptySet(),
            "text"
        )

    @Volatile
    private var constructorRef: Constructor<StylePartnership>? = null

    override fun fromJson(reader: JsonReader): StylePartnership {
        reader.beginObject()
        var type: String? = null
        var brand: BrandStylePartnership? = null
        var text: TextStylePartnership? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so the
                    // value counts as present rather than defaulted.
                    brand = nullableBrandStylePartnershipAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1, the position of brand as the second constructor
                    // parameter; bit 0 for type is never cleared because type has no default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    text = nullableTextStylePartnershipAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Both "brand" and "text" were read, so no defaults are needed.
        if (mask0 == 0xfffffff9.toInt()) {
            return StylePartnership(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                brand = brand,
                text = text
            )
        }
        val localConstructor: Constructor<StylePartnership>? =
            this.constructorRef
                ?: StylePartnership::class.java.getDeclaredConstructor(
                    String::class.java,
                    BrandStylePartnership::class.java,
                    TextStylePartnership::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; type is checked while the arguments are
        // built, so a missing type still fails with missingProperty.
        return localConstructor!!.newInstance(type ?: throw Util.missingProperty("type", "type", reader), brand, text,
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StylePartnership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("brand")
        nullableBrandStylePartnershipAdapter.toJson(writer, value.brand)
        writer.name("text")
        nullableTextStylePartnershipAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 prefix characters, 16 for the name and 1 for the closing
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("StylePartnership").append(')')
        }
    }
}
