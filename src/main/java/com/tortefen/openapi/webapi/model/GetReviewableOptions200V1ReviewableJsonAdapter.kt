/*
 * Converts GetReviewableOptions200V1Reviewable to and from a JSON object whose only known key is
 * goods, passing the nested value to an adapter obtained from Moshi. Because goods has no default,
 * there is no mask and no reflective constructor. The object is built directly once the read loop
 * ends.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetReviewableOptions200V1ReviewableJsonAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Reviewable> {

	
	
	private val options: Options
	
	
	private val getReviewableOptions200V1GoodsAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Goods>
	
	constructor(moshi: Moshi) : super() {
		this.options = Options.of(
			"goods"
		)
		
                this.getReviewableOptions200V1GoodsAdapter = moshi.adapter(
                	GetReviewableOptions200V1Goods::class.java,
                	emptySet(),
                	"goods"
                )
            
	}
	
	/**
	 * 57 is the exact length: a 21-character prefix, a 35-character class name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(57) {
		append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1Reviewable").append(')')
	}
	
	override fun fromJson(reader: JsonReader): GetReviewableOptions200V1Reviewable {
		var goods: GetReviewableOptions200V1Goods? = null
		
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for goods fails immediately; an absent goods key fails at
					// construction with missingProperty.
					goods = getReviewableOptions200V1GoodsAdapter.fromJson(reader)
					  ?: throw Util.unexpectedNull(
					                    "goods", "goods", reader)
				}
				
				-1 -> {
					// Unrecognized keys and their values are skipped, so extra fields are
					// tolerated.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		return GetReviewableOptions200V1Reviewable(
			goods = goods ?: throw Util.missingProperty("goods", "goods", reader),
		    
		)
	}
	override fun toJson(writer: JsonWriter, reviewable: GetReviewableOptions200V1Reviewable?) {
		if (reviewable == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("goods")
		// The nested goods value is written by the same adapter that reads it, keeping input and
		// output symmetric.
		getReviewableOptions200V1GoodsAdapter.toJson(writer, reviewable.goods)
		
		writer.endObject()
	}
	}
