/*
 * Converts option-choice objects to and from JSON. fromJson matches keys against options by index
 * and skips unknown ones. A repeated key keeps the last value seen. Only after the object closes
 * does fromJson check that both strings arrived. toJson writes title, then value, through the one
 * shared string adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "PropertyName", "MemberVisibilityCanPrivate", "MemberVisibilityCanProtected", "RedundantVisibilityModifier", "LocalVariableName", "CanBeVal", "PropertyName", "MemberVisibilityCanBePrivate", "FunctionName", "ClassName")
public final class GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice {
    var title: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once, e.g. {"title":null} throws unexpectedNull
          // before the missing-key check is reached.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
      }
    }
    reader.endObject()

    return GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice?) {
    if (value == null) {
      // Rejects null, so callers must wrap this adapter with nullSafe() to write a null choice.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Names the adapter by its model type; 79 only sets the builder's starting capacity.
   */
  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponseReviewGoodsOrderItemOptionChoice").append(')') }
}
