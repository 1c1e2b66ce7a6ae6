/*
 * Converts HomeFeed to and from a JSON object holding an items list of FeedComponent and an
 * optional nextKey string, with Moshi-supplied adapters handling each value. fromJson matches
 * names by their index in the options table and skips unknown members. It tracks in mask0 whether
 * nextKey appeared, then calls the constructor directly or through a reflected one cached in
 * constructorRef. toJson writes both members in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HomeFeedJsonAdapter(moshi: Moshi) : JsonAdapter<HomeFeed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "nextKey")

    private val listOfFeedComponentAdapter: JsonAdapter<List<FeedComponent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        FeedComponent::class.java), emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextKey")

    @Volatile
    private var constructorRef: Constructor<HomeFeed>? = null

    override fun toString(): String {
        // Capacity 30 is the label's exact length: 21 prefix characters, 8 for HomeFeed, 1 closing
        // parenthesis.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("HomeFeed").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): HomeFeed {
        var items: List<FeedComponent>? = null
        var nextKey: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for items throws here, while a missing items key is
                    // reported only after endObject.
                    items = listOfFeedComponentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("items", "items", reader)
                }
                1 -> {
                    nextKey = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so a JSON null reaches the
                    // constructor as null rather than the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is tracked: when nextKey was read, mask0 is -1 with that bit cleared,
        // 0xfffffffd, and the plain constructor can be called.
        if (mask0 == 0xfffffffd.toInt()) {
            return HomeFeed(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                nextKey = nextKey
            )
        } else {
            // Otherwise the synthetic constructor fills in defaults for the missing parameters
            val localConstructor = constructorRef ?:
                    HomeFeed::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                items ?: throw Util.missingProperty("items", "items", reader),
                nextKey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: HomeFeed?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfFeedComponentAdapter.toJson(writer, `value`.items)
        writer.name("nextKey")
        nullableStringAdapter.toJson(writer, `value`.nextKey)
        writer.endObject()
    }
}
