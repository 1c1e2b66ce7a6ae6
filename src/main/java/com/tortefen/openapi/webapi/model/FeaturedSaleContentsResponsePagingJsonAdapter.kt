/*
 * Reads and writes FeaturedSaleContentsResponsePaging as a JSON object with the single key "next".
 * fromJson records in a bit mask whether "next" appeared. If it did, fromJson calls the primary
 * constructor directly. Otherwise it calls the Kotlin default-argument constructor through
 * reflection and caches that constructor in constructorRef for later calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturedSaleContentsResponsePagingJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeaturedSaleContentsResponsePaging>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by the others. A race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturedSaleContentsResponsePaging>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("next")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("FeaturedSaleContentsResponsePaging").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeaturedSaleContentsResponsePaging {
        reader.beginObject()
        var next: String? = null
        // Each set bit marks a parameter that has not been read yet. Starting at -1 sets every
        // bit, so every parameter begins as absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xFFFFFFFE and "next" is marked present. A JSON
                    // null still counts as present and is stored as null.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFFE means the only parameter was read, so the plain constructor is
        // enough.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            FeaturedSaleContentsResponsePaging(next)
        } else {
            // Absent properties fall back to their defaults via the synthetic constructor.
            val constructorRef = this.constructorRef
                ?: FeaturedSaleContentsResponsePaging::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With bit 0 still set, the synthetic constructor uses the default for next and
            // ignores the null passed in its place.
            constructorRef.newInstance(next, mask0,  null)
        }
    }

    override fun toJson(writer: JsonWriter, paging: FeaturedSaleContentsResponsePaging?) {
        if (paging == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, paging.next)
        writer.endObject()
    }
}
