/*
 * Reads and writes the view and click event records of carousel metadata as a JSON object.
 * fromJson collects both values in any order and builds the model only after the object ends, and
 * toJson writes view, then click. Both fields are required and non-null, and they share one
 * EventLogData adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactEditorContentCarouselItemMetadataEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CompactEditorContentCarouselItemMetadataEvents>() {

    /**
     * Index 0 is view and 1 is click, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("view", "click")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java,
            emptySet(), "view")

    /**
     * Capacity 68 is the exact length: 21 for the prefix, 46 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): kotlin.String =
            StringBuilder(68).append("GeneratedJsonAdapter(")
                .append("CompactEditorContentCarouselItemMetadataEvents").append(')').toString()

    override fun fromJson(reader: JsonReader): CompactEditorContentCarouselItemMetadataEvents {
        var view: EventLogData? = null
        var click: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails immediately, and a repeated key keeps its last value.
                    view = eventLogDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("view", "view", reader)
                }
                1 -> {
                    click = eventLogDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("click", "click", reader)
                }
            }
        }
        reader.endObject()
        // An absent view or click throws missingProperty here, after the whole object has been
        // consumed.
        return CompactEditorContentCarouselItemMetadataEvents(
                view = view ?: throw Util.missingProperty("view", "view", reader),
                click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: CompactEditorContentCarouselItemMetadataEvents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("view")
        eventLogDataAdapter.toJson(writer, value_.view)
        writer.name("click")
        eventLogDataAdapter.toJson(writer, value_.click)
        writer.endObject()
    }
}
