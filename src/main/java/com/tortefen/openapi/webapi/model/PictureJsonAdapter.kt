/*
 * Converts Picture to and from a JSON object with the keys id, originalWidth and originalHeight.
 * fromJson accepts keys in any order and fails on a null or missing id. It also records in a
 * bitmask which of the two optional keys appeared. If both appeared it calls the constructor
 * directly; otherwise a cached reflective constructor takes that mask, so absent fields get their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PictureJsonAdapter(moshi: Moshi) : JsonAdapter<Picture>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "originalWidth", "originalHeight")

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "id"
    )

    /**
     * This one adapter reads and writes both originalWidth and originalHeight.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "originalWidth"
    )

    @Volatile
    private var constructorRef: Constructor<Picture>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Picture)"

    override fun fromJson(reader: JsonReader): Picture {
        var id: String? = null
        var originalWidth: Int? = null
        var originalHeight: Int? = null
        // All bits start set. Reading originalWidth clears bit 1 and reading originalHeight clears
        // bit 2, even when the JSON value is null, so an explicit null is kept instead of being
        // replaced by a default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader)
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            }
            1 -> {
                originalWidth = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt() as Int
            }
            2 -> {
                originalHeight = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt() as Int
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: reading both keys gives -1 & 0xfffffffd & 0xfffffffb = 0xfffffff9, which takes
        // the direct path. Reading only originalWidth leaves 0xfffffffd with bit 2 still set, so
        // the reflective call gives originalHeight its default.
        if (mask0 == 0xfffffff9.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return Picture(id, originalWidth, originalHeight)
        } else {
            // The constructor is looked up once and kept in constructorRef. The trailing null
            // passed below fills the marker parameter of the Kotlin defaults constructor.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Picture::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            val result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                originalWidth,
                originalHeight,
                mask0,
                null) as Picture?
            return result!!
        }
    }

    override fun toJson(writer: JsonWriter, it: Picture?) {
        // Nullable values need nullSafe(); a null property is handed to the writer as a JSON null.
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, it.id)
        writer.name("originalWidth")
        nullableIntAdapter.toJson(writer, it.originalWidth)
        writer.name("originalHeight")
        nullableIntAdapter.toJson(writer, it.originalHeight)
        writer.endObject()
    }
}
