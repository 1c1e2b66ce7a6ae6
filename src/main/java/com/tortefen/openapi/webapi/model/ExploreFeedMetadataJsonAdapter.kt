/*
 * Reads and writes ExploreFeedMetadata as a JSON object whose only known key is styleSources, a
 * nullable list read through a list adapter from Moshi. fromJson skips any other key. It uses the
 * primary constructor when styleSources appeared, and otherwise the reflective defaults
 * constructor cached in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreFeedMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreFeedMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("styleSources")
    private val nullableListOfExploreFeedMetadataStyleSourcesAdapter: JsonAdapter<List<ExploreFeedMetadataStyleSources>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExploreFeedMetadataStyleSources::class.java), emptySet(), "styleSources")

    @Volatile
    private var constructorRef: Constructor<ExploreFeedMetadata>? = null

    override fun fromJson(reader: JsonReader): ExploreFeedMetadata {
        // Bit 0 stands for styleSources; while it stays set (mask -1) the key was absent and its
        // default should apply.
        var mask0 = -1
        var styleSources: List<ExploreFeedMetadataStyleSources>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    styleSources = nullableListOfExploreFeedMetadataStyleSourcesAdapter.fromJson(reader)
                    // The key was present, even as JSON null: -1 and ~1 gives 0xfffffffe.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves the mask at -1 and takes the reflective branch, where the default
        // gives null; {"styleSources":null} takes this branch and passes null. Both end with a
        // null list.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ExploreFeedMetadata(
                    styleSources = styleSources
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: ExploreFeedMetadata::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask -1 keeps bit 0 set, so the constructor applies the styleSources default
            // instead of the null argument.
            return constructor.newInstance(styleSources, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExploreFeedMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styleSources")
        nullableListOfExploreFeedMetadataStyleSourcesAdapter.toJson(writer, value.styleSources)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ExploreFeedMetadata")
        append(')')
    }
}
