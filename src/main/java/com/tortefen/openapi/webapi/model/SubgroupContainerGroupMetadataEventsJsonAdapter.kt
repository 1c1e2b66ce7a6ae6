/*
 * Converts SubgroupContainerGroupMetadataEvents to and from JSON, with both click and view being
 * optional EventLogData. fromJson clears one mask bit per key it sees. Only when both keys appear
 * does it call the constructor directly; otherwise it uses a cached reflective default-argument
 * constructor. toJson writes both keys every time.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerGroupMetadataEventsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubgroupContainerGroupMetadataEvents>() {
    /**
     * Index 0 is click and index 1 is view; the mask bits use the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("click", "view")

    /**
     * One delegate serves both fields because they share the EventLogData type.
     */
    private val nullableEventLogDataAdapter: JsonAdapter<EventLogData?> =
            moshi.adapter(EventLogData::class.java, emptySet(), "click")

    /**
     * Looked up lazily on the first read that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<SubgroupContainerGroupMetadataEvents>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("SubgroupContainerGroupMetadataEvents").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainerGroupMetadataEvents {
        var click: EventLogData? = null
        var view: EventLogData? = null
        // Bit 0 tracks click and bit 1 tracks view. A cleared bit means the key was read, even
        // when its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    click = nullableEventLogDataAdapter.fromJson(reader)
                    // Clearing bit 0 marks click as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    view = nullableEventLogDataAdapter.fromJson(reader)
                    // Clearing bit 1 marks view as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
         // Both bits must be cleared to reach 0xfffffffc. Example: with only click present, mask0
         // is 0xfffffffe, so view is defaulted through the reflective constructor. Because both
         // defaults are null, an absent key and an explicit null end up the same.
         return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SubgroupContainerGroupMetadataEvents(
                    click = click,
                    view = view)
        } else {
            // The parameters are the two fields, the int mask and the DefaultConstructorMarker,
            // matching Kotlin's synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SubgroupContainerGroupMetadataEvents::class.java.getDeclaredConstructor(
                    EventLogData::class.java, EventLogData::class.java,  Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // mask0 tells the constructor which of click or view to default; the final null fills
            // the marker slot.
            localConstructor.newInstance(
                    click,
                    view,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainerGroupMetadataEvents?) {
        // Not null-safe by itself; nullSafe() must wrap this adapter for null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        nullableEventLogDataAdapter.toJson(writer, value.click)
        writer.name("view")
        nullableEventLogDataAdapter.toJson(writer, value.view)
        writer.endObject()
    }
}
