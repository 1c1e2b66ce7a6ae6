/*
 * Reads and writes GroupedStylesItemTitleMetadata, whose only member, "events", is nullable and
 * optional. It is handled by a nullable adapter for GroupedStylesItemTitleMetadataEvents. fromJson
 * records in a bit mask whether "events" appeared. If it did, fromJson calls the constructor
 * directly. If it did not, it calls the class's defaults constructor by reflection and passes the
 * mask, so the default for events applies. That reflective constructor is looked up once and
 * cached in a volatile field shared by all calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupedStylesItemTitleMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupedStylesItemTitleMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val nullableGroupedStylesItemTitleMetadataEventsAdapter:
            JsonAdapter<GroupedStylesItemTitleMetadataEvents?> =
            moshi.adapter<GroupedStylesItemTitleMetadataEvents?>(
            GroupedStylesItemTitleMetadataEvents::class.java, emptySet(), "events")

    /**
     * Set on first use of the reflective path. Threads that race may each look it up, but any of
     * the results works, and the field only spares later lookups.
     */
    @Volatile
    private var constructorRef: Constructor<GroupedStylesItemTitleMetadata>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GroupedStylesItemTitleMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupedStylesItemTitleMetadata {
        var events: GroupedStylesItemTitleMetadataEvents? = null
        // All bits start set. Bit 0 is cleared once "events" is read, even when its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = nullableGroupedStylesItemTitleMetadataEventsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"events":null} leaves mask 0xfffffffe and calls the constructor directly with
        // null. {} leaves -1, so bit 0 stays set and the defaults constructor supplies events.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GroupedStylesItemTitleMetadata(
                events = events,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupedStylesItemTitleMetadata> =
                this.constructorRef ?: GroupedStylesItemTitleMetadata::class.java.getDeclaredConstructor(GroupedStylesItemTitleMetadataEvents::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                events,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupedStylesItemTitleMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableGroupedStylesItemTitleMetadataEventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
