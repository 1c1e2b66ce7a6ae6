/*
 * Converts the review style object, an integer id plus a Media list, to and from
 * GetMyReviewsV1200ResponseStyle. fromJson accepts keys in any order, skips unknown ones and
 * requires both fields. toJson emits id and then media.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMyReviewsV1200ResponseStyleJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetMyReviewsV1200ResponseStyle>() {
    /**
     * selectName returns 0 for "id" and 1 for "media", which are the numbers the when in fromJson
     * matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "media")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Built from a parameterized List<Media> type so that Moshi resolves the element adapter for
     * Media.
     */
    private val listOfMediaAdapter: JsonAdapter<List<Media>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "media")

    /**
     * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the type name + 1 for ')'.
     */
    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponseStyle").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponseStyle {
        reader.beginObject()
        var id: Int? = null
        var media: List<Media>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for id throws unexpectedNull immediately, and a repeated key
                    // replaces the earlier value.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    media = this.listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                            "media", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the object throw missingProperty here, after endObject. id is checked
        // before media, so when both are missing, id is the one reported.
        return GetMyReviewsV1200ResponseStyle(id = id
                ?: throw Util.missingProperty("id", "id", reader), media = media
                ?: throw Util.missingProperty("media", "media", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetMyReviewsV1200ResponseStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("media")
        this.listOfMediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}
