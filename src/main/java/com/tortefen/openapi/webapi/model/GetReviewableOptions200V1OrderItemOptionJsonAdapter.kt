/*
 * Reads and writes a GetReviewableOptions200V1OrderItemOption as a JSON object with the keys id,
 * choices and exportedAt. The list adapter for choices and the OffsetDateTime adapter are both
 * taken from the Moshi instance when the constructor runs, so that instance must be able to supply
 * them. fromJson collects the keys in any order and skips names it does not know. It requires all
 * three keys to be present and non-null before it builds the object. toJson writes id, then
 * choices, then exportedAt.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

public class GetReviewableOptions200V1OrderItemOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReviewableOptions200V1OrderItemOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "choices",
      "exportedAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType makes Moshi look up an adapter for List of choice objects rather
   * than for a raw List, so each element is read and written as a choice object.
   */
  private val listOfGetReviewableOptions200V1OrderItemOptionChoiceAdapter:
      JsonAdapter<List<GetReviewableOptions200V1OrderItemOptionChoice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetReviewableOptions200V1OrderItemOptionChoice::class.java), emptySet(), "choices")

  /**
   * Moshi has no built-in adapter for java.time types, so the Moshi instance passed in must have
   * one registered for OffsetDateTime.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "exportedAt")

  /**
   * The capacity of 62 is 21 for the prefix, 40 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1OrderItemOption").append(')') }

  public override fun fromJson(reader: JsonReader):
      GetReviewableOptions200V1OrderItemOption {
    reader.beginObject()
    var id: Int? = null
    var choices: List<GetReviewableOptions200V1OrderItemOptionChoice>? = null
    var exportedAt: OffsetDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
             // An empty JSON array is accepted as an empty list; only a null value for choices
             // throws.
             choices =
                 listOfGetReviewableOptions200V1OrderItemOptionChoiceAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("choices", "choices", reader)
        }
        2 -> {
             exportedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
                 Util.unexpectedNull("exportedAt", "exportedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence checks happen only after the object is fully consumed, so the reader sits past the
    // closing brace when a missing-property error is raised.
    reader.endObject()
    return GetReviewableOptions200V1OrderItemOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        choices = choices ?: throw Util.missingProperty("choices", "choices", reader),
        exportedAt = exportedAt ?: throw Util.missingProperty("exportedAt", "exportedAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value:
      GetReviewableOptions200V1OrderItemOption?) {
    if (value == null) {
      // The null check comes before beginObject, so nothing is written for a null value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("choices")
    listOfGetReviewableOptions200V1OrderItemOptionChoiceAdapter.toJson(writer, value.choices)
    writer.name("exportedAt")
    offsetDateTimeAdapter.toJson(writer, value.exportedAt)
    writer.endObject()
  }
}
