/*
 * Maps a nine-field review object to and from GetMyReviewsV1200ResponseReview, passing each field
 * to an adapter fetched from Moshi at construction. fromJson reads keys in any order into nullable
 * locals. It treats id, goods, isLiked, likeCount, createdAt and answers as required, and style,
 * text and rating as optional. A bit mask records which optional keys appeared. When all three are
 * present, the primary constructor is called directly; otherwise the synthetic defaults
 * constructor is looked up, cached in constructorRef and invoked. toJson writes all nine keys in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class GetMyReviewsV1200ResponseReviewJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetMyReviewsV1200ResponseReview>() {
    /**
     * Positions 0 to 8 here are the numbers matched in fromJson's when, so reordering these names
     * means renumbering the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "goods",
            "isLiked", "likeCount", "createdAt", "answers", "style", "text", "rating")

    /**
     * Shared by id and likeCount, which are both non-null integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private
    val getMyReviewsV1200ResponseGoodsAdapter: JsonAdapter<GetMyReviewsV1200ResponseGoods> =
            moshi.adapter(GetMyReviewsV1200ResponseGoods::class.java, emptySet(), "goods")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLiked")

    private
    val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answers")

    private
    val nullableGetMyReviewsV1200ResponseStyleAdapter: JsonAdapter<GetMyReviewsV1200ResponseStyle?> =
            moshi.adapter(GetMyReviewsV1200ResponseStyle::class.java, emptySet(), "style")

    private
    val nullableGetMyReviewsV1200ResponseTextAdapter: JsonAdapter<GetMyReviewsV1200ResponseText?> =
            moshi.adapter(GetMyReviewsV1200ResponseText::class.java, emptySet(), "text")

    /**
     * Uses the boxed Integer type so that a JSON null comes back as null instead of raising
     * unexpectedNull the way intAdapter reads do.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "rating")

    @Volatile
    private var constructorRef: Constructor<GetMyReviewsV1200ResponseReview>? = null

    override fun toString(): String {
        // 53 = 21 for "GeneratedJsonAdapter(" + 31 for the type name + 1 for ')'.
        return StringBuilder(53).append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponseReview").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponseReview {
        reader.beginObject()
        var id: Int? = null
        var goods: GetMyReviewsV1200ResponseGoods? = null
        var isLiked: Boolean? = null
        var likeCount: Int? = null
        var createdAt: OffsetDateTime? = null
        var answers: List<String>? = null
        var style: GetMyReviewsV1200ResponseStyle? = null
        var text: GetMyReviewsV1200ResponseText? = null
        var rating: Int? = null
        // All 32 bits start set. Bits 6, 7 and 8 stand for the style, text and rating parameters,
        // and each is cleared when its key is read, even if the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    goods = this.getMyReviewsV1200ResponseGoodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goods", "goods", reader)
                }
                2 -> {
                    isLiked = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked", "isLiked", reader)
                }
                3 -> {
                    likeCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
                }
                4 -> {
                    createdAt = this.offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                5 -> {
                    answers = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                }
                6 -> {
                    style = this.nullableGetMyReviewsV1200ResponseStyleAdapter.fromJson(reader)
                    // 0xffffffbf clears only bit 6 (0x40). An explicit null still clears it, so
                    // the constructor receives null rather than style's default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    text = this.nullableGetMyReviewsV1200ResponseTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    rating = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe3f is -1 with bits 6 to 8 cleared, so this is true only when the style, text and
        // rating keys were all present. For example, JSON without rating leaves mask0 at
        // 0xffffff3f and takes the reflective branch.
        if (mask0 == 0xfffffe3f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetMyReviewsV1200ResponseReview(id = id
                    ?: throw Util.missingProperty("id", "id", reader), goods = goods
                    ?: throw Util.missingProperty("goods", "goods", reader), isLiked = isLiked
                    ?: throw Util.missingProperty("isLiked", "isLiked", reader), likeCount = likeCount
                    ?: throw Util.missingProperty("likeCount", "likeCount", reader), createdAt = createdAt
                    ?: throw Util.missingProperty("createdAt", "createdAt", reader), answers = answers
                    ?: throw Util.missingProperty("answers", "answers", reader), style = style,
                    text = text, rating = rating)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor =
                    this.constructorRef ?: GetMyReviewsV1200ResponseReview::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            GetMyReviewsV1200ResponseGoods::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, OffsetDateTime::class.java, List::class.java,
            GetMyReviewsV1200ResponseStyle::class.java, GetMyReviewsV1200ResponseText::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required fields are still checked for absence before the call. If rating was
            // missing, bit 8 is still set in the mask, so the constructor uses rating's declared
            // default and the read values for everything else. The trailing null fills the marker
            // slot.
            return localConstructor.newInstance(id
                    ?: throw Util.missingProperty("id", "id", reader), goods
                    ?: throw Util.missingProperty("goods", "goods", reader), isLiked
                    ?: throw Util.missingProperty("isLiked", "isLiked", reader), likeCount
                    ?: throw Util.missingProperty("likeCount", "likeCount", reader), createdAt
                    ?: throw Util.missingProperty("createdAt", "createdAt", reader), answers
                    ?: throw Util.missingProperty("answers", "answers", reader), style, text, rating,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMyReviewsV1200ResponseReview?) {
        // Only non-null values are accepted here; a nullable review must be written through
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("goods")
        this.getMyReviewsV1200ResponseGoodsAdapter.toJson(writer, value_.goods)
        writer.name("isLiked")
        this.booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("likeCount")
        this.intAdapter.toJson(writer, value_.likeCount)
        writer.name("createdAt")
        this.offsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("answers")
        this.listOfStringAdapter.toJson(writer, value_.answers)
        writer.name("style")
        // Optional fields go through their nullable adapters, so a null style reaches the writer
        // as a JSON null. Whether the key is actually emitted depends on the writer's
        // serializeNulls setting.
        this.nullableGetMyReviewsV1200ResponseStyleAdapter.toJson(writer, value_.style)
        writer.name("text")
        this.nullableGetMyReviewsV1200ResponseTextAdapter.toJson(writer, value_.text)
        writer.name("rating")
        this.nullableIntAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }
}
