/*
 * Reads and writes CoreContainerHeaderMetadataEvents as a JSON object with two required keys,
 * clickTitle and clickMore, which are both decoded by one EventLogData adapter taken from Moshi.
 * Unknown keys are skipped, and the object is built only once the closing brace has been read, so
 * absence is checked after the whole object has been seen.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerHeaderMetadataEventsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CoreContainerHeaderMetadataEvents>() {
    /**
     * selectName returns 0 for clickTitle and 1 for clickMore, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clickTitle", "clickMore")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> =
            moshi.adapter(EventLogData::class.java, emptySet(), "clickTitle")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoreContainerHeaderMetadataEvents" + ")"
    }

    override fun fromJson(reader: JsonReader): CoreContainerHeaderMetadataEvents? {
        reader.beginObject()
        var clickTitle: EventLogData? = null
        var clickMore: EventLogData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Any other key is skipped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull here, and if a key repeats, its last value
                    // is kept.
                    clickTitle = eventLogDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clickTitle", "clickTitle", reader)
                }
                1 -> {
                    clickMore = eventLogDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clickMore", "clickMore", reader)
                }
            }
        }
        reader.endObject()
        // A key missing from the input throws missingProperty naming that key, so both fields of
        // the result are always non-null.
        return CoreContainerHeaderMetadataEvents(
                clickTitle = clickTitle ?: throw Util.missingProperty("clickTitle", "clickTitle",
                        reader),
                clickMore = clickMore ?: throw Util.missingProperty("clickMore", "clickMore",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerHeaderMetadataEvents?) {
        // A null value is refused; writing JSON null requires wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clickTitle")
        // Both fields are always written, in the order clickTitle then clickMore.
        eventLogDataAdapter.toJson(writer, value_.clickTitle)
        writer.name("clickMore")
        eventLogDataAdapter.toJson(writer, value_.clickMore)
        writer.endObject()
    }
}
