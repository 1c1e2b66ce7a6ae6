/*
 * Converts between JSON objects and CoreContainerCompactGoods values with Moshi, reading six
 * required fields and an optional discountRate. fromJson reads the object once and matches each
 * name against a fixed options table. It skips unknown keys, rejects explicit nulls for required
 * fields, and checks for missing required fields only after the object closes. A bitmask records
 * whether discountRate appeared: if it did, the class constructor is called directly; otherwise a
 * reflective constructor that applies discountRate's declared default is looked up once and
 * cached. toJson writes all seven names in a fixed order and refuses a null value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerCompactGoodsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerCompactGoods>() {
    /**
     * The position of each name is the index selectName returns, so the case numbers in fromJson
     * must follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsId", "imageId", "brandName", "price", "href", "metadata", "discountRate")
    /**
     * Shared by goodsId and price; stringAdapter is likewise shared by imageId, brandName and
     * href.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goodsId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")
    private val coreContainerCompactGoodsMetadataAdapter: JsonAdapter<CoreContainerCompactGoodsMetadata> = moshi.adapter(CoreContainerCompactGoodsMetadata::class.java, emptySet(), "metadata")
    /**
     * Uses the boxed Int type so a JSON null for discountRate decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discountRate")

    /**
     * Caches the defaults constructor after its first reflective lookup; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CoreContainerCompactGoods>? = null

    override fun toString(): String {
        // Capacity 47 is the exact result length: 21 for the prefix, 25 for the class name and 1
        // for the closing parenthesis.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("CoreContainerCompactGoods").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerCompactGoods {
        // Starts with all bits set, and a cleared bit marks a defaulted parameter that was
        // supplied; only bit 6, for discountRate, is ever cleared here.
        var mask0 = -1
        var goodsId: Int? = null
        var imageId: String? = null
        var brandName: String? = null
        var price: Int? = null
        var href: String? = null
        var metadata: CoreContainerCompactGoodsMetadata? = null
        var discountRate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null required field fails here at once, while an absent one
                    // fails only after the whole object is read.
                    goodsId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goodsId", "goodsId", reader)
                }
                1 -> {
                    imageId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                }
                2 -> {
                    brandName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                }
                3 -> {
                    price = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("price", "price", reader)
                }
                4 -> {
                    href = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("href", "href", reader)
                }
                5 -> {
                    metadata = coreContainerCompactGoodsMetadataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }
                6 -> {
                    discountRate = nullableIntAdapter.fromJson(reader)
                    // Clear bit 6: discountRate was given, so its default is not used
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -1 and 0xffffffbf gives 0xffffffbf (-65), which happens only when discountRate was
        // present, even with a null value; a missing discountRate leaves the mask at -1.
        if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoreContainerCompactGoods(
                    goodsId = goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                    imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    href = href ?: throw Util.missingProperty("href", "href", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    discountRate = discountRate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoreContainerCompactGoods> = this.constructorRef ?:
                    CoreContainerCompactGoods::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                            CoreContainerCompactGoodsMetadata::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Concurrent first calls may each do the lookup, and each stores an
                        // equivalent constructor.
                        this.constructorRef = it
                    }
            // Arguments are the seven fields, then the mask, then the marker slot. A mask of -1
            // has bit 6 set, so the constructor ignores the null discountRate argument and applies
            // its own default.
            return localConstructor.newInstance(
                    goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                    imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    href ?: throw Util.missingProperty("href", "href", reader),
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    discountRate,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerCompactGoods?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on each call, in the same order as the options table.
        writer.name("goodsId")
        intAdapter.toJson(writer, value.goodsId)
        writer.name("imageId")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("metadata")
        coreContainerCompactGoodsMetadataAdapter.toJson(writer, value.metadata)
        writer.name("discountRate")
        // A null discountRate is passed to the nullable adapter rather than skipped here.
        nullableIntAdapter.toJson(writer, value.discountRate)
        writer.endObject()
    }
}
