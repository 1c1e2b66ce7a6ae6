/*
 * Converts SubgroupContainerGroupHeader to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed options table, hands the value to a per-type delegate adapter and records in
 * a bit mask whether label was seen. After the object closes, that mask picks either the plain
 * constructor or Kotlin's default-argument constructor, found by reflection and cached in a
 * volatile field shared across calls. toJson writes all five keys back in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerGroupHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubgroupContainerGroupHeader>() {
    /**
     * Option indexes 0 to 4 follow this key order, and the when branches in fromJson depend on it,
     * so adding or reordering keys must change both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "icon", "headerHref", "label")

    /**
     * Shared by title, subtitle and headerHref, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val subgroupContainerGroupHeaderIconAdapter:
            JsonAdapter<SubgroupContainerGroupHeaderIcon> =
            moshi.adapter(SubgroupContainerGroupHeaderIcon::class.java, emptySet(), "icon")

    /**
     * Used only for label, the one property that may be null and the only one tracked in mask0.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Filled on the first read where label is absent. If two threads race, both look up the same
     * constructor and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<SubgroupContainerGroupHeader>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SubgroupContainerGroupHeader").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainerGroupHeader {
        var title: String? = null
        var subtitle: String? = null
        var icon: SubgroupContainerGroupHeaderIcon? = null
        var headerHref: String? = null
        var label: String? = null
        // Every bit starts set, meaning "use the default". Bit 4 (0x10) belongs to label, the
        // fifth constructor parameter, and is cleared once label is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. An explicit JSON null for a
                // non-null property throws at once, before the missing-property checks run.
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }
                2 -> {
                    icon = subgroupContainerGroupHeaderIconAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("icon", "icon", reader)
                }
                3 -> {
                    headerHref = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("headerHref", "headerHref", reader)
                }
                4 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null label counts
                    // as supplied and skips the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
         // Example: when label is present, -1 and 0xffffffef gives 0xffffffef, so the plain
         // constructor runs. Without label, mask0 stays -1 and the else branch runs instead. In
         // both branches a missing required property throws missingProperty only after the whole
         // object has been consumed.
         return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SubgroupContainerGroupHeader(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                    icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                    headerHref = headerHref ?: throw Util.missingProperty("headerHref", "headerHref", reader),
                    label = label)
        } else {
            // The parameter list mirrors Kotlin's synthetic constructor: the five properties, the
            // int mask, then a DefaultConstructorMarker slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: SubgroupContainerGroupHeader::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, SubgroupContainerGroupHeaderIcon::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter. mask0 with bit 4 still set tells the
            // constructor to substitute label's default.
            localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                    icon ?: throw Util.missingProperty("icon", "icon", reader),
                    headerHref ?: throw Util.missingProperty("headerHref", "headerHref", reader),
                    label,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainerGroupHeader?) {
        // This adapter does not accept null by itself; Moshi's nullSafe() wrapper handles null
        // before this point is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written every time, including label when it is null, in the same order as
        // the options table.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        subgroupContainerGroupHeaderIconAdapter.toJson(writer, value.icon)
        writer.name("headerHref")
        stringAdapter.toJson(writer, value.headerHref)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
