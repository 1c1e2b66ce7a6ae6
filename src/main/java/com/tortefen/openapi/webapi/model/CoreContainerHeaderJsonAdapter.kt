/*
 * Converts CoreContainerHeader to and from JSON objects with Moshi, handing strings, metadata and
 * icon values to adapters taken from the given Moshi instance. fromJson gathers the eight known
 * keys into locals and skips any other key. It then calls the constructor directly, or goes
 * through a reflective defaults constructor cached in constructorRef when any of the four optional
 * keys was absent. toJson writes every property back under the same names.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerHeader>() {
    /**
     * Key order fixes the index that selectName returns, so it must stay aligned with the when
     * branches in fromJson: 0 is titlePrefix, 4 is subtitle and 7 is moreHref.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titlePrefix", "title", "titlePostfix", "metadata",
            "subtitle", "icon", "headerHref", "moreHref")

    /**
     * One non-null String adapter is shared by titlePrefix, title and titlePostfix, so a JSON null
     * for any of them throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "titlePrefix")

    private val coreContainerHeaderMetadataAdapter: JsonAdapter<CoreContainerHeaderMetadata> =
            moshi.adapter(CoreContainerHeaderMetadata::class.java, emptySet(), "metadata")

    /**
     * Shared by subtitle, headerHref and moreHref, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val nullableCoreContainerHeaderIconAdapter: JsonAdapter<CoreContainerHeaderIcon?> =
            moshi.adapter(CoreContainerHeaderIcon::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<CoreContainerHeader>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoreContainerHeader" + ")"
    }

    /**
     * Never returns null: every path either builds an object or throws.
     */
    override fun fromJson(reader: JsonReader): CoreContainerHeader? {
        reader.beginObject()
        var titlePrefix: String? = null
        var title: String? = null
        var titlePostfix: String? = null
        var metadata: CoreContainerHeaderMetadata? = null
        var subtitle: String? = null
        var icon: CoreContainerHeaderIcon? = null
        var headerHref: String? = null
        var moreHref: String? = null
        // Bit i stands for constructor parameter i. The mask starts at all ones, and each optional
        // key that is read clears its bit (4 subtitle, 5 icon, 6 headerHref, 7 moreHref), so any
        // bit still set marks a parameter that takes its default.
        var mask0 = -1
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means an unknown key; both its name and its value are skipped so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while an absent key is only caught
                    // after endObject.
                    titlePrefix = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("titlePrefix", "titlePrefix", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    titlePostfix = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("titlePostfix", "titlePostfix", reader)
                }
                3 -> {
                    metadata = coreContainerHeaderMetadataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }
                4 -> {
                    // A JSON null still counts as present: the bit is cleared and null is passed
                    // in place of the declared default.
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    icon = nullableCoreContainerHeaderIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    headerHref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    moreHref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is the starting mask with bits 4 to 7 cleared, which happens only when all
        // four optional keys appeared; reading only subtitle and icon leaves 0xffffffcf, which
        // takes the reflective branch.
        if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoreContainerHeader(
                    titlePrefix = titlePrefix ?: throw Util.missingProperty("titlePrefix",
                            "titlePrefix", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    titlePostfix = titlePostfix ?: throw Util.missingProperty("titlePostfix",
                            "titlePostfix", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
                            reader),
                    subtitle = subtitle,
                    icon = icon,
                    headerHref = headerHref,
                    moreHref = moreHref
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoreContainerHeader> =
                    this.constructorRef ?: CoreContainerHeader::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            CoreContainerHeaderMetadata::class.java, String::class.java,
                            CoreContainerHeaderIcon::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The lookup lists the eight property types followed by the int mask and
                        // the marker class, so this list must change whenever
                        // CoreContainerHeader's parameters change.
                        this.constructorRef = it
                    }
            // In the example above, bits 6 and 7 are still set in mask0, so headerHref and
            // moreHref receive their defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    titlePrefix ?: throw Util.missingProperty("titlePrefix", "titlePrefix", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    titlePostfix ?: throw Util.missingProperty("titlePostfix", "titlePostfix",
                            reader),
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    subtitle,
                    icon,
                    headerHref,
                    moreHref,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerHeader?) {
        // A null value is refused rather than written; to get JSON null, the adapter must be
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, optional ones included; for a null optional, the writer's
        // serializeNulls setting decides whether the name appears.
        writer.beginObject()
        writer.name("titlePrefix")
        stringAdapter.toJson(writer, value_.titlePrefix)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titlePostfix")
        stringAdapter.toJson(writer, value_.titlePostfix)
        writer.name("metadata")
        coreContainerHeaderMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("icon")
        nullableCoreContainerHeaderIconAdapter.toJson(writer, value_.icon)
        writer.name("headerHref")
        nullableStringAdapter.toJson(writer, value_.headerHref)
        writer.name("moreHref")
        nullableStringAdapter.toJson(writer, value_.moreHref)
        writer.endObject()
    }
}
