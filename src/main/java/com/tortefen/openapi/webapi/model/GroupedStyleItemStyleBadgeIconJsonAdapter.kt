/*
 * Reads and writes GroupedStyleItemStyleBadgeIcon as a JSON object with a required string "type"
 * and an optional "videoIcon" of any JSON shape. fromJson collects both values and skips unknown
 * names. It then picks the plain constructor when videoIcon appeared, or a cached reflective
 * constructor that receives a bit mask so an absent videoIcon takes its default of null. toJson
 * passes both fields to their adapters in the same key order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GroupedStyleItemStyleBadgeIconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedStyleItemStyleBadgeIcon>() {
    @Volatile
    private var constructorRef: Constructor<GroupedStyleItemStyleBadgeIcon>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("type", "videoIcon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "type")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
	    "videoIcon")

    override fun toString(): String =
	    "GeneratedJsonAdapter(" + "GroupedStyleItemStyleBadgeIcon" + ')'

    override fun fromJson(reader: JsonReader): GroupedStyleItemStyleBadgeIcon {
        reader.beginObject()
        var type: String? = null
        var videoIcon: Any? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
            	    reader.skipName()
            	    reader.skipValue()
            }
            0 -> {
            	    // A JSON null for type throws at once, while a missing type is caught only
            	    // after the object ends.
            	    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            		    reader)
            }
            1 -> {
            	    videoIcon = nullableAnyAdapter.fromJson(reader)
            	    // Bit 1 corresponds to videoIcon, the second constructor parameter, and any
            	    // value read here, JSON null included, counts as present.
            	    mask0 = mask0 and 0xfffffffd.toInt()
            }
          }
        }
      reader.endObject()
      // Example: reading videoIcon turns -1 into 0xfffffffd, which matches here, while an absent
      // videoIcon leaves the mask at -1 and the reflective path below supplies the default.
      if (mask0 == 0xfffffffd.toInt()) {
        return GroupedStyleItemStyleBadgeIcon(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          videoIcon = videoIcon
        )
      }
      // Missing values fall back to the defaults of the synthetic constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<GroupedStyleItemStyleBadgeIcon> =
  	    this.constructorRef ?: GroupedStyleItemStyleBadgeIcon::class.java.getDeclaredConstructor(
  		  String::class.java,
  		  Any::class.java,
  		  Int::class.javaPrimitiveType,
  		  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets this constructor apart from the
      // plain one.
      return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        videoIcon,
        mask0,
        null
      )
    }
    override fun toJson(writer: JsonWriter, value_: GroupedStyleItemStyleBadgeIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("videoIcon")
        nullableAnyAdapter.toJson(writer, value_.videoIcon)
        writer.endObject()
    }
}
