/*
 * Converts FeedComponentMetadataEvents to and from a JSON object with the single required key
 * view, delegating its value to a Moshi adapter for EventLogData.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedComponentMetadataEventsJsonAdapter(moshi: Moshi) : JsonAdapter<FeedComponentMetadataEvents>() {

    private val options: JsonReader.Options = JsonReader.Options.of("view")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java, emptySet(), "view")

    
    override fun toString(): String {
        // The capacity of 49 matches the result exactly: 21 characters of prefix, 27 of the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("FeedComponentMetadataEvents").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FeedComponentMetadataEvents {
        reader.beginObject()
        var view: EventLogData? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // All other keys are skipped together with their values, so only view affects
                    // the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A view given as JSON null fails here with the key name in the message, and a
                    // repeated view key keeps the last value.
                    view = eventLogDataAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("view", "view", reader) }
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without any view throws a missing-property error instead
        // of building the object.
        return FeedComponentMetadataEvents(
            view = view ?: run { throw Util.missingProperty("view", "view", reader) }
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedComponentMetadataEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null value was rejected above rather than written as JSON null; here the view object
        // is written under its one key.
        writer.beginObject()
        writer.name("view")
        eventLogDataAdapter.toJson(writer, value.view)
        writer.endObject()
    }

    
}
