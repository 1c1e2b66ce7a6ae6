/*
 * Converts CoreContainerThreeGridGoodsMetadataEvents to and from a JSON object, passing the click
 * value to an EventLogData adapter that Moshi supplies at construction. Reading accepts keys in
 * any order and skips unknown ones. It fails if click is absent or is JSON null. Writing always
 * emits one object with exactly one key, click.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerThreeGridGoodsMetadataEventsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreContainerThreeGridGoodsMetadataEvents>() {
    /**
     * selectName returns 0 for the key click because it is the only entry here; every other key
     * returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("click")
    /**
     * Looked up once when this adapter is built, then reused for every read and write.
     */
    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter<EventLogData>(EventLogData::class.java,
        emptySet(), "click")

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("CoreContainerThreeGridGoodsMetadataEvents").append(')') }

    override fun fromJson(reader: JsonReader): CoreContainerThreeGridGoodsMetadataEvents {
        reader.beginObject()
        // Stays null until a click key is read; if the key appears twice, the last value read
        // wins.
        var click: EventLogData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    click = eventLogDataAdapter.fromJson(reader)
                    // A JSON null for click fails at once, before any other key is read.
                    if (click == null) {
                        throw Util.unexpectedNull("click", "click", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when no click key appeared, so an input of {} fails here after the object
        // has been fully consumed.
        if (click == null) {
            throw Util.missingProperty("click", "click", reader)
        }
        return CoreContainerThreeGridGoodsMetadataEvents(
            click = click
        )
    }

    override fun toJson(writer: JsonWriter, metadataEvents: CoreContainerThreeGridGoodsMetadataEvents?) {
        // This adapter writes only non-null objects; a nullSafe wrapper must handle null values.
        if (metadataEvents == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, metadataEvents.click)
        writer.endObject()
    }
}
