/*
 * Reads and writes GroupedStylesItemTitleMetadataEvents as a JSON object whose only member,
 * "click", is required. Its value is passed to the EventLogData adapter taken from the Moshi
 * instance at construction. fromJson collects click while scanning names, skips every other
 * member, and builds the object after the closing brace. toJson writes the single member.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GroupedStylesItemTitleMetadataEvents].
 */
public class GroupedStylesItemTitleMetadataEventsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupedStylesItemTitleMetadataEvents>() {
    /**
     * selectName returns 0 for "click" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("click")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter<EventLogData>(
        EventLogData::class.java, emptySet(), "click")

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("GroupedStylesItemTitleMetadataEvents").append(')') }

    override fun fromJson(reader: JsonReader): GroupedStylesItemTitleMetadataEvents {
        var click: EventLogData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null for click fails here at once. An absent click fails only
                // after the object ends, as a missing property.
                0 -> click = eventLogDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click",
                        "click", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "click" appears more than once, the last value read wins because each match
        // overwrites the local.
        return GroupedStylesItemTitleMetadataEvents(
            click = click ?: throw Util.missingProperty("click", "click",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupedStylesItemTitleMetadataEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, value.click)
        writer.endObject()
    }
}
