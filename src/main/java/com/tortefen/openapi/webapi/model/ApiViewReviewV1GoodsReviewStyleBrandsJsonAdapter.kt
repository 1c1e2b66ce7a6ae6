/*
 * Converts ApiViewReviewV1GoodsReviewStyleBrands to and from JSON objects with Moshi, mapping the
 * JSON key "__type__" to type and keeping category, id and text under their own names. fromJson
 * reads keys in any order into local variables and skips unknown keys. It rejects a missing or
 * null type or category. If both id and text appeared, it builds the object directly; otherwise it
 * goes through the Kotlin defaults constructor so the absent ones take their declared defaults.
 * toJson writes all four keys in a fixed order, and the reflective constructor is looked up only
 * when first needed, then kept in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiViewReviewV1GoodsReviewStyleBrandsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewV1GoodsReviewStyleBrands>() {
    /**
     * Key order fixes the indices selectName returns: 0 for "__type__", 1 for category, 2 for id,
     * 3 for text, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__type__", "category", "id", "text")

    /**
     * Shared by type and category, which both must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Asks for the boxed Integer type so a JSON null can become a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        // 59 is 21 characters of "GeneratedJsonAdapter(" plus 37 of the class name plus 1 for ')',
        // so the builder never has to grow.
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReviewStyleBrands").append(')')
        }
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may both look
     * it up, which only repeats equal work.
     */
    @Volatile
    private var constructorRef: Constructor<ApiViewReviewV1GoodsReviewStyleBrands>? = null
    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReviewStyleBrands {
        var type: String? = null
        var category: String? = null
        var id: Int? = null
        var text: String? = null
        // Each bit cleared marks an optional property that was present; passed to the defaults constructor.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        // An explicit JSON null fails at once; a repeated key simply overwrites
                        // the earlier value.
                        throw Util.unexpectedNull("type", "__type__", reader)
                    }
                }
                1 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit value 4 sits at position 2, matching id's constructor parameter;
                    // 4294967291 as Int is -5, all bits except that one. The bit is cleared even
                    // when the JSON value is null, so an explicit null is kept instead of the
                    // default.
                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Same for text at position 3: 4294967287 as Int is -9, which clears the bit
                    // with value 8.
                    mask = mask and 4294967287L.toInt()
                }
            }
        }
        reader.endObject()
        // 4294967283 as Int is -13, meaning bits 4 and 8 are both cleared and both optional values
        // are known, so no reflection is needed. Example: {"__type__":"a","category":"b","id":1}
        // leaves mask at -5 and takes the else branch.
        if (mask == 4294967283L.toInt()) {
            // type is checked before category, so when both are missing the error names type.
            if (type == null) {
                throw Util.missingProperty("type", "__type__", reader)
            } else if (category != null) {
                return ApiViewReviewV1GoodsReviewStyleBrands(type, category, id, text)
            } else {
                throw Util.missingProperty("category", "category", reader)
            }
        } else {
            var constructor: Constructor<ApiViewReviewV1GoodsReviewStyleBrands>? = this.constructorRef
            if (constructor == null) {
                // Looks up the Kotlin defaults constructor: the four property types, then an Int
                // for the mask and a trailing marker parameter.
                constructor = ApiViewReviewV1GoodsReviewStyleBrands::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            if (type == null) {
                throw Util.missingProperty("type", "__type__", reader)
            } else if (category != null) {
                // The final null fills the marker slot; properties whose bits are still set in
                // mask receive their declared defaults instead of the passed values.
                return constructor.newInstance(type, category, id, text, mask, null)
            } else {
                throw Util.missingProperty("category", "category", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReviewStyleBrands?) {
        // Only non-null values are accepted here; callers that need null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in this order whatever their values, with type stored under
        // "__type__".
        writer.beginObject()
        writer.name("__type__")
        stringAdapter.toJson(writer, value.type)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
