/*
 * Converts CompactStyleCarouselItemMetadataEvents to and from a JSON object with three keys: view,
 * clickStyle and clickUser. Each value goes through the single EventLogData adapter taken from
 * Moshi at construction. Reading accepts the keys in any order and skips unknown ones. It rejects
 * explicit nulls at once and reports the first absent key after the object closes, while writing
 * emits the three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompactStyleCarouselItemMetadataEventsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompactStyleCarouselItemMetadataEvents>() {

    /**
     * Indexes 0 to 2 here match the when branches in fromJson; reordering without renumbering them
     * would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("view", "clickStyle", "clickUser")

    /**
     * Reused for all three fields; the "view" argument only feeds Moshi's error message if the
     * lookup fails.
     */
    private val eventLogDataAdapter: JsonAdapter<EventLogData> =
            moshi.adapter(EventLogData::class.java, emptySet(), "view")

    override fun toString(): String {
        // This number only sets the builder's starting capacity; the returned text is fixed.
        val sb = 60
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("CompactStyleCarouselItemMetadataEvents")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CompactStyleCarouselItemMetadataEvents {
        reader.beginObject()
        var view: EventLogData? = null
        var clickStyle: EventLogData? = null
        var clickUser: EventLogData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be consumed before skipValue can skip its value,
                    // including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If view appears twice, the later value wins; the same holds for the other
                    // two keys.
                    view = eventLogDataAdapter.fromJson(reader)
                    if (view == null) {
                        throw Util.unexpectedNull("view", "view", reader)
                    }
                }
                1 -> {
                    clickStyle = eventLogDataAdapter.fromJson(reader)
                    if (clickStyle == null) {
                        throw Util.unexpectedNull("clickStyle", "clickStyle", reader)
                    }
                }
                2 -> {
                    clickUser = eventLogDataAdapter.fromJson(reader)
                    if (clickUser == null) {
                        throw Util.unexpectedNull("clickUser", "clickUser", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing view is reported before clickStyle or clickUser, even when those are missing
        // too.
        if (view == null) {
            throw Util.missingProperty("view", "view", reader)
        }
        if (clickStyle == null) {
            throw Util.missingProperty("clickStyle", "clickStyle", reader)
        }
        if (clickUser == null) {
            throw Util.missingProperty("clickUser", "clickUser", reader)
        }
        return CompactStyleCarouselItemMetadataEvents(view, clickStyle, clickUser)
    }

    override fun toJson(writer: JsonWriter, value: CompactStyleCarouselItemMetadataEvents?) {
        // Null is refused; wrap with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view")
        eventLogDataAdapter.toJson(writer, value.view)
        writer.name("clickStyle")
        eventLogDataAdapter.toJson(writer, value.clickStyle)
        writer.name("clickUser")
        eventLogDataAdapter.toJson(writer, value.clickUser)
        writer.endObject()
    }
}
