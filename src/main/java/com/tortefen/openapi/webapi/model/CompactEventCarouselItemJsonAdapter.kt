/*
 * Converts CompactEventCarouselItem to and from JSON objects with Moshi. The constructor looks up
 * one adapter per field type once. fromJson streams the object's members, matches each name
 * against a fixed options table and collects the values into locals. A bit mask records which of
 * the two defaultable fields, reward and label, appeared. After the object closes, required fields
 * are checked and the item is built by the plain constructor or, when a default is needed, by a
 * reflectively found constructor cached in constructorRef; toJson writes every field back in a
 * fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompactEventCarouselItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompactEventCarouselItem>() {
    /**
     * Each name's position here is the index selectName returns, so reordering these names means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId",
            "titlePrefix", "title", "imageId", "href", "metadata", "reward", "label")

    /**
     * Uses the primitive int type; the trailing name only appears in lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "eventId")

    /**
     * Shared by all four required string fields; a null result from it is turned into an error in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "titlePrefix")

    private val compactEventCarouselItemMetadataAdapter:
            JsonAdapter<CompactEventCarouselItemMetadata> =
            moshi.adapter(CompactEventCarouselItemMetadata::class.java,
            emptySet(), "metadata")

    /**
     * Same String type as stringAdapter but typed nullable, so reward and label may hold JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "reward")

    @Volatile
    private var constructorRef: Constructor<CompactEventCarouselItem>? = null

    override fun toString(): String {
        // 46 is only the builder's starting capacity; the result is a fixed label naming the model
        // type.
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("CompactEventCarouselItem")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CompactEventCarouselItem {
        reader.beginObject()
        // All bits start set; bit 6 stands for reward and bit 7 for label, matching their
        // parameter positions, and each is cleared when its name is read. Example: only reward
        // present leaves 0x40.inv(), so bit 7 is still set and label takes its default.
        var mask0 = -1
        // A repeated name simply overwrites the earlier value in these locals.
        var eventId: Int? = null
        var titlePrefix: String? = null
        var title: String? = null
        var imageId: String? = null
        var href: String? = null
        var metadata: CompactEventCarouselItemMetadata? = null
        var reward: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here while reading, whereas
                    // an absent field fails only after endObject.
                    val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                    eventId = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titlePrefix",
                        "titlePrefix", reader)
                    titlePrefix = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    title = value
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
                        "imageId", reader)
                    imageId = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
                        reader)
                    href = value
                }
                5 -> {
                    val value = compactEventCarouselItemMetadataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    metadata = value
                }
                6 -> {
                    // A JSON null is accepted and still counts as present, so explicit null and a
                    // defaulted null yield the same item.
                    reward = nullableStringAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Only when both bits are cleared does mask0 equal 0xc0.inv(), with every bit but 6 and 7
        // still set.
        return if (mask0 == 0xc0.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            CompactEventCarouselItem(
                    eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    titlePrefix = titlePrefix ?: throw Util.missingProperty("titlePrefix",
                            "titlePrefix", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    href = href ?: throw Util.missingProperty("href", "href", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    reward = reward,
                    label = label)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CompactEventCarouselItem> =
                this.constructorRef ?:
                    CompactEventCarouselItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            CompactEventCarouselItemMetadata::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the declared order, then the mask, whose set bits tell the
            // constructor which parameters take their defaults, then null for the marker
            // parameter; a missing required field throws before newInstance runs.
            localConstructor.newInstance(
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    titlePrefix ?: throw Util.missingProperty("titlePrefix", "titlePrefix", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    href ?: throw Util.missingProperty("href", "href", reader),
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    reward,
                    label,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompactEventCarouselItem?) {
        // Rejects null instead of writing JSON null, so this adapter only handles non-null items.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("titlePrefix")
        stringAdapter.toJson(writer, value_.titlePrefix)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("metadata")
        compactEventCarouselItemMetadataAdapter.toJson(writer, value_.metadata)
        // reward and label are always named, even when null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("reward")
        nullableStringAdapter.toJson(writer, value_.reward)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
