/*
 * Reads and writes ExploreFeed as a JSON object with the keys feedKey, expiresAt, items, metadata
 * and nextKey. Each value goes through its own adapter, obtained from the Moshi instance when this
 * adapter is built. fromJson collects the fields into locals in whatever order they arrive and
 * skips unknown keys. It calls the primary constructor when nextKey was present, and otherwise the
 * reflective defaults constructor cached in constructorRef, so that nextKey takes its declared
 * default. toJson writes the five keys in a fixed order and rejects a null value.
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

class ExploreFeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreFeed>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedKey",
        "expiresAt", "items", "metadata", "nextKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "feedKey")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiresAt")
    private val listOfFeedComponentAdapter: JsonAdapter<List<FeedComponent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FeedComponent::class.java),
            emptySet(), "items")
    private val exploreFeedMetadataAdapter: JsonAdapter<ExploreFeedMetadata> =
            moshi.adapter(ExploreFeedMetadata::class.java, emptySet(), "metadata")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nextKey")

    @Volatile
    private var constructorRef: Constructor<ExploreFeed>? = null

    override fun fromJson(reader: JsonReader): ExploreFeed {
        // Mask for the defaults constructor, where a set bit means use that parameter's default.
        // Starting at -1 sets every bit, and only bit 4 (value 16, the nextKey parameter) is ever
        // cleared.
        var mask0 = -1
        var feedKey: String? = null
        var expiresAt: OffsetDateTime? = null
        var items: List<FeedComponent>? = null
        var metadata: ExploreFeedMetadata? = null
        var nextKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once, while an absent field is
                // caught after the loop; a repeated key overwrites the earlier value.
                0 -> feedKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feedKey", "feedKey", reader)
                1 -> expiresAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiresAt", "expiresAt", reader)
                2 -> items = listOfFeedComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                3 -> metadata = exploreFeedMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "metadata", "metadata", reader)
                4 -> {
                    nextKey = nullableStringAdapter.fromJson(reader)
                    // nextKey was present, even if as JSON null, so its bit is cleared: -1 and ~16
                    // gives 0xffffffef.
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when nextKey appeared in the input; missing required fields still throw
        // missingProperty in either branch.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ExploreFeed(
                    feedKey = feedKey ?: throw Util.missingProperty("feedKey", "feedKey", reader),
                    expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt",
                            reader),
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
                            reader),
                    nextKey = nextKey
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: ExploreFeed::class.java.getDeclaredConstructor(
                    String::class.java, OffsetDateTime::class.java, List::class.java,
                            ExploreFeedMetadata::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask, still -1 so bit 4 tells the constructor to use
            // nextKey's default, and null for the marker parameter.
            return constructor.newInstance(feedKey ?: throw Util.missingProperty("feedKey",
                    "feedKey", reader), expiresAt ?: throw Util.missingProperty("expiresAt",
                    "expiresAt", reader), items ?: throw Util.missingProperty("items", "items",
                    reader), metadata ?: throw Util.missingProperty("metadata", "metadata",
                    reader), nextKey, mask0, null)
        }
    }

    /**
     * Writes every key in the same fixed order; whether a null nextKey is written as null or
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ExploreFeed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedKey")
        stringAdapter.toJson(writer, value.feedKey)
        writer.name("expiresAt")
        offsetDateTimeAdapter.toJson(writer, value.expiresAt)
        writer.name("items")
        listOfFeedComponentAdapter.toJson(writer, value.items)
        writer.name("metadata")
        exploreFeedMetadataAdapter.toJson(writer, value.metadata)
        writer.name("nextKey")
        nullableStringAdapter.toJson(writer, value.nextKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ExploreFeed")
        append(')')
    }
}
