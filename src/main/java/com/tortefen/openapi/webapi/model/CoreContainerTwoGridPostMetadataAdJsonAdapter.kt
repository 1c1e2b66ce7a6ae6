/*
 * Reads and writes CoreContainerTwoGridPostMetadataAd as a JSON object with the keys view and
 * click. fromJson collects both values into locals, skips unknown keys, and fails if either value
 * is null or absent. toJson rejects a null value and writes view, then click.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreContainerTwoGridPostMetadataAdJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreContainerTwoGridPostMetadataAd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("view", "click")

  /**
   * A single adapter decodes both fields, because both have type AdTrackingData and neither has
   * qualifiers.
   */
  private val adTrackingDataAdapter: JsonAdapter<AdTrackingData> =
      moshi.adapter(AdTrackingData::class.java, emptySet(), "view")

  /**
   * 56 is the exact length of the result: 21 for the prefix, 34 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CoreContainerTwoGridPostMetadataAd").append(')')
  }

  public override fun fromJson(reader: JsonReader): CoreContainerTwoGridPostMetadataAd {
    var view: AdTrackingData? = null
    var click: AdTrackingData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is view and index 1 is click, following the order of options. A repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> view = adTrackingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view",
            "view", reader)
        1 -> click = adTrackingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click",
            "click", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoreContainerTwoGridPostMetadataAd(
        `view` = view ?: throw Util.missingProperty("view", "view", reader),
        click = click ?: throw Util.missingProperty("click", "click", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridPostMetadataAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    adTrackingDataAdapter.toJson(writer, value.`view`)
    writer.name("click")
    adTrackingDataAdapter.toJson(writer, value.click)
    writer.endObject()
  }
}
