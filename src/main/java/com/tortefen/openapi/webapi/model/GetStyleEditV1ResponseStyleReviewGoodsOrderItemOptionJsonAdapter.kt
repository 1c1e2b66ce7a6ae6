/*
 * Reads and writes an order-item option, a JSON object holding an integer id and an array of
 * choice objects. The list adapter hands each element to whatever adapter Moshi resolves for the
 * choice type, so nested choices go through that adapter's own field checks. Unknown keys are
 * skipped, both fields are required on read, and toJson emits id then choices.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionJsonAdapter(moshi: Moshi) :
      JsonAdapter<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "choices")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Built from a parameterized List type so Moshi supplies a collection adapter for the element
   * type; an empty JSON array passes and yields an empty list, while a null array is rejected
   * below.
   */
  private val listOfGetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoicesAdapter:
      JsonAdapter<List<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices::class.java), emptySet(),
      "choices")

  /**
   * Capacity 75 is the exact length of the result: 21 characters of prefix, 53 of the type name
   * and one closing parenthesis.
   */
  override fun toString(): String =
      StringBuilder(75).append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption").append(')').toString()

  override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption {
    reader.beginObject()
    var id: Int? = null
    var choices: List<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoices>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> choices =
            listOfGetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoicesAdapter.fromJson(reader)
                ?: throw unexpectedNull("choices", "choices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption(
        id = id ?: throw missingProperty("id", "id", reader),
        choices = choices ?: throw missingProperty("choices", "choices", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("choices")
    listOfGetStyleEditV1ResponseStyleReviewGoodsOrderItemOptionChoicesAdapter.toJson(writer,
        value_.choices)
    writer.endObject()
  }
}
