/*
 * Reads and writes CoreContainerTwoGridGoods as a JSON object with eight keys, handing each value
 * to an adapter fetched from the Moshi instance once at construction. fromJson takes the keys in
 * any order and stores them in local nullable variables. Once the object closes, it checks that
 * the seven required values are present and builds the result. mask0 records whether discountRate
 * appeared, which picks either the direct constructor or a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerTwoGridGoodsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridGoods>() {
    /**
     * Defaults constructor, looked up on first need and then reused. Volatile makes a stored value
     * visible to other threads; two threads racing on the first lookup each store a constructor
     * with the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<CoreContainerTwoGridGoods>? = null

    /**
     * The order of these keys fixes the indexes returned by selectName, from goodsId at 0 to
     * discountRate at 7, so reordering them means renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsId", "brandName", "name",
            "imageId", "price", "href", "metadata", "discountRate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "goodsId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "brandName")

    private val coreContainerTwoGridGoodsMetadataAdapter:
            JsonAdapter<CoreContainerTwoGridGoodsMetadata> = moshi.adapter<CoreContainerTwoGridGoodsMetadata>(CoreContainerTwoGridGoodsMetadata::class.java,
            emptySet(), "metadata")

    /**
     * Boxed Integer type so that discountRate can carry null, unlike the shared intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "discountRate")

    /**
     * Capacity 47 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridGoods").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridGoods {
        var goodsId: Int? = null
        var brandName: String? = null
        var name: String? = null
        var imageId: String? = null
        var price: Int? = null
        var href: String? = null
        var metadata: CoreContainerTwoGridGoodsMetadata? = null
        var discountRate: Int? = null
        // Starts with every bit set. Bit 7 (0x80) matches discountRate, the eighth constructor
        // parameter, and is cleared once that key is read; a bit still set asks the defaults
        // constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped, and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit JSON null for a
                // required field throws at once.
                0 -> goodsId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("goodsId", "goodsId", reader)
                1 -> brandName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("brandName", "brandName", reader)
                2 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                3 -> imageId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageId", "imageId", reader)
                4 -> price = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("price", "price", reader)
                5 -> href = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("href", "href", reader)
                6 -> metadata = coreContainerTwoGridGoodsMetadataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                7 -> {
                    // An explicit null still counts as present: the bit is cleared and null is
                    // passed through instead of the default.
                    discountRate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        // Required fields are checked only after the whole object has been consumed, so a missing
        // key throws with the reader already past the object.
        reader.endObject()
        @Suppress("USELESS_CAST")
        return if (mask0 == 0x80.inv()) {
            CoreContainerTwoGridGoods(
                    goodsId = goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                    brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    href = href ?: throw Util.missingProperty("href", "href", reader),
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
                            reader),
                    discountRate = discountRate
            )
        } else {
            // Reached when mask0 is still -1. This constructor takes the eight values, then an Int
            // mask slot after the boxed discountRate, then the marker type.
            val localConstructor: Constructor<CoreContainerTwoGridGoods> =
                    this.constructorRef ?: CoreContainerTwoGridGoods::class.java.getDeclaredConstructor(Int::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.java, String::class.java,
                            CoreContainerTwoGridGoodsMetadata::class.java,
                            Int::class.javaObjectType, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // discountRate is null here and is not used, because bit 7 of mask0 tells the
            // constructor to substitute its own default.
            localConstructor.newInstance(
                    goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
                    brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    href ?: throw Util.missingProperty("href", "href", reader),
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    discountRate,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, goods: CoreContainerTwoGridGoods?) {
        if (goods == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("goodsId")
        intAdapter.toJson(writer, goods.goodsId)
        writer.name("brandName")
        stringAdapter.toJson(writer, goods.brandName)
        writer.name("name")
        stringAdapter.toJson(writer, goods.name)
        writer.name("imageId")
        stringAdapter.toJson(writer, goods.imageId)
        writer.name("price")
        intAdapter.toJson(writer, goods.price)
        writer.name("href")
        stringAdapter.toJson(writer, goods.href)
        writer.name("metadata")
        coreContainerTwoGridGoodsMetadataAdapter.toJson(writer, goods.metadata)
        writer.name("discountRate")
        // A null discountRate goes to the nullable adapter instead of being rejected; the keys
        // come out in the same order as options.
        nullableIntAdapter.toJson(writer, goods.discountRate)
        writer.endObject()
    }
}
