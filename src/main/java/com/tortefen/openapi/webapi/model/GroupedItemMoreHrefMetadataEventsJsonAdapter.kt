/*
 * Reads and writes GroupedItemMoreHrefMetadataEvents as a JSON object with one required key,
 * "click", whose value goes through the EventLogData adapter obtained from Moshi at construction.
 * fromJson scans every name, skips unknown ones, and fails if "click" is absent or null, while
 * toJson writes that single key back.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupedItemMoreHrefMetadataEventsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedItemMoreHrefMetadataEvents>() {
    /**
     * Index 0 matches "click", and selectName returns -1 for any other name, which the loop then
     * skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("click")

    private val eventLogDataAdapter: JsonAdapter<EventLogData> = moshi.adapter(EventLogData::class.java, emptySet(),
	    "click")

    override fun toString(): String =
	    "GeneratedJsonAdapter(" + "GroupedItemMoreHrefMetadataEvents" + ')'

    override fun fromJson(reader: JsonReader): GroupedItemMoreHrefMetadataEvents {
	    reader.beginObject()
	    var click: EventLogData? = null
	    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            -1 -> {
            	    reader.skipName()
            		reader.skipValue()
            }
            0 -> {
            	    click = eventLogDataAdapter.fromJson(reader)
            	    // An explicit JSON null for click is rejected here, before the missing-key
            	    // check that follows the loop.
            	    if (click == null) {
            		    throw Util.unexpectedNull("click", "click",
            		        reader)
            	    }
            }
        }
    }
    reader.endObject()
    // Click can still be null here only when the key never appeared, because a null value has
    // already thrown.
    if (click == null) {
	    throw Util.missingProperty("click", "click", reader)
    }
    return GroupedItemMoreHrefMetadataEvents(
      click = click
    )
    }

    override fun toJson(writer: JsonWriter, value_: GroupedItemMoreHrefMetadataEvents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click")
        eventLogDataAdapter.toJson(writer, value_.click)
        writer.endObject()
    }
}
