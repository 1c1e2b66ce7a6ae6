/*
 * Converts GroupedItemMoreHrefMetadata to and from a JSON object whose only known key is "events",
 * passing the nested value to a nullable adapter for GroupedItemMoreHrefMetadataEvents. fromJson
 * records in a bit mask whether "events" was seen. If it was, the ordinary constructor is called.
 * Otherwise a reflective constructor receives the mask and applies the class's default. That
 * constructor is looked up once and cached in a volatile field shared across calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GroupedItemMoreHrefMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedItemMoreHrefMetadata>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupedItemMoreHrefMetadata>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val nullableGroupedItemMoreHrefMetadataEventsAdapter:
  	    JsonAdapter<GroupedItemMoreHrefMetadataEvents?> =
	    moshi.adapter(GroupedItemMoreHrefMetadataEvents::class.java, emptySet(),
	    "events")

    override fun toString(): String =
	    "GeneratedJsonAdapter(" + "GroupedItemMoreHrefMetadata" + ')'

    override fun fromJson(reader: JsonReader): GroupedItemMoreHrefMetadata {
	    reader.beginObject()
	    var events: GroupedItemMoreHrefMetadataEvents? = null
	    // A cleared bit marks a defaulted parameter that was present in the JSON.
	    var mask0 = -1
	    while (reader.hasNext()) {
	      when (reader.selectName(options)) {
	        -1 -> {
	        	    reader.skipName()
        		    reader.skipValue()
	        }
	        0 -> {
	        	    events = nullableGroupedItemMoreHrefMetadataEventsAdapter.fromJson(reader)
	        	    // Bit 0 belongs to events and is cleared even when the value read is JSON
	        	    // null, so an explicit null replaces the default.
	        	    mask0 = mask0 and 0xfffffffe.toInt()
	        }
	      }
	    }
	    reader.endObject()
	    // Example: with "events" present the mask goes from -1 to 0xfffffffe and this branch
	    // returns, but without it the mask stays -1 and the default is used.
	    if (mask0 == 0xfffffffe.toInt()) {
	      return GroupedItemMoreHrefMetadata(
	        events = events
	      )
	    }
	    // Missing values fall back to the defaults of the synthetic constructor.
	    val localConstructor: Constructor<GroupedItemMoreHrefMetadata> =
	        this.constructorRef ?: GroupedItemMoreHrefMetadata::class.java.getDeclaredConstructor(
	        GroupedItemMoreHrefMetadataEvents::class.java,
	        Int::class.javaPrimitiveType,
	        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
	    return localConstructor.newInstance(
	      events,
	      mask0,
	      null
	    )
    }

    override fun toJson(writer: JsonWriter, value_: GroupedItemMoreHrefMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableGroupedItemMoreHrefMetadataEventsAdapter.toJson(writer,
    	    value_.events)
        writer.endObject()
    }
}
