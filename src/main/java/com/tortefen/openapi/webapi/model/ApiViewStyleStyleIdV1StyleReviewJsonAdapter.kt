/*
 * Converts the review model to and from a JSON object with "rating" and "qnaList", and each list
 * element goes through a Moshi adapter for the entry type. Both properties are required, so
 * fromJson needs no defaults bitmask. It collects the values in a loop, skips unknown keys and
 * checks that both are present after endObject.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ApiViewStyleStyleIdV1StyleReviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiViewStyleStyleIdV1StyleReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "qnaList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

  /**
   * Built from a parameterized List type, so Moshi resolves the element adapter for each entry.
   */
  private val listOfApiViewStyleStyleIdV1StyleReviewQnaListAdapter:
      JsonAdapter<List<ApiViewStyleStyleIdV1StyleReviewQnaList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiViewStyleStyleIdV1StyleReviewQnaList::class.java), emptySet(), "qnaList")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiViewStyleStyleIdV1StyleReview)"

  public override fun fromJson(reader: JsonReader): ApiViewStyleStyleIdV1StyleReview {
    // These nullable holders tell "not yet seen" apart from a value and are checked only after the
    // loop.
    var rating: Int? = null
    var qnaList: List<ApiViewStyleStyleIdV1StyleReviewQnaList>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected: a later occurrence overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull at once. A key that never appears
        // throws missingProperty when the object is built instead.
        0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        1 -> qnaList = listOfApiViewStyleStyleIdV1StyleReviewQnaListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("qnaList", "qnaList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiViewStyleStyleIdV1StyleReview(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        qnaList = qnaList ?: throw Util.missingProperty("qnaList", "qnaList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiViewStyleStyleIdV1StyleReview?): Unit {
    // Writes both keys in a fixed order. A null top-level value must be handled by wrapping the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.name("qnaList")
    listOfApiViewStyleStyleIdV1StyleReviewQnaListAdapter.toJson(writer, value_.qnaList)
    writer.endObject()
  }
}
