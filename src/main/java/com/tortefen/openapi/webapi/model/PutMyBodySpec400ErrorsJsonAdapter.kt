/*
 * Converts PutMyBodySpec400Errors to and from a JSON object with five keys. All five are parsed by
 * one shared Any adapter, so objects, arrays, strings, numbers and booleans pass through untyped.
 * fromJson records in a bitmask which keys appeared. If all five appeared it calls the constructor
 * directly; otherwise it uses a cached reflective constructor that fills absent fields from their
 * defaults. toJson always writes all five names in declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PutMyBodySpec400ErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PutMyBodySpec400Errors>() {

    /**
     * The position of each key here, 0 through 4, matches the branch indices below; any other name
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invalidGenderEnum",
        "invalidTopSizeEnum", "invalidBottomSizeRange", "invalidSkinTypeEnum", "invalidSkinToneEnum"
    )

    private val nullableAnyAdapter = moshi.adapter<kotlin.Any?>(
        kotlin.Any::class.java,
        emptySet<Annotation>(),
        "invalidGenderEnum"
    )

    @Volatile
    private var constructorRef: Constructor<PutMyBodySpec400Errors>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PutMyBodySpec400Errors)"

    override fun fromJson(reader: JsonReader): com.tortefen.openapi.webapi.model.PutMyBodySpec400Errors {
        var invalidGenderEnum: kotlin.Any? = null
        var invalidTopSizeEnum: kotlin.Any? = null
        var invalidBottomSizeRange: kotlin.Any? = null
        var invalidSkinTypeEnum: kotlin.Any? = null
        var invalidSkinToneEnum: kotlin.Any? = null
        // Bit n is cleared when key n is read, even if its JSON value is null. A repeated key
        // overwrites the earlier value and clears the same bit again, which changes nothing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                invalidGenderEnum = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                invalidTopSizeEnum = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                invalidBottomSizeRange = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                invalidSkinTypeEnum = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                invalidSkinToneEnum = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffef.toInt()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // All five bits cleared gives 0xffffffe0. Example: reading only invalidTopSizeEnum and
        // invalidSkinToneEnum gives 0xffffffed, with bits 0, 2 and 3 still set. The reflective
        // call then gives those three fields their default of null.
        if (mask0 == 0xffffffe0.toInt()) {
            return PutMyBodySpec400Errors(
                invalidGenderEnum,
                invalidTopSizeEnum,
                invalidBottomSizeRange,
                invalidSkinTypeEnum,
                invalidSkinToneEnum
            )
        } else {
            // The looked-up constructor is stored in the @Volatile field, so later calls skip
            // reflection and other threads see the stored reference.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = PutMyBodySpec400Errors::class.java.getDeclaredConstructor(
                    kotlin.Any::class.java, kotlin.Any::class.java,
                    kotlin.Any::class.java, kotlin.Any::class.java, kotlin.Any::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The mask tells the defaults constructor which parameters to replace, and the
            // trailing null fills its marker parameter.
            val result = localConstructor.newInstance(
                invalidGenderEnum, invalidTopSizeEnum, invalidBottomSizeRange,
                invalidSkinTypeEnum, invalidSkinToneEnum,
                mask0, null
            ) as PutMyBodySpec400Errors?
            return result!!
        }
    }

    override fun toJson(writer: JsonWriter, it: com.tortefen.openapi.webapi.model.PutMyBodySpec400Errors?) {
        // Only non-null objects are accepted; wrap the adapter with nullSafe() to handle nullable
        // values.
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invalidGenderEnum")
        nullableAnyAdapter.toJson(writer, it.invalidGenderEnum)
        writer.name("invalidTopSizeEnum")
        nullableAnyAdapter.toJson(writer, it.invalidTopSizeEnum)
        writer.name("invalidBottomSizeRange")
        nullableAnyAdapter.toJson(writer, it.invalidBottomSizeRange)
        writer.name("invalidSkinTypeEnum")
        nullableAnyAdapter.toJson(writer, it.invalidSkinTypeEnum)
        writer.name("invalidSkinToneEnum")
        nullableAnyAdapter.toJson(writer, it.invalidSkinToneEnum)
        writer.endObject()
    }
}
