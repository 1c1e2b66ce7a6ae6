/*
 * Reads and writes CompactEditorContentCarouselMetadata, whose only member "events" is optional
 * and nullable. fromJson uses mask0 to record whether "events" appeared. It then calls the
 * constructor directly or, when the member was absent, reflectively calls the synthetic
 * constructor so the declared default applies. That constructor is looked up when first needed and
 * cached in constructorRef. toJson always writes an "events" member.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompactEditorContentCarouselMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompactEditorContentCarouselMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * Declared with a nullable type, so an explicit JSON null for "events" is kept rather than
     * rejected.
     */
    private val nullableCompactEditorContentCarouselMetadataEventsAdapter:
            JsonAdapter<CompactEditorContentCarouselMetadataEvents?> =
        moshi.adapter(CompactEditorContentCarouselMetadataEvents::class.java, emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<CompactEditorContentCarouselMetadata>? = null

    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CompactEditorContentCarouselMetadata").append(')')
            }

    public override fun fromJson(reader: JsonReader): CompactEditorContentCarouselMetadata {
        var events: CompactEditorContentCarouselMetadataEvents? = null
        // A set bit marks a parameter whose default should be used. -1 means all are defaulted
        // until seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = nullableCompactEditorContentCarouselMetadataEventsAdapter.fromJson(reader)
                    // Clears bit 0, the only parameter, so 0xfffffffe means events was present in
                    // the input.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1 and takes the reflective branch, which gives events its
        // default of null. {"events": null} yields 0xfffffffe and the direct call with null, so
        // both inputs end with events null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompactEditorContentCarouselMetadata(
                events = events
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompactEditorContentCarouselMetadata> =
                this.constructorRef ?:
                        CompactEditorContentCarouselMetadata::class.java.getDeclaredConstructor(CompactEditorContentCarouselMetadataEvents::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments are events, the mask and null for the marker parameter, in the order used
            // by getDeclaredConstructor.
            localConstructor.newInstance(
                events,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: CompactEditorContentCarouselMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableCompactEditorContentCarouselMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
