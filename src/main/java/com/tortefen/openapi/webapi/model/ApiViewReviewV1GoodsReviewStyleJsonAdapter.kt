/*
 * Converts ApiViewReviewV1GoodsReviewStyle, a required list of media and an optional list of
 * brands, to and from JSON objects with Moshi. Element conversion is delegated to whatever adapter
 * moshi supplies for a List of each element type. fromJson collects both keys, skips all others,
 * and fails if media is missing or null. When brands appeared it calls the primary constructor;
 * otherwise it uses the cached reflective defaults constructor so brands takes its declared
 * default. toJson writes media, then brands.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiViewReviewV1GoodsReviewStyleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewV1GoodsReviewStyle>() {
    /**
     * media is index 0, brands is index 1, and unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media", "brands")

    /**
     * Types.newParameterizedType keeps the element type in the requested type; a bare
     * List::class.java would carry no element type for moshi to resolve.
     */
    private val listOfApiViewReviewV1GoodsReviewStyleMediaAdapter: JsonAdapter<List<ApiViewReviewV1GoodsReviewStyleMedia>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiViewReviewV1GoodsReviewStyleMedia::class.java), emptySet(), "media")

    /**
     * Same construction as for media, but typed nullable since brands may be null or absent.
     */
    private val nullableListOfApiViewReviewV1GoodsReviewStyleBrandsAdapter: JsonAdapter<List<ApiViewReviewV1GoodsReviewStyleBrands>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiViewReviewV1GoodsReviewStyleBrands::class.java), emptySet(), "brands")

    override fun toString(): String {
        // 53 is 21 + 31 characters of the class name + 1.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("ApiViewReviewV1GoodsReviewStyle").append(')')
        }
    }

    /**
     * Filled lazily by fromJson; volatile so other threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ApiViewReviewV1GoodsReviewStyle>? = null
    override fun fromJson(reader: JsonReader): ApiViewReviewV1GoodsReviewStyle {
        var media: List<ApiViewReviewV1GoodsReviewStyleMedia>? = null
        var brands: List<ApiViewReviewV1GoodsReviewStyleBrands>? = null
        // Each bit cleared marks an optional property that was present; passed to the defaults constructor.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    media = listOfApiViewReviewV1GoodsReviewStyleMediaAdapter.fromJson(reader)
                    if (media == null) {
                        // A null media list is rejected as soon as it is read.
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
                1 -> {
                    brands = nullableListOfApiViewReviewV1GoodsReviewStyleBrandsAdapter.fromJson(reader)
                    // Clears bit value 2 at position 1, brands' constructor parameter; 4294967293
                    // as Int is -3. An explicit null brands still clears it, so that null is kept.
                    mask = mask and 4294967293L.toInt()
                }
            }
        }
        reader.endObject()
        // Equal to -3 only when brands appeared, so every argument is known and the primary
        // constructor suffices.
        if (mask == 4294967293L.toInt()) {
            if (media != null) {
                return ApiViewReviewV1GoodsReviewStyle(media, brands)
            } else {
                throw Util.missingProperty("media", "media", reader)
            }
        } else {
            var constructor: Constructor<ApiViewReviewV1GoodsReviewStyle>? = this.constructorRef
            if (constructor == null) {
                // Two list parameters (element types are erased in this lookup), then the Int mask
                // and the marker parameter.
                constructor = ApiViewReviewV1GoodsReviewStyle::class.java.getDeclaredConstructor(List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            if (media != null) {
                // Here mask is still -1, so brands, which is null, is replaced by its declared
                // default.
                return constructor.newInstance(media, brands, mask, null)
            } else {
                throw Util.missingProperty("media", "media", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiViewReviewV1GoodsReviewStyle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        listOfApiViewReviewV1GoodsReviewStyleMediaAdapter.toJson(writer, value.media)
        writer.name("brands")
        nullableListOfApiViewReviewV1GoodsReviewStyleBrandsAdapter.toJson(writer, value.brands)
        writer.endObject()
    }
}
