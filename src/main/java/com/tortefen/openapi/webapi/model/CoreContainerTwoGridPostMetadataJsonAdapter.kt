/*
 * Converts CoreContainerTwoGridPostMetadata to and from a JSON object with a required "events" key
 * and an optional, nullable "ad" key, each handled by its own Moshi adapter built once in init.
 * fromJson records in a bit mask whether "ad" appeared. When it did, the primary constructor is
 * called directly. Otherwise a synthetic defaults constructor is found by reflection, cached in
 * constructorRef and invoked with the mask, so the constructor's default for ad applies. toJson
 * always writes both keys, events first and then ad.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerTwoGridPostMetadataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CoreContainerTwoGridPostMetadata>() {
    @Volatile
    private var constructorRef: Constructor<CoreContainerTwoGridPostMetadata>? = null
    private val options: JsonReader.Options
    private val coreContainerTwoGridPostMetadataEventsAdapter: JsonAdapter<CoreContainerTwoGridPostMetadataEvents>
    private val nullableCoreContainerTwoGridPostMetadataAdAdapter: JsonAdapter<CoreContainerTwoGridPostMetadataAd?>

    init {
        options = JsonReader.Options.of("events", "ad")
        coreContainerTwoGridPostMetadataEventsAdapter =
                moshi.adapter(CoreContainerTwoGridPostMetadataEvents::class.java, emptySet(), "events")
        nullableCoreContainerTwoGridPostMetadataAdAdapter =
                moshi.adapter(CoreContainerTwoGridPostMetadataAd::class.java, emptySet(), "ad")
    }

    override fun toString(): String {
        return StringBuilder(54).append("GeneratedJsonAdapter(")
                .append("CoreContainerTwoGridPostMetadata")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridPostMetadata {
        reader.beginObject()
        var events: CoreContainerTwoGridPostMetadataEvents? = null
        var coreContainerTwoGridPostMetadataAd: CoreContainerTwoGridPostMetadataAd? = null
        // Bit mask of parameters left at their default value
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        events = coreContainerTwoGridPostMetadataEventsAdapter.fromJson(reader)
                        if (events == null) {
                            throw Util.unexpectedNull("events", "events", reader)
                        }
                    }
                    1 -> {
                        coreContainerTwoGridPostMetadataAd =
                                nullableCoreContainerTwoGridPostMetadataAdAdapter.fromJson(reader)
                        // Clears bit 1 (value 2): -1 and -3 gives -3. This runs even when the JSON
                        // value is null, so an explicit "ad": null counts as supplied and is
                        // passed through rather than replaced by the default.
                        mask = mask and -3
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -3 means every defaultable parameter was supplied, so the ordinary constructor is
        // enough. With no "ad" key the mask stays -1 and control falls through to the reflective
        // path below.
        if (mask == -3) {
            return if (events == null) {
                throw Util.missingProperty("events", "events", reader)
            } else {
                CoreContainerTwoGridPostMetadata(events, coreContainerTwoGridPostMetadataAd)
            }
        }
        val localConstructor: Constructor<CoreContainerTwoGridPostMetadata> =
                this.constructorRef
                        ?: CoreContainerTwoGridPostMetadata::class.java.getDeclaredConstructor(
                                CoreContainerTwoGridPostMetadataEvents::class.java,
                                CoreContainerTwoGridPostMetadataAd::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
        // This is the argument layout of the synthetic constructor: the two properties, then the
        // mask, whose set bit 1 tells it to use ad's default, then a null DefaultConstructorMarker
        // placeholder.
        val args = arrayOfNulls<Any>(4)
        args[0] = events ?: throw Util.missingProperty("events", "events", reader)
        args[1] = coreContainerTwoGridPostMetadataAd
        args[2] = mask
        args[3] = null
        return localConstructor.newInstance(*args)
    }

    override fun toJson(
            writer: JsonWriter,
            metadata: CoreContainerTwoGridPostMetadata?
    ) {
        if (metadata == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("events")
        coreContainerTwoGridPostMetadataEventsAdapter.toJson(
                writer,
                metadata.events
        )
        writer.name("ad")
        nullableCoreContainerTwoGridPostMetadataAdAdapter.toJson(
                writer,
                metadata.ad
        )
        writer.endObject()
    }
}
