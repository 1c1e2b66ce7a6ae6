/*
 * Converts Style objects to and from JSON objects with Moshi, handing each property's value to a
 * per-type adapter that is obtained once from the Moshi instance at construction. Reading walks
 * the object's keys through a fixed name table and keeps each value in a local variable. It then
 * builds a Style with the ordinary constructor, or with a reflective defaults constructor cached
 * in a volatile field when an optional property was absent. Writing emits all nineteen properties
 * in table order. Required properties fail on a JSON null while reading and again if absent at the
 * end; only outlink and partnership may be null or missing.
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
import java.util.Objects

/**
 * One instance serves any number of reads and writes, and its only mutable state is the cached
 * constructor.
 */
class StyleJsonAdapter(moshi: Moshi) : JsonAdapter<Style>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson match on those indices, so any reordering or inserted name must be mirrored there;
     * for example "outlink" is index 17 and clears mask bit 17.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "type", "author", "description", "hasVideo", "pictures", "videos",
            "items", "itemCount", "collectCount", "commentCount", "createdAt", "goods",
            "goodsCount", "likeCount", "visitCount", "sponsored", "outlink", "partnership"
        )

    /**
     * Shared by all seven Int properties; stringAdapter is reused the same way for type and
     * description, and booleanAdapter for hasVideo and sponsored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Nested objects are delegated: author, and each element of the lists below, are decoded and
     * encoded entirely by the adapters Moshi supplies for those types.
     */
    private val userOverviewAdapter: JsonAdapter<UserOverview> =
        moshi.adapter(UserOverview::class.java, emptySet(), "author")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasVideo")
    /**
     * The list type is built with Types.newParameterizedType because the element type is erased at
     * runtime, so List<Picture> cannot be named as a class literal.
     */
    private val listOfPictureAdapter: JsonAdapter<List<Picture>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Picture::class.java),
            emptySet(), "pictures"
        )
    private val listOfVideoAdapter: JsonAdapter<List<Video>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Video::class.java),
            emptySet(), "videos"
        )
    private val listOfStyleItemAdapter: JsonAdapter<List<StyleItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StyleItem::class.java),
            emptySet(), "items"
        )
    /**
     * createdAt needs an OffsetDateTime adapter registered on the Moshi instance, because Moshi
     * has no built-in java.time adapters.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")
    private val listOfGoodsOverviewAdapter: JsonAdapter<List<GoodsOverview>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,GoodsOverview::class.java),
            emptySet(), "goods"
        )
    /**
     * Declared nullable, so a JSON null read here is stored as is instead of being rejected like
     * the required properties.
     */
    private val nullableStyleOutlinkAdapter: JsonAdapter<StyleOutlink?> = moshi.adapter(
        StyleOutlink::class.java, emptySet(),
        "outlink"
    )
    private val nullableStylePartnershipAdapter: JsonAdapter<StylePartnership?> = moshi.adapter(
        StylePartnership::class.java, emptySet(),
        "partnership"
    )

    @Volatile
    private var constructorRef: Constructor<Style>? = null

    override fun fromJson(reader: JsonReader): Style {
        // Throws if the next token does not start an object, so every read below happens inside
        // this object.
        reader.beginObject()

        // Each property starts as null, meaning not yet seen; for required ones a null at the end
        // means the key was absent, because a JSON null is rejected when it is read.
        var id: Int? = null
        var type: String? = null
        var author: UserOverview? = null
        var description: String? = null
        var hasVideo: Boolean? = null
        var pictures: List<Picture>? = null
        var videos: List<Video>? = null
        var items: List<StyleItem>? = null
        var itemCount: Int? = null
        var collectCount: Int? = null
        var commentCount: Int? = null
        var createdAt: OffsetDateTime? = null
        var goods: List<GoodsOverview>? = null
        var goodsCount: Int? = null
        var likeCount: Int? = null
        var visitCount: Int? = null
        var sponsored: Boolean? = null
        var outlink: StyleOutlink? = null
        var partnership: StylePartnership? = null

        // All 32 bits start set, and only bits 17 and 18 are ever cleared, matching the parameter
        // positions of outlink and partnership. Kotlin's defaults constructor substitutes the
        // declared default for a parameter whose bit is still set.
        var mask0 = -1

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index when it matches an entry in
            // options; when it does not match, it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                // An explicit null for a required property fails here at once with
                // Util.unexpectedNull, instead of waiting for the missing-property check.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                2 -> author =
                    userOverviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author",
                        "author",
                        reader
                    )
                3 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                4 -> hasVideo =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasVideo",
                        "hasVideo",
                        reader
                    )
                5 -> pictures =
                    listOfPictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pictures",
                        "pictures",
                        reader
                    )
                6 -> videos =
                    listOfVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videos",
                        "videos",
                        reader
                    )
                7 -> items =
                    listOfStyleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                8 -> itemCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemCount",
                        "itemCount",
                        reader
                    )
                9 -> collectCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "collectCount",
                        "collectCount",
                        reader
                    )
                10 -> commentCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentCount",
                        "commentCount",
                        reader
                    )
                11 -> createdAt =
                    offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader
                    )
                12 -> goods =
                    listOfGoodsOverviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goods",
                        "goods",
                        reader
                    )
                13 -> goodsCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "goodsCount",
                        "goodsCount",
                        reader
                    )
                14 -> likeCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount",
                        "likeCount",
                        reader
                    )
                15 -> visitCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "visitCount",
                        "visitCount",
                        reader
                    )
                16 -> sponsored =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sponsored",
                        "sponsored",
                        reader
                    )
                17 -> {
                    outlink = nullableStyleOutlinkAdapter.fromJson(reader)
                    // Clears bit 17 even when the value read is null, so an explicit "outlink":
                    // null passes null to the constructor, while an absent key lets the
                    // constructor use its default.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    partnership = nullableStylePartnershipAdapter.fromJson(reader)
                    // Same rule for bit 18 and partnership. Example: an object with outlink but no
                    // partnership leaves mask0 at 0xfffdffff, which differs from 0xfff9ffff, so
                    // the defaults constructor is used.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // An unknown key is dropped: the unmatched name and its whole value, nested or
                    // not, are skipped, and the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if anything other than the closing brace follows the last property.
        reader.endObject()

        // 0xfff9ffff is the starting mask with both bits 17 and 18 cleared, which happens only
        // when both optional keys were present; then every argument is known and the ordinary
        // constructor is enough.
        return if (mask0 == 0xfff9ffff.toInt()) {
            // Arguments follow Style's constructor order. Each required value was already
            // null-checked when read, so these elvis throws fire only for keys that were absent.
            Style(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                description
                    ?: throw Util.missingProperty("description", "description", reader),
                hasVideo ?: throw Util.missingProperty("hasVideo", "hasVideo", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                videos ?: throw Util.missingProperty("videos", "videos", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                itemCount ?: throw Util.missingProperty("itemCount", "itemCount", reader),
                collectCount
                    ?: throw Util.missingProperty("collectCount", "collectCount", reader),
                commentCount
                    ?: throw Util.missingProperty("commentCount", "commentCount", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                goods ?: throw Util.missingProperty("goods", "goods", reader),
                goodsCount ?: throw Util.missingProperty("goodsCount", "goodsCount", reader),
                likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
                visitCount ?: throw Util.missingProperty("visitCount", "visitCount", reader),
                sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader),
                outlink,
                partnership
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<Style> = this.constructorRef
                ?: Style::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, UserOverview::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    OffsetDateTime::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    StyleOutlink::class.java, StylePartnership::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Passes the nineteen values, then mask0 so the constructor knows which defaults to
            // apply, then null for the DefaultConstructorMarker slot. Required properties are
            // checked here too, because this branch runs whenever either optional key is missing.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                description
                    ?: throw Util.missingProperty("description", "description", reader),
                hasVideo ?: throw Util.missingProperty("hasVideo", "hasVideo", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                videos ?: throw Util.missingProperty("videos", "videos", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                itemCount ?: throw Util.missingProperty("itemCount", "itemCount", reader),
                collectCount
                    ?: throw Util.missingProperty("collectCount", "collectCount", reader),
                commentCount
                    ?: throw Util.missingProperty("commentCount", "commentCount", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                goods ?: throw Util.missingProperty("goods", "goods", reader),
                goodsCount ?: throw Util.missingProperty("goodsCount", "goodsCount", reader),
                likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
                visitCount ?: throw Util.missingProperty("visitCount", "visitCount", reader),
                sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader),
                outlink,
                partnership,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, style: Style?) {
        // Writing a null Style fails with a NullPointerException carrying this message; wrapping
        // the adapter with nullSafe() handles null before this method is reached.
        val value = Objects.requireNonNull<Style>(style, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Properties are written in the same order as the options table, although reading does not
        // depend on key order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("author")
        userOverviewAdapter.toJson(writer, value.author)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("hasVideo")
        booleanAdapter.toJson(writer, value.hasVideo)
        writer.name("pictures")
        listOfPictureAdapter.toJson(writer, value.pictures)
        writer.name("videos")
        listOfVideoAdapter.toJson(writer, value.videos)
        writer.name("items")
        listOfStyleItemAdapter.toJson(writer, value.items)
        writer.name("itemCount")
        intAdapter.toJson(writer, value.itemCount)
        writer.name("collectCount")
        intAdapter.toJson(writer, value.collectCount)
        writer.name("commentCount")
        intAdapter.toJson(writer, value.commentCount)
        writer.name("createdAt")
        offsetDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("goods")
        listOfGoodsOverviewAdapter.toJson(writer, value.goods)
        writer.name("goodsCount")
        intAdapter.toJson(writer, value.goodsCount)
        writer.name("likeCount")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("visitCount")
        intAdapter.toJson(writer, value.visitCount)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, value.sponsored)
        // A null outlink or partnership goes to the nullable adapter as a JSON null, and whether
        // the name/null pair appears in the output depends on the writer's serializeNulls setting.
        writer.name("outlink")
        nullableStyleOutlinkAdapter.toJson(writer, value.outlink)
        writer.name("partnership")
        nullableStylePartnershipAdapter.toJson(writer, value.partnership)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact length of "GeneratedJsonAdapter(Style)" (21 + 5 + 1 characters), so the
        // builder never has to grow.
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Style")
            append(')')
        }
    }
}
