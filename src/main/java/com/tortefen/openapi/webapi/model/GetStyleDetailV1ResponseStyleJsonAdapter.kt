/*
 * Converts GetStyleDetailV1ResponseStyle to and from JSON objects through Moshi. fromJson matches
 * each key against the options table, hands the value to a per-type adapter held in a field, skips
 * unknown keys, and then builds the object. toJson writes all seventeen keys in a fixed order. The
 * local mask0 records whether outlink was read. When it was, the primary constructor is called
 * directly; otherwise a reflective defaults constructor is found once and cached in
 * constructorRef. Non-null fields raise an error on JSON null or when absent, while partnership,
 * review and outlink accept null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStyleDetailV1ResponseStyleJsonAdapter(moshi: Moshi) : JsonAdapter<GetStyleDetailV1ResponseStyle>() {

    /**
     * The position of each name here is the index that selectName returns, from 0 for id to 16 for
     * outlink. Reordering or inserting a name shifts every index, so the when branches in fromJson
     * must be renumbered to match.
     */
    private val options = JsonReader.Options.of("id", "author", "likeCount", "commentCount", "collectCount", "viewCount", "media", "brands", "partnership", "goodsList", "review",
        "permalink", "sponsored", "description", "createdAt", "type", "outlink")

    /**
     * One Int adapter serves id, likeCount, commentCount, collectCount and viewCount, although it
     * is created with the name id.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    private val getStyleDetailV1ResponseStyleAuthorAdapter = moshi.adapter<GetStyleDetailV1ResponseStyleAuthor>(GetStyleDetailV1ResponseStyleAuthor::class.java,
        emptySet(), "author")

    private val listOfGetStyleDetailV1ResponseStyleMediaAdapter = moshi.adapter<List<GetStyleDetailV1ResponseStyleMedia>>(Types.newParameterizedType(List::class.java, GetStyleDetailV1ResponseStyleMedia::class.java),
        emptySet(), "media")

    private val listOfStyleBrandAdapter = moshi.adapter<List<StyleBrand>>(Types.newParameterizedType(List::class.java, StyleBrand::class.java),
        emptySet(), "brands")

    /**
     * The result of this adapter is assigned without a null check in fromJson, so a JSON null
     * leaves partnership null instead of raising an error.
     */
    private val nullableGetStyleDetailV1ResponseStylePartnershipAdapter = moshi.adapter<GetStyleDetailV1ResponseStylePartnership?>(GetStyleDetailV1ResponseStylePartnership::class.java,
        emptySet(), "partnership")

    private val listOfGetStyleDetailV1ResponseStyleGoodsAdapter = moshi.adapter<List<GetStyleDetailV1ResponseStyleGoods>>(Types.newParameterizedType(List::class.java, GetStyleDetailV1ResponseStyleGoods::class.java),
        emptySet(), "goodsList")

    private val nullableGetStyleDetailV1ResponseStyleReviewAdapter = moshi.adapter<GetStyleDetailV1ResponseStyleReview?>(GetStyleDetailV1ResponseStyleReview::class.java,
        emptySet(), "review")

    /**
     * The String adapter is shared by permalink, description, createdAt and type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "permalink")

    /**
     * sponsored is read with this adapter and must be non-null; a JSON null raises an error in
     * fromJson.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "sponsored")

    private val nullableGetStyleDetailV1ResponseStyleOutlinkAdapter = moshi.adapter<GetStyleDetailV1ResponseStyleOutlink?>(GetStyleDetailV1ResponseStyleOutlink::class.java,
        emptySet(), "outlink")

    /**
     * Caches the reflective defaults constructor after the first lookup. It is Volatile so one
     * thread's lookup is visible to others, and two racing threads at worst each resolve an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetStyleDetailV1ResponseStyle>? = null

    override fun toString(): String {
        // The capacity 51 is the exact length of the result: 21 characters for the prefix with its
        // parenthesis, 29 for the class name and 1 for the closing parenthesis.
        return buildString (51) {
            append("GeneratedJsonAdapter(").append("GetStyleDetailV1ResponseStyle").append(')')
        }
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes the whole object,
     * including any keys it does not know.
     */
    override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyle {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was read from JSON
        var mask0 = -1
        // Every local starts as null, so after the loop a null non-nullable local means its key
        // never appeared.
        var id: Int? = null
        var author: GetStyleDetailV1ResponseStyleAuthor? = null
        var likeCount: Int? = null
        var commentCount: Int? = null
        var collectCount: Int? = null
        var viewCount: Int? = null
        var media: List<GetStyleDetailV1ResponseStyleMedia>? = null
        var brands: List<StyleBrand>? = null
        var partnership: GetStyleDetailV1ResponseStylePartnership? = null
        var goodsList: List<GetStyleDetailV1ResponseStyleGoods>? = null
        var review: GetStyleDetailV1ResponseStyleReview? = null
        var permalink: String? = null
        var sponsored: Boolean? = null
        var description: String? = null
        var createdAt: String? = null
        var type: String? = null
        var outlink: GetStyleDetailV1ResponseStyleOutlink? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, which differs from a
                    // missing key; that case is reported later by missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    author = getStyleDetailV1ResponseStyleAuthorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("author", "author", reader)
                }
                2 -> {
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount", "likeCount",
                        reader)
                }
                3 -> {
                    commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentCount",
                        "commentCount", reader)
                }
                4 -> {
                    collectCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "collectCount",
                        "collectCount", reader)
                }
                5 -> {
                    viewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewCount", "viewCount",
                        reader)
                }
                6 -> {
                    media = listOfGetStyleDetailV1ResponseStyleMediaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("media", "media", reader)
                }
                7 -> {
                    brands = listOfStyleBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brands", "brands", reader)
                }
                8 -> {
                    // With no null check here, an absent key and an explicit null both leave
                    // partnership null.
                    partnership =
                            nullableGetStyleDetailV1ResponseStylePartnershipAdapter.fromJson(reader)
                }
                9 -> {
                    goodsList = listOfGetStyleDetailV1ResponseStyleGoodsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("goodsList", "goodsList", reader)
                }
                10 -> {
                    // review, like partnership, has no null check, so an absent key and an
                    // explicit null give the same result.
                    review = nullableGetStyleDetailV1ResponseStyleReviewAdapter.fromJson(reader)
                }
                11 -> {
                    permalink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "permalink",
                        "permalink", reader)
                }
                12 -> {
                    sponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sponsored",
                        "sponsored", reader)
                }
                13 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }
                14 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt", reader)
                }
                15 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                16 -> {
                    outlink = nullableGetStyleDetailV1ResponseStyleOutlinkAdapter.fromJson(reader)
                    // Clearing bit 16 (0x10000) marks outlink, the seventeenth parameter, as read,
                    // even when its value is null. Starting from -1, the result is 0xfffeffff.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffeffff only when outlink was present. For example, an input containing
        // "outlink": null takes this branch and constructs the object with outlink = null; an
        // input without the key leaves mask0 at -1 and goes to the else branch.
        if (mask0 == 0xfffeffff.toInt()) {
            // Required fields are checked only here, so a missing required key fails after the
            // whole object has been read. The first absent field in argument order is the one
            // reported.
            return GetStyleDetailV1ResponseStyle(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount",
                    reader),
                commentCount = commentCount ?: throw Util.missingProperty("commentCount",
                    "commentCount", reader),
                collectCount = collectCount ?: throw Util.missingProperty("collectCount",
                    "collectCount", reader),
                viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount",
                    reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
                partnership = partnership,
                goodsList = goodsList ?: throw Util.missingProperty("goodsList", "goodsList", reader),
                review = review,
                permalink = permalink ?: throw Util.missingProperty("permalink", "permalink",
                        reader),
                sponsored = sponsored ?: throw Util.missingProperty("sponsored", "sponsored",
                        reader),
                description = description ?: throw Util.missingProperty("description",
                    "description", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                    reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                outlink = outlink)
        } else {
            // Some defaulted parameters were not present; use the synthetic defaults constructor
            var constructorRef = this.constructorRef
            // The constructor is looked up on the first fromJson call that lacks outlink and then
            // reused.
            if (constructorRef == null) {
                // The parameter types must match the model's constructor in order: the seventeen
                // properties, then an Int bitmask and the marker class Kotlin appends to its
                // defaults constructor. Any change to the model's properties requires updating
                // this list.
                constructorRef = GetStyleDetailV1ResponseStyle::class.java.getDeclaredConstructor(Int::class.java, GetStyleDetailV1ResponseStyleAuthor::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, List::class.java, List::class.java, GetStyleDetailV1ResponseStylePartnership::class.java, List::class.java, GetStyleDetailV1ResponseStyleReview::class.java, String::class.java, Boolean::class.java, String::class.java, String::class.java, String::class.java, GetStyleDetailV1ResponseStyleOutlink::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // mask0 is still -1 here, so bit 16 is set and the Kotlin defaults constructor
            // substitutes the declared default for outlink. The trailing null fills the marker
            // parameter.
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
                commentCount ?: throw Util.missingProperty("commentCount", "commentCount",
                    reader),
                collectCount ?: throw Util.missingProperty("collectCount", "collectCount",
                    reader),
                viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
                media ?: throw Util.missingProperty("media", "media", reader),
                brands ?: throw Util.missingProperty("brands", "brands", reader),
                partnership,
                goodsList ?: throw Util.missingProperty("goodsList", "goodsList", reader),
                review,
                permalink ?: throw Util.missingProperty("permalink", "permalink", reader),
                sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader),
                description ?: throw Util.missingProperty("description", "description",
                    reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                outlink, mask0,
                null)
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that need null
     * support must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, style: GetStyleDetailV1ResponseStyle?) {
        if (style == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, so the output key order is
        // stable, while fromJson accepts keys in any order.
        writer.beginObject()
        writer.name("id")
        // The Int, String, Boolean and list properties are passed straight to their adapters with
        // no null handling here.
        intAdapter.toJson(writer, style.id)
        writer.name("author")
        getStyleDetailV1ResponseStyleAuthorAdapter.toJson(writer, style.author)
        writer.name("likeCount")
        intAdapter.toJson(writer, style.likeCount)
        writer.name("commentCount")
        intAdapter.toJson(writer, style.commentCount)
        writer.name("collectCount")
        intAdapter.toJson(writer, style.collectCount)
        writer.name("viewCount")
        intAdapter.toJson(writer, style.viewCount)
        writer.name("media")
        listOfGetStyleDetailV1ResponseStyleMediaAdapter.toJson(writer, style.media)
        writer.name("brands")
        listOfStyleBrandAdapter.toJson(writer, style.brands)
        writer.name("partnership")
        // partnership, review and outlink may be null and are passed to their adapters unchanged.
        nullableGetStyleDetailV1ResponseStylePartnershipAdapter.toJson(writer, style.partnership)
        writer.name("goodsList")
        listOfGetStyleDetailV1ResponseStyleGoodsAdapter.toJson(writer, style.goodsList)
        writer.name("review")
        nullableGetStyleDetailV1ResponseStyleReviewAdapter.toJson(writer, style.review)
        writer.name("permalink")
        stringAdapter.toJson(writer, style.permalink)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, style.sponsored)
        writer.name("description")
        stringAdapter.toJson(writer, style.description)
        writer.name("createdAt")
        stringAdapter.toJson(writer, style.createdAt)
        writer.name("type")
        stringAdapter.toJson(writer, style.type)
        writer.name("outlink")
        // outlink is written last, matching its position as the final constructor parameter and
        // the final entry in options.
        nullableGetStyleDetailV1ResponseStyleOutlinkAdapter.toJson(writer, style.outlink)
        writer.endObject()
    }
}
