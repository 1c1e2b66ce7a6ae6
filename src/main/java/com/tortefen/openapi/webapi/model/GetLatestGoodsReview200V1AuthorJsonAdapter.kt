/*
 * Converts GetLatestGoodsReview200V1Author to and from JSON with the keys id, nickname, profile
 * and bodySpec. id and nickname are required: a JSON null fails while reading, and an absent key
 * fails after the object ends. For the optional profile and bodySpec, a bit mask records which
 * ones appeared, so a missing one can take its constructor default through a reflectively found
 * constructor that is cached across calls. toJson always writes all four keys in declaration
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("QueryPermissionsNeeded", "HasPlatformType", "PackageDirectoryMismatch", "unused")
class GetLatestGoodsReview200V1AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<GetLatestGoodsReview200V1Author>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "profile", "bodySpec")
    /**
     * This adapter yields a non-null Int; a JSON null for id is caught by the elvis throw in
     * fromJson rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(), "profile")
    private val nullableUserBodySpecAdapter: JsonAdapter<UserBodySpec?> =
        moshi.adapter(UserBodySpec::class.java, emptySet(), "bodySpec")

    @Volatile
    @Suppress("ArrayInDataClass")
    private var constructorRef: Constructor<GetLatestGoodsReview200V1Author>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1Author").append(')')
    }

    override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1Author? {
        // Nullable locals let the end-of-object checks tell a missing required key apart from one
        // that was read.
        var id: Int? = null
        var nickname: String? = null
        var profile: Picture? = null
        var bodySpec: UserBodySpec? = null
        // bit n is cleared once the defaulted parameter n has been read
        var bitField0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)
                }
                2 -> {
                    // Bit 2 is cleared even on a JSON null, so null is passed explicitly, which
                    // matches the model's null default anyway.
                    profile = nullablePictureAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bodySpec = nullableUserBodySpecAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only bits 2 and 3 are ever cleared, so with both optional keys present the mask is -1 &
        // ~4 & ~8 = 0xfffffff3. With only profile present it is 0xfffffffb, bit 3 stays set, and
        // bodySpec takes its default.
        return if (bitField0 == 0xfffffff3.toInt()) {
            // call primary constructor
            GetLatestGoodsReview200V1Author(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profile = profile,
                bodySpec = bodySpec
            )
        } else {
            // call synthetic constructor with mask value
            val localConstructor: Constructor<GetLatestGoodsReview200V1Author> = this.constructorRef ?: GetLatestGoodsReview200V1Author::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                Picture::class.java,
                UserBodySpec::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The required-key checks repeat on this path, so a missing id or nickname fails
            // whichever constructor is chosen.
            localConstructor.newInstance(
                id?: throw Util.missingProperty("id", "id", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profile,
                bodySpec,
                bitField0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1Author?) {
        @Suppress("UNCHECKED_CAST", "UnnecessaryVariable")
        val v: GetLatestGoodsReview200V1Author = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.") as GetLatestGoodsReview200V1Author
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, v.id)
        writer.name("nickname")
        stringAdapter.toJson(writer, v.nickname)
        writer.name("profile")
        nullablePictureAdapter.toJson(writer, v.profile)
        writer.name("bodySpec")
        nullableUserBodySpecAdapter.toJson(writer, v.bodySpec)
        writer.endObject()
    }
}
