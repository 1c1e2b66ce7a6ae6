/*
 * Converts GetStyleDetailV1ResponseStyleAuthor to and from JSON, using one child adapter per
 * property type. fromJson reads keys in any order, records which optional properties appeared in a
 * bit mask, and then picks between the plain constructor and a reflected defaults constructor.
 * toJson always writes all five names in a fixed order. The only mutable state is the lazily
 * cached constructor, so one adapter instance can be reused across calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetStyleDetailV1ResponseStyleAuthorJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetStyleDetailV1ResponseStyleAuthor>() {
    /**
     * Key order fixes the indexes that selectName returns, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isOfficial", "nickname", "profilePicture",
            "bodySpec")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOfficial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")

    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(),
            "profilePicture")

    private val nullableUserBodySpecAdapter: JsonAdapter<UserBodySpec?> =
            moshi.adapter(UserBodySpec::class.java, emptySet(), "bodySpec")

    /**
     * Filled on the first decode that needs defaults, so later decodes skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetStyleDetailV1ResponseStyleAuthor>? = null

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetStyleDetailV1ResponseStyleAuthor")
                .append(')')
    }

    public override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleAuthor {
        var id: Int? = null
        var isOfficial: Boolean? = null
        var nickname: String? = null
        var profilePicture: Picture? = null
        var bodySpec: UserBodySpec? = null
        // Bit i stands for constructor parameter i and starts set, meaning use the default value;
        // bits 3 and 4 belong to profilePicture and bodySpec.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra server
            // fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // only reported after the object ends.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isOfficial = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isOfficial", "isOfficial", reader)
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                            "nickname", reader)
                }
                3 -> {
                    profilePicture = nullablePictureAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), even when the value read is null, so an explicit
                    // null overrides the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bodySpec = nullableUserBodySpecAdapter.fromJson(reader)
                    // Clears bit 4 (value 16); with bit 3 also cleared, the mask becomes
                    // 0xffffffe7.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both optional properties were present, so no defaults are needed
        if (mask0 == 0xffffffe7.toInt()) {
            return GetStyleDetailV1ResponseStyleAuthor(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    isOfficial = isOfficial ?: throw Util.missingProperty("isOfficial", "isOfficial", reader),
                    nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    profilePicture = profilePicture,
                    bodySpec = bodySpec
            )
        } else {
            // The defaults constructor takes the five values, the mask and a marker argument, and
            // it applies the default of each parameter whose bit is still set. For example, with
            // only profilePicture present the mask is 0xfffffff7, so bodySpec takes its default.
            val localConstructorRef: Constructor<GetStyleDetailV1ResponseStyleAuthor> =
                    this.constructorRef ?: GetStyleDetailV1ResponseStyleAuthor::class.java
                    .getDeclaredConstructor(Int::class.java, Boolean::class.java, String::class.java,
                    Picture::class.java, UserBodySpec::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required keys throw before construction, so the mask only ever affects the
            // two optional parameters.
            return localConstructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    isOfficial ?: throw Util.missingProperty("isOfficial", "isOfficial", reader),
                    nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    profilePicture,
                    bodySpec,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected rather than written; the null-valued optional properties are passed
     * on to their nullable adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: GetStyleDetailV1ResponseStyleAuthor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isOfficial")
        booleanAdapter.toJson(writer, value_.isOfficial)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("profilePicture")
        nullablePictureAdapter.toJson(writer, value_.profilePicture)
        writer.name("bodySpec")
        nullableUserBodySpecAdapter.toJson(writer, value_.bodySpec)
        writer.endObject()
    }
}
