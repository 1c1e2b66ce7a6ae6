/*
 * Converts CoreContainerThreeGridGoodsMetadata to and from JSON by passing the nested events
 * object to the CoreContainerThreeGridGoodsMetadataEvents adapter that Moshi resolves. A read
 * therefore runs two levels deep: this loop finds events, and the nested adapter then requires
 * click. A failure at either level stops the whole parse. Unknown keys are skipped at this level.
 * Writing emits only the events key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerThreeGridGoodsMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreContainerThreeGridGoodsMetadata>() {
    /**
     * events is the only option, so selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    /**
     * Resolved once per adapter instance; every events value is read and written through it.
     */
    private val coreContainerThreeGridGoodsMetadataEventsAdapter: JsonAdapter<CoreContainerThreeGridGoodsMetadataEvents>
            = moshi.adapter<CoreContainerThreeGridGoodsMetadataEvents>(CoreContainerThreeGridGoodsMetadataEvents::class.java,
        emptySet(), "events")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CoreContainerThreeGridGoodsMetadata").append(')') }

    override fun fromJson(reader: JsonReader): CoreContainerThreeGridGoodsMetadata {
        reader.beginObject()
        // If events appears more than once, each value is parsed in full and the last one is kept.
        var events: CoreContainerThreeGridGoodsMetadataEvents? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = coreContainerThreeGridGoodsMetadataEventsAdapter.fromJson(reader)
                    // An explicit "events": null is rejected here, before the nested click check
                    // runs.
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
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
        // An object with no events key, such as {"other":1}, passes the loop by skipping other and
        // then fails here.
        if (events == null) {
            throw Util.missingProperty("events", "events", reader)
        }
        return CoreContainerThreeGridGoodsMetadata(
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, metadata: CoreContainerThreeGridGoodsMetadata?) {
        // A null value throws here instead of being written as JSON null.
        if (metadata == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        coreContainerThreeGridGoodsMetadataEventsAdapter.toJson(writer, metadata.events)
        writer.endObject()
    }
}
