/*
 * Converts GetReviewableOptions200V1Response to and from JSON by handing each of its three keys to
 * an adapter fetched from Moshi in the constructor: a list adapter for reviewableList and adapters
 * for paging and the nullable total. fromJson gathers values into locals and rejects null or
 * absent required fields. It also records in mask0 whether total appeared, and that mask chooses
 * between the direct constructor and the cached reflective defaults constructor. toJson writes all
 * three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReviewableOptions200V1ResponseJsonAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Response> {

	
	
	private val options: Options
	
	
	/**
	 * The list adapter is requested for the parameterized type
	 * List<GetReviewableOptions200V1Reviewable>, so each element is handled by the element type's
	 * adapter.
	 */
	private val listOfGetReviewableOptions200V1ReviewableAdapter: com.squareup.moshi.JsonAdapter<List<GetReviewableOptions200V1Reviewable>>
	private val getReviewableOptions200V1PagingAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Paging>
	private val nullableGetReviewableOptions200V1TotalAdapter: com.squareup.moshi.JsonAdapter<GetReviewableOptions200V1Total?>
	
	constructor(moshi: Moshi) : super() {
		this.options = Options.of(
			"reviewableList", "paging", "total"
		)
		
			this.listOfGetReviewableOptions200V1ReviewableAdapter = moshi.adapter(
				Types.newParameterizedType(List::class.java, GetReviewableOptions200V1Reviewable::class.java),
				emptySet(),
				"reviewableList"
			)
		
                this.getReviewableOptions200V1PagingAdapter = moshi.adapter(
                	GetReviewableOptions200V1Paging::class.java,
                	emptySet(),
                	"paging"
                )
            
                this.nullableGetReviewableOptions200V1TotalAdapter = moshi.adapter(
                	GetReviewableOptions200V1Total::class.java,
                	emptySet(),
                	"total"
                )
            
	}
	
	/**
	 * 55 is the exact length: a 21-character prefix, a 33-character class name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(55) {
		append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1Response").append(')')
	}
	
	override fun fromJson(reader: JsonReader): GetReviewableOptions200V1Response {
		var reviewableList: List<GetReviewableOptions200V1Reviewable>? = null
		var paging: GetReviewableOptions200V1Paging? = null
		var total: GetReviewableOptions200V1Total? = null
		// Each cleared bit marks a property with a default value that was present in the JSON
		var mask0 = -1
		
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null for a required field fails here with unexpectedNull,
					// while an absent key is caught later by missingProperty.
					reviewableList = listOfGetReviewableOptions200V1ReviewableAdapter.fromJson(reader)
					  ?: throw Util.unexpectedNull(
					                    "reviewableList", "reviewableList", reader)
				}
				1 -> {
					paging = getReviewableOptions200V1PagingAdapter.fromJson(reader)
					  ?: throw Util.unexpectedNull(
					                    "paging", "paging", reader)
				}
				2 -> {
					total = nullableGetReviewableOptions200V1TotalAdapter.fromJson(reader)
					// Bit 2 matches total's position as the third constructor parameter. The two
					// required fields have no default and never clear a bit.
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				-1 -> {
					reader.skipName()
					// Unknown keys are skipped along with their values, so extra fields in the
					// JSON do not cause an error.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: with all three keys present, mask0 equals 0xfffffffb and the direct constructor
		// is used. Without total, mask0 stays -1 and the defaults constructor supplies total's
		// default of null.
		if (mask0 == 0xfffffffb.toInt()) {
			return GetReviewableOptions200V1Response(
				reviewableList = reviewableList ?: throw Util.missingProperty("reviewableList", "reviewableList", reader),
				paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
				total = total,
			    
			)
		} else {
			// Missing properties go through the synthetic defaults constructor
			val localConstructor: Constructor<GetReviewableOptions200V1Response> = this.constructorRef ?: GetReviewableOptions200V1Response::class.java.getDeclaredConstructor(
						List::class.java, GetReviewableOptions200V1Paging::class.java, GetReviewableOptions200V1Total::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				// Cached so that getDeclaredConstructor runs only for the first object that
				// arrives without total.
				this.constructorRef = it
			}
			// The required fields are checked again here, so a missing reviewableList or paging
			// fails the same way on both branches.
			return localConstructor.newInstance(
				reviewableList ?: throw Util.missingProperty("reviewableList", "reviewableList", reader),
				paging ?: throw Util.missingProperty("paging", "paging", reader),
				total,
				
				mask0,
				null,
				)
				}
			}
		
	
	override fun toJson(writer: JsonWriter, response: GetReviewableOptions200V1Response?) {
		if (response == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("reviewableList")
		listOfGetReviewableOptions200V1ReviewableAdapter.toJson(writer, response.reviewableList)
		
		writer.name("paging")
		getReviewableOptions200V1PagingAdapter.toJson(writer, response.paging)
		
		// The total key is written even when total is null; whether that null appears in the
		// output is up to the writer's null settings.
		writer.name("total")
		nullableGetReviewableOptions200V1TotalAdapter.toJson(writer, response.total)
		
		writer.endObject()
	}
	
	
	@Volatile
	private var constructorRef: Constructor<GetReviewableOptions200V1Response>? = null
	
	
	
	}
