/*
 * Converts GroupedStylesItemTitle to and from JSON with the keys title, headerHref, metadata and
 * bubbleText, each value handled by a Moshi-provided adapter for its type. title, headerHref and
 * metadata are required and must not be null, while bubbleText may be null or absent. fromJson
 * records in a bit mask whether bubbleText appeared. From that mask it either calls the
 * constructor directly or goes through a cached reflective constructor that takes the mask. toJson
 * always writes all four keys, including bubbleText when it is null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupedStylesItemTitleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupedStylesItemTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "headerHref",
      "metadata", "bubbleText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val groupedStylesItemGroupTitleHeaderHrefAdapter:
      JsonAdapter<GroupedStylesItemGroupTitleHeaderHref> =
      moshi.adapter(GroupedStylesItemGroupTitleHeaderHref::class.java, emptySet(), "headerHref")

  private val groupedStylesItemTitleMetadataAdapter:
      JsonAdapter<GroupedStylesItemTitleMetadata> =
      moshi.adapter(GroupedStylesItemTitleMetadata::class.java, emptySet(), "metadata")

  /**
   * This is the same String type as stringAdapter, but its result is stored without a null check,
   * so "bubbleText": null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bubbleText")

  /**
   * The constructor is cached on first use so the reflective lookup runs once. Volatile makes a
   * stored reference visible to other threads; if two threads race, each looks it up and either
   * result is kept.
   */
  @Volatile
  private var constructorRef:
      Constructor<GroupedStylesItemTitle>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GroupedStylesItemTitle").append(')') }

  public override
      fun fromJson(reader: JsonReader): GroupedStylesItemTitle {
    var title: String? = null
    var headerHref: GroupedStylesItemGroupTitleHeaderHref? = null
    var metadata: GroupedStylesItemTitleMetadata? = null
    var bubbleText: String? = null
    // Starts with every bit set (-1). A set bit tells the default-argument constructor to use the
    // parameter's default instead of the value passed for it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> headerHref = groupedStylesItemGroupTitleHeaderHrefAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("headerHref", "headerHref", reader)
        2 -> metadata = groupedStylesItemTitleMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("metadata", "metadata", reader)
        3 -> {
          bubbleText = nullableStringAdapter.fromJson(reader)
          // Clear bit 3: bubbleText was present, so its default is not applied
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffffff7.toInt()) {
      return GroupedStylesItemTitle(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          headerHref = headerHref ?: throw Util.missingProperty("headerHref", "headerHref", reader),
          metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          bubbleText = bubbleText
      )
    } else {
      // The extra Int and DefaultConstructorMarker parameters match the signature Kotlin gives a
      // constructor with default arguments, and null is passed as the marker argument.
      val localConstructor = constructorRef ?:
          GroupedStylesItemTitle::class.java.getDeclaredConstructor(String::class.java,
              GroupedStylesItemGroupTitleHeaderHref::class.java,
              GroupedStylesItemTitleMetadata::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          headerHref ?: throw Util.missingProperty("headerHref", "headerHref", reader),
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          bubbleText,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GroupedStylesItemTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("headerHref")
    groupedStylesItemGroupTitleHeaderHrefAdapter.toJson(writer, value_.headerHref)
    writer.name("metadata")
    groupedStylesItemTitleMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("bubbleText")
    nullableStringAdapter.toJson(writer, value_.bubbleText)
    writer.endObject()
  }
}
