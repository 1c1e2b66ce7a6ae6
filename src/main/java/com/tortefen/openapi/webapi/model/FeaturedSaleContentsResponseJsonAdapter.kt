/*
 * Converts a FeaturedSaleContentsResponse to and from a JSON object with the keys "data" and
 * "paging", passing each value to a nested adapter taken from the Moshi instance at construction.
 * fromJson accepts the keys in any order, skips unknown keys and requires both keys to be present.
 * toJson always writes both keys, "data" first.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturedSaleContentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeaturedSaleContentsResponse>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is "data" and 1 is "paging",
     * so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")
    private val listOfFeaturedSaleContentsDataAdapter: JsonAdapter<List<FeaturedSaleContentsData>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedSaleContentsData::class.java),
        emptySet(), "data")
    private val featuredSaleContentsResponsePagingAdapter: JsonAdapter<FeaturedSaleContentsResponsePaging> =
        moshi.adapter(FeaturedSaleContentsResponsePaging::class.java, emptySet(),
            "paging")

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("FeaturedSaleContentsResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeaturedSaleContentsResponse {
        reader.beginObject()
        var data: List<FeaturedSaleContentsData>? = null
        var paging: FeaturedSaleContentsResponsePaging? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of leaving the field unset. If
                // a key is repeated, the later value overwrites the earlier one.
                0 -> data = listOfFeaturedSaleContentsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> paging = featuredSaleContentsResponsePagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)

                else -> {
                    // Both the unknown name and its value are consumed, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with a missing-property error, because neither
        // constructor argument has a default.
        return FeaturedSaleContentsResponse(data ?: throw Util.missingProperty("data_", "data", reader),
            paging ?: throw Util.missingProperty("paging", "paging", reader))
    }

    override fun toJson(writer: JsonWriter, response: FeaturedSaleContentsResponse?) {
        if (response == null) {
            // Null is rejected outright, so callers that need null output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfFeaturedSaleContentsDataAdapter.toJson(writer, response.data)
        writer.name("paging")
        featuredSaleContentsResponsePagingAdapter.toJson(writer, response.paging)
        writer.endObject()
    }
}
