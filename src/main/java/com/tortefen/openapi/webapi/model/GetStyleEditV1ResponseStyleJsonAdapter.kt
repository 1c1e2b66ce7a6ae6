/*
 * Converts JSON objects to and from GetStyleEditV1ResponseStyle, handing each property to an
 * adapter that the given Moshi instance supplies at construction. fromJson reads keys in any order
 * and matches each against options by index. It keeps each value in a nullable local, then builds
 * the object, throwing if id, description, media, brands or goodsList is absent or null;
 * partnership and review may be absent or null. toJson writes all seven keys in one fixed order
 * and passes the two optional values, even when null, to their nullable adapters.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetStyleEditV1ResponseStyleJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleEditV1ResponseStyle>() {

    /**
     * The position of each name here is the index that selectName returns, so 0 is id and 6 is
     * review; reordering this list means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "media",
        "brands", "partnership", "goodsList", "review")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Only description uses this adapter, and it is non-null typed, so a JSON null is caught by
     * the elvis check in fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * The parameterized List type makes Moshi decode each array element as a
     * GetStyleEditV1ResponseStyleMedia through that class's own adapter.
     */
    private val listOfGetStyleEditV1ResponseStyleMediaAdapter:
            JsonAdapter<List<GetStyleEditV1ResponseStyleMedia>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GetStyleEditV1ResponseStyleMedia::class.java), emptySet(),
            "media")

    private val listOfStyleBrandAdapter: JsonAdapter<List<StyleBrand>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StyleBrand::class.java), emptySet(),
            "brands")

    /**
     * Typed as nullable because partnership is optional, so fromJson stores whatever this returns,
     * null included, with no check.
     */
    private val nullableGetStyleEditV1ResponseStylePartnershipAdapter:
            JsonAdapter<GetStyleEditV1ResponseStylePartnership?> =
        moshi.adapter(GetStyleEditV1ResponseStylePartnership::class.java, emptySet(),
            "partnership")

    private val listOfGetStyleEditV1ResponseStyleGoodsAdapter:
            JsonAdapter<List<GetStyleEditV1ResponseStyleGoods>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GetStyleEditV1ResponseStyleGoods::class.java), emptySet(),
            "goodsList")

    private val nullableGetStyleEditV1ResponseStyleReviewAdapter:
            JsonAdapter<GetStyleEditV1ResponseStyleReview?> =
        moshi.adapter(GetStyleEditV1ResponseStyleReview::class.java, emptySet(), "review")

    override fun toString(): String {
        // The capacity of 49 is the exact length of the result: 21 characters of prefix, 27 of
        // class name, and 1 closing parenthesis.
        val s = StringBuilder(49)
        s.append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyle").append(')')
        return s.toString()
    }

    /**
     * The reader must be positioned at the start of a JSON object, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyle {
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var id: Int? = null
        var description: String? = null
        var media: List<GetStyleEditV1ResponseStyleMedia>? = null
        var brands: List<StyleBrand>? = null
        var partnership: GetStyleEditV1ResponseStylePartnership? = null
        var goodsList: List<GetStyleEditV1ResponseStyleGoods>? = null
        var review: GetStyleEditV1ResponseStyleReview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options, which leads to the skip
            // branch.
            when (reader.selectName(options)) {
                // A present key with an explicit JSON null throws unexpectedNull at once, so that
                // case is reported apart from a missing key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> media = listOfGetStyleEditV1ResponseStyleMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                3 -> brands = listOfStyleBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
                // Partnership ends as null both when the key is absent and when its value is null;
                // the two cases can't be told apart afterwards.
                4 -> partnership = nullableGetStyleEditV1ResponseStylePartnershipAdapter.fromJson(reader)
                5 -> goodsList = listOfGetStyleEditV1ResponseStyleGoodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsList", "goodsList", reader)
                6 -> review = nullableGetStyleEditV1ResponseStyleReviewAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave its value to be
                    // read as the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is past the whole object before any
        // missing-property error is raised.
        reader.endObject()
        // Required values are checked in argument order, so input {"id":1} throws missingProperty
        // for description first.
        return GetStyleEditV1ResponseStyle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
            partnership = partnership,
            goodsList = goodsList ?: throw Util.missingProperty("goodsList", "goodsList", reader),
            review = review
        )
    }

    /**
     * A null value is rejected; the message tells callers to wrap the adapter with nullSafe() to
     * write null.
     */
    override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("media")
        listOfGetStyleEditV1ResponseStyleMediaAdapter.toJson(writer, value_.media)

        writer.name("brands")
        listOfStyleBrandAdapter.toJson(writer, value_.brands)

        // partnership may be null here; the nullable adapter decides what is written for it.
        writer.name("partnership")
        nullableGetStyleEditV1ResponseStylePartnershipAdapter.toJson(writer, value_.partnership)

        writer.name("goodsList")
        listOfGetStyleEditV1ResponseStyleGoodsAdapter.toJson(writer, value_.goodsList)

        writer.name("review")
        nullableGetStyleEditV1ResponseStyleReviewAdapter.toJson(writer, value_.review)

        writer.endObject()
    }
}
