/*
 * Converts CoreContainerThreeGridGoods to and from JSON with Moshi. fromJson collects each known
 * key into a nullable local, reading through adapters shared per value type. It records in mask0
 * whether the optional discountRate was seen. If it was, the primary constructor is called
 * directly. If not, a cached reflective constructor that takes the mask applies the default
 * instead. Required fields that are absent or null fail either way, and toJson writes all six keys
 * in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CoreContainerThreeGridGoodsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerThreeGridGoods>() {
    /**
     * Positions here are the indices selectName returns, so this order must match branches 0
     * through 5 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsId",
        "imageId",
        "price",
        "href",
        "metadata",
        "discountRate")

    /**
     * Reused for both goodsId and price, which are non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goodsId")

    /**
     * Reused for both imageId and href.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")

    private val coreContainerThreeGridGoodsMetadataAdapter: JsonAdapter<CoreContainerThreeGridGoodsMetadata> =
            moshi.adapter(CoreContainerThreeGridGoodsMetadata::class.java, emptySet(), "metadata")

    /**
     * Uses the boxed Int type, so this adapter can read and write JSON null for discountRate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "discountRate")

    /**
     * Filled on the first use of the defaults path and reused afterwards; if two threads race,
     * each looks the constructor up and either stored reference is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<CoreContainerThreeGridGoods>? = null


    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CoreContainerThreeGridGoods").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerThreeGridGoods {
        reader.beginObject()
        // Starts with all 32 bits set. A set bit tells the defaults constructor to ignore the
        // passed value and use the default. Only bit 5, which is discountRate, is ever cleared.
        var mask0 = -1
        var goodsId: Int? = null
        var imageId: String? = null
        var price: Int? = null
        var href: String? = null
        var metadata: CoreContainerThreeGridGoodsMetadata? = null
        var discountRate: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    goodsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsId",
                            "goodsId", reader)
                }

                1 -> {
                    imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
                            "imageId", reader)
                }

                2 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                            reader)
                }

                3 -> {
                    href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
                            reader)
                }

                4 -> {
                    metadata = coreContainerThreeGridGoodsMetadataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("metadata", "metadata", reader)
                }

                5 -> {
                    // There is no null check: an explicit JSON null is a valid value here and
                    // still counts as present.
                    discountRate = nullableIntAdapter.fromJson(reader)
                    // Clear bit 5: discountRate was present in the JSON
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffdf is -1 with bit 5 (value 32) cleared, which is -33. This holds exactly when
        // discountRate was read, and then its value, even null, goes straight to the primary
        // constructor.
        if (mask0 == 0xffffffdf.toInt()) {
            return CoreContainerThreeGridGoods(
                    goodsId = goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                    imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    href = href ?: throw Util.missingProperty("href", "href", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    discountRate = discountRate
            )
        }
        // Absent properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<CoreContainerThreeGridGoods> = this.constructorRef
                ?: CoreContainerThreeGridGoods::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        CoreContainerThreeGridGoodsMetadata::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the looked-up signature: the six properties, then mask0, then null for
        // the marker. mask0 is still -1 here, so discountRate takes its default. Required fields
        // are checked before the call.
        return localConstructor.newInstance(
                goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                href ?: throw Util.missingProperty("href", "href", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                discountRate,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerThreeGridGoods?) {
        // A null value is refused here; nullSafe() is the way to accept one.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("goodsId")
        intAdapter.toJson(writer, value.goodsId)

        writer.name("imageId")
        stringAdapter.toJson(writer, value.imageId)

        writer.name("price")
        intAdapter.toJson(writer, value.price)

        writer.name("href")
        stringAdapter.toJson(writer, value.href)

        writer.name("metadata")
        coreContainerThreeGridGoodsMetadataAdapter.toJson(writer, value.metadata)

        // discountRate is always named and handed to the nullable adapter, even when null, whereas
        // reading tolerates the key being absent.
        writer.name("discountRate")
        nullableIntAdapter.toJson(writer, value.discountRate)
        writer.endObject()
    }
}
