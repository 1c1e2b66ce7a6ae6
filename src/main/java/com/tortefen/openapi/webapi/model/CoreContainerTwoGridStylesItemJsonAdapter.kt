/*
 * Converts CoreContainerTwoGridStylesItem to and from a JSON object with two required keys,
 * firstStyle and secondStyle, both handled by one shared nested adapter obtained from Moshi at
 * construction. fromJson walks the object's keys and fills local variables, building the item only
 * after endObject, so a missing or null key fails the read; toJson writes both keys in a fixed
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreContainerTwoGridStylesItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<CoreContainerTwoGridStylesItem>() {
  /**
   * Key order fixes the indices selectName returns: 0 for firstStyle, 1 for secondStyle, and -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstStyle", "secondStyle")

  private val coreContainerTwoGridStyleAdapter:
      JsonAdapter<CoreContainerTwoGridStyle> =
      moshi.adapter(CoreContainerTwoGridStyle::class.java, emptySet(),
      "firstStyle")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStylesItem").append(')') }

  public override fun fromJson(reader: JsonReader): CoreContainerTwoGridStylesItem {
    var firstStyle: CoreContainerTwoGridStyle? = null
    var secondStyle: CoreContainerTwoGridStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than being stored, and a repeated key simply overwrites
          // the earlier value.
          firstStyle = coreContainerTwoGridStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstStyle",
              "firstStyle", reader)
        }
        1 -> {
          secondStyle = coreContainerTwoGridStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondStyle",
              "secondStyle", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null here and raise a missing-property error naming the key.
    return CoreContainerTwoGridStylesItem(
        firstStyle = firstStyle ?: throw Util.missingProperty("firstStyle", "firstStyle", reader),
        secondStyle = secondStyle ?: throw Util.missingProperty("secondStyle", "secondStyle",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridStylesItem?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("firstStyle")
    coreContainerTwoGridStyleAdapter.toJson(writer, value.firstStyle)
    writer.name("secondStyle")
    coreContainerTwoGridStyleAdapter.toJson(writer, value.secondStyle)
    writer.endObject()
  }
}
