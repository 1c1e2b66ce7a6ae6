/*
 * Converts FeedComponentMetadata to and from a JSON object with one required key, events, whose
 * value is read and written by the FeedComponentMetadataEvents adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedComponentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<FeedComponentMetadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val feedComponentMetadataEventsAdapter: JsonAdapter<FeedComponentMetadataEvents> = moshi.adapter(FeedComponentMetadataEvents::class.java, emptySet(), "events")

    
    override fun toString(): String {
        // The capacity of 43 equals the output length: 21 characters of prefix, 21 of the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("FeedComponentMetadata").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FeedComponentMetadata {
        reader.beginObject()
        var events: FeedComponentMetadataEvents? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than events is consumed and discarded, so unexpected fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for events throws immediately, and when the key appears
                    // more than once the later object wins.
                    events = feedComponentMetadataEventsAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("events", "events", reader) }
                }
            }
        }
        reader.endObject()
        // If no events key was seen, the missing-property error is raised here after the whole
        // object has been consumed.
        return FeedComponentMetadata(
            events = events ?: run { throw Util.missingProperty("events", "events", reader) }
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedComponentMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly one key, because null values are refused before anything
        // is written.
        writer.beginObject()
        writer.name("events")
        feedComponentMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    
}
