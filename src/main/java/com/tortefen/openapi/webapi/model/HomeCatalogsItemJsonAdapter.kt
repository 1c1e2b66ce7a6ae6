/*
 * Converts HomeCatalogsItem objects to and from JSON objects with Moshi. Each property goes
 * through an adapter obtained once from the Moshi instance when this adapter is built. fromJson
 * matches keys to options by index, holds each value in a local, and records in a bit mask which
 * of the two nullable properties appeared. toJson writes all thirteen keys in a fixed order. When
 * either nullable key is absent, the object is built through Kotlin's defaults constructor, which
 * is found by reflection on first use and cached in constructorRef.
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

class HomeCatalogsItemJsonAdapter(moshi: Moshi) : JsonAdapter<HomeCatalogsItem>() {
    /**
     * Names are matched by position: selectName returns the index in this list, and the branches
     * in fromJson depend on those indexes, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "status", "title", "coverHidden", "colorCode", "landingUrl", "goodsCount", "fixedGoodsIds", "shuffleGoodsIds", "couponIds", "coverImageId", "closingDateTime")

    /**
     * Shared by id and goodsCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by all five required string properties: type, status, title, colorCode and
     * landingUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "coverHidden")

    /**
     * Reads and writes each of fixedGoodsIds, shuffleGoodsIds and couponIds as a JSON array of
     * ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "fixedGoodsIds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coverImageId")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "closingDateTime")

    @Volatile
    private var constructorRef: Constructor<HomeCatalogsItem>? = null

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A required key that is
     * present but null fails at once with unexpectedNull. A required key that never appears fails
     * after the object ends with missingProperty, and the error names the first missing property
     * in parameter order.
     */
    override fun fromJson(reader: JsonReader): HomeCatalogsItem {
        reader.beginObject()
        // All 32 bits start set. Bit 11 stands for coverImageId and bit 12 for closingDateTime,
        // matching their parameter positions, and each bit is cleared once its key is read.
        var _mask0 = -1
        var id: Int? = null
        var type: String? = null
        var status: String? = null
        var title: String? = null
        var coverHidden: Boolean? = null
        var colorCode: String? = null
        var landingUrl: String? = null
        var goodsCount: Int? = null
        var fixedGoodsIds: List<Int>? = null
        var shuffleGoodsIds: List<Int>? = null
        var couponIds: List<Int>? = null
        var coverImageId: String? = null
        var closingDateTime: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> coverHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverHidden", "coverHidden", reader)
                5 -> colorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorCode", "colorCode", reader)
                6 -> landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingUrl", "landingUrl", reader)
                7 -> goodsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsCount", "goodsCount", reader)
                8 -> fixedGoodsIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixedGoodsIds", "fixedGoodsIds", reader)
                9 -> shuffleGoodsIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shuffleGoodsIds", "shuffleGoodsIds", reader)
                10 -> couponIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponIds", "couponIds", reader)
                11 -> {
                    coverImageId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor instead of the default.
                    _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    closingDateTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe7ff is -1 with bits 11 and 12 cleared. Example: if only coverImageId is present,
        // the mask is 0xfffff7ff, which fails this test, so the else branch runs with bit 12 still
        // set and closingDateTime takes its default.
        if (_mask0 == 0xffffe7ff.toInt()) {
            // Both defaulted properties were read, so the primary constructor is enough
            return HomeCatalogsItem(id ?: throw Util.missingProperty("id", "id", reader), type ?: throw Util.missingProperty("type", "type", reader), status ?: throw Util.missingProperty("status", "status", reader), title ?: throw Util.missingProperty("title", "title", reader), coverHidden ?: throw Util.missingProperty("coverHidden", "coverHidden", reader), colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader), landingUrl ?: throw Util.missingProperty("landingUrl", "landingUrl", reader), goodsCount ?: throw Util.missingProperty("goodsCount", "goodsCount", reader), fixedGoodsIds ?: throw Util.missingProperty("fixedGoodsIds", "fixedGoodsIds", reader), shuffleGoodsIds ?: throw Util.missingProperty("shuffleGoodsIds", "shuffleGoodsIds", reader), couponIds ?: throw Util.missingProperty("couponIds", "couponIds", reader), coverImageId, closingDateTime)
        } else {
            // The synthetic defaults constructor fills in the properties whose mask bits are still set
            val localConstructor: Constructor<HomeCatalogsItem> = this.constructorRef ?: HomeCatalogsItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java, String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace, and the
            // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), type ?: throw Util.missingProperty("type", "type", reader), status ?: throw Util.missingProperty("status", "status", reader), title ?: throw Util.missingProperty("title", "title", reader), coverHidden ?: throw Util.missingProperty("coverHidden", "coverHidden", reader), colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader), landingUrl ?: throw Util.missingProperty("landingUrl", "landingUrl", reader), goodsCount ?: throw Util.missingProperty("goodsCount", "goodsCount", reader), fixedGoodsIds ?: throw Util.missingProperty("fixedGoodsIds", "fixedGoodsIds", reader), shuffleGoodsIds ?: throw Util.missingProperty("shuffleGoodsIds", "shuffleGoodsIds", reader), couponIds ?: throw Util.missingProperty("couponIds", "couponIds", reader), coverImageId, closingDateTime, _mask0, null)
        }
    }

    /**
     * Writes every key in the same order as options, and passes the two nullable values to their
     * adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: HomeCatalogsItem?) {
        if (value == null) {
            // A null item is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("coverHidden")
        booleanAdapter.toJson(writer, value.coverHidden)
        writer.name("colorCode")
        stringAdapter.toJson(writer, value.colorCode)
        writer.name("landingUrl")
        stringAdapter.toJson(writer, value.landingUrl)
        writer.name("goodsCount")
        intAdapter.toJson(writer, value.goodsCount)
        writer.name("fixedGoodsIds")
        listOfIntAdapter.toJson(writer, value.fixedGoodsIds)
        writer.name("shuffleGoodsIds")
        listOfIntAdapter.toJson(writer, value.shuffleGoodsIds)
        writer.name("couponIds")
        listOfIntAdapter.toJson(writer, value.couponIds)
        writer.name("coverImageId")
        nullableStringAdapter.toJson(writer, value.coverImageId)
        writer.name("closingDateTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value.closingDateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(HomeCatalogsItem)": 21 + 16 + 1
        // characters.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("HomeCatalogsItem").append(')')
        return sb.toString()
    }
}
