/*
 * Converts a carousel item between JSON and CompactStyleCarouselItem with Moshi's streaming reader
 * and writer. The constructor asks the given Moshi for one adapter per value type, and fromJson
 * and toJson share those adapters, so the two Int fields reuse intAdapter and the five String
 * fields reuse stringAdapter. Reading matches each key by its index in options and fills a
 * nullable local per field, then checks completeness only after the object closes. Writing emits
 * all nine keys in one fixed order, and the metadata value is handed whole to whatever adapter
 * Moshi supplies for CompactStyleCarouselItemMetadata.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class CompactStyleCarouselItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompactStyleCarouselItem>() {

    /**
     * Key order here fixes the index selectName returns, and the when branches in fromJson depend
     * on it. Adding or moving a name means renumbering those branches, or values land in the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "styleId",
        "publishedAt",
        "authorId",
        "authorNickname",
        "authorProfileImageId",
        "imageId",
        "href",
        "profileHref",
        "metadata"
    )

    /**
     * Shared by styleId and authorId. The last argument is only the field name Moshi uses in its
     * error message if no adapter is found; it does not tie the adapter to that field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "styleId")

    /**
     * Looked up when this adapter is constructed, so the Moshi passed in must already be able to
     * supply an OffsetDateTime adapter, or construction fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishedAt")

    /**
     * One instance serves all five String fields; the authorNickname argument matters only for
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authorNickname")

    /**
     * Nested metadata is read and written entirely by this delegate, so its own rules for missing
     * or null keys apply inside the metadata object.
     */
    private val compactStyleCarouselItemMetadataAdapter: JsonAdapter<CompactStyleCarouselItemMetadata> =
        moshi.adapter(CompactStyleCarouselItemMetadata::class.java, emptySet(), "metadata")

    override fun toString(): String {
        // This number only sets the builder's starting capacity; the returned text is always
        // GeneratedJsonAdapter(CompactStyleCarouselItem).
        val sb = 46
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("CompactStyleCarouselItem").append(')').toString()
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through the closing
     * brace. Keys may come in any order, and a repeated key overwrites the earlier value. An
     * explicit null throws at once, while an absent required key throws only after the whole
     * object is read.
     */
    override fun fromJson(reader: JsonReader): CompactStyleCarouselItem {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet; the checks after the loop rely
        // on that.
        var styleId: Int? = null
        var publishedAt: OffsetDateTime? = null
        var authorId: Int? = null
        var authorNickname: String? = null
        var authorProfileImageId: String? = null
        var imageId: String? = null
        var href: String? = null
        var profileHref: String? = null
        var metadata: CompactStyleCarouselItemMetadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value. skipValue passes over nested values whole, so an unknown key such
                    // as "extra":{"a":2} is dropped entirely.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value: Int? = intAdapter.fromJson(reader)
                    // A key that is present with a null value is rejected here, with the reader's
                    // path in the error, rather than being treated as missing.
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "styleId", "styleId",
                            reader
                        )
                    }
                    styleId = value
                }

                1 -> {
                    val value: OffsetDateTime? = offsetDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "publishedAt",
                            "publishedAt",
                            reader
                        )
                    }
                    publishedAt = value
                }

                2 -> {
                    val value: Int? = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "authorId", "authorId",
                            reader
                        )
                    }
                    authorId = value
                }

                3 -> {
                    authorNickname = stringAdapter.fromJson(reader)
                    if (authorNickname == null) {
                        throw Util.unexpectedNull(
                            "authorNickname",
                            "authorNickname",
                            reader
                        )
                    }
                }

                4 -> {
                    authorProfileImageId = stringAdapter.fromJson(reader)
                    if (authorProfileImageId == null) {
                        throw Util.unexpectedNull(
                            "authorProfileImageId", "authorProfileImageId", reader)
                    }
                }

                5 -> {
                    imageId = stringAdapter.fromJson(reader)
                    if (imageId == null) {
                        throw Util.unexpectedNull(
                            "imageId", "imageId",
                            reader
                        )
                    }
                }

                6 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull(
                            "href", "href",
                            reader
                        )
                    }
                }

                7 -> {
                    profileHref = stringAdapter.fromJson(reader)
                    if (profileHref == null) {
                        throw Util.unexpectedNull(
                            "profileHref", "profileHref",
                            reader
                        )
                    }
                }

                8 -> {
                    val value: CompactStyleCarouselItemMetadata? = compactStyleCarouselItemMetadataAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "metadata", "metadata",
                            reader
                        )
                    }
                    metadata = value
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so only the first absent key is reported: an object lacking
        // both authorId and href fails on authorId. Once every check passes, Kotlin smart-casts
        // the locals to non-null for the constructor call.
        if (styleId == null) {
            throw Util.missingProperty("styleId", "styleId", reader)
        }
        if (publishedAt == null) {
            throw Util.missingProperty("publishedAt", "publishedAt", reader)
        }
        if (authorId == null) {
            throw Util.missingProperty("authorId", "authorId", reader)
        }
        if (authorNickname == null) {
            throw Util.missingProperty(
                "authorNickname",
                "authorNickname",
                reader
            )
        }
        if (authorProfileImageId == null) {
            throw Util.missingProperty("authorProfileImageId",
                "authorProfileImageId", reader)
        }
        if (imageId == null) {
            throw Util.missingProperty("imageId", "imageId", reader)
        }
        if (href == null) {
            throw Util.missingProperty("href", "href", reader)
        }
        if (profileHref == null) {
            throw Util.missingProperty("profileHref",
                "profileHref", reader)
        }
        if (metadata == null) {
            throw Util.missingProperty("metadata", "metadata",
                reader)
        }
        return CompactStyleCarouselItem(
            styleId, publishedAt, authorId,
            authorNickname, authorProfileImageId,
            imageId, href, profileHref, metadata
        )
    }

    /**
     * Writes a non-null item's fields in the order below, whatever order they were read in. Keys
     * that fromJson skipped are not kept, so reading and then writing drops them.
     */
    override fun toJson(writer: JsonWriter, value: CompactStyleCarouselItem?) {
        // Null is refused rather than written as JSON null; callers that need null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styleId")
        intAdapter.toJson(writer, value.styleId)
        writer.name("publishedAt")
        offsetDateTimeAdapter.toJson(writer, value.publishedAt)
        writer.name("authorId")
        intAdapter.toJson(writer, value.authorId)
        writer.name("authorNickname")
        stringAdapter.toJson(writer, value.authorNickname)
        writer.name("authorProfileImageId")
        stringAdapter.toJson(writer, value.authorProfileImageId)
        writer.name("imageId")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("profileHref")
        stringAdapter.toJson(writer, value.profileHref)
        writer.name("metadata")
        // Uses the same Moshi-supplied delegate as reading, so the nested object's layout comes
        // from that adapter.
        compactStyleCarouselItemMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
